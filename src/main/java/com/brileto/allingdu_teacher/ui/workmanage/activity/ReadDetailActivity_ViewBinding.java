/*
 * Fills ReadDetailActivity's tab layout, pager, book-name text and toolbar fields from the
 * inflated layout, and nulls them on unbind.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class ReadDetailActivity_ViewBinding<T extends ReadDetailActivity> implements Unbinder {
  protected T target;

  public ReadDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all four views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.vp_read_detail = Utils.findRequiredViewAsType(source, R.id.vp_read_detail, "field 'vp_read_detail'", ViewPager.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.vp_read_detail = null;
    target.tv_book_name = null;
    target.mToolbar = null;

    this.target = null;
  }
}
