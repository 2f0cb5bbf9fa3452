/*
 * Shows one reading task's progress split into four tabs by status. initView reads the task id and
 * book name from the launching intent, shows the name and asks the presenter for the status
 * counts. returnReadStatus then builds four tab titles with counts, creates one ReadStatusFragment
 * per status type 1 to 4 carrying the task id, and attaches the pager to the tab layout. Until a
 * reply arrives, and after an error, which showErrorTip ignores, the pager has no pages.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.ReadStatusBean;
import com.brileto.allingdu_teacher.ui.fragment.ReadStatusFragment;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ReadStatusContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.ReadStatusModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.ReadStatusPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：阅读明细
 */

public class ReadDetailActivity extends BaseActivity<ReadStatusPresenter, ReadStatusModel> implements ReadStatusContract.View {

    TabLayout mTabLayout;
    ViewPager vp_read_detail;
    TextView tv_book_name;
    Toolbar mToolbar;
    /**
     * Fragments and names are parallel lists: page i shows fragment i under title i.
     */
    private List<Fragment> mReadDetailFragmentList = new ArrayList<>();
    private FragmentPagerAdapter mFragmentPagerAdapter;
    private List<String> names = new ArrayList<>();
    private String mReadId;
    private String mBookName;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readdetail;
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition needs API level 21, so older devices fall back to finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // mReadId must be read before the reply arrives, because createListFragments copies it
        // into each fragment's arguments.
        mReadId = getIntent().getStringExtra("READID");
        mBookName = getIntent().getStringExtra("bookName");
        tv_book_name.setText(mBookName);
        mPresenter.readStatusRequest(new GetTaskBean(AppApplication.getToken(), mReadId));
    }

    @Override
    public void returnReadStatus(ReadStatusBean bean) {
        LogUtils.loge("返回的阅读状态数据"+bean.toString());
         // These lists are never cleared, so each call appends four more entries; the order
         // (unstarted, reading, completed, examed) must match the tabs and fragment types 1 to 4.
         names.add("未阅读(" + bean.data.unstartCount + ")");
        names.add("在阅读(" + bean.data.readingCount + ")");
        names.add("已阅读(" + bean.data.complateCount + ")");
        names.add("已测评(" + bean.data.examedCount + ")");

        // The labels for the second and third tabs differ from the matching entries in names.
        mTabLayout.addTab(mTabLayout.newTab().setText("未阅读(" + bean.data.unstartCount + ")"));
        mTabLayout.addTab(mTabLayout.newTab().setText("阅读中(" + bean.data.readingCount + ")"));
        mTabLayout.addTab(mTabLayout.newTab().setText("阅读完(" + bean.data.complateCount + ")"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已测评(" + bean.data.examedCount + ")"));

        // Types 1 to 4 follow the same order as the counts in the titles above.
        mReadDetailFragmentList.add(createListFragments(1));
        mReadDetailFragmentList.add(createListFragments(2));
        mReadDetailFragmentList.add(createListFragments(3));
        mReadDetailFragmentList.add(createListFragments(4));

        mFragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mReadDetailFragmentList, names);

        vp_read_detail.setAdapter(mFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(vp_read_detail);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Packs the task id under "READID" and the status type under "READ_TYPE" into a new fragment's
     * arguments.
     */
    private ReadStatusFragment createListFragments(int type) {
        ReadStatusFragment movieDataFragment = new ReadStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("READID", mReadId);
        bundle.putInt("READ_TYPE", type);
        movieDataFragment.setArguments(bundle);
        return movieDataFragment;
    }
}
