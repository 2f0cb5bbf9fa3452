/*
 * Binds the grading book fragment's layout views into fields of the target fragment and routes
 * five clickable views to its onViewClicked handlers through debounced listeners. The constructor
 * resolves and casts each id under the root view and records each clickable view privately.
 * unbind() nulls the target fields, detaches those listeners and clears target, so it can run once
 * per construction.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class GradingBookFragment_ViewBinding<T extends GradingBookFragment>
        implements Unbinder {
    /**
     * Non-null from construction until unbind(); a second unbind() finds null and throws.
     */
    protected T target;

    /**
     * Held apart from the target fields so unbind() can still reach each view to remove its
     * listener.
     */
    private View rlAllView;

    private View rlGradeView;

    private View rlAbilityView;

    private View llSearchView;

    private View rlTeacherView;

    /**
     * view must be the fragment's root; any id below it that is absent or of another widget type
     * makes construction throw, leaving the target partly bound.
     */
    public GradingBookFragment_ViewBinding(final T target, View view) {
        this.target = target;

        target.irc_book_search = Utils.findRequiredViewAsType(view, R.id.irc_book_search, "field 'irc_book_search'", IRecyclerView.class);

        target.ll_cate = Utils.findRequiredViewAsType(view, R.id.ll_cate, "field 'll_cate'", LinearLayout.class);
        View rl_all = Utils.findRequiredView(view, R.id.rl_all, "field 'rl_all' and method 'onViewClicked'");
        target.rl_all = Utils.castView(rl_all, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        rlAllView = rl_all;
        rl_all.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Shared handler for the clickable views; the target distinguishes them by p0.
                target.onViewClicked(p0);
            }
        });

        View rl_grade = Utils.findRequiredView(view, R.id.rl_grade, "field 'rl_grade' and method 'onViewClicked'");
        target.rl_grade = Utils.castView(rl_grade, R.id.rl_grade, "field 'rl_grade'", RelativeLayout.class);
        rlGradeView = rl_grade;
        rl_grade.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View rl_ability = Utils.findRequiredView(view, R.id.rl_ability, "field 'rl_ability' and method 'onViewClicked'");
        target.rl_ability = Utils.castView(rl_ability, R.id.rl_ability, "field 'rl_ability'", RelativeLayout.class);
        rlAbilityView = rl_ability;
        rl_ability.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_all = Utils.findRequiredViewAsType(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_grade = Utils.findRequiredViewAsType(view, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.tv_cate = Utils.findRequiredViewAsType(view, R.id.tv_cate, "field 'tv_cate'", TextView.class);

        target.v1 = Utils.findRequiredView(view, R.id.v1, "field 'v1'");
        target.v2 = Utils.findRequiredView(view, R.id.v2, "field 'v2'");
        target.v3 = Utils.findRequiredView(view, R.id.v3, "field 'v3'");
        target.rl_empty = Utils.findRequiredViewAsType(view, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);

        View ll_search = Utils.findRequiredView(view, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
        target.ll_search = Utils.castView(ll_search, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        llSearchView = ll_search;
        ll_search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTeacher = Utils.findRequiredViewAsType(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.v4 = Utils.findRequiredView(view, R.id.v4, "field 'v4'");
        // The description lists onViewClicked twice because two handler methods are bound to this
        // one view.
        View rl_teacher = Utils.findRequiredView(view, R.id.rl_teacher, "field 'rlTeacher', method 'onViewClicked', and method 'onViewClicked'");
        target.rlTeacher = Utils.castView(rl_teacher, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
        rlTeacherView = rl_teacher;
        rl_teacher.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both overloads run on each debounced click, first the one taking the view and
                // then the no-argument one; swapping these lines changes which handler sees the
                // click first.
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        target.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled before the listeners are removed; both steps must finish before target
        // is released below.
        target.irc_book_search = null;
        target.ll_cate = null;
        target.rl_all = null;
        target.rl_grade = null;
        target.rl_ability = null;
        target.tv_all = null;
        target.tv_grade = null;
        target.tv_cate = null;
        target.v1 = null;
        target.v2 = null;
        target.v3 = null;
        target.rl_empty = null;
        target.ll_search = null;
        target.tvTeacher = null;
        target.v4 = null;
        target.rlTeacher = null;
        target.iv = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer reference the fragment.
        rlAllView.setOnClickListener(null);
        rlAllView = null;
        rlGradeView.setOnClickListener(null);
        rlGradeView = null;
        rlAbilityView.setOnClickListener(null);
        rlAbilityView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        rlTeacherView.setOnClickListener(null);
        rlTeacherView = null;
        this.target = null;
    }
}
