/*
 * Connects and releases ChangeLeaderActivity's view fields. The constructor finds the toolbar, the
 * keep row and the group list by id in the source view and casts each one to its field type.
 * unbind nulls all three fields and the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ChangeLeaderActivity_ViewBinding<T extends ChangeLeaderActivity> implements Unbinder {
  protected T target;

  public ChangeLeaderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rl_keep = Utils.findRequiredViewAsType(source, R.id.rl_keep, "field 'rl_keep'", RelativeLayout.class);
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_group, "field 'mIRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.rl_keep = null;
    target.mIRecyclerView = null;

    this.target = null;
  }
}
