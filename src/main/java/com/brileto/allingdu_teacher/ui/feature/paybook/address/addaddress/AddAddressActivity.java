/*
 * Collects a name, phone number and address for a new delivery address and lights up the confirm
 * button only while all three fields hold text. On confirm it checks the phone number, rejects
 * emoji, and hands an AddNewAddressBean to the presenter. The token read from shared preferences
 * in initView travels with that bean, so initView has to run before a confirm click. The presenter
 * answers through returnAddNewAddress, which closes the screen only on response code "200". A
 * back-arrow tap asks for confirmation before the screen finishes.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addaddress;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.AddNewAddress;
import com.brileto.allingdu_teacher.bean.AddNewAddressBean;
import com.brileto.allingdu_teacher.utils.SPUtils;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter, AddAddressModel> implements AddAddressContract.View {
    private static final String TAG = "AddAddressActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Login token read once in initView from the "TOKEN" preference and sent with every
     * new-address request; it is null until initView runs.
     */
    String mToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addaddress;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        // All three watchers call isEmpty on each edit, so the button state is recomputed from all
        // fields whichever one changed; beforeTextChanged and afterTextChanged do nothing.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEmpty();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEmpty();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEmpty();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 判断编辑框是否为空
     */
    private void isEmpty() {
        // The check passes only when no field is empty: name "A", phone "1", address "" leaves the
        // grey background and an unclickable button. Text made only of spaces counts as filled,
        // because TextUtils.isEmpty tests length alone.
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etAddress.getText().toString();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address)) {
            btOk.setBackgroundResource(R.drawable.settlemen_public_bt_ht);
            btOk.setClickable(true);
        } else {
            btOk.setBackgroundResource(R.drawable.settlemen_public_bt_normal);
            btOk.setClickable(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler; before this call those
        // fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Error, loading-start and loading-stop callbacks from the view contract have no visible
     * effect on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @OnClick({R.id.iv_back, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow asks first. Only the positive button finishes the activity; the
                // negative button just closes the dialog and keeps what was typed.
                new AlertDialog.Builder(this).setTitle("确定要退出编辑地址?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            case R.id.bt_ok:
                String name = etName.getText().toString();
                String address = etAddress.getText().toString();
                //判断手机号是否正确
                String num = "[1][3456789]\\d{9}";
                if (!etPhone.getText().toString().matches(num)) {
                    Toast.makeText(mContext, "请输入有效的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runs on the untrimmed name and address; any emoji stops the click before a
                // request is built.
                if (KeyBordUtil.isEmoji(name) || KeyBordUtil.isEmoji(address)) {
                    ToastUitl.showShort("不能输入表情");
                    return;
                }
                // Values are trimmed only after validation, so the request carries text without
                // surrounding spaces.
                String userName = etName.getText().toString().trim();
                String userPhone = etPhone.getText().toString().trim();
                String userAddress = etAddress.getText().toString().trim();
                // Arguments go in as token, address, name, phone; the server's answer arrives
                // later in returnAddNewAddress.
                mPresenter.addNewAddress(new AddNewAddressBean(mToken, userAddress, userName, userPhone));
                break;
        }
    }

    /**
     * 新增地址信息
     */
    @Override
    public void returnAddNewAddress(AddNewAddress addNewAddress) {
        Log.e(TAG, "新增地址-addNewAddress = " + addNewAddress);
        // Only rspCode "200" counts as success: its message is shown and the activity finishes,
        // returning to the screen that started it. Any other code shows rspMsg and leaves the form
        // open for another try.
        if (addNewAddress.rspCode.equals("200")) {
            ToastUitl.showShort(addNewAddress.rspMsg);
            finish();
        } else {
            Toast.makeText(mContext, addNewAddress.rspMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
