/*
 * Binds MineFragment's nine clickable rows, its header image, three text views and refresh layout,
 * and sends each row's clicks to the fragment's single onViewClicked. The constructor must run
 * before unbind. unbind then nulls every bound field and removes the row listeners, and may run
 * only once.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable row is also kept here, because unbind nulls the fragment's fields first and
   * still needs the views to detach their listeners.
   */
  private View llPersonalView;

  private View llClassView;

  private View llAidouView;

  private View llPrizeView;

  private View llWelfareView;

  private View llServiceView;

  private View llOpinionView;

  private View llHelpView;

  private View llSettingView;

  /**
   * target is final because the anonymous listeners below capture it and call back into it.
   */
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each row; it holds the found view while it is cast, stored and given
    // a listener.
    View view;
    // findRequiredView throws when the id is absent from source, so a layout lacking any row fails
    // here, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout. The same object goes into the field
    // and into llPersonalView.
    target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    llPersonalView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until a runnable
    // posted on the first click has run, so a double tap triggers only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine rows call the same method with the clicked view, so the fragment has to tell
        // them apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aidou, "field 'llAidou' and method 'onViewClicked'");
    target.llAidou = Utils.castView(view, R.id.ll_aidou, "field 'llAidou'", LinearLayout.class);
    llAidouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prize, "field 'llPrize' and method 'onViewClicked'");
    target.llPrize = Utils.castView(view, R.id.ll_prize, "field 'llPrize'", LinearLayout.class);
    llPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_welfare, "field 'llWelfare' and method 'onViewClicked'");
    target.llWelfare = Utils.castView(view, R.id.ll_welfare, "field 'llWelfare'", LinearLayout.class);
    llWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opinion, "field 'llOpinion' and method 'onViewClicked'");
    target.llOpinion = Utils.castView(view, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    llOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get no listener, so nothing about them needs undoing beyond clearing the
    // field.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    target.tvAidouNum = Utils.findRequiredViewAsType(source, R.id.tv_aidouNum, "field 'tvAidouNum'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvMyClass = Utils.findRequiredViewAsType(source, R.id.tv_myClass, "field 'tvMyClass'", TextView.class);
    // refreshLayout must be a SmartRefreshLayout; a view of another type at this id fails the
    // binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared so the fragment holds no views once unbound.
    target.llPersonal = null;
    target.llClass = null;
    target.llAidou = null;
    target.llPrize = null;
    target.llWelfare = null;
    target.llService = null;
    target.llOpinion = null;
    target.llHelp = null;
    target.llSetting = null;
    target.ivHeader = null;
    target.tvAidouNum = null;
    target.tvUserName = null;
    target.tvMyClass = null;
    target.refreshLayout = null;

    // Removing each listener drops its reference to target, so a row view that outlives the
    // binding cannot call back into the fragment.
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llAidouView.setOnClickListener(null);
    llAidouView = null;
    llPrizeView.setOnClickListener(null);
    llPrizeView = null;
    llWelfareView.setOnClickListener(null);
    llWelfareView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llOpinionView.setOnClickListener(null);
    llOpinionView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;

    // Nulled last; this is also what makes a repeated unbind throw.
    this.target = null;
  }
}
