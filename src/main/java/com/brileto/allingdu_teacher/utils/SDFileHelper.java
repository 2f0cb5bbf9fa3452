/*
 * Copies a picture from a URL into a named file under the image folder on external storage. It
 * blocks the calling thread for the whole download.
 */
package com.brileto.allingdu_teacher.utils;

import android.content.Context;
import android.os.Environment;

import com.jaydenxiao.common.commonutils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves pictures under <external storage>/image.
 */
public class SDFileHelper {
    private final Context context;

    public SDFileHelper(Context context) {
        this.context = context;
    }

    /** Downloads url into <external storage>/image/fileName; returns the file, or null on failure. */
    public File savePicture(String fileName, String url) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/image");
        // The mkdirs result is ignored. If the folder cannot be created, FileOutputStream throws
        // and the method returns null.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            LogUtils.loge("图片保存失败" + e);
            // On failure the partly written file is deleted, so no file of that name is left; on
            // success an existing file of that name has been overwritten.
            file.delete();
            return null;
        }
    }
}
