package com.brileto.allingdu_teacher.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The file's bytes as Base64 text. */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        byte[] buffer = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) break;
                read += n;
            }
        }
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /** Writes Base64 text back to a new temporary file and gives that file's path, or null. */
    public static String decoderBase64File(String base64) {
        try {
            File file = File.createTempFile("voice", ".amr");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.decode(base64, Base64.NO_WRAP));
            }
            return file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
