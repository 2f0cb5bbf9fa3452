/*
 * Connects ReadShareActivity's view fields to the views in its layout and routes clicks on the
 * back icon and the send text to the activity's onViewClicked. The constructor looks up each view
 * by id in source and writes it into a target field, and also keeps the two clickable views in its
 * own fields. unbind later nulls those target fields and detaches both click listeners, and it can
 * run only once.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare;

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
import com.brileto.allingdu_teacher.widget.MessageEditText;

public class ReadShareActivity_ViewBinding<T extends ReadShareActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_back view so that unbind can still detach its click listener after target's field
   * has been cleared.
   */
  private View view2131296531;

  /**
   * Holds the tv_send view, kept for the same reason as the back view.
   */
  private View view2131297105;

  /**
   * Every lookup is required: Utils.findRequiredView throws if the id is absent from source, so
   * the layout must contain all twelve ids. The string argument names the field in that error.
   */
  public ReadShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // raw view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296531 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession. Both
    // views share onViewClicked, which can tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llReadShareNo = Utils.findRequiredViewAsType(source, R.id.ll_read_share_no, "field 'llReadShareNo'", LinearLayout.class);
    target.llReadShare = Utils.findRequiredViewAsType(source, R.id.ll_read_share, "field 'llReadShare'", LinearLayout.class);
    target.ircReadshare = Utils.findRequiredViewAsType(source, R.id.irc_readshare, "field 'ircReadshare'", IRecyclerView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", MessageEditText.class);
    target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since this.target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rlToolbar = null;
    target.tvBookName = null;
    target.llTitle = null;
    target.llReadShareNo = null;
    target.llReadShare = null;
    target.ircReadshare = null;
    target.et_message = null;
    target.rl_foot_bar = null;
    target.tv_send = null;
    target.tvDate = null;

    // The listeners are removed so these views stop holding the anonymous listeners, which
    // reference target.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;

    this.target = null;
  }
}
