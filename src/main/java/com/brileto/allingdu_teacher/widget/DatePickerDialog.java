/*
 * Builds and shows an AlertDialog around a bare DatePicker and returns it already showing. The
 * chosen date leaves only through RxBus, so subscribers to the tag receive it, not the caller.
 */
package com.brileto.allingdu_teacher.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.allingdu_teacher.bean.ChooseTimeBean;

import java.util.Locale;

/** A date picker dialog; on confirm posts RxBus "choose_time" with the type and the date ("yyyy-MM-dd"). */
public class DatePickerDialog {

    public static AlertDialog showDialogForLoading(Activity activity, boolean cancelable, final int type) {
        final DatePicker picker = new DatePicker(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(picker).setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // getMonth is zero-based, hence the +1: month index 0 with day 5 formats
                        // as ...-01-05. The padding keeps the string at a fixed yyyy-MM-dd width.
                        String date = String.format(Locale.CHINA, "%04d-%02d-%02d",
                                picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
                        // Only the positive button posts; cancel or back closes the dialog without
                        // any event.
                        RxBus.getInstance().post("choose_time", new ChooseTimeBean(type, date));
                    }
                }).create();
        dialog.show();
        return dialog;
    }
}
