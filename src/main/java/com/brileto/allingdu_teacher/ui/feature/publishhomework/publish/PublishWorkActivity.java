/*
 * Hosts two homework-publishing pages in a ViewPager tied to a TabLayout. Index 0 holds
 * PublishTodayHomeworkFragment and index 1 holds PublishContinuousHomeworkFragment, and each page
 * is told its index through the READ_TYPE argument. initView builds the titles, fragments and
 * adapter; ButterKnife assigns the view fields it uses through PublishWorkActivity_ViewBinding.
 * Both the back icon and the hardware back key pass the exit to whichever fragment is visible, and
 * ask the other fragment to save its data.
 */
package com.brileto.allingdu_teacher.ui.feature.publishhomework.publish;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.ui.feature.publishhomework.fragment.PublishContinuousHomeworkFragment;
import com.brileto.allingdu_teacher.ui.feature.publishhomework.fragment.PublishTodayHomeworkFragment;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PublishWorkActivity extends BaseActivity {


    /**
     * Assigned by ButterKnife.bind in onCreate, and set back to null by the binding's unbind.
     */
    ImageView ivBack;
    TabLayout tabLayout;
    ViewPager viewpager;

    /**
     * Page titles, kept in the same order as fragments so that index 0 and index 1 line up in the
     * adapter.
     */
    private List<String> names = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Kept as fields, not only in the list, so the back handling can call the two fragments
     * directly; createFragment and createFragment1 fill them.
     */
    PublishTodayHomeworkFragment todayHomeworkFragment;
    PublishContinuousHomeworkFragment continuousHomeworkFragment;
    /**
     * Read from shared preferences under the key TOKEN when initView runs.
     */
    String mToken;
    @Override
    public int getLayoutId() {
        return R.layout.activity_workpublish_new;
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        names.add("今日作业");
        names.add("连续作业");
        // TabLayout.setupWithViewPager below rebuilds the tab list from the adapter, so the tabs
        // added here are replaced by the adapter's pages.
        tabLayout.addTab(tabLayout.newTab().setText("今日作业"));
        tabLayout.addTab(tabLayout.newTab().setText("连续作业"));
        // The argument becomes the READ_TYPE value: 0 for the today page, 1 for the continuous
        // page.
        fragments.add(createFragment(0));
        fragments.add(createFragment1(1));
        //给ViewPager设置适配器
        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, names);
        viewpager.setAdapter(fragmentPagerAdapter);

        tabLayout.setupWithViewPager(viewpager);//将TabLayout和ViewPager关联起来。
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets the same pair of colors on every page change: text_normal for unselected
                // tabs and main_color for the selected one, while TabLayout itself tracks which
                // tab is selected.
                tabLayout.setTabTextColors(getResources().getColor(R.color.text_normal), getResources().getColor(R.color.main_color));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reaches TabLayout's private mTabStrip field by reflection, then gives every tab view an
     * equal share of the strip's width (width 0, weight 1) with the given side margins. If the
     * field does not exist in the TabLayout in use, the stack trace is printed and nothing
     * changes.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dips become pixels with the system display density, e.g. 10 dip at density 2.0 gives 20
        // px; the int cast drops any fraction, so 3 dip at density 1.5 gives 4 px rather than 4.5.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A fresh LayoutParams replaces the old one, so margins from an earlier call are not
            // kept; padding is cleared first so only the margins separate the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Builds the continuous-homework page and stores it in continuousHomeworkFragment before
     * returning it; the back handlers below rely on that field being set.
     */
    private Fragment createFragment1(int readType) {
        continuousHomeworkFragment = new PublishContinuousHomeworkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        continuousHomeworkFragment.setArguments(bundle);
        return continuousHomeworkFragment;
    }

    private Fragment createFragment(int readType) {
        todayHomeworkFragment = new PublishTodayHomeworkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        todayHomeworkFragment.setArguments(bundle);
        return todayHomeworkFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, assigning ivBack, tabLayout and viewpager and routing the
        // back icon's clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The two checks are independent: the visible fragment gets isSave and the hidden
                // one gets saveData. Both fragment fields must already be set by initView, or
                // these calls throw a NullPointerException.
                if (todayHomeworkFragment.isVisible()){
                    todayHomeworkFragment.isSave();
                    continuousHomeworkFragment.saveData();
                }
                if (continuousHomeworkFragment.isVisible()){
                    continuousHomeworkFragment.isSave();
                    todayHomeworkFragment.saveData();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For the back key, the visible fragment receives the key event and the other fragment
        // saves; returning true marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (todayHomeworkFragment.isVisible()){
                todayHomeworkFragment.onKeyDown(keyCode, event);
                continuousHomeworkFragment.saveData();
                return true;
            }
            if (continuousHomeworkFragment.isVisible()){
                continuousHomeworkFragment.onKeyDown(keyCode, event);
                todayHomeworkFragment.saveData();
                return true;
            }

        }


        // Any other key, or a back press when neither fragment is visible, is reported as not
        // handled.
        return false;
    }
}
