package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare.review;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxSubscriber;

/**
 * Subscriber of the review screen: the library RxSubscriber, with its loading dialog and error
 * message handling.
 */
public abstract class RxSubscriber1<T> extends RxSubscriber<T> {

    public RxSubscriber1(Context context, boolean showDialog) {
        super(context, showDialog);
    }
}
