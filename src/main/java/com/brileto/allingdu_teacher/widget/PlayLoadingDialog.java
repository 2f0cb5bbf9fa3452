package com.brileto.allingdu_teacher.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Small dialog shown while a recording starts to play; closeDialog shuts it and takes a dialog
 * that is already closed or was never made.
 */
public class PlayLoadingDialog extends Dialog {

    public PlayLoadingDialog(Context context, int layoutResId) {
        super(context);
        setContentView(layoutResId);
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
