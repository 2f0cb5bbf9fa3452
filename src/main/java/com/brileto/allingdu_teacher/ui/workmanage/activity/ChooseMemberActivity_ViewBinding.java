/*
 * Butter Knife binding that, when constructed, looks up the toolbar, confirm layout and member
 * list by id in the source view and writes them into the activity's fields. unbind clears those
 * fields and the stored target.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ChooseMemberActivity_ViewBinding<T extends ChooseMemberActivity> implements Unbinder {
    protected T target;

    public ChooseMemberActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.rl_confirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
        target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_choose_member, "field 'mIRecyclerView'", IRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.rl_confirm = null;
        target.mIRecyclerView = null;
        this.target = null;
    }
}
