/*
 * Connects a UserPrivacyActivity to its layout: the constructor copies the required toolbar and
 * ll_container views into the target's fields and routes toolbar clicks to target.onViewClicked(),
 * and unbind() undoes all of it once.
 */
package com.brileto.allingdu_teacher.ui.html5;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class UserPrivacyActivity_ViewBinding<T extends UserPrivacyActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the toolbar view so unbind() can still detach its click listener after target.mToolbar
   * has been nulled.
   */
  private View view2131296937;

  public UserPrivacyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.castView(view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar' and method 'onViewClicked'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.llContainer = null;

    view2131296937.setOnClickListener(null);
    view2131296937 = null;

    this.target = null;
  }
}
