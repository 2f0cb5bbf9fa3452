/*
 * Butter Knife view binding for PublishBookActivity: the constructor looks up each annotated view
 * by its id in source and assigns it to the matching activity field. findRequiredView and
 * findRequiredViewAsType throw if a view is missing or of the wrong type. unbind nulls every field
 * and the target, so a second call throws IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.publishbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class PublishBookActivity_ViewBinding<T extends PublishBookActivity> implements Unbinder {
  protected T target;

  /**
   * Stores the target before assigning its fields so unbind can find it later; the three underline
   * views are kept as plain View, so no cast is needed for them.
   */
  public PublishBookActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.irc_book_search = Utils.findRequiredViewAsType(source, R.id.irc_book_search, "field 'irc_book_search'", IRecyclerView.class);
    target.ll_cate = Utils.findRequiredViewAsType(source, R.id.ll_cate, "field 'll_cate'", LinearLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_grade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rl_grade'", RelativeLayout.class);
    target.rl_ability = Utils.findRequiredViewAsType(source, R.id.rl_ability, "field 'rl_ability'", RelativeLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ic_select = Utils.findRequiredViewAsType(source, R.id.ic_select, "field 'ic_select'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  /**
   * Releases the activity's view references so they can be collected once the views are gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the second call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irc_book_search = null;
    target.ll_cate = null;
    target.rl_all = null;
    target.rl_grade = null;
    target.rl_ability = null;
    target.tv_all = null;
    target.tv_grade = null;
    target.tv_cate = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.rl_empty = null;
    target.ll_search = null;
    target.ic_select = null;
    target.ivBack = null;

    // Clearing the target here is what makes any later unbind call throw.
    this.target = null;
  }
}
