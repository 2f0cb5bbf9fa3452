/*
 * Connects DesignUrlFragment's view fields to the inflated layout and sends the download button's
 * clicks to onViewClicked; unbind undoes both. The constructor is marked to run on the UI thread,
 * and a second unbind throws IllegalStateException because target is already null.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.detail.design;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class DesignUrlFragment_ViewBinding<T extends DesignUrlFragment> implements Unbinder {
  protected T target;

  private View viewBtDownload;

  @UiThread
  public DesignUrlFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type. A layout lacking
    // rl_empty, webView or bt_download therefore fails here, at bind time.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.bt_download, "field 'btDownload' and method 'onViewClicked'");
    target.btDownload = Utils.castView(view, R.id.bt_download, "field 'btDownload'", Button.class);
    viewBtDownload = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // opens one share window.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlEmpty = null;
    target.webView = null;
    target.btDownload = null;

    // The button is kept in viewBtDownload so that its listener, which holds the fragment, can be
    // detached here.
    viewBtDownload.setOnClickListener(null);
    viewBtDownload = null;

    this.target = null;
  }
}
