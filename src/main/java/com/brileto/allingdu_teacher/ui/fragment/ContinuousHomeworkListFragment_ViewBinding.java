/*
 * Binds the homework list fragment's IRecyclerView and empty-state RelativeLayout by id and clears
 * them again in unbind. A second unbind throws because target is already null by then.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ContinuousHomeworkListFragment_ViewBinding<T extends ContinuousHomeworkListFragment> implements Unbinder {
  protected T target;

  public ContinuousHomeworkListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted descriptions name the field in the error raised if an id is missing from source
    // or has the wrong view type.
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
