/*
 * Looks up the required views in source and writes them into the activity's fields. It keeps the
 * back view in this object so unbind() can detach its listener. unbind() then clears all three
 * fields and throws on a second call.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

/**
 * Binds ChineseClassActivity's back icon, tabs and pager; a tap on back calls onViewClicked().
 */
public class ChineseClassActivity_ViewBinding<T extends ChineseClassActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public ChineseClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind(), so a repeat call throws here instead of
    // dereferencing the cleared ivBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Detaching first stops the view from keeping the listener, and through it the activity,
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
