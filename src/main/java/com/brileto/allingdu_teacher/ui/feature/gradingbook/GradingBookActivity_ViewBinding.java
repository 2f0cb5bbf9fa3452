/*
 * Binds the grading book activity's layout views into fields of the target activity and wires
 * seven clickable views to the target's single onViewClicked(View) handler. The constructor looks
 * up each id under the given root view, casts it to the declared widget type and stores it on the
 * target. For clickable views it also keeps the view in a private field of this binder. unbind()
 * must follow the constructor and may run only once: it nulls every target field, detaches each
 * stored listener and then drops the target, so a second call throws.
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

public class GradingBookActivity_ViewBinding<T extends GradingBookActivity>
        implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null here means the bindings were already
     * released.
     */
    protected T target;

    /**
     * Private references to each clickable view, kept so unbind() can still reach the view to
     * detach its listener after the target's own fields are nulled.
     */
    private View rlAllView;

    private View rlGradeView;

    private View rlAbilityView;

    private View llSearchView;

    private View rlTeacherView;

    private View ivBackView;

    private View llClassView;

    /**
     * Each required lookup throws, naming the field in its message, if the id is absent under
     * view, and castView throws if the view is another widget type. The layout must therefore
     * contain all of these ids, and a failure leaves the target only partly bound.
     */
    public GradingBookActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.irc_book_search = Utils.findRequiredViewAsType(view, R.id.irc_book_search, "field 'irc_book_search'", IRecyclerView.class);

        target.ll_cate = Utils.findRequiredViewAsType(view, R.id.ll_cate, "field 'll_cate'", LinearLayout.class);
        // The description names both the field and the method, so an error for a missing view
        // reports both uses of it.
        View rl_all = Utils.findRequiredView(view, R.id.rl_all, "field 'rl_all' and method 'onViewClicked'");
        target.rl_all = Utils.castView(rl_all, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        rlAllView = rl_all;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before an earlier
        // debounced click has been re-enabled on the main loop, so a quick double tap reaches
        // onViewClicked once.
        rl_all.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this handler, so the target must tell them apart by
                // p0, for example by its id.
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
        View rl_teacher = Utils.findRequiredView(view, R.id.rl_teacher, "field 'rlTeacher' and method 'onViewClicked'");
        target.rlTeacher = Utils.castView(rl_teacher, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
        rlTeacherView = rl_teacher;
        rl_teacher.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);

        View iv_back = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(iv_back, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClass = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'tvClass'", TextView.class);
        View ll_class = Utils.findRequiredView(view, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
        target.llClass = Utils.castView(ll_class, R.id.ll_class, "field 'llClass'", LinearLayout.class);
        llClassView = ll_class;
        ll_class.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the null check and all the clears below use one
        // reference.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Target fields are cleared first so the activity stops holding any bound views once
        // unbind() returns.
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
        target.ivBack = null;
        target.tvClass = null;
        target.llClass = null;
        // Each anonymous listener captures target. Removing it means a view that outlives the
        // activity no longer keeps the target reachable.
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
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llClassView.setOnClickListener(null);
        llClassView = null;
        // Cleared last; this null is what makes a repeated unbind() throw.
        this.target = null;
    }
}
