/*
 * Connects the fragment's fields to the views of its layout and wires clicks on the share button
 * and the detail area to onViewClicked. The constructor does every lookup at bind time. unbind
 * undoes it by clearing the fields and detaching both listeners, and it can run only once.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.MyGridView;

public class ReciteReadHomeworkFragment_ViewBinding<T extends ReciteReadHomeworkFragment> implements Unbinder {
  /**
   * The bound fragment; set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The share button view, kept so unbind can remove its click listener.
   */
  private View view2131296329;

  /**
   * The detail area view, kept for the same listener removal.
   */
  private View view2131296797;

  /**
   * Each required lookup throws if the id is missing from the inflated view or if the view has the
   * wrong type. The quoted names only appear in that error message.
   */
  public ReciteReadHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.gdReadOk = Utils.findRequiredViewAsType(source, R.id.gd_read_ok, "field 'gdReadOk'", MyGridView.class);
    target.llReadOk = Utils.findRequiredViewAsType(source, R.id.ll_read_ok, "field 'llReadOk'", LinearLayout.class);
    target.gdReadOkNo = Utils.findRequiredViewAsType(source, R.id.gd_read_ok_no, "field 'gdReadOkNo'", MyGridView.class);
    target.llReadOkNo = Utils.findRequiredViewAsType(source, R.id.ll_read_ok_no, "field 'llReadOkNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    view2131296329 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onViewClicked'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompleteStudent = Utils.findRequiredViewAsType(source, R.id.tv_CompleteStudent, "field 'tvCompleteStudent'", TextView.class);
    target.tvUnCompleteStudent = Utils.findRequiredViewAsType(source, R.id.tv_unCompleteStudent, "field 'tvUnCompleteStudent'", TextView.class);
  }

  /**
   * Clears the fragment's view fields and both click listeners so the views are no longer
   * referenced.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of failing later on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
