/*
 * Screen for changing the password of the account whose token is stored on the device. The submit
 * button checks the three text fields, encrypts each entry and hands a ChangePwdBean to the
 * presenter. The presenter and model are wired together in initPresenter. The result comes back
 * through returnchangePwdResult, which shows the server message and closes the screen. Errors
 * reported by the presenter appear as short toasts.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ChangePwdBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChangePwdContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.ChangePwdModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.ChangePwdPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.SecurityUtil;
import com.brileto.allingdu_teacher.utils.StringUtil;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter, ChangePwdModel> implements
        ChangePwdContract.View, View.OnClickListener {

    @BindView(R.id.et_pwd1)
    EditText et_pwd1;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.et_pwd3)
    EditText et_pwd3;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Session token, read once in initView from shared preferences under the key TOKEN and sent
     * with each request. A change to the stored value while the screen is open is not picked up.
     */
    private String mToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from API 21, so older devices fall back to a
                // plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");

       bt_submit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Each entry is trimmed first, so surrounding spaces neither count toward the
               // length limits nor reach the server. For example, "  abc12  " becomes five
               // characters and is rejected below.
               String pwd1 = et_pwd1.getText().toString().trim();
               String pwd2 = et_pwd2.getText().toString().trim();
               String pwd3 = et_pwd3.getText().toString().trim();
               // The checks run in a fixed order and stop at the first failure, with one toast
               // each: empty first field, empty second, empty third, second and third differ, then
               // length.
               if (StringUtil.isEmpty(pwd1)) {
                   ToastUitl.showShort("请输入原密码");
                   return;
               }
               if (StringUtil.isEmpty(pwd2)) {
                   ToastUitl.showShort("请输新密码");
                   return;
               }
               if (StringUtil.isEmpty(pwd3)) {
                   ToastUitl.showShort("请再次输入新密码");
                   return;
               }

               // The comparison uses the trimmed values, so "secret1" and "secret1 " count as the
               // same new password.
               if (!pwd2.equals(pwd3)) {
                   ToastUitl.showShort("两次密码输入不一致");
                   return;
               }

               // Each field must be 6 to 16 characters inclusive after trimming: a 6-character
               // entry passes and a 17-character one fails.
               if (pwd1.length() > 16 || pwd1.length() < 6) {
                   ToastUitl.showShort("请输入长度在6-16位的密码");
                   return;
               }

               if (pwd2.length() > 16 || pwd2.length() < 6) {
                   ToastUitl.showShort("请输入长度在6-16位的密码");
                   return;
               }

               if (pwd3.length() > 16 || pwd3.length() < 6) {
                   ToastUitl.showShort("请输入长度在6-16位的密码");
                   return;
               }

               // All three values are encrypted with the same fixed key string before they leave
               // the device. If encryption throws, the exception is only printed, no request is
               // sent and the user sees no message.
               try {
                   //密码加密
                   mPresenter.changePwdRequest(new ChangePwdBean(mToken,
                           SecurityUtil.encrypt(pwd1, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB"),
                           SecurityUtil.encrypt(pwd2, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB"),
                           SecurityUtil.encrypt(pwd3, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB")));
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }
       });

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Messages from the presenter are shown as they are, without added text.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnchangePwdResult(BaseResponse result) {
        // After showing rspMsg, the screen closes whatever the response reports, so a rejected
        // change also returns the user to the previous screen.
        LogUtils.loge("修改密码结果为"+result.toString());
        ToastUitl.showShort(result.rspMsg);
        finish();
    }


    @Override
    public void onClick(View v) {

    }
}
