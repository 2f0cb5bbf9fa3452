// Stand-in for FolioReader (not served here), written from the app's calls: the e-book reader engine is not rebuilt; openBook only records and logs the book's path.
package com.folioreader;

import android.content.Context;
import android.util.Log;

public class FolioReader {
    private static FolioReader instance;
    private String bookPath;

    private FolioReader() {
    }

    public static synchronized FolioReader getInstance(Context context) {
        if (instance == null) instance = new FolioReader();
        return instance;
    }

    public void openBook(String path) {
        bookPath = path;
        Log.i("FolioReader", "no reader engine in this build; book: " + bookPath);
    }
}
