/*
 * Title-less dialog built from a layout, with one view wired as its action. The click is passed
 * along with the dialog, so the listener can dismiss it; without a listener the tap is ignored.
 */
package com.brileto.allingdu_teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Dialog showing the given layout. A click on clickViewId goes to the listener.
 */
public class SingleDialog extends Dialog implements View.OnClickListener {
    private OnSingleItemClickListener listener;

    public SingleDialog(Context context, int layoutResID, int clickViewId) {
        super(context);
        // This must precede setContentView, since feature requests after the content is set are
        // rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        // clickViewId must name a view inside layoutResID, or findViewById returns null here.
        findViewById(clickViewId).setOnClickListener(this);
    }

    public void setListener(OnSingleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnSingleItemClick(this, view);
        }
    }

    public interface OnSingleItemClickListener {
        void OnSingleItemClick(SingleDialog dialog, View view);
    }
}
