package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.jaydenxiao.common.baserx.RxBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Bottom date picker. On confirm the date ("yyyy-MM-dd") is posted through RxBus:
 * type 1 as "choose_time", 3 as "choose_start_time", 4 as "choose_publish_start_time" and
 * 5 as "choose_publish_end_time" (startTime is then the earliest date offered).
 * With a TranBean that names a readId, the bean is posted as "choose_time" with date set;
 * with an empty TranBean the date is posted as "change_time".
 */
public class DatePickerWindow extends PopupWindow implements View.OnClickListener {
    private int type;
    private TranBean tranBean;
    private DatePicker mDatePicker;

    public DatePickerWindow(Context context, int type) {
        this(context, type, null, null);
    }

    public DatePickerWindow(Context context, int type, String startTime) {
        this(context, type, startTime, null);
    }

    public DatePickerWindow(Context context, TranBean tranBean) {
        this(context, 0, null, tranBean);
    }

    private DatePickerWindow(Context context, int type, String startTime, TranBean tranBean) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_date_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.type = type;
        this.tranBean = tranBean;
        View view = getContentView();
        mDatePicker = (DatePicker) view.findViewById(R.id.date_picker);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        if (startTime != null) {
            try {
                mDatePicker.setMinDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        .parse(startTime.split(" ")[0]).getTime());
            } catch (ParseException e) {
                // No start date chosen yet: any date may be picked.
            }
        }
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            String date = String.format(Locale.CHINA, "%04d-%02d-%02d",
                    mDatePicker.getYear(), mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth());
            if (tranBean == null) {
                RxBus.getInstance().post(getTag(), date);
            } else if (tranBean.readId != null) {
                tranBean.date = date;
                RxBus.getInstance().post("choose_time", tranBean);
            } else {
                RxBus.getInstance().post("change_time", date);
            }
        }
        dismiss();
    }

    private String getTag() {
        switch (type) {
            case 3:
                return "choose_start_time";
            case 4:
                return "choose_publish_start_time";
            case 5:
                return "choose_publish_end_time";
            default:
                return "choose_time";
        }
    }
}
