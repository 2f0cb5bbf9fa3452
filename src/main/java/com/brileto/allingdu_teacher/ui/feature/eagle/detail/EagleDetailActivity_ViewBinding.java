/*
 * Connects EagleDetailActivity to its layout. The constructor looks up each view by id, checks its
 * type and stores it in the activity's package-level fields. It also sends clicks on the back
 * arrow and the three tab labels to onViewClicked. unbind reverses this by clearing the fields,
 * removing the four listeners and dropping the target, and it may run only once.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class EagleDetailActivity_ViewBinding<T extends EagleDetailActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that to detect a second call.
   */
  protected T target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View ivBackView;

  private View tvDesignView;

  private View tvPptView;

  private View tvSoundView;

  public EagleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's post-back has
    // run, which guards against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are fetched and type-checked in one step.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvIsbn = Utils.findRequiredViewAsType(source, R.id.tv_isbn, "field 'tvIsbn'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'llBook'", LinearLayout.class);
    // Every tab label reuses the same variable and the same onViewClicked, which tells the labels
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_design, "field 'tvDesign' and method 'onViewClicked'");
    target.tvDesign = Utils.castView(view, R.id.tv_design, "field 'tvDesign'", TextView.class);
    tvDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ppt, "field 'tvPpt' and method 'onViewClicked'");
    target.tvPpt = Utils.castView(view, R.id.tv_ppt, "field 'tvPpt'", TextView.class);
    tvPptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sound, "field 'tvSound' and method 'onViewClicked'");
    target.tvSound = Utils.castView(view, R.id.tv_sound, "field 'tvSound'", TextView.class);
    tvSoundView = view;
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
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivBack = null;
    target.viewpager = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.tvPublisher = null;
    target.tvIsbn = null;
    target.tvTitle = null;
    target.llBook = null;
    target.tvDesign = null;
    target.tvPpt = null;
    target.tvSound = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDesignView.setOnClickListener(null);
    tvDesignView = null;
    tvPptView.setOnClickListener(null);
    tvPptView = null;
    tvSoundView.setOnClickListener(null);
    tvSoundView = null;

    this.target = null;
  }
}
