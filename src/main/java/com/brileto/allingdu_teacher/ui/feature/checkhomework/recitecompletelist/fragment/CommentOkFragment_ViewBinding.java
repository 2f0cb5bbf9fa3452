/*
 * Looks up the list and the empty-state text by id in the inflated view and assigns them to a
 * CommentOkFragment's fields; unbind sets both to null and drops the target.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class CommentOkFragment_ViewBinding<T extends CommentOkFragment> implements Unbinder {
  protected T target;

  public CommentOkFragment_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if this id is missing from the layout or the view has another
    // type.
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.irecyclerView = null;
    target.tvTest = null;

    this.target = null;
  }
}
