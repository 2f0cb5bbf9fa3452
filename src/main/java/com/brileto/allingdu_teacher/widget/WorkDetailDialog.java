package com.brileto.allingdu_teacher.widget;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows the full text of a homework over the activity. */
public class WorkDetailDialog {

    public static AlertDialog showDialogForLoading(Activity activity, boolean cancelable, String content) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(content).setCancelable(cancelable)
                .setPositiveButton("确定", null).create();
        dialog.show();
        return dialog;
    }
}
