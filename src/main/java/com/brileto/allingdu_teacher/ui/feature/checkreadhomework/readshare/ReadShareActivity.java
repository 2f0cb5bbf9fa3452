/*
 * Shows a paged list of reading shares for one class and one book, and lets the teacher reply to,
 * like, pin, recommend and share an entry. Row actions arrive as RxManager events carrying a
 * TranBean. Each handler stores the row's position, view, helper and content id in fields, then
 * calls the presenter, whose return callbacks read those same fields to patch that row in place. A
 * callback therefore updates whichever row was tapped most recently. List loads go through
 * getShareList with currentPage, and setData chooses replace, append or end-of-list from the
 * adapter's refresh flag and the page number.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.app.AppConstant;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetReadShareBean;
import com.brileto.allingdu_teacher.bean.GetRecommendBean;
import com.brileto.allingdu_teacher.bean.GetSetUpBean;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.adapter.ReviewAdapter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.MessageEditText;
import com.brileto.allingdu_teacher.widget.ShareWindow;
import com.brileto.allingdu_teacher.widget.showPhoto.MessagePicturesLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * @des 阅读分享
 */

public class ReadShareActivity extends BaseActivity<ReadSharePresenter, ReadShareModel> implements ReadShareContract.View, OnRefreshListener, OnLoadMoreListener, View.OnFocusChangeListener, MessagePicturesLayout.Callback {

    private static final String TAG = "ReadShareActivity";
    LinearLayout llReadShare;
    LinearLayout llReadShareNo;
    TextView tvBookName;
    TextView tvDate;
    RelativeLayout rlToolbar;
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rl_foot_bar;
    IRecyclerView ircReadshare;
    LinearLayout llTitle;
    MessageEditText et_message;
    TextView tv_send;
    /**
     * The intent's class id is copied into classIds in initView, because the list request bean
     * takes a list of classes.
     */
    int classId;
    List<Integer> classIds = new ArrayList<>();
    String startDate;
    String endDate;
    String mToken;
    /**
     * Set to 1 on pull-to-refresh and after the pin and review events, and incremented by
     * onLoadMore before its request, so it always names the page being asked for.
     */
    int currentPage = 1;
    int bookId;
    String startTime;
    String endTime;
    String bookName;
    ReviewAdapter reviewAdapter;
    /**
     * The adapter is built with this list, but setData later points the field at each response
     * page and passes the new list to replaceAll or addAll.
     */
    private List<ShareListBean.Share> datas = new ArrayList<>();
    private View commentView;
    /**
     * Set by onFocusChange; when it is false, showSoftPanel stops re-posting itself.
     */
    private boolean softPanelIsShow = false;
    private Handler handler = new Handler();
    /**
     * The last visible-frame bottom that showSoftPanel read; the scroll waits for two equal
     * readings in a row.
     */
    private int mShowLastHeight;
    /**
     * The tapped row's content id as a string; it goes into requests and is also the suffix of the
     * AppConstant.ZAN, ZANNAME and RECOMMEND preference keys.
     */
    private String shareContentId;
    /**
     * Helper of the row last acted on; the return callbacks write their results into its views.
     */
    private ViewHolderHelper mHelper;
    private int position;
    private ShareListBean.Share mShare;
    private String commentContent;
    /**
     * Set by the like handler, while returnSupportResult decides from the stored preference
     * through a local variable of the same name.
     */
    boolean isZan = false;
    int selfSupport;
    String intent_zanName;
    String shareContent;
    String shareUrl;
    String shareTitle;
    private ShareWindow mShareWindow;
    /**
     * True from shareToWetchat until onRestart or onResume; QQ sharing never sets it.
     */
    private boolean isSharing;
    /**
     * Set by the delayed check in onRestart and consumed once by onResume.
     */
    private boolean isShareSuccess;
    /**
     * True between onResume and onPause; the delayed check in onRestart reads it.
     */
    private boolean isResume;


    /**
     * Links the presenter to this view and the model; every mPresenter request in initView and the
     * event handlers uses that link.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // This stored token is used for the list request and the share reports, while reply, like,
        // pin and recommend use AppApplication.getToken().
        mToken = (String) SPUtils.getSharedStringData(mContext, "TOKEN");
        // A missing extra gives 0 for classId and bookId, and that 0 goes straight into the
        // requests.
        classId = getIntent().getIntExtra("classId", 0);
        classIds.add(classId);
        bookId = getIntent().getIntExtra("bookId", 0);
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        bookName = getIntent().getStringExtra("bookName");
        // The name is wrapped in Chinese book-title marks; a missing extra is a null string, which
        // concatenation prints as "null".
        tvBookName.setText("《" + bookName + "》");
        //格式化开始和结束日期
        startTime = TimeUtil.formatDate_YMD(startDate);
        LogUtils.loge("开始时间 = " + startTime);
        endTime = TimeUtil.formatDate_YMD(endDate);
        LogUtils.loge("结束时间 = " + endTime);
        tvDate.setText("开始时间 : " + startTime + " 至 " + "结束时间 : " + endTime);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ircReadshare.setLayoutManager(manager);
        // The adapter and this field start with the same list instance.
        reviewAdapter = new ReviewAdapter(this, datas);
        ircReadshare.setAdapter(reviewAdapter);
        ircReadshare.setOnRefreshListener(this);
        ircReadshare.setOnLoadMoreListener(this);
        reviewAdapter.setStartTime(startTime);
        reviewAdapter.setEndTime(endTime);
        reviewAdapter.setBookName(bookName);
        //获取所有的阅读分享
        getShareList(true);
        //监听事件
        mRxManager.on("openSoftPanel_ClassReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // Reply event: remembers the row so that sendComment knows the content id and
                // showSoftPanel knows which view to scroll, then opens the input bar.
                position = tranBean.position;
                commentView = tranBean.view;
                // Turns the int id into a string by concatenation.
                shareContentId = tranBean.share.shareContent.shareContentId + "";
                mHelper = tranBean.helper;
                et_message.setHint("回复");
                openSoftPanel();
            }
        });
        // Focus changes on the editor show or hide the keyboard through onFocusChange.
        et_message.setOnFocusChangeListener(this);
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // commentContent changes only for non-empty text, and returnCommentResult later
                // shows this value in the new reply row. The send button switches between two
                // background and text colour styles depending on whether text is present.
                if (!StringUtil.isEmpty(s.toString())) {
                    commentContent = s.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });
        // The back key, as reported by the editor's listener, hides the input bar instead of
        // closing the screen.
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });
        // Any touch on the list hides the input bar; returning false leaves the touch for the list
        // itself, so scrolling still works.
        ircReadshare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                closeSoftPanel();
                return false;
            }
        });
        //监听置顶事件
        mRxManager.on("setUp", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // Pin event: sends the row's content id with bookId, and the answer arrives in
                // returnSetUp.
                position = tranBean.position;
                mHelper = tranBean.helper;
                commentView = tranBean.view;
                int readShareId = tranBean.share.shareContent.shareContentId;
                LogUtils.loge("置顶-readShareId = " + readShareId);
                mPresenter.setUp(new GetSetUpBean(AppApplication.getToken(), bookId, readShareId));
            }
        });
        //监听点赞事件
        mRxManager.on("support_zan", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // Like event: both branches send the same SupportBean and differ only in the isZan
                // field. The visible toggle is done later in returnSupportResult.
                position = tranBean.position;
                mShare = tranBean.share;
                selfSupport = tranBean.share.selfSupport;
                shareContentId = tranBean.share.shareContent.shareContentId + "";
                mHelper = tranBean.helper;
                if (selfSupport == 0) {
                    isZan = true;
                    mPresenter.supportRequest(new SupportBean(AppApplication.getToken(), shareContentId));
                } else {
                    isZan = false;
                    mPresenter.supportRequest(new SupportBean(AppApplication.getToken(), shareContentId));
                }
            }
        });
        //监听推荐事件
        mRxManager.on("school_recommend", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // Recommend event; returnSetRecommend flips the row's recommend state when the
                // answer arrives.
                position = tranBean.position;
                mHelper = tranBean.helper;
                shareContentId = tranBean.share.shareContent.shareContentId + "";
                mPresenter.setRecommend(new GetRecommendBean(AppApplication.getToken(), shareContentId));
            }
        });
        //监听置顶成功后的广播
        mRxManager.on("setup_success", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // returnSetUp posts this event on RxBus. The handler reloads from page 1 without
                // the loading flag and asks other screens to refresh.
                currentPage = 1;
                getShareList(false);
                RxBus.getInstance().post("refresh_aiDou",true);
            }
        });
        //监听评论成功后的广播
        mRxManager.on("review_success", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // After a review succeeds, the list is reloaded from page 1.
                currentPage = 1;
                getShareList(false);
            }
        });
        //监听分享的广播，弹出分享窗口
        mRxManager.on("share_content", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // Share event: the content fields are kept for the share methods and for the
                // report in onResume. A new popup is built each time and shown at the bottom,
                // anchored to the tapped row's view.
                commentView = tranBean.view;
                shareContent = tranBean.share.shareContent.shareContent;
                shareTitle = tranBean.share.shareContent.contentTitle;
                shareUrl = tranBean.share.shareContent.shareUrl;
                //实例化popupwindow
                mShareWindow = new ShareWindow(ReadShareActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                mShareWindow.dismiss();
                                break;
                            case R.id.iv_wechat:
                                shareToWetchat();
                                break;
                            case R.id.iv_qq:
                                shareToQQ();
                                break;
                        }
                    }
                });
                mShareWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * When the screen returns after a WeChat share, it waits 200 ms. If onResume has not run by
     * then, it sets isShareSuccess so that the next onResume reports the share.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.loge("生命周期方法测试 onRestart");
        if (isSharing) {
            isSharing = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isResume) {
                        Log.i("TAG", "分享成功，留在微信");
                        isShareSuccess = true;
                    }
                }
            }, 200);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.loge("生命周期方法测试 onStart");
    }

    /**
     * Clears isSharing and marks the screen resumed. A pending success is reported once, with
     * channel "2", and the flag is then cleared so it is not reported again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.loge("生命周期方法测试 onResume");
        isSharing = false;
        isResume = true;
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "笔记详情"));
            isShareSuccess = false;
        }
    }

    /**
     * Clearing isResume here lets the delayed check in onRestart see that the screen is not in the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.loge("生命周期方法测试 onPause");
        isResume = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.loge("生命周期方法测试 onStop");
    }

    /**
     * 分享到微信好友
     */
    private void shareToWetchat() {
        // Marks that the app may leave for WeChat, which onRestart checks on the way back.
        isSharing = true;
        //构造分享实体
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // The app icon bitmap is used as the image of the webpage card.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setImageData(bitmap);
        //分享内容标题
        shareParams.setTitle(shareTitle);
        //分享内容简介
        shareParams.setText(shareContent);
        //点击后展现的详情地址
        shareParams.setUrl(shareUrl);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        //分享回调
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "笔记详情"));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }
        });
        wechat.share(shareParams);
    }

    /**
     * 分享到QQ好友
     */
    private void shareToQQ() {
        // QQ sharing does not set isSharing, so success is reported only from its listener, with
        // channel "1".
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(shareTitle);     //分享内容标题
        params.setTitleUrl(shareUrl);    //分享的超链接
        params.setText(shareContent);    //分享内容描述

        params.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "笔记详情"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        qq.share(params);      // 执行分享
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readshare;
    }

    /**
     * 开启软件盘的逻辑处理
     */
    private void openSoftPanel() {
        // closeSoftPanel turns focusability off, so it must be restored before requestFocus.
        // Gaining focus then triggers onFocusChange, which shows the keyboard.
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();

    }

    /**
     * 获取该班级该书籍的所有阅读分享，每页十条
     */
    private void getShareList(boolean loadData) {
        // Asks for 10 items of the current page for the single class; loadData is passed to the
        // presenter unchanged.
        mPresenter.readShareRequest(new GetReadShareBean(mToken, classIds, bookId, "10", currentPage), loadData);
    }

    @Override
    public void showLoading(String title) {
    }

    /**
     * Dismisses the shared LoadingDialog; showLoading and showErrorTip do nothing here.
     */
    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * Binds this activity with ButterKnife after the base onCreate has run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The back icon finishes the screen, and the send button submits the reply for the row stored
     * in shareContentId.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                //提交评论
                sendComment();
                break;
        }
    }

    /**
     * 提交评论
     */
    private void sendComment() {
        // The empty check uses the raw text, while the request sends the trimmed text with type
        // "0".
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(AppApplication.getToken(), et_message.getText().toString().trim(), shareContentId, "0"));
            // Closing the panel after the request is built also clears the editor, and the watcher
            // then restores the idle send-button style.
            closeSoftPanel();
        }
    }

    /**
     * 关闭软键盘
     */
    private void closeSoftPanel() {
        // Making the editor unfocusable takes away its focus, and the false branch of
        // onFocusChange hides the keyboard.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // The refresh flag makes setData stop the spinner and replace the list; the page is reset
        // before the request is built.
        if (ircReadshare != null) {
            reviewAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            ircReadshare.setRefreshing(true);
            getShareList(true); // 显示加载动画
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(View view) {
        // The flag is cleared so that setData appends, the footer shows loading, and the page is
        // advanced before the request.
        if (ircReadshare != null) {
            reviewAdapter.getPageBean().setRefresh(false);
            ircReadshare.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            getShareList(false);
        }
    }

    /**
     * Picture taps are ignored on this screen.
     */
    @Override
    public void onThumbPictureClick(ImageView imageView, SparseArray<ImageView> imagePool, List<String> imageUrls) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus, forces the keyboard open and starts polling with showSoftPanel after 20 ms. On
        // focus loss, clears softPanelIsShow so the polling stops, turns focusability off and
        // hides the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }

    /**
     * 获取窗口可见区域的底部坐标
     */
    private int getDecorViewHeight() {
        // Returns the bottom of the window's visible frame, which moves up while the keyboard
        // covers part of the window.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    //等软键盘高度稳定后，将评论的条目滚动到输入框上方
    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            // Scrolls only once two readings 10 ms apart match and differ from the screen height,
            // which shows the keyboard has finished opening. Otherwise it records the reading and
            // tries again while the panel should be open.
            int curHeight = getDecorViewHeight();
            if (mShowLastHeight == curHeight && curHeight != DisplayUtil.getScreenHeight(ReadShareActivity.this)) {
                int[] editTextLocation = new int[2];
                rl_foot_bar.getLocationOnScreen(editTextLocation);
                int[] swipeRecyclerViewLocation = new int[2];
                commentView.getLocationOnScreen(swipeRecyclerViewLocation);
                // Example: the row top is at 1200 and its height is 200, and the bar top is at
                // 1000, so dis = 1200 + 200 - 1000 = 400 and the list scrolls 400 px so the row
                // sits just above the bar.
                int dis = swipeRecyclerViewLocation[1] + commentView.getHeight() - editTextLocation[1];
                ircReadshare.smoothScrollBy(0, dis);
                commentView.getLocationOnScreen(swipeRecyclerViewLocation);
                // Resetting to 0 makes the next opening need two fresh matching readings.
                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            } else {
                mShowLastHeight = curHeight;
                if (softPanelIsShow)
                    handler.postDelayed(this, 10);
            }
        }
    };

    //阅读分享的回调
    @Override
    public void returnReadShare(ShareListBean parentBeanBean) {
        LogUtils.loge("返回的阅读分享列表" + parentBeanBean.toString());
        // On page 1 an empty result shows the empty view and skips setData. For later pages,
        // setData handles empty results, so the THE_END footer appears only after page 1.
        if (currentPage == 1) {
            if (parentBeanBean.data.size() == 0) {
                llReadShare.setVisibility(View.GONE);
                llReadShareNo.setVisibility(View.VISIBLE);
            } else {
                llReadShare.setVisibility(View.VISIBLE);
                llReadShareNo.setVisibility(View.GONE);
                setData(parentBeanBean);
            }
        } else {
            setData(parentBeanBean);
        }
    }

    /**
     * 设置数据
     *
     * @param parentBeanBean
     */
    private void setData(ShareListBean parentBeanBean) {
        // Decision path: if the refresh flag is set, stop the spinner and replace; a non-empty
        // page 1 replaces; a non-empty later page appends; an empty later page marks the end.
        datas = parentBeanBean.data;
        if (reviewAdapter.getPageBean().isRefresh()) {
            ircReadshare.setRefreshing(false);
            reviewAdapter.replaceAll(datas);

        } else {
            if (datas.size() > 0) {
                if (currentPage == 1) {
                    //这句话用来隐藏底部View
                    ircReadshare.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    reviewAdapter.replaceAll(datas);
                } else {
                    ircReadshare.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    reviewAdapter.addAll(datas);
                }
            } else {
                ircReadshare.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    //点赞的回调
    @Override
    public void returnSupportResult(BaseResponse supportResultBean) {
        // Toggles the row from the stored AppConstant.ZAN preference for this id, not from the
        // response body, and reads the current count from the row's text, which must be a plain
        // integer for Integer.valueOf.
        LogUtils.loge("点赞返回结果" + supportResultBean.toString());
        String isZan = (String) SPUtils.getSharedStringData(ReadShareActivity.this, AppConstant.ZAN + shareContentId);
        TextView mSupportCount = (TextView) mHelper.getView(R.id.tv_zan_count);
        int supportCount = Integer.valueOf(mSupportCount.getText().toString());
        LogUtils.loge("点赞数量为(activity) = " + supportCount + ", isZan = " + isZan);
        TextView tv_zan_name = (TextView) mHelper.getView(R.id.tv_zan_name);
        String name = String.valueOf(tv_zan_name.getText().toString());
        // Already liked: decrement the count, store "0" and show the unliked icon. If at least one
        // like is left, the user's name is removed; otherwise the names row is hidden and the
        // stored names are cleared.
        if (isZan.equals("1")) {
            //本地表示为1，则再次点击表示取消赞，赞的数量减一
            mSupportCount.setText(String.valueOf(supportCount - 1));
            SPUtils.setSharedStringData(ReadShareActivity.this, AppConstant.ZAN + shareContentId, "0");
            mHelper.setImageResource(R.id.iv_zan, R.drawable.fabulous_iocn);
            // 取消赞的时候，去掉当前用户的名字
            if (supportCount - 1 >= 1) {
                mHelper.setVisible(R.id.ll_support, true);
                // Names are joined with "、". Example: "A、B、C" with count 3, where the current
                // user is B, becomes "A、C" with count 2.
                List<String> names = new ArrayList<>(Arrays.asList(name.split("、")));
                names.remove(SPUtils.getSharedStringData(ReadShareActivity.this, "USER_NAME"));
                name = TextUtils.join("、", names);
                mHelper.setText(R.id.tv_zan_name, name);
                intent_zanName = name;
                SPUtils.setSharedStringData(ReadShareActivity.this,AppConstant.ZANNAME+shareContentId,intent_zanName);
            } else {
                mHelper.setVisible(R.id.ll_support, false);
                intent_zanName = "";
                SPUtils.setSharedStringData(ReadShareActivity.this,AppConstant.ZANNAME+shareContentId,intent_zanName);
            }
        } else {
            //本地表示不为1，则点击表示赞，赞的数量加一
            mSupportCount.setText(String.valueOf(supportCount + 1));
            SPUtils.setSharedStringData(ReadShareActivity.this, AppConstant.ZAN + shareContentId, "1");
            mHelper.setImageResource(R.id.iv_zan, R.drawable.fabulous_click_iocn);
            mHelper.setVisible(R.id.ll_support, true);
            //赞成功后，判断赞的数量是否大1
            if (supportCount + 1 > 1) {
                mHelper.setText(R.id.tv_zan_name, tv_zan_name.getText().toString() + "、" + (String) SPUtils.getSharedStringData(ReadShareActivity.this, "USER_NAME"));
                intent_zanName = tv_zan_name.getText().toString() + "、" + (String) SPUtils.getSharedStringData(ReadShareActivity.this, "USER_NAME");
                SPUtils.setSharedStringData(ReadShareActivity.this, AppConstant.ZANNAME+shareContentId, intent_zanName);
            } else {
                mHelper.setText(R.id.tv_zan_name, (String) SPUtils.getSharedStringData(ReadShareActivity.this, "USER_NAME"));
                intent_zanName = (String) SPUtils.getSharedStringData(ReadShareActivity.this, "USER_NAME");
                SPUtils.setSharedStringData(ReadShareActivity.this, AppConstant.ZANNAME+shareContentId, intent_zanName);
            }
        }
        //点赞之后，通知刷新爱豆
        RxBus.getInstance().post("refresh_aiDou",true);
    }

    //评论的回调
    @Override
    public void returnCommentResult(BaseResponse commentResultBean) {
        LogUtils.loge("评论结果" + commentResultBean.toString());
        // Only for rspCode "200": inflates an item_comments row with the user's name plus ":" and
        // commentContent, and appends it to the helper's comment container with a 20 px top
        // margin. Any other code leaves the row unchanged.
        if (commentResultBean.rspCode.equals("200")) {
            //将新评论添加到对应条目的评论列表中
            LinearLayout ll_comment_container = (LinearLayout) mHelper.getView(R.id.ll_comment_container);
            ll_comment_container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 20;
            View commentView = View.inflate(this, R.layout.item_comments, null);
            TextView tv_comment_name = (TextView) commentView.findViewById(R.id.tv_comment_name);
            TextView tv_comment_content = (TextView) commentView.findViewById(R.id.tv_comment_content);
            tv_comment_name.setText((String) SPUtils.getSharedStringData(ReadShareActivity.this, "USER_NAME") + ":");
            tv_comment_content.setText(commentContent);
            ll_comment_container.addView(commentView, params);
        }
    }

    //置顶的回调
    @Override
    public void returnSetUp(BaseResponse baseResponse) {
        // Shows the server message, then posts setup_success whatever the response code is, which
        // reloads the list.
        LogUtils.loge("返回置顶结果-response = " + baseResponse);
        ToastUitl.showShort(baseResponse.getRspMsg());
        //置顶后发送广播，重新加载列表
        RxBus.getInstance().post("setup_success", true);
    }

    //推荐的回调
    @Override
    public void returnSetRecommend(BaseResponse baseResponse) {
        LogUtils.loge("返回推荐结果-response = " + baseResponse);
        // Flips the stored AppConstant.RECOMMEND value for this id between "1" and "0", together
        // with the icon and the "already" label; the response body is only logged.
        String status = (String) SPUtils.getSharedStringData(ReadShareActivity.this, AppConstant.RECOMMEND + shareContentId);
        if (status.equals("1")) {
            SPUtils.setSharedStringData(ReadShareActivity.this, AppConstant.RECOMMEND + shareContentId, "0");
            mHelper.setImageResource(R.id.iv_recommend, R.drawable.recommend_icon);
            mHelper.setVisible(R.id.tv_recommend_already, false);
        } else {
            SPUtils.setSharedStringData(ReadShareActivity.this, AppConstant.RECOMMEND + shareContentId, "1");
            mHelper.setImageResource(R.id.iv_recommend, R.drawable.recommend_click_icon);
            mHelper.setVisible(R.id.tv_recommend_already, true);
        }
        //推荐后通知刷新爱豆
        RxBus.getInstance().post("refresh_aiDou",true);

    }

    //分享成功后的回调
    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {
        // The share report's answer is only logged.
        LogUtils.loge("分享之后返回的结果为" + baseResponse.toString());

    }

}
