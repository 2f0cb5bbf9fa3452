/*
 * Connects a MessageActivity's four view fields to the views with matching ids under a root view,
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

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType looks up each id under source and casts the view to the given class;
     * the text names the field in the exception raised when a view is missing or of another type.
     */
    public MessageActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_message, "field 'mIRecyclerView'", IRecyclerView.class);
        target.tv_has_read = Utils.findRequiredViewAsType(source, R.id.tv_has_read, "field 'tv_has_read'", TextView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run only once, because it nulls the target at the end; a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIRecyclerView = null;
        target.tv_has_read = null;
        target.rl_empty = null;
        target.iv_back = null;

        this.target = null;
    }
}
