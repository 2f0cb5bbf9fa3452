/*
 * Shows a student's answered test questions one per page in a swipeable pager, with previous and
 * next buttons and a "current/total" counter. initView reads the token, book id and read id from
 * shared preferences and the student id and difficulty from the intent, then asks the presenter
 * for the question list. When the response arrives, returnWrongTopicList builds the adapter,
 * attaches it to the pager and registers the page listener. The page listener and the click
 * handler both read the shared data field and mViewPager, so they do nothing until that callback
 * has run. On the last page the next button is replaced by a back button that closes the screen.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.looktopic;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jude.rollviewpager.RollPagerView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.WrongTestListBean;
import com.brileto.allingdu_teacher.utils.SPUtils;

public class LookTopicActivity extends BaseActivity<LookTopicPresenter, LookTopicModel> implements LookTopicContract.View, View.OnClickListener {
    private static final String TAG = "LookWrongActivity";
    LookTopicAdapter lookTopicAdapter;
    ImageView iv_back;
    RollPagerView roll_checkwrong;
    Button bt_latest, bt_next, bt_back;
    TextView tv_index;
    /**
     * 用于页码切换
     */
    private ViewPager mViewPager;

    /**
     * Read from shared preferences in initView and placed in the request body.
     */
    private String mToken;
    /**
     * 书籍id
     */
    private int mBookId;
    /**
     * 练习id
     */
    private int mReadId;
    /**
     * 这道题是否是能力练习
     */
    private int mType;
    /**
     * 数据
     */
    private WrongTestListBean.WrongTestList data;
    int studentId;
    /**
     * 难易度
     */
    int hard;


    @Override
    public int getLayoutId() {
        return R.layout.activity_looktopic;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        studentId = getIntent().getIntExtra("studentId", 0);
        int bookId = SPUtils.getSharedIntData(mContext, "BOOKID");
        String readId = SPUtils.getSharedStringData(mContext, "READID");
        // HARD falls back to -1 when the intent has no such extra, and studentId falls back to 0;
        // both go into the request as they are.
        hard = getIntent().getIntExtra("HARD", -1);
        mPresenter.topicListRequest(new GetBookDetialBean(mToken, bookId, readId, studentId, hard));
        // The listeners are set while the request is still running. mViewPager stays null until
        // the response arrives, so the next and previous buttons do nothing before then.
        bt_back.setOnClickListener(this);
        bt_latest.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void returnWrongTopicList(WrongTestListBean bean) {
        Log.e(TAG, "查看试题 = " + bean);
        this.data = bean.data;
        // The counter starts on the first page, so a list of 5 questions shows "1/5".
        tv_index.setText("1" + "/" + bean.data.questionList.size());
        // The adapter keeps a reference to data, and its page count is questionList.size().
        lookTopicAdapter = new LookTopicAdapter(mContext, data, mType);
        // A single question is already the last page, so back replaces next at once. With several
        // questions, next shows and back hides. An empty list leaves both buttons as the layout
        // set them.
        if (data.questionList.size() > 0) {
            if (data.questionList.size() == 1) {
                bt_next.setVisibility(View.GONE);
                bt_back.setVisibility(View.VISIBLE);
            } else {
                bt_next.setVisibility(View.VISIBLE);
                bt_back.setVisibility(View.GONE);
            }
        }
        // No page indicator is shown; tv_index is the only position display.
        roll_checkwrong.setHintView(null);
        roll_checkwrong.setAdapter(lookTopicAdapter);
        // The listener is added on the inner ViewPager, so swipes and button presses both update
        // the counter and the buttons.
        mViewPager = roll_checkwrong.getViewPager();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // position is 0-based, so the third of five pages has position 2 and shows "3/5".
                tv_index.setText((position + 1) + "/" + LookTopicActivity.this.data.questionList.size());
                if (position == 0) {
                    bt_latest.setBackgroundResource(R.drawable.up_gray);
                } else {
                    bt_latest.setBackgroundResource(R.drawable.up_light);
                }
                // The last-page test comes first, so with one question, position 0 takes this
                // branch and shows back instead of next.
                if (position == LookTopicActivity.this.data.questionList.size() - 1) {
                    bt_next.setVisibility(View.GONE);
                    bt_back.setVisibility(View.VISIBLE);
                } else if (position == 0) {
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

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                // 返回功能
                finish();
                break;
            case R.id.bt_next:
                //下一页的功能
                if (mViewPager != null) {
                    // Jumps without animation; onPageSelected still fires for the new page and
                    // sets the same counter and buttons.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
                    tv_index.setText((mViewPager.getCurrentItem() + 1) + "/" + data.questionList.size());
                    if (mViewPager.getCurrentItem() == data.questionList.size() - 1) {
                        bt_next.setVisibility(View.GONE);
                        bt_back.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.bt_latest:
                //上一页的功能
                if (mViewPager != null) {
                    // The guard stops the pager from going below page 0; on page 0 the button is
                    // only repainted grey.
                    if (mViewPager.getCurrentItem() != 0) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
                        tv_index.setText((mViewPager.getCurrentItem() + 1) + "/" + data.questionList.size());
                    }
                    if (mViewPager.getCurrentItem() == 0) {
                        bt_latest.setBackgroundResource(R.drawable.up_gray);

                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
