/*
 * Connects ReadLengthFragment's four view fields to the views with matching ids in the inflated
 * fragment layout, failing at once if any view is absent or has another type. unbind sets all four
 * fields and the target to null, and calling it twice throws IllegalStateException. No listeners
 * are attached here, because the fragment wires its own refresh and load-more listeners in
 * initView.
 */
package com.brileto.allingdu_teacher.ui.feature.readlength;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ReadLengthFragment_ViewBinding<T extends ReadLengthFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReadLengthFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.irecyclerView = null;
    target.iv = null;
    target.rlEmpty = null;
    target.tvContent = null;

    this.target = null;
  }
}
