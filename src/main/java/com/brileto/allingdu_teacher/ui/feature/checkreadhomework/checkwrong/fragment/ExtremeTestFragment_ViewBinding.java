/*
 * Connects ExtremeTestFragment's view fields to the views in its layout by id, and clears them
 * again. The constructor looks up each of the seven ids under source, and findRequiredViewAsType
 * fails if a view is missing or has another type. unbind sets the same fields to null and drops
 * the target, so it works once per binding.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ExtremeTestFragment_ViewBinding<T extends ExtremeTestFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExtremeTestFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTestCount = Utils.findRequiredViewAsType(source, R.id.tv_testCount, "field 'tvTestCount'", TextView.class);
    target.llReadOkNo = Utils.findRequiredViewAsType(source, R.id.ll_read_ok_no, "field 'llReadOkNo'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the first call cleared it at the
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBookName = null;
    target.llTitle = null;
    target.tvTestCount = null;
    target.llReadOkNo = null;
    target.tvDate = null;
    target.irecyclerView = null;
    target.tvWrong = null;

    // Dropping the target is what makes a later unbind call fail rather than null the fields
    // twice.
    this.target = null;
  }
}
