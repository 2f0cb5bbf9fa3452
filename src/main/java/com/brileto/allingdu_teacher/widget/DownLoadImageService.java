/*
 * Saves a remote image through SDFileHelper under a name taken from the current time. It decodes
 * the saved file to prove it is an image, then calls exactly one outcome path on the callback.
 * Nothing here switches threads, so callbacks that touch views must post to the main thread
 * themselves.
 */
package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brileto.allingdu_teacher.utils.SDFileHelper;

import java.io.File;

/**
 * Downloads url into the picture folder on the thread that runs it, then reports through the
 * callback on that same thread.
 */
public class DownLoadImageService implements Runnable {
    private final Context context;
    private final String url;
    private final ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.context = context;
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // A null url skips the save and ends in the failure callback.
        File file = url == null ? null : new SDFileHelper(context).savePicture(System.currentTimeMillis() + ".jpg", url);
        // Decoding doubles as a check: a saved file that is not a readable image yields a null
        // bitmap and is reported as a failure.
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            callBack.onDownLoadFailed();
        } else {
            // On success both overloads fire, file first and then bitmap, so implementers get two
            // calls.
            callBack.onDownLoadSuccess(file);
            callBack.onDownLoadSuccess(bitmap);
        }
    }

    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(File file);

        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadFailed();
    }
}
