/*
 * Butter Knife binding that fills CreateGroupActivity's toolbar and add-group layout fields from
 * the source view by id, and nulls them on unbind.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class CreateGroupActivity_ViewBinding<T extends CreateGroupActivity> implements Unbinder {
    protected T target;

    public CreateGroupActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.rl_add_group = Utils.findRequiredViewAsType(source, R.id.rl_add_group, "field 'rl_add_group'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.rl_add_group = null;
        this.target = null;
    }
}
