/*
 * ButterKnife binding for MyHonorActivity that assigns four views from source to the activity's
 * fields by id and sets no click listeners. unbind clears them and may run only once.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myhonor;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class MyHonorActivity_ViewBinding<T extends MyHonorActivity> implements Unbinder {
  protected T target;

  public MyHonorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoArticle = Utils.findRequiredViewAsType(source, R.id.tv_no_article, "field 'tvNoArticle'", TextView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvNoArticle = null;
    target.rl3 = null;
    target.irecyclerView = null;

    // Clearing target makes any later unbind fail fast.
    this.target = null;
  }
}
