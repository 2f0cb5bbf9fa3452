/*
 * Connects AloudHomeworkFragment's view fields to views in its layout and sends clicks on the
 * share button and the detail area to onViewClicked. The constructor looks up each view by id and
 * casts it, and fails through the required-view lookups when a view is missing. unbind reverses
 * this by nulling the fields and removing both click listeners. The fragment creates the binding
 * in onCreateView and calls unbind in onDestroyView.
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

public class AloudHomeworkFragment_ViewBinding<T extends AloudHomeworkFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296329;

  private View view2131296797;

  public AloudHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.gdReadOk = Utils.findRequiredViewAsType(source, R.id.gd_read_ok, "field 'gdReadOk'", MyGridView.class);
    target.llReadOk = Utils.findRequiredViewAsType(source, R.id.ll_read_ok, "field 'llReadOk'", LinearLayout.class);
    target.gdReadOkNo = Utils.findRequiredViewAsType(source, R.id.gd_read_ok_no, "field 'gdReadOkNo'", MyGridView.class);
    target.llReadOkNo = Utils.findRequiredViewAsType(source, R.id.ll_read_ok_no, "field 'llReadOkNo'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    view2131296329 = view;
    // The clicked view is passed on, so onViewClicked can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUnCompleteStudent = Utils.findRequiredViewAsType(source, R.id.tv_unCompleteStudent, "field 'tvUnCompleteStudent'", TextView.class);
    target.tvCompleteStudent = Utils.findRequiredViewAsType(source, R.id.tv_CompleteStudent, "field 'tvCompleteStudent'", TextView.class);
    // Same listener wiring as the share button, so rl_detail also lands in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onViewClicked'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvContent = null;
    target.llTitle = null;
    target.gdReadOk = null;
    target.llReadOk = null;
    target.gdReadOkNo = null;
    target.llReadOkNo = null;
    target.btShare = null;
    target.tvUnCompleteStudent = null;
    target.tvCompleteStudent = null;
    target.rlDetail = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;

    this.target = null;
  }
}
