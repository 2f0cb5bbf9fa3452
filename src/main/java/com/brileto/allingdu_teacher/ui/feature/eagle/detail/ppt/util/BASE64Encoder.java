package com.brileto.allingdu_teacher.ui.feature.eagle.detail.ppt.util;

import android.util.Base64;

/**
 * Base64 text of some bytes on one line, as the PPT viewer expects its file parameter.
 */
public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
