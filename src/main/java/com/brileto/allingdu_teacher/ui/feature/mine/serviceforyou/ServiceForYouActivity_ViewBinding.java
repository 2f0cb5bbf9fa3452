/*
 * Connects the service screen's views to a ServiceForYouActivity. The constructor finds the back
 * icon, the call text and the service phone text in the source view and stores them in the
 * target's fields. Clicks on the first two are passed on to target.onViewClicked. unbind undoes
 * all of this and may run only once.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.serviceforyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class ServiceForYouActivity_ViewBinding<T extends ServiceForYouActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon is kept here so unbind can remove its click listener.
   */
  private View view2131296531;

  /**
   * The call text is kept here for the same reason as the back icon.
   */
  private View view2131296981;

  public ServiceForYouActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296531 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so onViewClicked is
    // not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCall = null;
    target.tvServicePhone = null;

    // The anonymous listeners hold the activity, so they are removed to stop the views keeping it
    // alive.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
  }
}
