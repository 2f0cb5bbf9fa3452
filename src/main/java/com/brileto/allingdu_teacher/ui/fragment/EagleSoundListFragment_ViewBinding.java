/*
 * Copies a fragment's list and placeholder views into its fields and later clears them. A second
 * unbind throws, because the first one nulls target.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

/**
 * Fills the list and empty-placeholder fields of an EagleSoundListFragment from its layout.
 */
public class EagleSoundListFragment_ViewBinding<T extends EagleSoundListFragment> implements Unbinder {
  protected T target;

  public EagleSoundListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type, so a layout
    // lacking either view fails at binding time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
