package com.brileto.allingdu_teacher.utils;

import android.content.Context;

/** Uploads the cropped avatar under the key the profile screen builds, through the same object storage as OssManager. */
public class OssHeaderManager extends OssManager {
    public OssHeaderManager(Context context) {
        super(context);
    }
}
