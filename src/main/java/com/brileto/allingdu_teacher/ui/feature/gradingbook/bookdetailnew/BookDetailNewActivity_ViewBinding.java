/*
 * Finds the views of the book-detail screen inside a source view and stores them into fields of
 * the target activity. It also sends clicks on five of those views (iv_publish, tv_publish,
 * tv_hasExam, tv_brief, tv_read_share) to the target's single onViewClicked(View) handler. The
 * constructor does all binding in one pass, and Utils throws if a required id is absent. unbind()
 * undoes it: it nulls every target field, detaches the five listeners and drops the target. A
 * binding may be unbound only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

/**
 * Generic over T, so the same binding can fill the inherited fields of BookDetailNewActivity or
 * any subclass of it.
 */
public class BookDetailNewActivity_ViewBinding<T extends BookDetailNewActivity> implements Unbinder {
    /**
     * The activity whose fields get filled; it is nulled at the very end of unbind(), and that
     * null is how a repeated unbind() is detected.
     */
    protected T target;
    // Views holding click listeners, kept so unbind() can clear them
    private View viewIvPublish;
    private View viewTvPublish;
    private View viewTvHasExam;
    private View viewTvBrief;
    private View viewTvReadShare;

    /**
     * source is the root searched for every id. Each description string names the field, plus the
     * handler where there is one, so a missing or wrongly typed view fails with a message that
     * says which binding broke.
     */
    public BookDetailNewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", ImageView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
        // Fetched as a plain View first, so that one instance can be cast into the typed field,
        // kept for unbind() and given a listener.
        View iv_publish = Utils.findRequiredView(source, R.id.iv_publish, "field 'iv_publish' and method 'onViewClicked'");
        target.iv_publish = Utils.castView(iv_publish, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
        viewIvPublish = iv_publish;
        // The debouncing listener collapses rapid repeat taps into one doClick call, so a quick
        // double tap on publish does not reach the handler twice.
        iv_publish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views share this handler, so the activity must tell them
                // apart from the View argument it receives.
                target.onViewClicked(v);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        View tv_publish = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onViewClicked'");
        target.tv_publish = Utils.castView(tv_publish, R.id.tv_publish, "field 'tv_publish'", TextView.class);
        viewTvPublish = tv_publish;
        tv_publish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tv_hasExam = Utils.findRequiredView(source, R.id.tv_hasExam, "field 'tvHasExam' and method 'onViewClicked'");
        target.tvHasExam = Utils.castView(tv_hasExam, R.id.tv_hasExam, "field 'tvHasExam'", TextView.class);
        viewTvHasExam = tv_hasExam;
        tv_hasExam.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
        // view and view1 are bound without a cast, so whatever widget type the layout uses for
        // those ids is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.vp_book_detail = Utils.findRequiredViewAsType(source, R.id.vp_book_detail, "field 'vp_book_detail'", ViewPager.class);
        View tv_brief = Utils.findRequiredView(source, R.id.tv_brief, "field 'tv_brief' and method 'onViewClicked'");
        target.tv_brief = Utils.castView(tv_brief, R.id.tv_brief, "field 'tv_brief'", TextView.class);
        viewTvBrief = tv_brief;
        tv_brief.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tv_read_share = Utils.findRequiredView(source, R.id.tv_read_share, "field 'tv_read_share' and method 'onViewClicked'");
        target.tv_read_share = Utils.castView(tv_read_share, R.id.tv_read_share, "field 'tv_read_share'", TextView.class);
        viewTvReadShare = tv_read_share;
        tv_read_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local so the null check and all the clearing below act on the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_book = null;
        target.iv_type = null;
        target.tv_book_name = null;
        target.iv_publish = null;
        target.mToolbar = null;
        target.tv_publish = null;
        target.tvHasExam = null;
        target.rlDetail = null;
        target.view = null;
        target.view1 = null;
        target.vp_book_detail = null;
        target.tv_brief = null;
        target.tv_read_share = null;

        // Listeners are removed through the private fields because the target's own fields are
        // already null at this point. Each anonymous listener captures target, so leaving them
        // attached would keep the activity referenced from its views.
        viewIvPublish.setOnClickListener(null);
        viewIvPublish = null;
        viewTvPublish.setOnClickListener(null);
        viewTvPublish = null;
        viewTvHasExam.setOnClickListener(null);
        viewTvHasExam = null;
        viewTvBrief.setOnClickListener(null);
        viewTvBrief = null;
        viewTvReadShare.setOnClickListener(null);
        viewTvReadShare = null;

        // Cleared last, so a later unbind() call trips the check at the top.
        this.target = null;
    }
}
