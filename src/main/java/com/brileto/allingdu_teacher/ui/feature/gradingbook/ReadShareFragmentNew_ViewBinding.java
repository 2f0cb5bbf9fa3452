/*
 * Binds the read-share fragment's list, empty-state layout, message box, send view and footer bar
 * into the target, routing send and footer clicks to onViewClicked(View) through debounced
 * listeners. unbind() undoes this once: it nulls the fields, detaches the two listeners and
 * releases the target.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.MessageEditText;

public class ReadShareFragmentNew_ViewBinding<T extends ReadShareFragmentNew> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind() can remove the listeners after the target fields are gone.
     */
    private View sendView;
    private View footBarView;

    /**
     * source must contain every id below; a missing one or one of another widget type throws
     * during construction.
     */
    public ReadShareFragmentNew_ViewBinding(final T target, View source) {
        this.target = target;

        target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_readshare, "field 'mIRecyclerView'", IRecyclerView.class);
        target.llReadShareNo = Utils.findRequiredViewAsType(source, R.id.ll_read_share_no, "field 'llReadShareNo'", LinearLayout.class);

        View send = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(send, R.id.tv_send, "field 'tvSend'", TextView.class);
        sendView = send;
        send.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Send and footer clicks share this handler, so the target tells them apart by p0.
                target.onViewClicked(p0);
            }
        });

        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", MessageEditText.class);
        View footBar = Utils.findRequiredView(source, R.id.rl_foot_bar, "field 'rl_foot_bar' and method 'onViewClicked'");
        target.rl_foot_bar = Utils.castView(footBar, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
        footBarView = footBar;
        footBar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind() has already run, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIRecyclerView = null;
        target.llReadShareNo = null;
        target.tvSend = null;
        target.et_message = null;
        target.rl_foot_bar = null;

        // Each listener captures target, so it is detached before target is dropped to keep these
        // views from holding the fragment.
        sendView.setOnClickListener(null);
        sendView = null;
        footBarView.setOnClickListener(null);
        footBarView = null;
        this.target = null;
    }
}
