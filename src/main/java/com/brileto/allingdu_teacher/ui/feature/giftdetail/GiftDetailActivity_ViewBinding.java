/*
 * Connects the activity's view fields and click handling to views found under a source view, and
 * disconnects them again. The constructor looks up each view by id and assigns it to the target's
 * field. For the decrease, plus and exchange views it also keeps the view in a private field and
 * attaches a debouncing listener that forwards the click to onViewClicked. unbind clears the
 * fields, removes those three listeners and drops the target.
 */
package com.brileto.allingdu_teacher.ui.feature.giftdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.LastInputEditText;

public class GiftDetailActivity_ViewBinding<T extends GiftDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null at the end of unbind, and a second unbind call
   * checks this to detect it.
   */
  protected T target;

  /**
   * This reference and the two below it let unbind detach the click listeners after the activity's
   * own fields have been cleared.
   */
  private View view2131296541;

  private View view2131296571;

  private View view2131297019;

  public GiftDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImageView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_giftName, "field 'tvGiftName'", TextView.class);
    target.tvAidouNum = Utils.findRequiredViewAsType(source, R.id.tv_aidou_num, "field 'tvAidouNum'", TextView.class);
    // Views that both fill a field and receive clicks are found once, then cast into the field, so
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_decrease, "field 'ivDecrease' and method 'onViewClicked'");
    target.ivDecrease = Utils.castView(view, R.id.iv_decrease, "field 'ivDecrease'", ImageView.class);
    view2131296541 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked with the
    // clicked view, whose id the activity switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view2131297019 = view;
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
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.ivGift = null;
    target.tvGiftName = null;
    target.tvAidouNum = null;
    target.ivDecrease = null;
    target.etNum = null;
    target.ivPlus = null;
    target.tvIntroduce = null;
    target.tvExchange = null;

    // Removing each listener stops a retained view from calling back into an activity whose fields
    // are now null.
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;

    this.target = null;
  }
}
