/*
 * Fills ReadStatusFragment's list, empty-state layout and warning text fields from the inflated
 * view by id, and sets them back to null on unbind.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ReadStatusFragment_ViewBinding<T extends ReadStatusFragment> implements Unbinder {
  protected T target;

  public ReadStatusFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes this throw. The string names the field in that
    // error.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_read_status, "field 'mIRecyclerView'", IRecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_warn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tv_warn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.rl_empty = null;
    target.tv_warn = null;

    this.target = null;
  }
}
