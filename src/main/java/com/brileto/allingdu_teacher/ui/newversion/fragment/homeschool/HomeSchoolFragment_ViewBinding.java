/*
 * Connects HomeSchoolFragment's three @BindView fields to their views in the inflated layout, and
 * clears them again. The constructor looks up each view by id in source and casts it, and fails
 * when an id is absent or has the wrong type. unbind nulls the fields and the target.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homeschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class HomeSchoolFragment_ViewBinding<T extends HomeSchoolFragment> implements Unbinder {
  protected T target;

  public HomeSchoolFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irecyclerView = null;
    target.iv = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
