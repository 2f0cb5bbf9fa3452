/*
 * Connects MyAiDouActivity's view fields to the views in its layout and routes clicks on iv_back
 * and iv_aidou_rule to onViewClicked. The clicked view is passed along so the activity can switch
 * on its id. The constructor assigns each field directly. unbind clears all seven fields and both
 * listeners, and it throws if called after the bindings were already cleared.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myaidou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class MyAiDouActivity_ViewBinding<T extends MyAiDouActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;

  private View ivAidouRuleView;

  public MyAiDouActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup throw, so each required id must be present in the activity's
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks. p0 is the clicked view, so onViewClicked
    // can tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvAidouNum = Utils.findRequiredViewAsType(source, R.id.tv_aidou_num, "field 'tvAidouNum'", TextView.class);
    // Same pattern as iv_back: this view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_aidou_rule, "field 'ivAidouRule' and method 'onViewClicked'");
    target.ivAidouRule = Utils.castView(view, R.id.iv_aidou_rule, "field 'ivAidouRule'", ImageView.class);
    ivAidouRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReadShareNo = Utils.findRequiredViewAsType(source, R.id.ll_read_share_no, "field 'llReadShareNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rlToolbar = null;
    target.irecyclerView = null;
    target.tvAidouNum = null;
    target.ivAidouRule = null;
    target.llReadShareNo = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAidouRuleView.setOnClickListener(null);
    ivAidouRuleView = null;

    this.target = null;
  }
}
