/*
 * Connects ReadingRankActivity's view fields to layout views by id and forwards clicks on the back
 * and share views to onViewClicked. The constructor looks up each required view in source, casts
 * it to the field's type and stores it on the target. The two clickable views are also kept here
 * so unbind can remove their listeners. unbind clears every field and then the target, so calling
 * it a second time throws IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail.readingrank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class ReadingRankActivity_ViewBinding<T extends ReadingRankActivity> implements Unbinder {
  protected T target;

  private View view2131296531;

  private View view2131296329;

  public ReadingRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and the method so that failure points to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296531 = view;
    // The debouncing listener filters rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // The share button uses the same lookup-cast-listen order as the back view, and both go to the
    // one onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBookName = null;
    target.tvDate = null;
    target.irecyclerView = null;
    target.rlEmpty = null;
    target.btShare = null;

    // Clearing the listeners removes the views' reference to the target held by the anonymous
    // click handlers.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;

    this.target = null;
  }
}
