/*
 * Connects AddAddressActivity's views to its fields and sends back-arrow and confirm taps to
 * onViewClicked through debouncing listeners; unbind reverses all of it. Each lookup is required,
 * so the view tree passed in must contain every listed id. unbind can run just once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addaddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the typed
     * fields have been cleared.
     */
    private View ivBackClickable;
    private View btOkClickable;

    public AddAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickable = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding the view to
        // onViewClicked, which then tells the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
        target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
        btOkClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The text fields get no listener here; their watchers are added by the activity in
        // initView.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.btOk = null;
        target.etName = null;
        target.etPhone = null;
        target.etAddress = null;

        // Clearing the listeners stops the views from keeping the activity reachable through the
        // click callbacks.
        ivBackClickable.setOnClickListener(null);
        ivBackClickable = null;
        btOkClickable.setOnClickListener(null);
        btOkClickable = null;

        this.target = null;
    }
}
