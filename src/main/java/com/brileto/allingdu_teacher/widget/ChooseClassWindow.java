package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;

/**
 * Drop-down class list. Callers set the adapter and item listener on mLv_class and handle the
 * pick themselves.
 */
public class ChooseClassWindow extends PopupWindow {
    public ListView mLv_class;

    public ChooseClassWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_choose_class, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mLv_class = (ListView) getContentView().findViewById(R.id.lv_class);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
