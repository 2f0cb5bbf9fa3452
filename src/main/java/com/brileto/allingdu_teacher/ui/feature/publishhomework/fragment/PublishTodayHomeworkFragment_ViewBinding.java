/*
 * Binds the fragment's views: it looks each one up in the inflated layout, casts it and stores it
 * in the fragment's package-private fields. It also routes clicks on tv_publish_work through a
 * DebouncingOnClickListener to onViewClicked. unbind clears those fields and removes the listener,
 * and it may be called only once.
 */
package com.brileto.allingdu_teacher.ui.feature.publishhomework.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.MyGridView;

public class PublishTodayHomeworkFragment_ViewBinding<T extends PublishTodayHomeworkFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View publishWorkView;

  public PublishTodayHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.tv_publish_work, "field 'tv_publish_work' and method 'onViewClicked'");
    target.tv_publish_work = Utils.castView(view, R.id.tv_publish_work, "field 'tv_publish_work'", TextView.class);
    publishWorkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.etWrite = Utils.findRequiredViewAsType(source, R.id.et_write, "field 'etWrite'", EditText.class);
    target.etReadAloud = Utils.findRequiredViewAsType(source, R.id.et_readAloud, "field 'etReadAloud'", EditText.class);
    target.etRecite = Utils.findRequiredViewAsType(source, R.id.et_recite, "field 'etRecite'", EditText.class);
    target.etChant = Utils.findRequiredViewAsType(source, R.id.et_chant, "field 'etChant'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_publish_work = null;
    target.tv_date = null;
    target.gridView = null;
    target.scrollView = null;
    target.etWrite = null;
    target.etReadAloud = null;
    target.etRecite = null;
    target.etChant = null;

    // Removing the listener lets it stop holding a reference to the fragment.
    publishWorkView.setOnClickListener(null);
    publishWorkView = null;

    this.target = null;
  }
}
