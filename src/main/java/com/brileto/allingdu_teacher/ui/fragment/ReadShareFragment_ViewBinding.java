/*
 * Fills ReadShareFragment's list, input, send button and footer bar fields from the inflated
 * layout by id, and sets them back to null on unbind.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.MessageEditText;

public class ReadShareFragment_ViewBinding<T extends ReadShareFragment> implements Unbinder {
  protected T target;

  public ReadShareFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that error.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_readshare, "field 'mIRecyclerView'", IRecyclerView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", MessageEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.et_message = null;
    target.tv_send = null;
    target.rl_foot_bar = null;

    this.target = null;
  }
}
