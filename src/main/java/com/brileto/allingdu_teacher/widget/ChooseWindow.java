package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;

/**
 * Drop-down for a date range: ll_choose_start, ll_choose_end and tv_query all go to the caller's
 * listener, which also decides when to dismiss.
 */
public class ChooseWindow extends PopupWindow {

    public ChooseWindow(Context context, View.OnClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_choose_time, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.ll_choose_start).setOnClickListener(listener);
        view.findViewById(R.id.ll_choose_end).setOnClickListener(listener);
        view.findViewById(R.id.tv_query).setOnClickListener(listener);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
