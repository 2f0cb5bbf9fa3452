/*
 * Fills ReadCountActivity's five view fields from the inflated layout by id and type, and clears
 * them again in unbind.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ReadCountActivity_ViewBinding<T extends ReadCountActivity> implements Unbinder {
  protected T target;

  public ReadCountActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has a different
    // type; the quoted field name appears in that error.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_read_count, "field 'mIRecyclerView'", IRecyclerView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.rl_top = null;
    target.tv_choose = null;
    target.iv_back = null;
    target.tv_date = null;

    this.target = null;
  }
}
