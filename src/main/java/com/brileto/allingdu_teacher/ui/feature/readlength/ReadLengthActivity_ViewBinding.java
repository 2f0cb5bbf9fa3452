/*
 * Connects ReadLengthActivity's three view fields to the views with matching ids in the activity's
 * layout and routes taps on the back image to onViewClicked. The constructor fails at once if a
 * required view is absent or has the wrong type. unbind clears every field and the listener so the
 * activity no longer holds the views, and a second unbind throws.
 */
package com.brileto.allingdu_teacher.ui.feature.readlength;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class ReadLengthActivity_ViewBinding<T extends ReadLengthActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still detach the click listener after target.ivBack has been set
   * to null.
   */
  private View ivBackView;

  @UiThread
  public ReadLengthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tabLayout = null;
    target.viewpager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
