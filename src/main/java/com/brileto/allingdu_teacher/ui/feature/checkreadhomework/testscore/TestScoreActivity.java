/*
 * Shows a three-page score screen, one fragment per difficulty level, with three text tabs kept in
 * step with a ViewPager. initView reads the class, reading and book ids from the launching intent
 * and copies bookId and readId into shared preferences. It then builds the fragments with those
 * ids plus a level under "HARD", and wires up the adapter and the page listener. Tab taps reach
 * onViewClicked, which restyles the tabs and moves the pager; page changes reach onPageSelected,
 * which restyles the tabs, pauses the old page's fragment and resumes the new one.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore;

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
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReviewScore;
import com.brileto.allingdu_teacher.bean.TestScoresList;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.fragment.BasisTestFragment;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.fragment.ChallengeTestFragment;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.fragment.ExtremeTestFragment;
import com.brileto.allingdu_teacher.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评分数页面
 */
public class TestScoreActivity extends BaseActivity<TestScorePresenter, TestScoreModel> implements TestScoreContract.View {
    private static final String TAG = "TestScoreActivity";
    ImageView ivBack;
    ViewPager viewpager;
    TextView tvType1;
    TextView tvType2;
    TextView tvType3;

    /**
     * initView fills this with three entries. The list index equals the pager position, and the
     * level given to each fragment is that index plus one.
     */
    private List<Fragment> fragments = new ArrayList<>();

    String mToken;
    int classId;
    String readId;
    int bookId;
    /**
     * Position of the page last handled by onPageSelected. It starts at 0, the pager's first page,
     * and is read there to find the fragment to pause.
     */
    int currentPageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_testscore;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        // If an extra is missing, the two ints fall back to 0 and readId to null. Those values go
        // on unchanged to preferences and fragment arguments.
        classId = getIntent().getIntExtra("classId", 0);
        readId = getIntent().getStringExtra("readId");
        bookId = getIntent().getIntExtra("bookId", 0);
        Log.e(TAG,"测评分数页面: " + classId +","+readId);
        // Stored under BOOKID and READID, so any code reading those preference keys sees this
        // screen's book and reading.
        SPUtils.setSharedIntData(mContext, "BOOKID", bookId);
        SPUtils.setSharedStringData(mContext,"READID",readId);
        // Must run after the ids above are read, because the create methods copy the current field
        // values into the fragment arguments. This order gives basis at 0, challenge at 1 and
        // extreme at 2, matching tv_type1 to tv_type3.
        fragments.add(createFragment1(1));
        fragments.add(createFragment2(2));
        fragments.add(createFragment3(3));
        // Returns the prebuilt instances from the list instead of creating new ones, so a given
        // position always yields the same fragment.
        FragmentPagerAdapter fpa = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        };
        viewpager.setAdapter(fpa);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The parameter shadows the field of the same name, so the field is reached below as
            // TestScoreActivity.this.currentPageIndex.
            @Override
            public void onPageSelected(int currentPageIndex) {
                // The chosen tab gets a filled background and white text, and the other two are
                // outlined in the main color, using the same drawables as the matching case in
                // onViewClicked. Any index other than 0 or 1 takes the third-tab branch.
                if (currentPageIndex == 0) {
                    tvType1.setBackgroundResource(R.drawable.shape_news_detail_left1);
                    tvType1.setTextColor(getResources().getColor(R.color.white));
                    tvType2.setTextColor(getResources().getColor(R.color.main_color));
                    tvType2.setBackgroundResource(R.drawable.shape_news_detail_center_thin);
                    tvType3.setTextColor(getResources().getColor(R.color.main_color));
                    tvType3.setBackgroundResource(R.drawable.shape_news_detail_right_thin);
                } else if (currentPageIndex == 1) {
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
                // pause the previously shown page and resume the newly selected one
                fragments.get(TestScoreActivity.this.currentPageIndex).onPause();
                // A fragment that is not yet added to the activity gets no onResume. The previous
                // page is paused without such a check.
                if (fragments.get(currentPageIndex).isAdded()) {
                    fragments.get(currentPageIndex).onResume();
                }
                // The field is set only after the pause, so the next selection pauses this page.
                // For example, going from page 0 to 1 pauses fragments[0], resumes fragments[1]
                // and sets the field to 1; a later move to 2 then pauses fragments[1].
                TestScoreActivity.this.currentPageIndex = currentPageIndex;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each of the three create methods builds the same bundle of bookId, classId, readId and the
     * given level under "HARD"; only the fragment class differs.
     */
    private Fragment createFragment1(int level) {
        BasisTestFragment basisTestFragment = new BasisTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putInt("classId", classId);
        bundle.putString("readId", readId);
        bundle.putInt("HARD", level);
        basisTestFragment.setArguments(bundle);
        return basisTestFragment;
    }

    private Fragment createFragment2(int level) {
        ChallengeTestFragment challengeTestFragment = new ChallengeTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putInt("classId", classId);
        bundle.putString("readId", readId);
        bundle.putInt("HARD", level);
        challengeTestFragment.setArguments(bundle);
        return challengeTestFragment;
    }

    private Fragment createFragment3(int level) {
        ExtremeTestFragment extremeTestFragment = new ExtremeTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putInt("classId", classId);
        bundle.putString("readId", readId);
        bundle.putInt("HARD", level);
        extremeTestFragment.setArguments(bundle);
        return extremeTestFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives the clicks that the binding class routes from the back arrow and the three tabs. A
     * tab tap restyles the tabs directly and then calls setCurrentItem, and that page change is
     * what reaches onPageSelected to pause and resume fragments.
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

    /**
     * This activity leaves the contract's result, error and loading callbacks empty, so nothing
     * delivered through them is shown here.
     */
    @Override
    public void returnTestScoresList(TestScoresList scoresList) {

    }

    @Override
    public void returnReviewScore(ReviewScore reviewScore) {

    }

    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

}
