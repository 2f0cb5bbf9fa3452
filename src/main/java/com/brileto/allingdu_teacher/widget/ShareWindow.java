package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;

/**
 * Bottom share sheet. Clicks on iv_wechat, iv_qq and tv_cancel go to the caller's listener,
 * which also decides when to dismiss.
 */
public class ShareWindow extends PopupWindow {

    public ShareWindow(Context context, View.OnClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.iv_wechat).setOnClickListener(listener);
        view.findViewById(R.id.iv_qq).setOnClickListener(listener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
