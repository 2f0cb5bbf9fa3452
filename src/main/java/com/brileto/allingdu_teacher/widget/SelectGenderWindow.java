/*
 * Full-width bottom popup whose two option rows share one caller-supplied listener, which tells
 * them apart by view id. Only the cancel row is wired to close the window here.
 */
package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;

/**
 * Bottom gender picker: tv_boy and tv_girl go to the caller's listener, tv_cancel closes it.
 */
public class SelectGenderWindow extends PopupWindow {

    public SelectGenderWindow(Context context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_select_gender, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        // A tap on tv_boy or tv_girl leaves the window open unless the listener calls dismiss.
        view.findViewById(R.id.tv_boy).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_girl).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The transparent background, together with outside touch, lets a tap outside close the
        // sheet.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
