/*
 * Connects a GroupAddActivity's four view fields to the views with matching ids under a root view,
 * and clears them again on unbind.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class GroupAddActivity_ViewBinding<T extends GroupAddActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType looks up each id under source and casts the view to the given class;
     * the text names the field in the exception raised when a view is missing or of another type.
     */
    public GroupAddActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_group, "field 'mIRecyclerView'", IRecyclerView.class);
        target.tv_operate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tv_operate'", TextView.class);
        target.rl_publish = Utils.findRequiredViewAsType(source, R.id.rl_publish, "field 'rl_publish'", RelativeLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run only once, because it nulls the target at the end; a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIRecyclerView = null;
        target.tv_operate = null;
        target.rl_publish = null;
        target.iv_back = null;

        this.target = null;
    }
}
