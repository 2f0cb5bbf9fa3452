/*
 * Looks up the five views of WorkChangeActivity by id and stores them in its package-visible
 * fields; unbind sets them back to null. findRequiredViewAsType fails when an id is missing or has
 * the wrong view type, and the quoted field name appears in that message.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class WorkChangeActivity_ViewBinding<T extends WorkChangeActivity> implements Unbinder {
  /**
   * Kept until unbind so the same activity's fields can be cleared.
   */
  protected T target;

  public WorkChangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_publish_work = Utils.findRequiredViewAsType(source, R.id.tv_publish_work, "field 'tv_publish_work'", TextView.class);
    target.tv_change_group = Utils.findRequiredViewAsType(source, R.id.tv_change_group, "field 'tv_change_group'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_content = null;
    target.tv_publish_work = null;
    target.tv_change_group = null;
    target.iv_back = null;
    target.tv_date = null;

    this.target = null;
  }
}
