/*
 * Connects the activity's view fields to its layout by id and sends clicks on the class row and
 * the save button to onViewClicked. The constructor fills the fields and attaches the listeners.
 * unbind reverses this, and a second unbind throws.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class ModifyHomeworkActivity_ViewBinding<T extends ModifyHomeworkActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can detach the click listeners from exactly these two views.
     */
    private View llClassView;
    private View tvSaveView;

    public ModifyHomeworkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type, naming the field
        // in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
        target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
        llClassView = view;
        // The debouncing listener suppresses repeated rapid clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after all references are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.tvClass = null;
        target.llClass = null;
        target.tvDate = null;
        target.etContent = null;
        target.tvSave = null;

        // Listeners are removed before the view references are dropped; reversing the order would
        // leave nothing to clear.
        llClassView.setOnClickListener(null);
        llClassView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;

        this.target = null;
    }
}
