/*
 * Builds a title-less dialog from a layout and sends clicks on every listed id to one listener.
 * The listener also receives the dialog, so the caller decides which view was hit and whether to
 * dismiss.
 */
package com.brileto.allingdu_teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Centered dialog showing the given layout. Clicks on any of clickViewIds go to the listener.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {
    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResID, int[] clickViewIds) {
        super(context);
        // This must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        for (int id : clickViewIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a click does nothing and the dialog stays open.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }
}
