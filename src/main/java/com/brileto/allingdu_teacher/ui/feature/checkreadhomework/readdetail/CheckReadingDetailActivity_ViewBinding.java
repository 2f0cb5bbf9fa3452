/*
 * Connects CheckReadingDetailActivity's view fields and click handler to its layout. The
 * constructor looks up each required view by id in source, checks its type and assigns it to the
 * matching field on target. The back button, share button and rank icon also get a debouncing
 * listener that calls onViewClicked, and these three views are kept so their listeners can be
 * removed. unbind clears every field, then the three listeners, then the target reference.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.MyGridView;

/**
 * T lets the binding accept the activity or a subclass of it; target is held until unbind.
 */
public class CheckReadingDetailActivity_ViewBinding<T extends CheckReadingDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept only so that unbind can detach its listener.
   */
  private View view2131296531;

  /**
   * Share button view, kept for removing its listener in unbind.
   */
  private View view2131296329;

  /**
   * Rank icon view, kept for removing its listener in unbind.
   */
  private View view2131296577;

  public CheckReadingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so every
    // listed id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296531 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not open two
    // share windows or two rank screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llReadOk = Utils.findRequiredViewAsType(source, R.id.ll_read_ok, "field 'llReadOk'", LinearLayout.class);
    target.llReadOkNo = Utils.findRequiredViewAsType(source, R.id.ll_read_ok_no, "field 'llReadOkNo'", LinearLayout.class);
    target.gdReadOk = Utils.findRequiredViewAsType(source, R.id.gd_read_ok, "field 'gdReadOk'", MyGridView.class);
    target.gdReadOkNo = Utils.findRequiredViewAsType(source, R.id.gd_read_ok_no, "field 'gdReadOkNo'", MyGridView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCompleteStudent = Utils.findRequiredViewAsType(source, R.id.tv_CompleteStudent, "field 'tvCompleteStudent'", TextView.class);
    target.tvUnCompleteStudent = Utils.findRequiredViewAsType(source, R.id.tv_unCompleteStudent, "field 'tvUnCompleteStudent'", TextView.class);
    target.gdReading = Utils.findRequiredViewAsType(source, R.id.gd_reading, "field 'gdReading'", MyGridView.class);
    target.tvReadingStudent = Utils.findRequiredViewAsType(source, R.id.tv_readingStudent, "field 'tvReadingStudent'", TextView.class);
    target.llReading = Utils.findRequiredViewAsType(source, R.id.ll_reading, "field 'llReading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_readRank, "field 'ivReadRank' and method 'onViewClicked'");
    target.ivReadRank = Utils.castView(view, R.id.iv_readRank, "field 'ivReadRank'", ImageView.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.btShare = null;
    target.rlToolbar = null;
    target.tvBookName = null;
    target.llTitle = null;
    target.llReadOk = null;
    target.llReadOkNo = null;
    target.gdReadOk = null;
    target.gdReadOkNo = null;
    target.tvDate = null;
    target.tvCompleteStudent = null;
    target.tvUnCompleteStudent = null;
    target.gdReading = null;
    target.tvReadingStudent = null;
    target.llReading = null;
    target.ivReadRank = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;

    this.target = null;
  }
}
