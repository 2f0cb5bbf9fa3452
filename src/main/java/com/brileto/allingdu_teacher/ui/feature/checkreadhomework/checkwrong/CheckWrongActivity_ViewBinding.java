/*
 * Connects CheckWrongActivity's view fields to the views in its layout and sends clicks on the
 * back button and the three tabs to onViewClicked. The constructor looks up each view by id and
 * fails if one is missing. It keeps the four clickable views so that unbind can remove their
 * listeners. unbind also sets the target's fields to null, and it can succeed only once.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class CheckWrongActivity_ViewBinding<T extends CheckWrongActivity> implements Unbinder {
    /**
     * Stays set until unbind runs; null means the bindings are already cleared.
     */
    protected T target;

    /**
     * These four fields hold the clickable views only so that unbind can remove their listeners.
     */
    private View view2131296531;
    private View view2131297147;
    private View view2131297148;
    private View view2131297149;

    public CheckWrongActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the description string goes into
        // that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296531 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager has no click listener, so no extra reference to it is kept.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
        target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
        view2131297147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
        target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
        view2131297148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onViewClicked'");
        target.tvType3 = Utils.castView(view, R.id.tv_type3, "field 'tvType3'", TextView.class);
        view2131297149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.viewpager = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.tvType3 = null;

        // Removing each listener stops the views from holding the anonymous listener, which holds
        // the target.
        view2131296531.setOnClickListener(null);
        view2131296531 = null;
        view2131297147.setOnClickListener(null);
        view2131297147 = null;
        view2131297148.setOnClickListener(null);
        view2131297148 = null;
        view2131297149.setOnClickListener(null);
        view2131297149 = null;

        this.target = null;
    }
}
