/*
 * Connects the book detail screen's fields to the views of its layout. The constructor finds each
 * view by id in the given root, checks its type and assigns it to the matching field of the
 * target, and unbind sets those fields back to null. The string passed with each id names the
 * field in the error raised when a required view is missing or of the wrong type.
 */
package com.brileto.allingdu_teacher.ui.feature.bookdetail;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class BookDetailActivity_ViewBinding<T extends BookDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BookDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
    target.tv_brief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tv_brief'", TextView.class);
    target.tv_read_share = Utils.findRequiredViewAsType(source, R.id.tv_read_share, "field 'tv_read_share'", TextView.class);
    target.vp_book_detail = Utils.findRequiredViewAsType(source, R.id.vp_book_detail, "field 'vp_book_detail'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, after the target has been cleared, fails with this exception instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_book = null;
    target.iv_type = null;
    target.tv_book_name = null;
    target.iv_publish = null;
    target.tv_brief = null;
    target.tv_read_share = null;
    target.vp_book_detail = null;
    target.mToolbar = null;
    target.tv_publish = null;

    // Dropping the target reference lets the activity be released and marks this binding as
    // cleared.
    this.target = null;
  }
}
