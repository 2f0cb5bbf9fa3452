/*
 * Shows three test-level pages (basis, challenge, extreme) in a ViewPager, with three tab labels
 * kept in step with the current page. initView reads the class, reading and book ids from the
 * launching intent and saves the book and reading ids to shared preferences. It then builds one
 * fragment per level, each with the same ids plus its level number 1 to 3, and wires a pager
 * adapter and a page listener. A tab click (routed through onViewClicked) restyles the tabs and
 * moves the pager. A page change restyles the tabs again, pauses the fragment being left and
 * resumes the one shown. The view fields are filled by CheckWrongActivity_ViewBinding when
 * ButterKnife.bind runs in onCreate.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.CheckWrong;
import com.brileto.allingdu_teacher.bean.TestScoresList;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.fragment.BasisTestFragment;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.fragment.ChallengeTestFragment;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.fragment.ExtremeTestFragment;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckWrongActivity extends BaseActivity<CheckWrongPresenter, CheckWrongModel> implements CheckWrongContract.View {
    private static final String TAG = "TestScoreActivity";
    /**
     * List index equals pager position and tab index: 0 is basis, 1 is challenge, 2 is extreme.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page that was last selected; it starts at 0, so the first page change pauses fragment 0.
     */
    int currentPageIndex;
    int classId;

    // Bound in CheckWrongActivity_ViewBinding
    ImageView ivBack;
    ViewPager viewpager;
    TextView tvType1;
    TextView tvType2;
    TextView tvType3;
    String readId;
    int bookId;
    String mToken;


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkwrong;

    }

    @Override
    public void initView() {
        mToken=SPUtils.getSharedStringData(mContext, "TOKEN");
        // Missing int extras fall back to 0; a missing readId leaves null, which is then stored
        // and passed on to every fragment as is.
        classId = getIntent().getIntExtra("classId", 0);
        readId = getIntent().getStringExtra("readId");
        bookId = getIntent().getIntExtra("bookId", 0);
        Log.e(TAG, "测评分数页面: " + classId + ","+readId );
        // The ids go to shared preferences under BOOKID and READID, where code reading those keys
        // can pick them up without the intent.
        SPUtils.setSharedIntData(mContext, "BOOKID",bookId);
        SPUtils.setSharedStringData(mContext, "READID",readId);
        // The order of these adds fixes each fragment's page position, and the number passed in
        // becomes that fragment's HARD argument. The fields above must already be set, because
        // each fragment's arguments are copied when it is created.
        fragments.add(createFragment1(1));
        fragments.add(createFragment2(2));
        fragments.add(createFragment3(3));

        // The pager is served prebuilt fragments by position, so getCount is 3 and getItem never
        // creates a fragment.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Position 0 gives the first tab the filled left shape and white text; the other
                // two get thin outlines with main_color text. The three branches match the tab
                // cases in onViewClicked, so the tabs look the same whether the user swipes or
                // taps.
                if (position == 0) {
                    tvType1.setBackgroundResource(R.drawable.shape_news_detail_left1);
                    tvType1.setTextColor(getResources().getColor(R.color.white));
                    tvType2.setTextColor(getResources().getColor(R.color.main_color));
                    tvType2.setBackgroundResource(R.drawable.shape_news_detail_center_thin);
                    tvType3.setTextColor(getResources().getColor(R.color.main_color));
                    tvType3.setBackgroundResource(R.drawable.shape_news_detail_right_thin);

                } else if (position == 1) {
                    tvType2.setBackgroundResource(R.drawable.shape_news_detail_center1);
                    tvType2.setTextColor(getResources().getColor(R.color.white));
                    tvType1.setTextColor(getResources().getColor(R.color.main_color));
                    tvType1.setBackgroundResource(R.drawable.shape_news_detail_left_thin);
                    tvType3.setTextColor(getResources().getColor(R.color.main_color));
                    tvType3.setBackgroundResource(R.drawable.shape_news_detail_right_thin);
                } else {
                    tvType3.setBackgroundResource(R.drawable.shape_news_detail_right1);
                    tvType3.setTextColor(getResources().getColor(R.color.white));
                    tvType1.setTextColor(getResources().getColor(R.color.main_color));
                    tvType1.setBackgroundResource(R.drawable.shape_news_detail_left_thin);
                    tvType2.setTextColor(getResources().getColor(R.color.main_color));
                    tvType2.setBackgroundResource(R.drawable.shape_news_detail_center);
                }


                // Swiping from page 0 to page 1 calls fragments[0].onPause, then
                // fragments[1].onResume if that fragment is already added, then sets
                // currentPageIndex to 1. A fragment the pager has not yet added skips the manual
                // resume and runs its normal lifecycle when added.
                fragments.get(currentPageIndex).onPause();
                if (fragments.get(position).isAdded() == true) {
                    fragments.get(position).onResume();
                }
                // Must be set after the pause above; otherwise the next change would pause the
                // wrong fragment.
                currentPageIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Builds the basis-level page; createFragment2 and createFragment3 repeat the same four
     * arguments for the challenge and extreme pages.
     */
    private Fragment createFragment1(int type) {
        Fragment fragment = new BasisTestFragment();
        Bundle args = new Bundle();
        args.putInt("bookId", bookId);
        args.putInt("classId", classId);//班级id
        args.putString("readId", readId);
        args.putInt("HARD", type);//1:基础测评级别 2:挑战测评级别 3:极限测评级别
        fragment.setArguments(args);    // 设置参数
        return fragment;
    }

    /**
     * Same arguments as createFragment1, put on a ChallengeTestFragment.
     */
    private Fragment createFragment2(int type) {
        Fragment fragment = new ChallengeTestFragment();
        Bundle args = new Bundle();
        args.putInt("bookId", bookId);
        args.putInt("classId", classId);//班级id
        args.putString("readId", readId);
        args.putInt("HARD", type);//1:基础测评级别 2:挑战测评级别 3:极限测评级别
        fragment.setArguments(args);    // 设置参数
        return fragment;
    }

    /**
     * Same arguments as createFragment1, put on an ExtremeTestFragment.
     */
    private Fragment createFragment3(int type) {
        Fragment fragment = new ExtremeTestFragment();
        Bundle args = new Bundle();
        args.putInt("bookId", bookId);
        args.putInt("classId", classId);//班级id
        args.putString("readId", readId);
        args.putInt("HARD", type);//1:基础测评级别 2:挑战测评级别 3:极限测评级别
        fragment.setArguments(args);    // 设置参数
        return fragment;
    }


    /**
     * The contract callbacks below are left empty, so data the presenter delivers to this activity
     * is not shown here.
     */
    @Override
    public void returnCheckWrong(CheckWrong data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners through
        // CheckWrongActivity_ViewBinding.
        ButterKnife.bind(this);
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

    @Override
    public void returnTestScoresList(TestScoresList data) {

    }

    /**
     * Called by the binding's listeners for the back button and the three tabs. The back button
     * finishes the activity. A tab sets its styles and then calls setCurrentItem; when the page
     * actually changes, onPageSelected applies the same styles again and does the pause and
     * resume.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type1:
                tvType1.setBackgroundResource(R.drawable.shape_news_detail_left1);
                tvType1.setTextColor(getResources().getColor(R.color.white));
                tvType2.setTextColor(getResources().getColor(R.color.main_color));
                tvType2.setBackgroundResource(R.drawable.shape_news_detail_center_thin);
                tvType3.setTextColor(getResources().getColor(R.color.main_color));
                tvType3.setBackgroundResource(R.drawable.shape_news_detail_right_thin);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_type2:
                tvType2.setBackgroundResource(R.drawable.shape_news_detail_center1);
                tvType2.setTextColor(getResources().getColor(R.color.white));
                tvType1.setTextColor(getResources().getColor(R.color.main_color));
                tvType1.setBackgroundResource(R.drawable.shape_news_detail_left_thin);
                tvType3.setTextColor(getResources().getColor(R.color.main_color));
                tvType3.setBackgroundResource(R.drawable.shape_news_detail_right_thin);
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_type3:
                tvType3.setBackgroundResource(R.drawable.shape_news_detail_right1);
                tvType3.setTextColor(getResources().getColor(R.color.white));
                tvType1.setTextColor(getResources().getColor(R.color.main_color));
                tvType1.setBackgroundResource(R.drawable.shape_news_detail_left_thin);
                tvType2.setTextColor(getResources().getColor(R.color.main_color));
                tvType2.setBackgroundResource(R.drawable.shape_news_detail_center);
                viewpager.setCurrentItem(2);
                break;
        }
    }

}
