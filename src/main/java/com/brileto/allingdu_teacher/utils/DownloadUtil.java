/*
 * Fetches a URL asynchronously with OkHttp into a .part file and renames it into place only after
 * the whole body has been read. The user sees short toasts only: one at the start, and one at the
 * end or on failure. An HTTP error, a read error or a failed rename all go through the same
 * onFailure, which logs the error and shows a toast.
 */
package com.brileto.allingdu_teacher.utils;

import android.os.Environment;

import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an e-book to the storage root under the file name of its URL, where the hot-book
 * banner looks for it before it opens the book.
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void startDownload(String bookPath) {
        // The name is everything after the last slash, so a path ending in /books/a.epub gives
        // a.epub. With no slash, lastIndexOf returns -1 and the whole string is used.
        final File target = new File(Environment.getExternalStorageDirectory(), bookPath.substring(bookPath.lastIndexOf("/") + 1));
        ToastUitl.showShort("开始下载");
        client.newCall(new Request.Builder().url(bookPath).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.loge("下载失败 " + e);
                ToastUitl.showShort("下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed and turned into an IOException carrying the status
                // code, so no file is written for an error body.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Written under a temporary name first, so a broken download is never taken for the book.
                File part = new File(target.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    // Copies 8192 bytes at a time until read returns -1 at end of stream.
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // The streams are already closed by try-with-resources here. If renameTo returns
                // false, the .part file stays on disk and the failure is reported.
                if (!part.renameTo(target)) {
                    onFailure(call, new IOException("cannot write " + target));
                    return;
                }
                ToastUitl.showShort("下载完成，再点一次即可阅读");
            }
        });
    }
}
