/*
 * Connects an InviteParentActivity to its layout. The constructor copies the required iv_back,
 * rl_toolbar, rl_container and bt_recommend views into the target's fields, and it sends clicks on
 * iv_back and bt_recommend to the same target.onViewClicked(v), which tells them apart by view id.
 * unbind() clears the four fields, detaches both listeners and then drops the target.
 */
package com.brileto.allingdu_teacher.ui.html5.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class InviteParentActivity_ViewBinding<T extends InviteParentActivity> implements Unbinder {
  protected T target;

  /**
   * view2131296531 and view2131296326 keep the two clickable views so unbind() can remove their
   * listeners after the target's fields are nulled.
   */
  private View view2131296531;

  private View view2131296326;

  public InviteParentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296531 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run, so a
    // quick double tap on either button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.btRecommend = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_recommend, "field 'btRecommend' and method 'onViewClicked'"), R.id.bt_recommend, "field 'btRecommend'", Button.class);
    view2131296326 = view;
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

    target.ivBack = null;
    target.rlToolbar = null;
    target.rlContainer = null;
    target.btRecommend = null;

    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;

    this.target = null;
  }
}
