/*
 * Binds and releases YesterdayLoginFragment's four views: the constructor looks each up by id and
 * stores it in the fragment, and unbind clears those fields and the target.
 */
package com.brileto.allingdu_teacher.ui.feature.studentlogin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.MyGridView;

public class YesterdayLoginFragment_ViewBinding<T extends YesterdayLoginFragment> implements Unbinder {
  protected T target;

  public YesterdayLoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is the wrong type, so the layout needs
    // all four views.
    target.gdLoginNo = Utils.findRequiredViewAsType(source, R.id.gd_login_no, "field 'gdLoginNo'", MyGridView.class);
    target.tvUnloginStudent = Utils.findRequiredViewAsType(source, R.id.tv_unloginStudent, "field 'tvUnloginStudent'", TextView.class);
    target.gdLoginOk = Utils.findRequiredViewAsType(source, R.id.gd_login_ok, "field 'gdLoginOk'", MyGridView.class);
    target.tvLoginStudent = Utils.findRequiredViewAsType(source, R.id.tv_loginStudent, "field 'tvLoginStudent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gdLoginNo = null;
    target.tvUnloginStudent = null;
    target.gdLoginOk = null;
    target.tvLoginStudent = null;

    this.target = null;
  }
}
