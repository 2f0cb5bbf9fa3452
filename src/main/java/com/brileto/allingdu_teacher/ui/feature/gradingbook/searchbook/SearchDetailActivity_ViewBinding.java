/*
 * Fills SearchDetailActivity's view fields from the inflated layout and routes clicks on iv_back
 * and tv_search to onViewClicked through DebouncingOnClickListener. unbind reverses all of this
 * once and nulls the target.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class SearchDetailActivity_ViewBinding<T extends SearchDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the iv_back view so unbind can detach its listener.
   */
  private View view2131296531;

  /**
   * Keeps the tv_search view so unbind can detach its listener.
   */
  private View view2131297104;

  public SearchDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.irc_book_search = Utils.findRequiredViewAsType(source, R.id.irc_book_search, "field 'irc_book_search'", IRecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_search = null;
    target.iv_delete = null;
    target.irc_book_search = null;
    target.rl_empty = null;
    target.rl = null;
    target.ivBack = null;
    target.tvSearch = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;

    this.target = null;
  }
}
