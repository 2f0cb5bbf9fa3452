/*
 * Binds and releases TodayLoginFragment's four views: the constructor finds each by id in the
 * inflated view and stores it in the fragment's field, and unbind clears them.
 */
package com.brileto.allingdu_teacher.ui.feature.studentlogin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.MyGridView;

public class TodayLoginFragment_ViewBinding<T extends TodayLoginFragment> implements Unbinder {
  protected T target;

  public TodayLoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all four.
    target.gdLoginNo = Utils.findRequiredViewAsType(source, R.id.gd_login_no, "field 'gdLoginNo'", MyGridView.class);
    target.tvUnloginStudent = Utils.findRequiredViewAsType(source, R.id.tv_unloginStudent, "field 'tvUnloginStudent'", TextView.class);
    target.gdLoginOk = Utils.findRequiredViewAsType(source, R.id.gd_login_ok, "field 'gdLoginOk'", MyGridView.class);
    target.tvLoginStudent = Utils.findRequiredViewAsType(source, R.id.tv_loginStudent, "field 'tvLoginStudent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gdLoginNo = null;
    target.tvUnloginStudent = null;
    target.gdLoginOk = null;
    target.tvLoginStudent = null;

    this.target = null;
  }
}
