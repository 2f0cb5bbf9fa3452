/*
 * Connects ReadCountFragmentNew's irecyclerView and rlEmpty fields to the views with those ids in
 * the given root view. A lookup throws if the view is missing or has another type. unbind clears
 * both fields and the target, and a second unbind throws IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.feature.classdata.newstyle.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ReadCountFragmentNew_ViewBinding<T extends ReadCountFragmentNew> implements Unbinder {
  protected T target;

  public ReadCountFragmentNew_ViewBinding(T target, View source) {
    this.target = target;

    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irecyclerView = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
