/*
 * Connects AddressListActivity's back arrow, recycler view, empty placeholder and add button to
 * its fields, and sends back-arrow and add-button taps to onViewClicked through debouncing
 * listeners. Each lookup is required, so a layout missing one of these ids fails during
 * construction. unbind clears the fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addresslist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.allingdu_teacher.R;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
    protected T target;

    /**
     * These two views are kept so unbind can detach the click listeners it set.
     */
    private View ivBackClickable;
    private View btAddAddressClickable;

    public AddressListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickable = view;
        // Both buttons share onViewClicked, which tells them apart by view id; the debouncing
        // listener filters rapid repeated taps first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The recycler view and placeholder get no listener here; the activity sets up the
        // recycler's refresh and load-more listeners in initView.
        target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_add_address, "field 'btAddAddress' and method 'onViewClicked'");
        target.btAddAddress = Utils.castView(view, R.id.bt_add_address, "field 'btAddAddress'", Button.class);
        btAddAddressClickable = view;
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
        // The null target marks an earlier unbind; going on would clear fields and listeners that
        // are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.irecyclerView = null;
        target.rlEmpty = null;
        target.btAddAddress = null;

        // Removing the listeners drops the views' references back to the activity through the
        // click callbacks.
        ivBackClickable.setOnClickListener(null);
        ivBackClickable = null;
        btAddAddressClickable.setOnClickListener(null);
        btAddAddressClickable = null;

        this.target = null;
    }
}
