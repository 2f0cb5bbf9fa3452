/*
 * Binds TodayHomeworkListFragment's list view and empty-state layout fields to views found in a
 * given hierarchy, and clears them again on unbind.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class TodayHomeworkListFragment_ViewBinding<T extends TodayHomeworkListFragment> implements Unbinder {
  protected T target;

  public TodayHomeworkListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or not of the expected type.
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irecyclerView = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
