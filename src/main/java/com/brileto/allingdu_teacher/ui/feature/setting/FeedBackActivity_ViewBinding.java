/*
 * Connects FeedBackActivity's view fields to the views in its layout and wires the toolbar click,
 * then undoes both in unbind. Each lookup is required, so the source view must contain all four
 * ids; unbind may run only once.
 */
package com.brileto.allingdu_teacher.ui.feature.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class FeedBackActivity_ViewBinding<T extends com.brileto.allingdu_teacher.ui.feature.setting.FeedBackActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the toolbar listener after target's fields are cleared.
     */
    private View view2131296937;

    public FeedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar' and method 'onViewClicked'");
        target.mToolbar = Utils.castView(view, R.id.toolbar, "field 'mToolbar'", ImageView.class);
        view2131296937 = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked through
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
        target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mToolbar = null;
        target.et_content = null;
        target.et_contact = null;
        target.bt_submit = null;

        view2131296937.setOnClickListener(null);
        view2131296937 = null;

        this.target = null;
    }
}
