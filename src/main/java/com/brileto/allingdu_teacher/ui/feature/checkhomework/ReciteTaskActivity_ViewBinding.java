/*
 * Connects ReciteTaskActivity to its layout. The constructor looks up views by id, stores five of
 * them in the activity's fields, and gives four clickable views a DebouncingOnClickListener that
 * calls target.onViewClicked. unbind reverses this by clearing the fields and removing the
 * listeners. A second unbind throws IllegalStateException because target is already null.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class ReciteTaskActivity_ViewBinding<T extends ReciteTaskActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners.
     */
    private View view2131296637;

    private View view2131297137;

    private View view2131296955;

    private View view2131296563;

    public ReciteTaskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field, and the method where there is one, in the error the
        // lookup raises when the id is missing from the layout.
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        // ll_class is both stored in llClass and made clickable, so one lookup serves both
        // purposes.
        view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
        target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_todayHomework, "field 'tvTodayHomework' and method 'onViewClicked'");
        target.tvTodayHomework = Utils.castView(view, R.id.tv_todayHomework, "field 'tvTodayHomework'", TextView.class);
        view2131297137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ContinuousHomework, "field 'tvContinuousHomework' and method 'onViewClicked'");
        target.tvContinuousHomework = Utils.castView(view, R.id.tv_ContinuousHomework, "field 'tvContinuousHomework'", TextView.class);
        view2131296955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // iv_myBack has no field. It is looked up only so the click listener can be attached.
        view = Utils.findRequiredView(source, R.id.iv_myBack, "method 'onViewClicked'");
        view2131296563 = view;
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
        // target also marks whether the bindings are live. It is set to null at the end, so a
        // second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvClass = null;
        target.llClass = null;
        target.viewpager = null;
        target.tvTodayHomework = null;
        target.tvContinuousHomework = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // calls back into the activity.
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131297137.setOnClickListener(null);
        view2131297137 = null;
        view2131296955.setOnClickListener(null);
        view2131296955 = null;
        view2131296563.setOnClickListener(null);
        view2131296563 = null;

        this.target = null;
    }
}
