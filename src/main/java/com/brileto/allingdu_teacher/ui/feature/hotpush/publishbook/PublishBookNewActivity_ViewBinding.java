/*
 * Connects a PublishBookNewActivity's views to its fields and sends clicks from four of those
 * views to its single onViewClicked handler. The constructor looks up each required view by id in
 * the source view, casts it to the field's type and assigns it on the target. For the back icon,
 * the publish button and the start-time and end-time labels, it also keeps the view in a private
 * field and installs a DebouncingOnClickListener. unbind must run at most once after construction:
 * it nulls the target's fields, detaches the four listeners and clears the target, and a second
 * call throws IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.feature.hotpush.publishbook;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class PublishBookNewActivity_ViewBinding<T extends PublishBookNewActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which also uses a null here as its
   * already-unbound check.
   */
  protected T target;

  /**
   * The clickable views are held here as well as on the target, so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View view2131296531;

  private View view2131296325;

  private View view2131297117;

  private View view2131297016;

  public PublishBookNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source view, and the quoted description
    // names the field and method in that message. The view is cast in a separate step because the
    // uncast reference is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296531 = view;
    // Every listener in this binding calls the same target.onViewClicked, so the activity must
    // tell the sources apart by the clicked view's id. The debouncing base class drops rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this class.
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvIsbn = Utils.findRequiredViewAsType(source, R.id.tv_isbn, "field 'tvIsbn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_publish, "field 'btPublish' and method 'onViewClicked'");
    target.btPublish = Utils.castView(view, R.id.bt_publish, "field 'btPublish'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvAuthor = null;
    target.tvPublisher = null;
    target.tvIsbn = null;
    target.btPublish = null;
    target.tvBookName = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.webView = null;
    target.ivCover = null;

    // The anonymous listeners capture the target, so detaching them removes each view's path back
    // to the activity.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;

    this.target = null;
  }
}
