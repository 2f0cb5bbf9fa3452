/*
 * Connects a ChallengeTestFragment to its inflated layout. The constructor looks up each bound
 * view by id, casts it to the field's type and assigns it. It also hooks the share button to
 * onViewClicked through a debouncing listener. unbind reverses this by nulling the fields,
 * detaching the click listener and dropping the target, so a second unbind throws.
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

public class ChallengeTestFragment_ViewBinding<T extends ChallengeTestFragment> implements Unbinder {
  protected T target;

  /**
   * The share button is kept here so unbind can remove its listener after target.btShare has been
   * cleared.
   */
  private View btShareView;

  public ChallengeTestFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has the wrong type.
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llReadOk = Utils.findRequiredViewAsType(source, R.id.ll_read_ok, "field 'llReadOk'", LinearLayout.class);
    target.llReadOkNo = Utils.findRequiredViewAsType(source, R.id.ll_read_ok_no, "field 'llReadOkNo'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    btShareView = view;
    // The debouncing listener drops a click that follows another too closely, then forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    // A null target means unbind already ran.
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

    // Detaching the listener stops a later click from calling into a fragment whose fields are now
    // null.
    btShareView.setOnClickListener(null);
    btShareView = null;

    this.target = null;
  }
}
