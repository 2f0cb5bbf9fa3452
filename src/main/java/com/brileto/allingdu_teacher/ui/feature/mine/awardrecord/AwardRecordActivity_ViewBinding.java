/*
 * Connects AwardRecordActivity's view fields to the views in its layout and routes iv_back clicks
 * to onViewClicked. The constructor looks up each id in source and assigns the target's field
 * directly. unbind clears the same fields and the click listener, and it throws if the bindings
 * were already cleared.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.awardrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class AwardRecordActivity_ViewBinding<T extends AwardRecordActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  /**
   * A required lookup throws if the layout lacks the id, so every id used here must exist in the
   * activity's layout.
   */
  public AwardRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the click listener.
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap finishes the screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvNoArticle = Utils.findRequiredViewAsType(source, R.id.tv_no_article, "field 'tvNoArticle'", TextView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rl = null;
    target.irecyclerView = null;
    target.tvNoArticle = null;
    target.rl3 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
