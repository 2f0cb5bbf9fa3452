/*
 * Connects an EagleBannerActivity to its layout by copying the required rl_container and iv_back
 * views into the target's fields and sending iv_back clicks to target.onViewClicked(v); unbind()
 * clears those fields and the listener.
 */
package com.brileto.allingdu_teacher.ui.html5.eagle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class EagleBannerActivity_ViewBinding<T extends EagleBannerActivity> implements Unbinder {
  protected T target;

  private View view2131296531;

  public EagleBannerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    View view;
    // findRequiredView throws when the layout has no R.id.iv_back, so a missing view fails at bind
    // time rather than showing up later as a null field.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlContainer = null;
    target.ivBack = null;

    view2131296531.setOnClickListener(null);
    view2131296531 = null;

    // Clearing target last makes any further unbind() fail the check above.
    this.target = null;
  }
}
