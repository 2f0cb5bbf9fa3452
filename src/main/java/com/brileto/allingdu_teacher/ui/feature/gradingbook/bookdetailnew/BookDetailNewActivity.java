/*
 * Shows a book's detail page to a teacher and lets them publish the book as a task to one of their
 * classes. initView reads the class and book ids from the launching intent and asks the presenter
 * for the book detail and the teacher's class list. returnBookDetailNew fills the header and
 * builds the two-page pager, and returnAllClass keeps the classes for the picker popup. Publishing
 * starts from a class picked in that popup: the icon publishes at once, while the text button
 * opens a date picker whose "change_time" event sends a publish request with an end time. Each
 * publish result opens a confirmation dialog that greys out both publish controls.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.BookDetailBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.PublishTime;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.ReadShareFragmentNew;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.hasexam.HasExamActivity;
import com.brileto.allingdu_teacher.ui.fragment.BookBriefFragment;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ChooseClassWindow;
import com.brileto.allingdu_teacher.widget.DatePickerWindow;
import com.brileto.allingdu_teacher.widget.SingleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements the presenter's view contract, so every return* method runs when the presenter has a
 * result; the refresh, load-more and focus listeners have empty bodies.
 */
public class BookDetailNewActivity extends BaseActivity<BookDetailNewPresenter, BookDetailNewModel> implements BookDetailNewContract.View, OnRefreshListener, OnLoadMoreListener, View.OnFocusChangeListener {
    private static final String TAG = "BookDetailNewActivity";

    @BindView(R.id.iv_book)
    ImageView iv_book;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.tv_read_share)
    TextView tv_read_share;
    @BindView(R.id.tv_brief)
    TextView tv_brief;
    @BindView(R.id.vp_book_detail)
    ViewPager vp_book_detail;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.tv_hasExam)
    TextView tvHasExam;
    /**
     * Class id from the launching intent's "CLASS_ID" extra; handed on to both pager fragments.
     */
    private String mClassId;
    /**
     * Class display names, rebuilt from scratch on each returnAllClass.
     */
    List<String> classNames = new ArrayList<>();
    /**
     * Classes from the last returnAllClass; the picker adapter and its item clicks both index into
     * this list, so positions match.
     */
    private List<AllClass.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * Class id that a picker click sets, stored under "CLASS_ID" in shared preferences and then
     * used as the single publish target.
     */
    String mDefaultClassId;
    private BookDetailBean.BookDetail mBookDetail;

    private ChooseClassWindow mChooseClassWindow;
    private ChooseClassAdapter mChooseClassAdapter;
    /**
     * Picker row drawn as checked; starts at 0 and stays set while the activity lives, so
     * reopening the popup keeps the last choice checked.
     */
    int selectPosition = 0;
    /**
     * Class ids sent with every detail and publish request; the code keeps exactly one entry in
     * it.
     */
    List<Integer> classIds = new ArrayList<>();
    SingleDialog singleDialog;
    private String mBookId;
    /**
     * Pager pages, in order: index 0 is the brief page, index 1 is the reading-share page;
     * onPageSelected and the tab clicks rely on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    View view1;
    View view;
    /**
     * Raw time string from the "change_time" event; only the part before the first "/" is used as
     * the request time.
     */
    String endTime;
    /**
     * Chooses what a picker click does next: true opens the date picker (text button), false
     * publishes at once (icon).
     */
    boolean isSelectDate = false;
    /**
     * End date shown in the timed-publish dialogs; only the "change_time" handler sets it, so it
     * is null until that event has arrived.
     */
    String str_endTime;
    /**
     * Book name passed to the fragments; only returnBookDetailNew sets it, which happens just
     * before initPager reads it.
     */
    String bookName;
    /**
     * 1 means the book has an exam, which makes the exam label clickable; any other value greys it
     * out.
     */
    private int hasExam;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookdetailnew;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(View view) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // One dialog is built here and reused by every publish result, which looks up its start
        // and end text views by id each time it is shown.
        singleDialog = new SingleDialog(this, R.layout.dialog_publish, R.id.dialog_sure);
        //初始化选择班级的弹窗
        mChooseClassWindow = new ChooseClassWindow(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from API 21, so older devices fall back to a
                // plain finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    BookDetailNewActivity.this.finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        mClassId = getIntent().getStringExtra("CLASS_ID");
        classIds.clear();
        // Integer.valueOf throws NumberFormatException if the extra is missing or not a number, so
        // callers must pass a numeric string id.
        classIds.add(Integer.valueOf(mClassId));
        mBookId = getIntent().getStringExtra("BOOKID");
        // The detail request carries the single-entry class list, so the returned book state (for
        // example taskCount) applies to the launching class.
        mPresenter.bookDetailNewRequest(new GetBookDetialBean(AppApplication.getToken(), Integer.parseInt(mBookId), classIds));
        // The class list fills mClassInfoDtoList in returnAllClass; until it arrives, the picker
        // popup shows no rows.
        mPresenter.AllClassRequest(new TokenBean(AppApplication.getToken()));
        // Subscribed through mRxManager for the activity's lifetime; each "change_time" event
        // sends a new timed publish for whichever class classIds holds at that moment.
        mRxManager.on("change_time", new Action1<String>() {
            @Override
            public void call(String time) {
                endTime = time;
                // Keeps only the text before the first "/": for a string "A/B" the value parsed is
                // "A"; a string without "/" is parsed whole.
                String s = endTime.split("/")[0];
                // Turns the date part into epoch milliseconds with the year-month-day pattern; the
                // request below sends it as a decimal string.
                long s1 = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, s);

                // Formats the full event string with the same pattern and keeps it for the dialog
                // text of returnPublishTimeNew.
                str_endTime = TimeUtil.getStringByFormat(endTime, TimeUtil.dateFormatYMD);
                mPresenter.PublishWithTimeNewRequest(new GetBookDetialBean(AppApplication.getToken(), Integer.parseInt(mBookId), classIds, s1 + ""));
            }
        });

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void returnBookDetail(BookDetailBean bookDetailBean) {
        LogUtils.loge("返回的图书详情数据" + bookDetailBean.toString());
        hasExam = bookDetailBean.data.hasExam;
        // Only the exact value 1 enables the exam label; 0, 2 or any other value takes the greyed
        // style and turns off clicks.
        if (hasExam == 1) {
            tvHasExam.setBackgroundResource(R.drawable.shape_bg_histask);
            tvHasExam.setTextColor(getResources().getColor(R.color.main_color));
            tvHasExam.setClickable(true);
        } else {
            tvHasExam.setBackgroundResource(R.drawable.shape_bg_histask1);
            tvHasExam.setTextColor(getResources().getColor(R.color.login_hint));
            tvHasExam.setClickable(false);
        }
        // Saved so initPager can pass the same detail object to both fragments through their
        // arguments.
        mBookDetail = bookDetailBean.data;

        ImageLoaderUtils.display(mContext, iv_book, "https://cdn-assets.example/" + mBookDetail.coverUrl);
        tv_book_name.setText("书籍名称: " + mBookDetail.bookName);

        // type "1" hides the type icon and every other value shows it; equals is called on type,
        // so a null type throws NullPointerException.
        if (mBookDetail.type.equals("1")) {
            iv_type.setVisibility(View.GONE);
        } else {
            iv_type.setVisibility(View.VISIBLE);
        }
        //判断是否已经发布,发布了，将不能再发布
        if (mBookDetail.taskCount > 0) {
            // taskCount above 0 means the book is already published, so both the icon and the text
            // button are greyed and stop taking clicks; 0 or less turns both on again.
            iv_publish.setBackgroundResource(R.drawable.release_icon_disselected);
            tv_publish.setBackgroundResource(R.drawable.shape_bg_histask1);
            tv_publish.setTextColor(getResources().getColor(R.color.login_hint));
            tv_publish.setEnabled(false);
            tv_publish.setClickable(false);
            iv_publish.setEnabled(false);
            iv_publish.setClickable(false);
        } else {
            iv_publish.setBackgroundResource(R.drawable.release_icon);
            tv_publish.setBackgroundResource(R.drawable.shape_bg_histask);
            tv_publish.setTextColor(getResources().getColor(R.color.main_color));
            tv_publish.setEnabled(true);
            tv_publish.setClickable(true);
            iv_publish.setEnabled(true);
            iv_publish.setClickable(true);
        }
    }

    /**
     * Builds the brief and reading-share pages and wires their selection to the two tab labels;
     * called from returnBookDetailNew once mBookDetail and bookName are set.
     */
    private void initPager() {
        //图书大致
        BookBriefFragment bookBriefFragment = new BookBriefFragment();
        //阅读分享
        ReadShareFragmentNew readShareFragment = new ReadShareFragmentNew();
        // Both fragments receive this one Bundle, so they see the same detail, book id, class id
        // and book name keys.
        Bundle bundle = new Bundle();
        bundle.putSerializable("BookDetail", mBookDetail);
        bundle.putString("BOOKID", mBookId);
        bundle.putString("CLASS_ID", mClassId);
        bundle.putString("BOOKNAME", bookName);
        bookBriefFragment.setArguments(bundle);
        readShareFragment.setArguments(bundle);
        fragments.add(bookBriefFragment);
        fragments.add(readShareFragment);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        vp_book_detail.setAdapter(myPagerAdapter);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        vp_book_detail.setOffscreenPageLimit(2);
        vp_book_detail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_brief.setTextColor(getResources().getColor(R.color.main_color));
                    tv_read_share.setTextColor(getResources().getColor(R.color.text_normal));
                } else if (position == 1) {
                    tv_read_share.setTextColor(getResources().getColor(R.color.main_color));
                    tv_brief.setTextColor(getResources().getColor(R.color.text_normal));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void returnSetUp(BaseResponse response) {

    }

    @Override
    public void returnPublish(PublishBean publishBean) {
        LogUtils.loge("返回的发布结果" + publishBean.toString());
        // Long.parseLong needs startDate to be a plain integer string of milliseconds; a null or
        // non-numeric value throws before the dialog is shown.
        String s = "开始时间:" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(publishBean.data.startDate))
                + "\n结束时间:" + str_endTime;

        String startDate = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(publishBean.data.startDate));
        ToastUitl.showShort(s);
        // show comes before findViewById, so the dialog's content view already exists when its
        // start and end fields are looked up.
        singleDialog.show();
        TextView start = (TextView) singleDialog.findViewById(R.id.tv_startTime);
        TextView end = (TextView) singleDialog.findViewById(R.id.tv_endTime);
        start.setText("开始时间:" + startDate);
        end.setText("结束时间:" + str_endTime);
        // The listener is set again on each result, replacing the earlier one; only the confirm
        // button greys out the publish controls.
        singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
            @Override
            public void OnSingleItemClick(SingleDialog dialog, View view) {
                if (view.getId() == R.id.dialog_sure) {
                    singleDialog.dismiss();
                    iv_publish.setBackgroundResource(R.drawable.release_icon_disselected);
                    tv_publish.setBackgroundResource(R.drawable.shape_bg_histask1);
                    tv_publish.setTextColor(getResources().getColor(R.color.login_hint));
                    tv_publish.setEnabled(false);
                    iv_publish.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void returnSetRecommend(BaseResponse response) {

    }

    @Override
    public void returnSupportResult(BaseResponse baseResponse) {

    }

    @Override
    public void returnCommentResult(BaseResponse response) {

    }

    @Override
    public void returnShareList(ShareListBean shareListBean) {

    }

    @Override
    public void returnShareSuccess(BaseResponse response) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }


    /**
     * Serves pages straight from the list it is given, so the page count is the list size and page
     * order is list order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments; //fragment的集合

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    public void returnPublishNew(BaseResponse baseResponse) {
        LogUtils.loge("返回的发布结果" + baseResponse.toString());
        if (baseResponse.success()) {
            Gson gson = new Gson();
            // data arrives untyped, so it is written back to JSON and read again as PublishTime to
            // reach startDate and endDate as numbers.
            PublishTime publishTime = gson.fromJson(gson.toJson(baseResponse.data), PublishTime.class);
            // Numbers read this way come back as doubles; rounding to long gives plain digits that
            // Long.parseLong accepts, e.g. a value of 1.5E12 becomes "1500000000000".
            String s1 = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong("" + Math.round(publishTime.startDate.doubleValue())));
            String s2 = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong("" + Math.round(publishTime.endDate.doubleValue())));
            singleDialog.show();
            TextView start = (TextView) singleDialog.findViewById(R.id.tv_startTime);
            TextView end = (TextView) singleDialog.findViewById(R.id.tv_endTime);
            start.setText("开始时间:" + s1);
            end.setText("结束时间:" + s2);
            singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                @Override
                public void OnSingleItemClick(SingleDialog dialog, View view) {
                    if (view.getId() == R.id.dialog_sure) {
                        singleDialog.dismiss();
                        // Posts "publish_succeed" with true on the RxBus before the controls are
                        // greyed, so any subscriber learns of the publish when the user confirms.
                        RxBus.getInstance().post("publish_succeed", true);
                        iv_publish.setBackgroundResource(R.drawable.release_icon_disselected);
                        tv_publish.setBackgroundResource(R.drawable.shape_bg_histask1);
                        tv_publish.setTextColor(getResources().getColor(R.color.login_hint));
                        tv_publish.setEnabled(false);
                        iv_publish.setEnabled(false);
                    }
                }
            });
        } else {
            ToastUitl.showShort(baseResponse.rspMsg);
        }
    }

    @Override
    public void returnPublishTimeNew(BaseResponse baseResponse) {
        LogUtils.loge("返回的带时间发布结果" + baseResponse.toString());
        if (baseResponse.success()) {
            Gson gson = new Gson();
            PublishTime publishTime = gson.fromJson(gson.toJson(baseResponse.data), PublishTime.class);
            // Builds the same start and end text as the dialog below; the dialog fields set just
            // after it are what the user sees.
            String s = "开始时间:" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong("" + Math.round(publishTime.startDate.doubleValue())))
                    + "\n结束时间:" + str_endTime;
            String startDate = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong("" + Math.round(publishTime.startDate.doubleValue())));
            singleDialog.show();
            TextView start = (TextView) singleDialog.findViewById(R.id.tv_startTime);
            TextView end = (TextView) singleDialog.findViewById(R.id.tv_endTime);
            start.setText("开始时间:" + startDate);
            end.setText("结束时间:" + str_endTime);
            singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                @Override
                public void OnSingleItemClick(SingleDialog dialog, View view) {
                    if (view.getId() == R.id.dialog_sure) {
                        singleDialog.dismiss();
                        RxBus.getInstance().post("publish_succeed", true);
                        iv_publish.setBackgroundResource(R.drawable.release_icon_disselected);
                        tv_publish.setBackgroundResource(R.drawable.shape_bg_histask1);
                        tv_publish.setTextColor(getResources().getColor(R.color.login_hint));
                        tv_publish.setEnabled(false);
                        iv_publish.setEnabled(false);
                    }
                }
            });
        } else {
            ToastUitl.showShort(baseResponse.rspMsg);
        }
    }

    @Override
    public void returnBookDetailNew(BookDetailBean bookDetailBean) {
        hasExam = bookDetailBean.data.hasExam;
        if (hasExam == 1) {
            tvHasExam.setBackgroundResource(R.drawable.shape_bg_histask);
            tvHasExam.setTextColor(getResources().getColor(R.color.main_color));
            tvHasExam.setClickable(true);
        } else {
            tvHasExam.setBackgroundResource(R.drawable.shape_bg_histask1);
            tvHasExam.setTextColor(getResources().getColor(R.color.login_hint));
            tvHasExam.setClickable(false);
        }
        mBookDetail = bookDetailBean.data;
        ImageLoaderUtils.display(mContext, iv_book, "https://cdn-assets.example/" + mBookDetail.coverUrl);
        tv_book_name.setText("书籍名称: " + mBookDetail.bookName);
        // Stored before initPager below, which puts it in the fragments' arguments under
        // "BOOKNAME".
        bookName = mBookDetail.bookName;
        if (mBookDetail.type.equals("1")) {
            iv_type.setVisibility(View.GONE);
        } else {
            iv_type.setVisibility(View.VISIBLE);
        }
        //判断是否已经发布,发布了，将不能再发布
        if (mBookDetail.taskCount > 0) {
            // Same rule as returnBookDetail: any taskCount above 0 disables both publish controls
            // so the book cannot be published twice.
            iv_publish.setBackgroundResource(R.drawable.release_icon_disselected);
            tv_publish.setBackgroundResource(R.drawable.shape_bg_histask1);
            tv_publish.setTextColor(getResources().getColor(R.color.login_hint));
            tv_publish.setEnabled(false);
            tv_publish.setClickable(false);
            iv_publish.setEnabled(false);
            iv_publish.setClickable(false);
        } else {
            iv_publish.setBackgroundResource(R.drawable.release_icon);
            tv_publish.setBackgroundResource(R.drawable.shape_bg_histask);
            tv_publish.setTextColor(getResources().getColor(R.color.main_color));
            tv_publish.setEnabled(true);
            tv_publish.setClickable(true);
            iv_publish.setEnabled(true);
            iv_publish.setClickable(true);
        }
        // Each call appends two more fragments to the list, so the pager is built once per detail
        // result.
        initPager();
    }

    @Override
    public void returnPublishWithTime(PublishBean baseResponse) {
        LogUtils.loge("返回的带时间发布结果" + baseResponse.toString());
        String s = "开始时间:" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(baseResponse.data.startDate))
                + "\n结束时间:" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(baseResponse.data.endDate));
        // Built with mContext and a custom alert theme; the dialog is created and shown at once,
        // not cached like singleDialog.
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("图书发布成功")
                .setMessage(s)
                .setPositiveButton("查看发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxBus.getInstance().post("check_publish", true);
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void returnAllClass(AllClass ac) {
        Log.e(TAG, "所有的班级-allClass = " + ac);
        // classNames is cleared first, so names do not repeat if this result arrives more than
        // once.
        classNames.clear();
        mClassInfoDtoList = ac.data.classInfoDtoList;
        // An empty class list leaves mDefaultClassId unchanged and the picker with no rows;
        // otherwise mDefaultClassId takes the first class's id.
        for (int i = 0; i < ac.data.classInfoDtoList.size(); i++) {
            classNames.add(ac.data.classInfoDtoList.get(i).className);
            mDefaultClassId = ac.data.classInfoDtoList.get(0).classId;
            ids.add(ac.data.classInfoDtoList.get(i).classId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_brief, R.id.tv_read_share, R.id.iv_publish, R.id.tv_publish, R.id.tv_hasExam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                // false makes a picker click publish at once with no end date.
                isSelectDate = false;
                mChooseClassWindow.showAsDropDown(mToolbar);
                initPopu(mChooseClassWindow);
                break;
            case R.id.tv_publish:
                // true makes a picker click open the date picker, whose "change_time" event then
                // sends the timed publish.
                isSelectDate = true;
                mChooseClassWindow.showAsDropDown(mToolbar);
                initPopu(mChooseClassWindow);
                break;
            case R.id.tv_brief:
                tv_brief.setTextColor(getResources().getColor(R.color.main_color));
                tv_read_share.setTextColor(getResources().getColor(R.color.text_normal));
                vp_book_detail.setCurrentItem(0);
                break;
            case R.id.tv_read_share:
                tv_read_share.setTextColor(getResources().getColor(R.color.main_color));
                tv_brief.setTextColor(getResources().getColor(R.color.text_normal));
                vp_book_detail.setCurrentItem(1);
                break;
            case R.id.tv_hasExam:
                // Opens the exam screen with the book id under the key "bookId"; the label is only
                // clickable when hasExam is 1.
                Intent intent = new Intent(this, HasExamActivity.class).putExtra("bookId", mBookId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Lists the classes in the picker popup and marks the row at selectPosition as chosen.
     */
    private class ChooseClassAdapter extends BaseAdapter {
        Context context;
        List<AllClass.ClassInfoDtoList> list;
        LayoutInflater mInflater;

        public ChooseClassAdapter(Context context, List<AllClass.ClassInfoDtoList> list) {
            this.context = context;
            this.list = list;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated only when there is no view to reuse; reused rows take their holder
            // from the view tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_class_choose, parent, false);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.tv_class);
                holder.select = (RadioButton) convertView.findViewById(R.id.ra_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(list.get(position).className);
            // Clears the radio button's own drawable, so the row's layout alone shows whether it
            // is checked.
            holder.select.setButtonDrawable(null);
            // Every row is set both ways, so a reused row never keeps a stale checked state from
            // its old position.
            if (selectPosition == position) {
                holder.select.setChecked(true);
            } else {
                holder.select.setChecked(false);
            }
            return convertView;
        }

        public class ViewHolder {
            TextView name;
            RadioButton select;
        }
    }

    /**
     * Called on every publish click after the popup is shown; a new adapter is built each time
     * over the current class list.
     */
    private void initPopu(ChooseClassWindow window) {
        ListView mLv_class = window.mLv_class;
        mChooseClassAdapter = new ChooseClassAdapter(this, mClassInfoDtoList);
        mLv_class.setAdapter(mChooseClassAdapter);
        mChooseClassAdapter.notifyDataSetChanged();

        mLv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Recording the position and then notifying redraws the rows so only the tapped
                // class shows as checked.
                selectPosition = position;
                mChooseClassAdapter.notifyDataSetChanged();
                mDefaultClassId = mClassInfoDtoList.get(position).classId;
                // Stores the chosen class id in shared preferences under "CLASS_ID".
                SPUtils.setSharedStringData(mContext, "CLASS_ID", mDefaultClassId);
                mChooseClassWindow.dismiss();
                // classIds holds one entry from initView, so the chosen class replaces it and
                // every later publish targets that class alone.
                if (classIds.size() > 0) {
                    classIds.clear();
                    classIds.add(Integer.valueOf(mDefaultClassId));
                }
                // The date picker is anchored to the bottom of the tapped row's window; a TranBean
                // is created here and passed to it.
                if (isSelectDate) {
                    new DatePickerWindow(mContext, new TranBean())
                            .showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    // Immediate publish for the chosen class; the result reaches returnPublishNew,
                    // whose dialog confirm greys out both publish controls.
                    mPresenter.PublishNewRequest(new GetBookDetialBean(AppApplication.getToken(), Integer.parseInt(mBookId), classIds));
                }


            }
        });
    }
}
