/*
 * Full-screen popup over the home page with a single bt_know button that closes it. Saving that
 * the guide was seen happens in the dismiss listener; reading the flag and deciding whether to
 * show the guide is left to the caller.
 */
package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.utils.SPUtils;

/**
 * First-run guide over the home page. Once it is dismissed, FIRST_ENTER is set and the guide
 * does not show again.
 */
public class UserGuideWindow extends PopupWindow {

    public UserGuideWindow(final Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_user_guide, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is required for the focusable popup to close on the back key.
        setBackgroundDrawable(new ColorDrawable(0));
        getContentView().findViewById(R.id.bt_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Saving in the dismiss listener rather than in the button handler covers every way the
        // window closes, so backing out also counts as seen.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                SPUtils.setSharedBooleanData(context, "FIRST_ENTER", true);
            }
        });
    }
}
