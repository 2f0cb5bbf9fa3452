/*
 * Connects a PublishContinuousHomeworkFragment to its layout. The constructor looks up each
 * required view in source and writes it into the fragment's field. It sends clicks on the
 * start-time, end-time and publish views to one onViewClicked(View), passing the clicked view.
 * Those three views are also kept in this object so unbind() can detach their listeners. unbind()
 * then nulls every field it filled and refuses a second call.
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

/**
 * T lets a subclass of the fragment reuse this binding. target is cleared by unbind() and is the
 * only record of whether binding is still active.
 */
public class PublishContinuousHomeworkFragment_ViewBinding<T extends PublishContinuousHomeworkFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the click listener set in the constructor; the same holds for
   * the two view fields below.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tv_publish_workView;

  public PublishContinuousHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is another type; the quoted
    // text names the field in that error message.
    target.etReadAloud = Utils.findRequiredViewAsType(source, R.id.et_read_aloud, "field 'etReadAloud'", EditText.class);
    target.etRecite = Utils.findRequiredViewAsType(source, R.id.et_recite, "field 'etRecite'", EditText.class);
    target.etChant = Utils.findRequiredViewAsType(source, R.id.et_chant, "field 'etChant'", EditText.class);
    target.etWrite = Utils.findRequiredViewAsType(source, R.id.et_write, "field 'etWrite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener ignores further clicks until the current one's re-enable runs on the
    // main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_work, "field 'tv_publish_work' and method 'onViewClicked'");
    target.tv_publish_work = Utils.castView(view, R.id.tv_publish_work, "field 'tv_publish_work'", TextView.class);
    tv_publish_workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", MyGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() fails here rather than dereferencing view fields that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReadAloud = null;
    target.etRecite = null;
    target.etChant = null;
    target.etWrite = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tv_publish_work = null;
    target.gridView = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped so the views stop holding the
    // anonymous listeners, which capture target.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tv_publish_workView.setOnClickListener(null);
    tv_publish_workView = null;

    this.target = null;
  }
}
