/*
 * Connects AlbumActivity's layout to its fields and click handler. The constructor looks up eight
 * views in the source view and assigns them to the activity's package-visible fields. It routes
 * clicks on the back icon and both tab labels to onViewClicked. unbind clears the fields and
 * listeners and can run only once per binding.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class AlbumActivity_ViewBinding<T extends AlbumActivity> implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View ivBackView;

  private View tvIntroduceView;

  private View tvShowView;

  public AlbumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing. The description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looks up the view and casts it to the given type in one call, failing if the id is absent or
    // the type does not match.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    tvShowView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.viewpager = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNum = null;
    target.ivIcon = null;
    target.tvIntroduce = null;
    target.tvShow = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;

    this.target = null;
  }
}
