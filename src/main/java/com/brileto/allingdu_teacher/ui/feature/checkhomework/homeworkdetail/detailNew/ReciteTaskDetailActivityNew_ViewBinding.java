/*
 * Connects ReciteTaskDetailActivityNew to its layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the activity. It also wraps the back, share and
 * detail views in debounced click listeners that forward to onViewClicked. unbind reverses all of
 * this and may be called only once.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.detailNew;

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

public class ReciteTaskDetailActivityNew_ViewBinding<T extends ReciteTaskDetailActivityNew> implements Unbinder {
  /**
   * Held so that unbind can null the activity's view fields; it becomes null after unbind, and
   * that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View btShareView;

  private View rlDetailView;

  private View ivBackView;

  public ReciteTaskDetailActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.gdReadOk = Utils.findRequiredViewAsType(source, R.id.gd_read_ok, "field 'gdReadOk'", MyGridView.class);
    target.llReadOk = Utils.findRequiredViewAsType(source, R.id.ll_read_ok, "field 'llReadOk'", LinearLayout.class);
    target.gdReadOkNo = Utils.findRequiredViewAsType(source, R.id.gd_read_ok_no, "field 'gdReadOkNo'", MyGridView.class);
    target.llReadOkNo = Utils.findRequiredViewAsType(source, R.id.ll_read_ok_no, "field 'llReadOkNo'", LinearLayout.class);
    View view;
    // The share view is both stored as a field and given a click handler, so it is found once and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    btShareView = view;
    // The debouncing listener drops repeated taps that come close together, then forwards the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onViewClicked'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    rlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompleteStudent = Utils.findRequiredViewAsType(source, R.id.tv_CompleteStudent, "field 'tvCompleteStudent'", TextView.class);
    target.tvUnCompleteStudent = Utils.findRequiredViewAsType(source, R.id.tv_unCompleteStudent, "field 'tvUnCompleteStudent'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'tvTaskType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    // A second unbind finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvContent = null;
    target.llTitle = null;
    target.gdReadOk = null;
    target.llReadOk = null;
    target.gdReadOkNo = null;
    target.llReadOkNo = null;
    target.btShare = null;
    target.rlDetail = null;
    target.tvCompleteStudent = null;
    target.tvUnCompleteStudent = null;
    target.tvTaskType = null;
    target.ivBack = null;

    // Removing the listeners stops the released views from calling back into the activity.
    btShareView.setOnClickListener(null);
    btShareView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
