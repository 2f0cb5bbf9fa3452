/*
 * Connects SettlementActivity's sixteen view fields to the layout. Seven clickable views are wired
 * to target.onViewClicked: the two payment rows, the pay button, the back icon, the address row,
 * the repay button and the no-address row. The other nine are only assigned. unbind nulls all
 * sixteen fields, removes the seven listeners, and throws if called again.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class SettlementActivity_ViewBinding<T extends SettlementActivity> implements Unbinder {
  /**
   * unbind clears this reference, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each stored view below is a clickable one, kept only so unbind can remove its listener.
   */
  private View view2131296627;

  private View view2131296698;

  private View view2131296323;

  private View view2131296531;

  private View view2131296810;

  private View view2131296328;

  private View view2131296785;

  public SettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the source
    // view. So the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_aliPay, "field 'llAliPay'", LinearLayout.class);
    view2131296627 = view;
    // Each listener filters rapid repeat clicks and then passes the clicked view to onViewClicked,
    // which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onViewClicked'");
    target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This does lookup and cast in one call, for views that need a field but no click handler.
    target.iv_ali_pay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'iv_ali_pay'", ImageView.class);
    target.iv_wetchat_pay = Utils.findRequiredViewAsType(source, R.id.iv_wetchat_pay, "field 'iv_wetchat_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    // rl_msg is cast to LinearLayout to match the field's type, even though its name suggests a
    // RelativeLayout. The layout must use a matching view type, or castView throws.
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", LinearLayout.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_repay, "field 'btRepay' and method 'onViewClicked'");
    target.btRepay = Utils.castView(view, R.id.bt_repay, "field 'btRepay'", Button.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The list view is bound here, and initView later gives it a layout manager and adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBookPrice = Utils.findRequiredViewAsType(source, R.id.tv_bookPrice, "field 'tvBookPrice'", TextView.class);
    target.tvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliverPrice, "field 'tvDeliverPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_no, "field 'rlAddressNo' and method 'onViewClicked'");
    // rl_address_no is cast to RelativeLayout, so its layout element must be that type.
    target.rlAddressNo = Utils.castView(view, R.id.rl_address_no, "field 'rlAddressNo'", RelativeLayout.class);
    view2131296785 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even a partly finished unbind blocks a
    // second one.
    this.target = null;

    // Nulling every field lets the activity drop its views once unbound.
    target.llAliPay = null;
    target.llWechatPay = null;
    target.iv_ali_pay = null;
    target.iv_wetchat_pay = null;
    target.btPay = null;
    target.ivBack = null;
    target.rlMsg = null;
    target.btRepay = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvBookPrice = null;
    target.tvDeliverPrice = null;
    target.tvTotalPrice = null;
    target.rlAddressNo = null;

    // Each stored view's listener is removed and the view is released. The listeners reach the
    // activity through target, so they would otherwise keep it alive.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
  }
}
