/*
 * Binds HisReadFragment's recycler view and empty-state layout to their views in the inflated
 * layout by id, and clears both fields again on unbind.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class HisReadFragment_ViewBinding<T extends HisReadFragment> implements Unbinder {
    protected T target;

    public HisReadFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_his_task, "field 'mIRecyclerView'", IRecyclerView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIRecyclerView = null;
        target.rl_empty = null;

        this.target = null;
    }
}
