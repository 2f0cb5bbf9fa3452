/*
 * Connects BasisTestFragment's view fields to its inflated layout. The constructor looks up each
 * view by id in source, checks its type, assigns it to the target, and makes bt_share call
 * onViewClicked through a debouncing click listener. unbind reverses all of it, clearing the
 * fields and the listener.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

@UiThread
public class BasisTestFragment_ViewBinding<T extends BasisTestFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; set to null afterwards, which marks the binding as used up.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View btShareView;

  @UiThread
  public BasisTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llReadOk = Utils.findRequiredViewAsType(source, R.id.ll_read_ok, "field 'llReadOk'", LinearLayout.class);
    target.llReadOkNo = Utils.findRequiredViewAsType(source, R.id.ll_read_ok_no, "field 'llReadOkNo'", LinearLayout.class);
    View view;
    // Required lookup: a missing view throws, and the description string names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    btShareView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // opens one share window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTestAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_testAvgScore, "field 'tvTestAvgScore'", TextView.class);
    target.tvTestCount = Utils.findRequiredViewAsType(source, R.id.tv_testCount, "field 'tvTestCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBookName = null;
    target.llTitle = null;
    target.llReadOk = null;
    target.llReadOkNo = null;
    target.btShare = null;
    target.tvTestAvgScore = null;
    target.tvTestCount = null;
    target.tvDate = null;
    target.irecyclerView = null;
    target.tvTest = null;

    // Removing the listener stops the button from keeping a reference back to the fragment through
    // the anonymous class.
    btShareView.setOnClickListener(null);
    btShareView = null;

    this.target = null;
  }
}
