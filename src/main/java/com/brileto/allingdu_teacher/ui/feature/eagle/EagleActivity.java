/*
 * Screen showing a banner carousel above grade tabs, with one TabFragment per grade. initView
 * configures the RollPagerView and asks the presenter for the banner, using the stored TOKEN, and
 * for the grade list. The presenter answers through returnBanner, which installs a looping adapter
 * over bannerData. It also answers through returnGrade, which builds tab titles and fragments,
 * then the pager adapter, then links the TabLayout to the pager. The view fields and click
 * listeners are filled by ButterKnife in onCreate. onViewClicked closes the screen when the back
 * icon is tapped.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.bean.EagleBanner;
import com.brileto.allingdu_teacher.bean.EagleGrade;
import com.brileto.allingdu_teacher.bean.EagleMonth;
import com.brileto.allingdu_teacher.ui.feature.eagle.fragment.TabFragment;
import com.brileto.allingdu_teacher.ui.html5.eagle.EagleBannerActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:翱翔天地
 */
public class EagleActivity extends BaseActivity<EaglePresenter, EagleModel> implements EagleContract.View {
    /**
     * These view fields are assigned by EagleActivity_ViewBinding.
     */
    TabLayout tabLayout;
    RollPagerView mRollPagerView;
    ViewPager viewpager;
    /**
     * Holds only the most recently created fragment; the fragments list keeps all of them.
     */
    TabFragment tabFragment;
    /**
     * Replaced by the response list in returnBanner and read by both the carousel click handler
     * and RollPagerAdapter.
     */
    List<EagleBanner.BannerData> bannerData = new ArrayList<>();
    private List<Fragment> fragments;
    /**
     * Tab count threshold: up to 4 grades the tabs are fixed, and more grades make them
     * scrollable.
     */
    public static final int MOVABLE_COUNT = 4;
    private List<String> tabs = new ArrayList<>();
    /**
     * Grade numbers stored in parallel with tabs, so the same index refers to the same grade.
     */
    private List<Integer> tab_grade = new ArrayList<>();
    String token;
    ImageView ivBack;
    TextView tv;
    /**
     * Index of the page that was shown last, starting at 0. It is used to pause that page's
     * fragment when another page is selected.
     */
    int currentPageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eagle;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //设置轮播属性
        mRollPagerView.setAnimationDurtion(5000);//动画时长
        mRollPagerView.setHintView(null); //隐藏点
        // The click position indexes bannerData directly. A click is ignored while the list is
        // empty, and it only opens EagleBannerActivity when the entry's httpUrl is non-empty.
        mRollPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {   //点击事件
                if (bannerData == null || bannerData.size() <= 0) {
                    Log.e("test", "数据为空，不做处理");
                    return;
                }
                String linkUrl = bannerData.get(position).httpUrl;
                if (StringUtil.isEmpty(linkUrl)) {
                    LogUtils.loge("bannerUrl-不跳转");
                } else {
                    startActivity(new Intent(mContext, EagleBannerActivity.class)
                            .putExtra("linkUrl", linkUrl));
                }
            }
        });
        // The stored token is the banner request argument, while the grade request sends null.
        token = SPUtils.getSharedStringData(this, "TOKEN");
        mPresenter.getBanner(token);
        mPresenter.getGrade(null);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * 返回翱翔轮播图数据
     *
     * @param banner
     */
    @Override
    public void returnBanner(EagleBanner banner) {
        LogUtils.loge("返回轮播图数据为 = " + banner);
        bannerData = banner.data;
        if (bannerData.size() < 2) { //轮播图数据小于两条时设置
            // Fewer than two banners set a play delay of 0; otherwise slides are 6000 ms apart.
            mRollPagerView.setPlayDelay(0);
        } else {
            mRollPagerView.setPlayDelay(6000);
        }
        // A new adapter is created for each response. Its constructor captures the bannerData
        // reference assigned just above, so it must be built after that assignment.
        RollPagerAdapter adapter = new RollPagerAdapter(mRollPagerView);
        mRollPagerView.setAdapter(adapter);
    }

    /**
     * 返回年级列表数据
     *
     * @param grade
     */
    @Override
    public void returnGrade(EagleGrade grade) {
        // grade.data must be non-null, since both logging and sizing use it. Its size chooses the
        // tab mode.
        LogUtils.loge("返回的年级数据为 " + grade.data.toString());
        int size = grade.data.size();
        // The order is required. initData fills fragments and tabs before initViewPager sets the
        // adapter that reads them. The pager must have an adapter before setupWithViewPager
        // creates tabs from its page titles.
        initData(grade.data);
        initViewPager();
        initTabLayout(size);
    }

    private void initData(List<EagleGrade.Data> data) {
        tabs = new ArrayList<>();
        // Each grade entry adds its name to tabs and its number to tab_grade at the same index.
        for (int i = 0; i < data.size(); i++) {
            tabs.add(data.get(i).getGradeName());
            tab_grade.add(data.get(i).getGrade());
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < tab_grade.size(); i++) {
            tabFragment = new TabFragment();
            // Each fragment receives its grade name under "GradeName" and its number under
            // "grade". For example, two grades produce two fragments, and index 1 gets the second
            // grade's values.
            Bundle bundle = new Bundle();
            bundle.putString("GradeName", tabs.get(i));
            bundle.putInt("grade", tab_grade.get(i));
            tabFragment.setArguments(bundle);
            fragments.add(tabFragment);
        }
    }


    private void initTabLayout(int index) {
        // For example, 4 grades give MODE_FIXED and 5 grades give MODE_SCROLLABLE.
        int tabLayoutMode = index <= MOVABLE_COUNT ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE;
        tabLayout.setTabMode(tabLayoutMode);
        // Unselected tabs use text_normal_2 and the selected tab uses main_color.
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_normal_2),
                getResources().getColor(R.color.main_color));
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initViewPager() {
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                fragments.get(currentPageIndex).onPause(); // 调用切换前Fragment的onPause()
                // The isAdded check skips fragments the FragmentPagerAdapter has not attached yet.
                // currentPageIndex then becomes the new page, so the next switch pauses it.
                if (fragments.get(position).isAdded()) {
                    fragments.get(position).onResume(); // 调用切换后Fragment的onResume()
                }
                currentPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 返回错误信息
     */
    @Override
    public void returnErrorTip(String errorMsg) {
        // Called by the presenter when the course list request fails; it shows the message as a
        // short toast.
        ToastUitl.showShort(errorMsg);
    }

    @Override
    public void returnCourseList(CourseList courseList) {

    }

    @Override
    public void returnMonth(EagleMonth month) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base onCreate. It installs EagleActivity_ViewBinding, which fills
        // the view fields and attaches the click listeners.
        ButterKnife.bind(this);
    }

    /**
     * Looping adapter over the banner list captured at construction. It builds one image view per
     * page.
     */
    private class RollPagerAdapter extends LoopPagerAdapter {
        private List<EagleBanner.BannerData> rolls = new ArrayList<>();

        public RollPagerAdapter(RollPagerView view) {
            super(view);
            rolls = bannerData;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each banner image is requested as an animated GIF and stretched with FIT_XY to the
            // page bounds.
            Glide.with(mContext).load(rolls.get(position).imgUrl).asGif().into(view);
            return view;
        }

        @Override
        public int getRealCount() {
            // A null list counts as zero pages.
            return rolls == null ? 0 : rolls.size();
        }
    }

    /**
     * Page count, pages and titles come straight from fragments and tabs, so both lists must exist
     * before this adapter is set.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position);
        }
    }

    /**
     * EagleActivity_ViewBinding wires this method to both the back icon and the banner view. Only
     * iv_back finishes the activity; the banner id falls to default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
