/*
 * Edit-address screen. It reads the address id, name, phone and address text from the launching
 * Intent and pre-fills three edit fields. The confirm button's background switches as the fields
 * fill or empty. On confirm, the phone is checked against an eleven-digit pattern, emoji are
 * rejected, and an AddNewAddressBean with the stored token goes to ModifyAddressPresenter.
 * returnModifyAddress closes the screen only when the response code is "200". The back icon asks
 * for confirmation before leaving without saving.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.modify;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.AddNewAddressBean;
import com.brileto.allingdu_teacher.utils.SPUtils;

/**
 * 功能:编辑地址页面
 */
public class ModifyAddressActivity extends BaseActivity<ModifyAddressPresenter, ModifyAddressModel> implements ModifyAddressContract.View {


    /**
     * Read from the Intent extras in initView and used only for pre-filling. Each stays null when
     * its extra is absent.
     */
    String userName;
    String userPhone;
    String userAddress;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Read once in initView and sent inside the request bean, so a token stored later is not
     * picked up while this screen is open.
     */
    String mToken;

    /**
     * Id of the address being edited. It is -1 when the Intent carries no addressId extra, and
     * that -1 is sent as is.
     */
    int addressId;
    private static final String TAG = "ModifyAddressActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifyaddress;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this View and the model held by BaseActivity. This must happen
        // before a confirm click calls mPresenter.ModifyAddress.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        addressId = getIntent().getIntExtra("addressId",-1);
        userName = getIntent().getStringExtra("name");
        userPhone = getIntent().getStringExtra("phone");
        userAddress = getIntent().getStringExtra("address");
        // Pre-filling needs all three extras. If any one is missing, all three fields start empty
        // rather than partly filled.
        if (userName != null && userPhone != null && userAddress != null) {
            etName.setText(userName);
            etPhone.setText(userPhone);
            etAddress.setText(userAddress);
        }

        // The watchers are attached after the pre-fill, so the setText calls above do not run
        // isEmpty. The button keeps its layout background until the first edit.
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
     * Picks the normal background when any of name, phone or address is empty, and the highlighted
     * one when all three have text. Only the background changes; the button stays clickable either
     * way. A field holding only spaces counts as filled.
     */
    private void isEmpty() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etAddress.getText().toString();
        //判空
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            btOk.setBackgroundResource(R.drawable.settlemen_public_bt_normal);
        } else {
            btOk.setBackgroundResource(R.drawable.settlemen_public_bt_ht);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);

    }


    /**
     * The loading and error hooks do nothing on this screen, so no spinner or error tip is shown.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnModifyAddress(BaseResponse<String> modifyAddress) {
        Log.e(TAG, "修改地址-modifyAddress = " + modifyAddress);
        // Success is the exact string "200". Any other code keeps the screen open and only shows
        // rspMsg. A null rspCode throws at this comparison.
        if (modifyAddress.rspCode.equals("200")) {
            ToastUitl.showShort(modifyAddress.rspMsg);
            finish();
        } else {
            ToastUitl.showShort(modifyAddress.rspMsg);
        }

    }

    @OnClick({R.id.iv_back, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The positive button finishes without saving. The negative button has an empty
                // handler, so the dialog just closes.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("确定要退出编辑?");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.create();
                dialog.show();
                break;
            case R.id.bt_ok:


                String s1 = etName.getText().toString();
                String s3 = etAddress.getText().toString();
                //手机号验证
                String regex = "[1][3456789]\\d{9}";
                // The phone is checked untrimmed, so leading or trailing spaces fail the pattern
                // even though the trimmed value is what gets sent.
                String s2 = etPhone.getText().toString();
                if (!s2.matches(regex)) {
                    Toast.makeText(mContext, "请输入有效的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                //如果输入表情
                if (KeyBordUtil.isEmoji(s1) || KeyBordUtil.isEmoji(s3)) {
                    ToastUitl.showShort("不能输入表情");
                    return;
                }

                // Trimming happens only for sending. A name of spaces alone passed the checks
                // above and goes out as an empty string.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // The constructor order is token, id, address, name, phone. Swapping any two would
                // send the wrong value in that slot.
                mPresenter.ModifyAddress(new AddNewAddressBean(mToken, addressId, address, name, phone));

                break;
        }
    }
}
