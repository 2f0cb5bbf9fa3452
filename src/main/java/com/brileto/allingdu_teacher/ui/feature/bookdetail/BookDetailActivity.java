/*
 * Shows one book's detail for one class and lets the teacher publish the book to that class until
 * a chosen date. The class and book ids come from the launching intent, and initView asks the
 * presenter for the detail. returnBookDetail fills the header, sets the state of the publish
 * controls and only then builds the two-page brief/reading-share pager, since both pages need the
 * loaded detail. Tapping either publish control opens a date picker whose choice comes back as a
 * change_time event, which triggers a timed publish request. The result callback disables
 * publishing, posts publish_succeed on the RxBus and shows the start and end dates in a dialog.
 */
package com.brileto.allingdu_teacher.ui.feature.bookdetail;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.BookDetailBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.fragment.BookBriefFragment;
import com.brileto.allingdu_teacher.ui.fragment.ReadShareFragment;
import com.brileto.allingdu_teacher.widget.DatePickerWindow;

import java.util.ArrayList;

import butterknife.BindView;
import rx.functions.Action1;

public class BookDetailActivity extends BaseActivity<BookDetailPresenter, BookDetailModel> implements BookDetailContract.View, View.OnClickListener {
    @BindView(R.id.iv_book)
    ImageView iv_book;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.tv_brief)
    TextView tv_brief;
    @BindView(R.id.tv_read_share)
    TextView tv_read_share;
    @BindView(R.id.vp_book_detail)
    ViewPager vp_book_detail;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    /**
     * Pages of the pager in order: index 0 is the brief and index 1 is the reading share. The
     * pager adapter holds this same list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Both come from intent extras in initView and must be numeric strings, because the publish
     * request parses them.
     */
    private String mClassId, mBookId;
    /**
     * Set by returnBookDetail and handed to both pages, so initPager must run after it.
     */
    private BookDetailBean.BookDetail mBookDetail;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors are only shown as a short toast.
        ToastUitl.showShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookdetail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Lollipop on, finishAfterTransition lets an activity transition play in
                // reverse before the screen closes; older systems just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    BookDetailActivity.this.finishAfterTransition();
                } else {
                    BookDetailActivity.this.finish();
                }
            }
        });
        mClassId = getIntent().getStringExtra("CLASS_ID");
        mBookId = getIntent().getStringExtra("BOOKID");
        LogUtils.loge("传过来的参数" + mBookId + " " + mClassId);
        // The token comes from the application object, and the reply arrives in returnBookDetail.
        mPresenter.bookDetailRequest(AppApplication.getToken(), mBookId, mClassId);
        tv_brief.setOnClickListener(this);
        tv_read_share.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        iv_publish.setOnClickListener(this);
        //时间选中
        mRxManager.on("change_time", new Action1<String>() {
            @Override
            public void call(String time) {
                // Only the text before the first "/" is parsed with dateFormatYMD; the book is then
                // published to this screen's class until that day.
                long end = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, time.split("/")[0]);
                // The publish request takes a list of class ids, and only this screen's class is
                // added. Integer.valueOf throws NumberFormatException if mClassId is not numeric.
                ArrayList<Integer> classIds = new ArrayList<>();
                classIds.add(Integer.valueOf(mClassId));
                // The end time is sent as a decimal string of milliseconds; for example, 1500
                // becomes "1500". The reply arrives in returnPublishWithTime.
                mPresenter.PublishWithTimeRequest(new GetBookDetialBean(AppApplication.getToken(), Integer.parseInt(mBookId), classIds, end + ""));
            }
        });
    }

    private void initPager() {
        //创建Fragment并且给ViewPager设置适配器
        BookBriefFragment bookBriefFragment = new BookBriefFragment();
        ReadShareFragment readShareFragment = new ReadShareFragment();
        // One bundle is set as the arguments of both fragments, so both see the same book detail
        // and book id.
        Bundle bundle = new Bundle();

        bundle.putSerializable("BookDetail", mBookDetail);
        bundle.putString("BOOKID", mBookId);
        bookBriefFragment.setArguments(bundle);
        readShareFragment.setArguments(bundle);
        fragments.add(bookBriefFragment);
        fragments.add(readShareFragment);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        vp_book_detail.setAdapter(adapter);
        // Keeps both pages alive while the other is shown, so neither is rebuilt when swiping.
        vp_book_detail.setOffscreenPageLimit(2);
        vp_book_detail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the tab colours when the user swipes, matching what onClick does when a
                // tab is tapped.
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
    public void returnBookDetail(BookDetailBean bookDetailBean) {
        // The response's data must be present, because every line below dereferences it.
        mBookDetail = bookDetailBean.data;

        // The cover path is appended to a fixed prefix to form the image address.
        ImageLoaderUtils.display(mContext, iv_book, "https://cdn.example/" + mBookDetail.coverUrl);
        tv_book_name.setText(mBookDetail.bookName);
        // type must be non-null here; "1" hides the type badge and any other value shows it.
        if (mBookDetail.type.equals("1")) {
            iv_type.setVisibility(View.GONE);
        } else {
            iv_type.setVisibility(View.VISIBLE);
        }
        // A positive task count means tasks already exist for this book, so both publish controls
        // are greyed out and disabled; otherwise they get the active look and are enabled. Both
        // enabled and clickable are set on each of the two views.
        if (mBookDetail.taskCount > 0) {//说明已经发布了 任务 不能发布图书了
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
        // Runs last because the pages read mBookDetail from their arguments.
        initPager();
    }

    @Override
    public void returnPublish(PublishBean publishBean) {

        LogUtils.loge("返回的发布结果" + publishBean.toString());
        // Tells other subscribers that publishing succeeded, then locks this screen's own
        // controls.
        RxBus.getInstance().post("publish_succeed", true);
        // Locks publishing the same way as when tasks already exist, so the book cannot be
        // published again from this screen.
        iv_publish.setBackgroundResource(R.drawable.release_icon_disselected);
        tv_publish.setBackgroundResource(R.drawable.shape_bg_histask1);
        tv_publish.setTextColor(getResources().getColor(R.color.login_hint));
        tv_publish.setEnabled(false);
        tv_publish.setClickable(false);
        iv_publish.setEnabled(false);
        iv_publish.setClickable(false);

        // startDate and endDate arrive as millisecond strings; Long.parseLong throws if either is
        // missing or not numeric.
        String message = "开始时间:" + TimeUtil.formatData(TimeUtil.dateFormatYMD,
                Long.parseLong(publishBean.data.startDate)) + "\n结束时间:" +
               TimeUtil .formatData(TimeUtil.dateFormatYMD, Long.parseLong(publishBean.data.endDate));
        new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("图书发布成功")
                .setMessage(message)
                .setPositiveButton("查看发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Posts check_publish so a subscriber can show the published item, then
                        // closes this screen.
                        RxBus.getInstance().post("check_publish", true);
                        dialog.dismiss();
                        BookDetailActivity.this.finish();
                    }
                })
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public void returnPublishWithTime(PublishBean publishBean) {
        // Follows the same steps as returnPublish: notify subscribers, lock the publish controls,
        // then show the parsed start and end dates in a dialog.
        LogUtils.loge("返回的带时间发布结果" + publishBean.toString());
        RxBus.getInstance().post("publish_succeed", true);
        iv_publish.setBackgroundResource(R.drawable.release_icon_disselected);
        tv_publish.setBackgroundResource(R.drawable.shape_bg_histask1);
        tv_publish.setTextColor(getResources().getColor(R.color.login_hint));
        tv_publish.setEnabled(false);
        tv_publish.setClickable(false);
        iv_publish.setEnabled(false);
        iv_publish.setClickable(false);
        String message = "开始时间:" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(publishBean.data.startDate)) +
                "\n结束时间:" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(publishBean.data.endDate));
        new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("图书发布成功")
                .setMessage(message)
                .setPositiveButton("查看发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxBus.getInstance().post("check_publish", true);
                        dialog.dismiss();
                        BookDetailActivity.this.finish();
                    }
                })
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public void onClick(View v) {
        // The two tab labels set their colours and page directly, while both publish views open
        // the same end-date picker.
        switch (v.getId()) {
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
            case R.id.iv_publish:
            case R.id.tv_publish:
                //选择时间截止
                DatePickerWindow datePickerWindow = new DatePickerWindow(mContext, new TranBean());
                datePickerWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;

        }
    }

    /**
     * Serves the fixed fragment list. FragmentPagerAdapter calls getItem only when a page's
     * fragment is not already held by the fragment manager, and both fragments are created up
     * front in initPager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            // Keeps the caller's list by reference, so getCount follows that list's size.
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

}
