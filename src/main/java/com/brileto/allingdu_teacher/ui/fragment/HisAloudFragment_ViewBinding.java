/*
 * Binds the history fragment's IRecyclerView and empty layout from the inflated view, and clears
 * both on unbind.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class HisAloudFragment_ViewBinding<T extends HisAloudFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HisAloudFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the message names the
    // field.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_his_aloud, "field 'mIRecyclerView'", IRecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.rl_empty = null;

    this.target = null;
  }
}
