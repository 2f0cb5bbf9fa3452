/*
 * Hosts two fragments in a tabbed ViewPager and lets the teacher change the current class.
 * initView shows the saved CLASS_NAME, gives each fragment its TYPE argument, and requests the
 * teacher's classes with the saved TOKEN. returnAllClass replaces mClassList or toasts the
 * server's message. Tapping the class bar fills ChooseClassWindow from mClassList and drops it
 * below the bar; choosing a row saves the class and notifies listeners over RxBus. This activity
 * does not call studentLogin, and returnStudentLogin is empty.
 */
package com.brileto.allingdu_teacher.ui.feature.studentlogin;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.StudentLogin;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.ui.feature.studentlogin.fragment.TodayLoginFragment;
import com.brileto.allingdu_teacher.ui.feature.studentlogin.fragment.YesterdayLoginFragment;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ChooseClassWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 学生登录: today's and yesterday's tabs (argument TYPE 1 and 2) and a class switcher that stores
 * the class under CLASS_ID and posts refresh_StudentLogin.
 */
public class StudentLoginActivity extends BaseActivity<StudentLoginPresenter, StudentLoginModel> implements StudentLoginContract.View {
    TextView tvClass;
    private ChooseClassWindow mChooseClassWindow;
    /**
     * Empty until returnAllClass succeeds, so opening the switcher earlier shows an empty list.
     */
    List<AllClass.ClassInfoDtoList> mClassList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvClass = (TextView) findViewById(R.id.tv_class);
        tvClass.setText(SPUtils.getSharedStringData(mContext, "CLASS_NAME"));
        mChooseClassWindow = new ChooseClassWindow(this);
        List<Fragment> fragments = new ArrayList<>();
        // The order must match the title list given to the adapter, since the adapter pairs each
        // fragment with the title at the same position.
        fragments.add(createFragment(new TodayLoginFragment(), 1));
        fragments.add(createFragment(new YesterdayLoginFragment(), 2));
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList("今日登录", "昨日登录")));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewpager);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClasses(v);
            }
        });
        mPresenter.getAllClass(new TokenBean(SPUtils.getSharedStringData(mContext, "TOKEN")));
    }

    /**
     * Arguments are set before the fragment reaches the adapter, because setArguments is not
     * allowed once a fragment is attached and its state saved.
     */
    private Fragment createFragment(Fragment fragment, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter and row listener are rebuilt on every open, so the list shows mClassList as it
     * is at that moment.
     */
    private void showClasses(View anchor) {
        List<String> names = new ArrayList<>();
        for (AllClass.ClassInfoDtoList c : mClassList) {
            names.add(c.className);
        }
        mChooseClassWindow.mLv_class.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        mChooseClassWindow.mLv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mClassList directly, which works because the names were copied
                // from it in the same order.
                AllClass.ClassInfoDtoList c = mClassList.get(position);
                tvClass.setText(c.className);
                SPUtils.setSharedStringData(mContext, "CLASS_ID", c.classId);
                SPUtils.setSharedStringData(mContext, "CLASS_NAME", c.className);
                // Posted after both preferences are written, so a receiver that reads CLASS_ID or
                // CLASS_NAME gets the new class.
                RxBus.getInstance().post("refresh_StudentLogin", true);
                mChooseClassWindow.dismiss();
            }
        });
        mChooseClassWindow.showAsDropDown(anchor);
    }

    @Override
    public void returnAllClass(AllClass allClass) {
        // Both the data and the inner list must be non-null. Otherwise the old list is kept and
        // the server's message is shown.
        if (allClass.data != null && allClass.data.classInfoDtoList != null) {
            mClassList = allClass.data.classInfoDtoList;
        } else {
            ToastUitl.showShort(allClass.rspMsg);
        }
    }

    @Override
    public void returnStudentLogin(StudentLogin login) {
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
