/*
 * DialogFragment showing a consent layout with two links and two buttons, all routed to one click
 * handler. The links open their screens on top while the dialog stays. Agreeing writes to shared
 * preferences and closes the dialog, and disagreeing closes it and finishes every activity through
 * AppManager.
 */
package com.brileto.allingdu_teacher.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppConstant;
import com.brileto.allingdu_teacher.ui.html5.UserPrivacyActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.UserAgreementActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.jaydenxiao.common.baseapp.AppManager;

/**
 * Asks the user to accept the user agreement and the privacy policy, which it links to. Agreeing
 * clears AppConstant.showAgree, so it is not asked again; disagreeing leaves the app.
 */
public class AgreeDialogFragment extends DialogFragment implements View.OnClickListener {
    private OnDialogListener mListener;

    /** The home page's listener; it declares nothing to handle. */
    public interface OnDialogListener {
    }

    public AgreeDialogFragment() {
        // Not cancelable, so back and outside taps cannot close it; one of the two buttons must be
        // pressed.
        setCancelable(false);
    }

    public void setDialogListener(OnDialogListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_agree, container, false);
        // All four ids must exist in dialog_agree; each one is sent to onClick, which tells them
        // apart by id.
        for (int id : new int[]{R.id.tv_agreement, R.id.tv_privacy, R.id.bt_agree, R.id.bt_disagree}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // A switch on R.id values needs them to be compile-time constants, which holds in an
        // application module but not in a library module.
        switch (v.getId()) {
            case R.id.tv_agreement:
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(getActivity(), UserPrivacyActivity.class));
                break;
            case R.id.bt_agree:
                // Writes false under showAgree, so a check that only shows the dialog on true
                // skips it from then on.
                SPUtils.setSharedBooleanData(getActivity(), AppConstant.showAgree, false);
                dismiss();
                break;
            case R.id.bt_disagree:
                // The dialog is dismissed first; finishAllActivity then closes the host activity
                // and every other one, ending the app's screens.
                dismiss();
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }
}
