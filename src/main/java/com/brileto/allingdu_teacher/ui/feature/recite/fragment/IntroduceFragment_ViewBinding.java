/*
 * Holds the fragment until unbind(), which nulls tvIntroduce and the target so the fragment's view
 * is no longer referenced; a second unbind() throws IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

/**
 * Fills the introduction text field of an IntroduceFragment from its layout.
 */
public class IntroduceFragment_ViewBinding<T extends IntroduceFragment> implements Unbinder {
  protected T target;

  public IntroduceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tv_introduce is missing or is not a TextView.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntroduce = null;

    this.target = null;
  }
}
