/*
 * Drives registration through RegisterPresenter. initView wires the fields and buttons and
 * immediately requests the school and grade lists. The list callbacks replace schools and grades
 * and rebuild each spinner from the new list, so spinner position i is index i of the matching
 * list. The code button sends only the trimmed phone, and the register button gathers every field
 * into one RegisterBean. Each result callback toasts the server's message.
 */
package com.brileto.allingdu_teacher.ui.feature.register;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetCodeBean;
import com.brileto.allingdu_teacher.bean.GradeList;
import com.brileto.allingdu_teacher.bean.MessageCode;
import com.brileto.allingdu_teacher.bean.Register;
import com.brileto.allingdu_teacher.bean.RegisterBean;
import com.brileto.allingdu_teacher.bean.SchoolList;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册: phone number and verification code, school and grade from the server's lists, class,
 * name and password. A new account is kept as the login screen's USERNAME and PASSWORD.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {
    EditText etPhone, etCode, etPassword, etName, etClass;
    Spinner spSchool, spGrade;
    /**
     * Swapped whole by the list callbacks; an index is valid only against the adapter that was
     * built from the same list.
     */
    private List<SchoolList.Data> schools = new ArrayList<>();
    private List<GradeList.Data> grades = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        etName = (EditText) findViewById(R.id.et_name);
        etClass = (EditText) findViewById(R.id.et_class);
        spSchool = (Spinner) findViewById(R.id.sp_school);
        spGrade = (Spinner) findViewById(R.id.sp_grade);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCode(new GetCodeBean(etPhone.getText().toString().trim()));
            }
        });
        findViewById(R.id.bt_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        // Both lists are requested as soon as the screen opens. Until they return, the spinners
        // have no adapter and report position -1.
        mPresenter.getSchoolList(null);
        mPresenter.getGradeList(null);
    }

    private void register() {
        // -1 (AdapterView.INVALID_POSITION) when the spinner has no adapter or no selection; the
        // ternaries below then send null instead of indexing the list.
        int school = spSchool.getSelectedItemPosition();
        int grade = spGrade.getSelectedItemPosition();
        // The password is the only field not trimmed, so spaces at its ends are sent as typed, and
        // the same untrimmed text is saved on success.
        mPresenter.getRegisterRequest(new RegisterBean(etPhone.getText().toString().trim(), etPassword.getText().toString(),
                grade < 0 ? null : grades.get(grade).grade, etClass.getText().toString().trim(), etName.getText().toString().trim(),
                etCode.getText().toString().trim(), school < 0 ? null : schools.get(school).schoolId));
    }

    @Override
    public void returnCode(MessageCode messageCode) {
        // Whether the code was sent or refused, only the server's message is shown; nothing else
        // changes.
        ToastUitl.showShort(messageCode.rspMsg);
    }

    @Override
    public void returnRegister(Register register) {
        ToastUitl.showShort(register.rspMsg);
        // rspCode is compared as a string. Any other code, including null, leaves the screen open
        // with only the toast.
        if ("200".equals(register.rspCode)) {
            SPUtils.setSharedStringData(mContext, "USERNAME", etPhone.getText().toString().trim());
            // Both values are read from the fields when the response arrives, so edits made while
            // the request was pending are what get stored.
            SPUtils.setSharedStringData(mContext, "PASSWORD", etPassword.getText().toString());
            finish();
        }
    }

    @Override
    public void returnSchoolList(SchoolList schoolList) {
        // A null list keeps the previous list and adapter, so positions still match.
        if (schoolList.data == null) return;
        schools = schoolList.data;
        List<String> names = new ArrayList<>();
        for (SchoolList.Data s : schools) {
            names.add(s.schoolName);
        }
        // Names are added in list order, which keeps spinner positions aligned with schools; the
        // grade list below is built the same way.
        spSchool.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void returnGradeList(GradeList gradeList) {
        if (gradeList.data == null) return;
        grades = gradeList.data;
        List<String> names = new ArrayList<>();
        for (GradeList.Data g : grades) {
            names.add(g.gradeName);
        }
        spGrade.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }
}
