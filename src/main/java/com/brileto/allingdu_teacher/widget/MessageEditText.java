package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Comment box that reports the back key pressed while the soft keyboard is up, so the screen can
 * close its input panel.
 */
public class MessageEditText extends EditText {
    private SoftPanelBackListener listener;

    public MessageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(SoftPanelBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.onClickBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface SoftPanelBackListener {
        void onClickBack();
    }
}
