/*
 * Binds SoundFragment's tab strip and pager fields to views found in a given view hierarchy, and
 * clears them again on unbind.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.ChildViewPager;

public class SoundFragment_ViewBinding<T extends SoundFragment> implements Unbinder {
  protected T target;

  public SoundFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this lookup throw, and the error names the
    // field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ChildViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpDetail = null;

    this.target = null;
  }
}
