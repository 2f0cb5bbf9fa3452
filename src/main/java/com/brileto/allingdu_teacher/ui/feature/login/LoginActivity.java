/*
 * Login screen that fills in saved credentials, enables or disables the login button depending on
 * whether both fields hold text, and chains a login request with a class lookup. loginRequest
 * encrypts the password and sends it through the presenter. The reply reaches returnUserInfo,
 * which on success stores the token, grade, md5 value, user name and credentials in shared
 * preferences, then requests the teacher's classes with that token. returnTeacheClass saves the
 * default class id and opens the main screen. Clicks on bt_login reach onViewClicked through
 * LoginActivity_ViewBinding.
 */
package com.brileto.allingdu_teacher.ui.feature.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.UserBean;
import com.brileto.allingdu_teacher.ui.newversion.activity.MainActivity_new;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.ui.feature.register.RegisterActivity;
import com.brileto.allingdu_teacher.utils.SecurityUtil;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.LastInputEditText;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    private static final String TAG = "LoginActivity";
    /**
     * Filled in by LoginActivity_ViewBinding, which lives in the same package. These fields
     * therefore stay package-visible rather than private.
     */
    ImageView logo_gif;
    Button bt_login;
    LastInputEditText et_username;
    LastInputEditText et_password;
    /**
     * Last values read from the fields or from preferences. Each text watcher refreshes the other
     * field's value before it decides the button state, and returnUserInfo saves these two values
     * after a successful login.
     */
    private String mUsername;
    private String mPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        LogUtils.loge("进入登录界面");

        Glide.with(mContext).load("file:///android_asset/logo.gif")
                .into(new GlideDrawableImageViewTarget(logo_gif));
        // The prefilled text comes from the USERNAME and PASSWORD entries that returnUserInfo
        // writes after a successful login.
        mUsername = SPUtils.getSharedStringData(mContext, "USERNAME");
        mPassword = SPUtils.getSharedStringData(mContext, "PASSWORD");
        if (!StringUtil.isEmpty(mUsername)){
            et_username.setText(mUsername);
        }
        if (!StringUtil.isEmpty(mPassword)){
            et_password.setText(mPassword);
        }
        // TextUtils treats null as empty, so a missing saved value also disables the button. The
        // watchers below reapply the same rule after each edit.
        if (TextUtils.isEmpty(mUsername) || TextUtils.isEmpty(mPassword)) {
            bt_login.setEnabled(false);
            bt_login.setClickable(false);
            bt_login.setBackgroundResource(R.drawable.bt_loginselected);
        } else {
            bt_login.setEnabled(true);
            bt_login.setClickable(true);
            bt_login.setBackgroundResource(R.drawable.login_button_bg);
        }
        //账号输入框
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password is read fresh from its field, because the password watcher updates
                // only mUsername and mPassword may be stale.
                mPassword = et_password.getText().toString().trim();
                // At 18 or more characters a toast is shown and the method returns before the
                // button is touched, so the button keeps its previous state. For example, typing
                // the 18th character while a password is present leaves the button enabled.
                if (s.length()>=18){
                    ToastUitl.showShort("账号长度不能大于18");
                    return;
                }
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(mPassword)) {
                    bt_login.setEnabled(false);
                    bt_login.setClickable(false);
                    bt_login.setBackgroundResource(R.drawable.bt_loginselected);
                } else {
                    bt_login.setEnabled(true);
                    bt_login.setClickable(true);
                    bt_login.setBackgroundResource(R.drawable.login_button_bg);
                }
            }
        });
        //密码输入框
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mUsername = et_username.getText().toString().trim();
                // The password box has the same early return at 16 or more characters, which
                // leaves the button state as it was.
                if (s.length()>=16){
                    ToastUitl.showShort("密码长度不能大于16");
                    return;
                }
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(mUsername)) {
                    bt_login.setEnabled(false);
                    bt_login.setClickable(false);
                    bt_login.setBackgroundResource(R.drawable.bt_loginselected);
                } else {
                    bt_login.setEnabled(true);
                    bt_login.setClickable(true);
                    bt_login.setBackgroundResource(R.drawable.login_button_bg);
                }
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.class);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * The binding wires only bt_login to this method. Any other id falls through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                loginRequest();
                break;
        }
    }

    private void loginRequest() {
        // Both values are trimmed, so a field holding only spaces counts as empty and the toast is
        // shown instead of sending a request.
        mUsername = et_username.getText().toString().trim();
        mPassword = et_password.getText().toString().trim();
        if (StringUtil.isEmpty(mUsername) || StringUtil.isEmpty(mPassword)){
            ToastUitl.showShort("账号或者密码不能为空");
        }else {
            try {
                // The encrypted form goes into the LoginBean, while mPassword as typed is what
                // returnUserInfo later stores. If encryption throws, the stack trace is printed
                // and no request is sent.
                String secretPassword = SecurityUtil.encrypt(mPassword,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaK4lIeLrpzieDr6LAXM0pm1XlxA7RzhJ3dqRdaSxhsumiN08NRD+pxA3T4B2vZrXZBLAZbMzu0GJIVj38GY/bCq5pVxPaBCdIZJTesyFBmWf/H8DT9UkR0GK3cSXEtS4opQ0F6t5eLGP2tSfTLucDHebDif0PgM+5Ohd5j3YPkQIDAQAB");
                LogUtils.loge("加密后的密码");
                LoginBean loginBean = new LoginBean(mUsername, secretPassword);
                mPresenter.userLoginRequest(loginBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnUserInfo(BaseResponse baseResponse) {
        Log.e(TAG, "登录返回信息 baseResponse = "+ baseResponse);
        // A delivered response can still report failure, so success is checked here. On success,
        // data is converted to a UserBean by writing it to JSON with Gson and reading it back.
        if (baseResponse.success()){
            Gson gson = new Gson();
            String json = gson.toJson(baseResponse.data);
            UserBean userBean = gson.fromJson(json, UserBean.class);
            LogUtils.loge("返回的用户数据" + userBean.toString());
            SPUtils.setSharedStringData(this,"TOKEN", userBean.getToken());
            SPUtils.setSharedIntData(this,"GRADE", userBean.getGradeNum());
            SPUtils.setSharedStringData(this,"MD5",userBean.getMd5());
            SPUtils.setSharedStringData(this,"USER_NAME",userBean.getUserName());
            // The credentials are saved only after the server reports success, so a failed login
            // keeps the previously saved pair.
            SPUtils.setSharedStringData(mContext,"USERNAME",mUsername);
            SPUtils.setSharedStringData(mContext,"PASSWORD",mPassword);

            // The class request needs the token just returned, and its result arrives in
            // returnTeacheClass.
            mPresenter.teacheClassRequest(new TokenBean(userBean.getToken()));

        }else {
            Toast.makeText(getApplication(),baseResponse.rspMsg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void returnTeacheClass(TeacherClassBean teacherClassBean) {
        LogUtils.loge("返回的老师班级returnTeacheClass" + teacherClassBean);
        String defaultClassId = teacherClassBean.data.defaultClassId;
        SPUtils.setSharedStringData(mContext,"CLASS_ID", defaultClassId);
        // The main screen opens only after a class response arrives. LoginPresenter only logs a
        // failed class request, so in that case the user stays on this screen.
        MainActivity_new.startAction(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, AppManager is also asked to finish all activities.
        AppManager.getAppManager().finishAllActivity();
    }
}
