package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText that keeps the cursor after the last character, so text filled in by code is
 * continued rather than typed over.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A tap anywhere moves the cursor back to the end, unless a range is being selected.
        if (selStart == selEnd && getText() != null && selStart != getText().length()) {
            setSelection(getText().length());
        }
    }
}
