/*
 * Settings screen that opens the password, agreement and privacy screens and performs logout
 * through SettingPresenter. Clicks are routed by view id in onClick. Logout sends the current
 * token to the presenter, which reports back through returnLoginOut. On success the stored token
 * is overwritten, every activity tracked by AppManager is closed and the login screen starts in a
 * new task. On failure the server message is toasted.
 */
package com.brileto.allingdu_teacher.ui.feature.mine;

import android.content.Intent;
import android.view.View;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.ui.feature.login.LoginActivity;
import com.brileto.allingdu_teacher.ui.html5.UserPrivacyActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.ChangePwdActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.UserAgreementActivity;
import com.brileto.allingdu_teacher.ui.workmanage.contract.SettingContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.SettingModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.SettingPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.ToastUitl;

/**
 * 设置: change password, user agreement, privacy policy and log out.
 */
public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // Hands the view and model to the presenter; this must happen before any click can reach
        // mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Each of these ids must exist in activity_setting, or findViewById returns null and
        // setOnClickListener throws.
        for (int id : new int[]{R.id.iv_back, R.id.tv_change_pwd, R.id.tv_agreement, R.id.tv_privacy, R.id.bt_login_out}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_pwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.tv_agreement:
                startActivity(UserAgreementActivity.class);
                break;
            case R.id.tv_privacy:
                startActivity(UserPrivacyActivity.class);
                break;
            case R.id.bt_login_out:
                // Only the request is sent here; the session is left in place until returnLoginOut
                // sees a success.
                mPresenter.loginOutRequest(AppApplication.getToken());
                break;
        }
    }

    @Override
    public void returnLoginOut(BaseResponse baseResponse) {
        if (baseResponse.success()) {
            // Overwrites the token stored under "TOKEN" before any screen is closed.
            SPUtils.setSharedStringData(mContext, "TOKEN", "");
            AppManager.getAppManager().finishAllActivity();
            // FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK starts the login screen as the only
            // activity of its task, so Back cannot return to this screen or any screen behind it.
            startActivity(new Intent(mContext, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            // The server's rspMsg is shown as is, and the session stays active.
            ToastUitl.showShort(baseResponse.rspMsg);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors from the presenter are only toasted, since showLoading and stopLoading do nothing
        // on this screen.
        ToastUitl.showShort(msg);
    }
}
