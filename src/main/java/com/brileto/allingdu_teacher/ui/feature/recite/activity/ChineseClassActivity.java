/*
 * First-level 国学 page. A TabLayout sits over a ViewPager with two ChineseClassFragment pages that
 * differ only in their READ_TYPE argument. initView fills parallel title and fragment lists, wraps
 * them in a BaseFragmentAdapter and links the tabs to the pager. There is no presenter; the page
 * only hosts the two lists and closes itself on request.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.ui.feature.recite.fragment.ChineseClassFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 国学时集一级页面
 */

public class ChineseClassActivity extends BaseActivity {
    ImageView ivBack;
    TabLayout tabLayout;
    ViewPager viewpager;

    /**
     * Page titles, kept index-aligned with fragments and passed together to BaseFragmentAdapter.
     */
    private List<String> names = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        names.add("免费音频");
        names.add("吟诵课程");
        // The tabs are added by hand here, then linked to the pager by setupWithViewPager below,
        // which rebuilds the tab list from the pager's adapter.
        tabLayout.addTab(tabLayout.newTab().setText("免费音频"));
        tabLayout.addTab(tabLayout.newTab().setText("吟诵课程"));
        // READ_TYPE 0 goes to the first tab ("免费音频") and 1 to the second ("吟诵课程"), so list order
        // must match the names list.
        fragments.add(createListFragments(0));
        fragments.add(createListFragments(1));
        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, names);
        viewpager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Each page is the same fragment class, told which list to show only by the "READ_TYPE"
     * argument.
     */
    private Fragment createListFragments(int readType) {
        ChineseClassFragment chineseClassFragment = new ChineseClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        chineseClassFragment.setArguments(bundle);
        return chineseClassFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chineseclass;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields after the base onCreate; initView uses tabLayout and viewpager, so
        // they must be bound first.
        ButterKnife.bind(this);
    }

    /**
     * Closes this page.
     */
    public void onViewClicked() {
        finish();
    }
}
