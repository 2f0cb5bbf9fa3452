/*
 * Connects EagleActivity's views from a source view in the ButterKnife binding form. The
 * constructor looks up the tab layout, banner, pager and back icon by id and stores them in the
 * target's fields. It also attaches debouncing click listeners that call target.onViewClicked for
 * the banner and the back icon. unbind clears those fields and listeners and can succeed only
 * once.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.allingdu_teacher.R;

/**
 * <p>描述：翱翔天地</p>
 */
public class EagleActivity_ViewBinding<T extends EagleActivity> implements Unbinder {
    protected T target;
    private View ivBannerView;
    private View ivBackView;

    public EagleActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // findRequiredView fails when the id is absent. The description string names the field and
        // method for that failure message.
        View  ivbannerView= Utils.findRequiredView(source, R.id.iv_banner, "field 'mRollPagerView' and method 'onViewClicked'");
        target.mRollPagerView = Utils.castView(ivbannerView, R.id.iv_banner, "field 'mRollPagerView'", RollPagerView.class);
        // The view is kept so unbind can remove its listener later.
        ivBannerView=ivbannerView;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to
        // onViewClicked.
        ivbannerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        View  ivBack=Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBack, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView=ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.mRollPagerView = null;
        target.viewpager = null;
        target.ivBack = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        ivBannerView.setOnClickListener(null);
        ivBannerView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        this.target = null;
    }
}
