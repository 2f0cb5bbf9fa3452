/*
 * Binds the fragment's layout views to its fields by id and sends share-button clicks to
 * onViewClicked through a debouncing listener; unbind reverses both.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ExtremeTestFragment_ViewBinding<T extends ExtremeTestFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately so that unbind can remove the click listener even after the fragment's btShare
   * field has been cleared.
   */
  private View btShareView;

  public ExtremeTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llReadOk = Utils.findRequiredViewAsType(source, R.id.ll_read_ok, "field 'llReadOk'", LinearLayout.class);
    target.llReadOkNo = Utils.findRequiredViewAsType(source, R.id.ll_read_ok_no, "field 'llReadOkNo'", LinearLayout.class);
    // findRequiredView and findRequiredViewAsType throw if an id is missing, so every listed view
    // must exist in the layout; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    btShareView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap opens only one share window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment release its views; code that runs afterwards must
    // null-check them, as onRefresh, onLoadMore and showErrorTip do for irecyclerView.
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

    btShareView.setOnClickListener(null);
    btShareView = null;

    this.target = null;
  }
}
