/*
 * Shows the same logged-in and not-logged-in student grids as the today screen, using the
 * fragment_student_login layout. Class id and token are read from shared preferences and the TYPE
 * argument from the bundle, and all three go into the request that getData sends. The presenter
 * replies through returnStudentLogin, which fills each grid or shows its placeholder. Fetches
 * happen on each onResume and on each refresh_StudentLogin event.
 */
package com.brileto.allingdu_teacher.ui.feature.studentlogin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.StudentLogin;
import com.brileto.allingdu_teacher.bean.StudentLoginBean;
import com.brileto.allingdu_teacher.ui.adapter.CheckReadingDetailAdapter;
import com.brileto.allingdu_teacher.ui.feature.studentlogin.StudentLoginContract;
import com.brileto.allingdu_teacher.ui.feature.studentlogin.StudentLoginModel;
import com.brileto.allingdu_teacher.ui.feature.studentlogin.StudentLoginPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.MyGridView;

import rx.functions.Action1;

/**
 * 昨日登录
 */
public class YesterdayLoginFragment extends BaseFragment<StudentLoginPresenter, StudentLoginModel> implements StudentLoginContract.View {
    /**
     * Defaults to 0 when there are no arguments or no TYPE entry; it is sent unchanged with every
     * request.
     */
    int type;
    /**
     * Overwritten by each answer, with null when the payload is null.
     */
    StudentLogin.Data data;
    String token, classId;
    @BindView(R.id.gd_login_ok)
    MyGridView gdLoginOk;
    @BindView(R.id.gd_login_no)
    MyGridView gdLoginNo;
    @BindView(R.id.tv_loginStudent)
    TextView tvLoginStudent;
    @BindView(R.id.tv_unloginStudent)
    TextView tvUnloginStudent;


    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model so its replies come back here.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_student_login;
    }

    @Override
    protected void initView() {
        //班级ID
        classId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
        // The token is read once here; refresh events re-read only the class id.
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = getArguments().getInt("TYPE");
        }
        // On each refresh event the stored CLASS_ID is read again before fetching, so the request
        // uses the current class.
        mRxManager.on("refresh_StudentLogin", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                //班级ID
                classId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
                getData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the lists every time the fragment resumes, the first time included.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        mPresenter.studentLogin(new StudentLoginBean(token, classId, type));
    }

    @Override
    public void returnStudentLogin(StudentLogin login) {
        data = login.data;
        // With a null payload nothing on screen changes.
        if (data != null) {
            // An empty or null name list hides the grid and shows the text instead; for example 5
            // names show the grid with a new adapter over them.
            if (login.data.getLoginStudentNames() != null && login.data.getLoginStudentNames().size() > 0) {
                gdLoginOk.setVisibility(View.VISIBLE);
                tvLoginStudent.setVisibility(View.GONE);
                CheckReadingDetailAdapter adapter = new CheckReadingDetailAdapter(getActivity(), login.data.getLoginStudentNames());
                gdLoginOk.setAdapter(adapter);
            } else {
                gdLoginOk.setVisibility(View.GONE);
                tvLoginStudent.setVisibility(View.VISIBLE);
            }
            // Same handling for the students who have not logged in.
            if (login.data.getNotLoginStudentNames() != null && login.data.getNotLoginStudentNames().size() > 0) {
                gdLoginNo.setVisibility(View.VISIBLE);
                tvUnloginStudent.setVisibility(View.GONE);
                CheckReadingDetailAdapter adapter = new CheckReadingDetailAdapter(getActivity(), login.data.getNotLoginStudentNames());
                gdLoginNo.setAdapter(adapter);
            } else {
                gdLoginNo.setVisibility(View.GONE);
                tvUnloginStudent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnAllClass(AllClass allClass) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The grid and text fields must be bound before returnStudentLogin runs, so binding
        // follows the base class creating the view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
