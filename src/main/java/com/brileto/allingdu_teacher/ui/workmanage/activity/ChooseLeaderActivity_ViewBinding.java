/*
 * Binds the five views that ChooseLeaderActivity uses to their resource ids and clears them on
 * unbind. The constructor looks the views up in source, so the layout must already be inflated.
 * unbind may be called only once.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class ChooseLeaderActivity_ViewBinding<T extends ChooseLeaderActivity> implements Unbinder {
  protected T target;

  public ChooseLeaderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view found has another type.
    target.lv_students = Utils.findRequiredViewAsType(source, R.id.lv_students, "field 'lv_students'", ListView.class);
    target.rl_continue = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'rl_continue'", RelativeLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its view references once unbound; any use of
    // these fields afterwards sees null.
    target.lv_students = null;
    target.rl_continue = null;
    target.tv_tip = null;
    target.tv_group = null;
    target.iv_back = null;

    this.target = null;
  }
}
