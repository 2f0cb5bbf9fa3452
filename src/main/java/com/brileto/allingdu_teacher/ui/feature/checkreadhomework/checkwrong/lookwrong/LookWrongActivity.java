/*
 * Pages through one student's wrong answers, one question per page in a RollPagerView, with
 * previous and next buttons and an "n/total" counter. initView sends a request built from the
 * token, the book and reading ids kept in shared preferences, and the intent's studentId and HARD
 * extras. returnWrongTopicList then builds the adapter, sets the first button state and attaches a
 * page listener. The page listener and onClick both keep the buttons in step: on the last page
 * bt_next is swapped for bt_back, and on the first page bt_latest is greyed.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.lookwrong;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jude.rollviewpager.RollPagerView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.WrongTestListBean;
import com.brileto.allingdu_teacher.utils.SPUtils;

public class LookWrongActivity extends BaseActivity<LookWrongPresenter, LookWrongModel> implements LookWrongContract.View, View.OnClickListener {

    private static final String TAG = "LookWrongActivity";
    ImageView iv_back;
    RollPagerView roll_checkwrong;
    Button bt_latest;
    Button bt_next;
    Button bt_back;
    TextView tv_index;

    private int mBookId;
    private int mType;

    private String mToken;
    private WrongTestListBean.WrongTestList data;
    /**
     * Taken from roll_checkwrong only once results arrive. Until then it is null, so the previous
     * and next clicks do nothing.
     */
    private ViewPager mViewPager;

    LookWrongAdapter checkWrongAdapter;
    int studentId;
    int hard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkwrong_new;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        // studentId defaults to 0 and HARD to -1 when the intent lacks them.
        studentId = getIntent().getIntExtra("studentId", 0);
        int bookId = SPUtils.getSharedIntData(mContext, "BOOKID");
        String readId = SPUtils.getSharedStringData(mContext, "READID");
        hard = getIntent().getIntExtra("HARD", -1);
        mPresenter.wrongTopicListRequest(new GetBookDetialBean(mToken, bookId, readId, studentId,hard));
        bt_back.setOnClickListener(this);
        bt_latest.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void returnWrongTestList(WrongTestListBean wrongTestListBean) {
        Log.e(TAG, "查看错题-wrongTestListBean = " + wrongTestListBean);
    }

    @Override
    public void returnWrongTopicList(WrongTestListBean wrongTestListBean) {
        Log.e(TAG, "查看错题 = " + wrongTestListBean);
        data = wrongTestListBean.data;
        // The counter always starts at "1/total", so an empty list reads "1/0".
        tv_index.setText("1/" +wrongTestListBean.data.questionList.size());
        checkWrongAdapter = new LookWrongAdapter(mContext, data, mType);
        // Example: with one question, page 1 is also the last, so bt_next is hidden and bt_back
        // shown at once. With several questions bt_next is shown. With an empty list the buttons
        // keep their layout visibility.
        if (data.questionList.size() > 0) {
            if (data.questionList.size() == 1) {
                bt_next.setVisibility(View.GONE);
                bt_back.setVisibility(View.VISIBLE);
            } else {
                bt_next.setVisibility(View.VISIBLE);
                bt_back.setVisibility(View.GONE);
            }
        }
        // Clears the pager's hint view before the adapter is attached.
        roll_checkwrong.setHintView(null);
        roll_checkwrong.setAdapter(checkWrongAdapter);
        mViewPager = roll_checkwrong.getViewPager();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.loge("onPageSelected position = " + position);
                tv_index.setText(position+1 +"/"+data.questionList.size());
                if (position == 0) {
                    bt_latest.setBackgroundResource(R.drawable.up_gray);
                } else {
                    bt_latest.setBackgroundResource(R.drawable.up_light);
                }
                if (position == data.questionList.size() -1) {
                    bt_next.setVisibility(View.GONE);
                    bt_back.setVisibility(View.VISIBLE);
                } else {
                    if (position == 0) {
                        bt_next.setVisibility(View.VISIBLE);
                        bt_back.setVisibility(View.GONE);
                        bt_next.setBackgroundResource(R.drawable.down_light);
                        bt_latest.setBackgroundResource(R.drawable.up_gray);
                    } else {
                        bt_next.setVisibility(View.VISIBLE);
                        bt_back.setVisibility(View.GONE);
                        bt_latest.setBackgroundResource(R.drawable.up_light);
                        bt_next.setBackgroundResource(R.drawable.down_light);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_latest:
                if (mViewPager != null) {
                    // Steps back only when not already on the first page. Passing false jumps
                    // without animation, and the counter is also set here directly.
                    if (mViewPager.getCurrentItem() != 0) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
                        tv_index.setText(mViewPager.getCurrentItem()+1 +"/"+data.questionList.size());
                    }
                    // Greys bt_latest as soon as the first page is reached.
                    if (mViewPager.getCurrentItem() == 0) {
                        bt_latest.setBackgroundResource(R.drawable.up_gray);
                    }
                }
                break;
            case R.id.bt_next:
                if (mViewPager != null) {
                    // Example: with 3 questions on item 1, this moves to item 2, sets the counter
                    // to "3/3" and swaps bt_next for bt_back.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
                    tv_index.setText(mViewPager.getCurrentItem()+1+"/"+data.questionList.size());
                    if (mViewPager.getCurrentItem() == data.questionList.size() - 1) {
                        bt_next.setVisibility(View.GONE);
                        bt_back.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.bt_back:
                // bt_back is shown only on the last page, and like iv_back it closes the screen.
                finish();
                break;
        }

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
