/*
 * Full-width popup offering the camera or the local gallery; both choices go through one listener,
 * which must check the view id. Cancel alone closes the window here.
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
 * Bottom avatar source picker: tv_camera and tv_local go to the caller's listener, tv_cancel closes it.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        // Taps on tv_camera and tv_local do not close the window on their own; the listener has to
        // dismiss it.
        view.findViewById(R.id.tv_camera).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_local).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A zero-colour drawable keeps the popup see-through, yet still lets outside taps dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
