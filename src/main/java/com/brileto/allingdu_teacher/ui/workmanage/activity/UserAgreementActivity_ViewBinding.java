/*
 * Binds UserAgreementActivity's toolbar and container fields and sends toolbar clicks to the
 * activity's onViewClicked. unbind nulls both fields and removes the click listener.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * The toolbar view is kept so unbind can remove its listener even after the field on the target
   * is nulled.
   */
  private View mToolbarView;

  public UserAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so one lookup serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar' and method 'onViewClicked'");
    target.mToolbar = Utils.castView(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    mToolbarView = view;
    // The debouncing listener drops a click that comes too soon after another, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.llContainer = null;

    // Removing the listener stops the toolbar from holding a reference to the unbound target.
    mToolbarView.setOnClickListener(null);
    mToolbarView = null;

    this.target = null;
  }
}
