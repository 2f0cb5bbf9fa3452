/*
 * Shows a teacher's class statistics as five swipeable pages, one ReadCountFragmentNew per
 * statistic, under a tab strip whose first, middle and last tabs use different custom layouts.
 * initView first restores the last chosen class from shared preferences and asks the presenter for
 * the teacher's classes. It then builds the fragments, the pager and the tabs in that order,
 * because the pager adapter and the tab setup both read the fragments list. The class list
 * returned through returnTeacherClass feeds the drop-down opened from the class bar. Picking a
 * class saves it back to the same preference keys and posts a refresh event on RxBus.
 */
package com.brileto.allingdu_teacher.ui.feature.classdata.finalversion;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.ui.adapter.ChooseClassAdapter;
import com.brileto.allingdu_teacher.ui.feature.classdata.newstyle.fragment.ReadCountFragmentNew;
import com.brileto.allingdu_teacher.ui.feature.classdata.newstyle.ReadCountContractNew;
import com.brileto.allingdu_teacher.ui.feature.classdata.newstyle.ReadCountModelNew;
import com.brileto.allingdu_teacher.ui.feature.classdata.newstyle.ReadCountPresenterNew;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ChooseClassWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReadCountActivity extends BaseActivity<ReadCountPresenterNew, ReadCountModelNew> implements ReadCountContractNew.View {
    ImageView ivBack;
    TextView tvClass;
    LinearLayout llClass;
    TabLayout tabLayout;
    ViewPager viewpager;
    private static final String TAG = "ReadCountNormalActivity";
    /**
     * Text views inside the custom tab layouts. Each getTabView call reassigns its field to the
     * view it just inflated, so after initTabLayout tv_left and tv_right point at the views left
     * on the first and last tabs.
     */
    TextView tv_center, tv_left, tv_right;
    /**
     * 可移动的最大标签数量
     */
    public static final int MOVABLE_COUNT = 4;
    private Context context;

    private ChooseClassWindow mChooseClassWindow;
    String mDefaultClassId;//默认选择的班级ID
    /**
     * returnTeacherClass appends ids and classNames in the same order, so index i in both lists
     * refers to the same class.
     */
    private List<String> ids = new ArrayList<>();
    List<String> classNames = new ArrayList<>();
    /**
     * returnTeacherClass replaces this with the response list. The drop-down adapter is built from
     * it each time the drop-down opens, so it is empty until the teacher-class reply has come
     * back.
     */
    private List<TeacherClassBean.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();


    ReadCountFragmentNew readCountFragment;
    /**
     * Number of statistic pages. initData creates this many fragments, and because 5 is above
     * MOVABLE_COUNT the tab strip scrolls.
     */
    int fragmentCount = 5;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, indexed like the fragments' TYPE argument. The tab code treats index 0 and index
     * size-1 as the two edge tabs.
     */
    private List<String> tabType = new ArrayList<>(Arrays.asList("阅读字数", "阅读本书", "测评分数", "笔记篇数", "笔记字数"));

    @Override
    public int getLayoutId() {
        return R.layout.activity_classcount_new;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter, which the teacherClassRequest call in
        // initView goes through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mChooseClassWindow = new ChooseClassWindow(this);
        context = this;
        // These are the same preference keys the class drop-down writes, so the last chosen class
        // is shown again here.
        mDefaultClassId = SPUtils.getSharedStringData(mContext, "CLASS_ID");
        String mClassName = SPUtils.getSharedStringData(mContext, "CLASS_NAME");
        tvClass.setText(mClassName);
        // The classes come back through returnTeacherClass. The pages below are built without
        // waiting for them.
        mPresenter.teacherClassRequest(new TokenBean(AppApplication.getToken()));

        // Order matters here. initData fills fragments before initViewPager gives the adapter its
        // count, and before initTabLayout sets the offscreen limit from that list.
        initData();
        initViewPager();
        initTabLayout(fragmentCount);
    }

    private void initTabLayout(int count) {

        // Five tabs exceed MOVABLE_COUNT of four, so with fragmentCount 5 the strip scrolls. Four
        // or fewer tabs would share the width in fixed mode.
        if (count <= MOVABLE_COUNT) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tabLayout.setTabTextColors(getResources().getColor(R.color.main_color), getResources().getColor(R.color.white));
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so custom views have
        // to be set after it, which the loop below does.
        tabLayout.setupWithViewPager(viewpager);
        // Keeps all five pages alive, so swiping between them never recreates a fragment.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewpager);

        // Traced for five tabs, each pass puts a left view on tab 0, a center view on tab i and a
        // right view on the last tab. At i = 0, tab 0 briefly gets a center view, but the next
        // pass restores the left one. The final result is a left view on tab 0, center views on
        // tabs 1 to 3, and a right view on tab 4 showing the last title.
        for (int i = 0; i < tabType.size(); i++) {
            if (tabLayout != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.setCustomView(getTabView0(this, 0));
                }
                TabLayout.Tab tab1 = tabLayout.getTabAt(i);
                if (tab1 != null) {
                    tab1.setCustomView(getTabView1(this, i));
                }
                TabLayout.Tab tab2 = tabLayout.getTabAt(tabType.size() - 1);
                if (tab2 != null) {
                    tab2.setCustomView(getTabView2(this, i));
                }
            }
        }
        // Recolors while the page is still moving. position is the page at the left edge of the
        // scroll, so the highlight follows the swipe before a page settles.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The selected text turns white and all other text uses main_color. The edge tabs
                // are colored through tv_left and tv_right, and the middle tabs through
                // setCenterTextColors.
                if (position == 0) {
                    tv_left.setTextColor(getResources().getColor(R.color.white));
                    setCenterTextColors(position);
                    tv_right.setTextColor(getResources().getColor(R.color.main_color));
                } else if (position == tabType.size() - 1) {
                    tv_right.setTextColor(getResources().getColor(R.color.white));
                    tv_left.setTextColor(getResources().getColor(R.color.main_color));
                    setCenterTextColors(position);
                } else {
                    setCenterTextColors(position);
                    tv_left.setTextColor(getResources().getColor(R.color.main_color));
                    tv_right.setTextColor(getResources().getColor(R.color.main_color));
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applies the same coloring as the scroll listener when a tab becomes selected.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tv_left.setTextColor(getResources().getColor(R.color.white));
                    setCenterTextColors(tab.getPosition());
                    tv_right.setTextColor(getResources().getColor(R.color.main_color));
                } else if (tab.getPosition() == tabType.size() - 1) {
                    tv_right.setTextColor(getResources().getColor(R.color.white));
                    tv_left.setTextColor(getResources().getColor(R.color.main_color));
                    setCenterTextColors(tab.getPosition());
                } else {
                    setCenterTextColors(tab.getPosition());
                    tv_left.setTextColor(getResources().getColor(R.color.main_color));
                    tv_right.setTextColor(getResources().getColor(R.color.main_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Walks only the middle tabs, 1 to size-2, and finds each one's text view inside its custom
     * view. For position 2, tab 2 turns white while tabs 1 and 3 use main_color. An edge position
     * leaves all middle tabs in main_color.
     */
    private void setCenterTextColors(int position) {
        for (int i = 1; i < tabType.size() - 1; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_text_center);
                if (tv != null) {
                    tv.setTextColor(getResources().getColor(i == position ? R.color.white : R.color.main_color));
                }
            }
        }
    }

    /**
     * Inflates a center tab view with no parent and labels it with the title at index i. The right
     * and left variants below work the same way.
     */
    private View getTabView1(Context context, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_center, null);
        tv_center = (TextView) view.findViewById(R.id.tab_text_center);
        tv_center.setText(tabType.get(i));
        return view;
    }

    private View getTabView2(Context context, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_right, null);
        tv_right = (TextView) view.findViewById(R.id.tab_text_right);
        tv_right.setText(tabType.get(i));
        return view;
    }

    private View getTabView0(Context context, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_left, null);
        tv_left = (TextView) view.findViewById(R.id.tab_text_left);
        tv_left.setText(tabType.get(i));
        return view;
    }

    /**
     * The adapter reads fragments and tabType directly, so both must be filled before this runs.
     */
    private void initViewPager() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem is asked
     * for a page only the first time that page is needed.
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
            return tabType.get(position);
        }
    }

    private void initData() {
        // Builds a fresh list. Each fragment receives its index, 0 to 4, as the TYPE argument,
        // matching the tab title at the same index.
        fragments = new ArrayList<>();
        for (int i = 0; i < fragmentCount; i++) {
            readCountFragment = new ReadCountFragmentNew();
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", i);
            readCountFragment.setArguments(bundle);
            fragments.add(readCountFragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields and the two click listeners through
        // ReadCountActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
        // Closes the shared loading dialog. showLoading does nothing, so only this method touches
        // the dialog.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnClassData(BaseResponse baseResponse) {

    }

    //获取老师班级成功
    @Override
    public void returnTeacherClass(TeacherClassBean teacherClassBean) {
        LogUtils.loge("返回的老师班级 = " + teacherClassBean.toString());
        // The response list becomes the drop-down source. Class names and ids are appended to the
        // parallel lists on each call rather than reset.
        mClassInfoDtoList = teacherClassBean.data.classInfoDtoList;
        for (int i = 0; i < mClassInfoDtoList.size(); i++) {
            classNames.add(mClassInfoDtoList.get(i).className);
            ids.add(teacherClassBean.data.classInfoDtoList.get(i).classId);
        }
    }

    /**
     * Click targets are wired by ReadCountActivity_ViewBinding and told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_class:
                // Shows the window under the class bar first, then fills its list, so the list
                // reflects mClassInfoDtoList as it is when the window opens.
                mChooseClassWindow.showAsDropDown(llClass);
                initPopu(mChooseClassWindow);
                break;
        }
    }

    /**
     * 初始化蒙版
     */
    private void initPopu(final ChooseClassWindow mChooseClassWindow) {
        final ListView mLv_class = mChooseClassWindow.mLv_class;
        // A new adapter is created on every open and wraps the current mClassInfoDtoList.
        final ChooseClassAdapter mChooseClassAdapter = new ChooseClassAdapter(ReadCountActivity.this, mClassInfoDtoList);
        mLv_class.setAdapter(mChooseClassAdapter);
        mChooseClassAdapter.notifyDataSetChanged();
        mLv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectPosition is a static field, so every ChooseClassAdapter instance shares
                // the same value.
                ChooseClassAdapter.selectPosition = position;
                mChooseClassAdapter.setPosition(ChooseClassAdapter.selectPosition);
                mChooseClassAdapter.notifyDataSetChanged();

                // Saving under CLASS_ID and CLASS_NAME makes initView show this class the next
                // time the screen opens.
                mDefaultClassId = mClassInfoDtoList.get(position).classId;
                String className = mClassInfoDtoList.get(position).className;
                tvClass.setText(className);
                SPUtils.setSharedStringData(mContext, "CLASS_ID", mDefaultClassId);
                SPUtils.setSharedStringData(mContext, "CLASS_NAME", className);
                //刷新页面
                RxBus.getInstance().post("refresh_classData", true);
                // Dismisses through the activity's field, which refers to the same window passed
                // in as the parameter.
                ReadCountActivity.this.mChooseClassWindow.dismiss();
            }
        });
    }
}
