/*
 * Shows a paged list of class reading shares for one book and lets the current user like and
 * comment on rows in place. The first load, pull-to-refresh and load-more all send the presenter's
 * share-list request with page size "10", and returnShareList replaces or appends depending on the
 * adapter's refresh flag, which is set before each request. Like and comment taps arrive as
 * RxManager events carrying the row position, view helper and share. Those are kept in fields so
 * the later presenter callbacks, returnSupportResult and returnCommentResult, update that same
 * row. Opening the comment bar focuses the input, which shows the keyboard and starts a polling
 * Runnable that scrolls the commented row above the bar once the window height settles.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetShareListBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.adapter.ShareListAdapter;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ReadShareContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.ReadShareModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.ReadSharePresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.MessageEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * 班级阅读分享
 */

public class ReadShareFragment extends BaseFragment<ReadSharePresenter, ReadShareModel> implements ReadShareContract.View,
        OnRefreshListener, OnLoadMoreListener,View.OnClickListener ,View.OnFocusChangeListener{

    /**
     * These four view fields are filled by ReadShareFragment_ViewBinding and are null until it
     * runs.
     */
    IRecyclerView mIRecyclerView;
    MessageEditText et_message;
    TextView tv_send;
    RelativeLayout rl_foot_bar;
    /**
     * The page number starts at 1. onRefresh resets it to 1, and onLoadMore increments it before
     * each request.
     */
    private int currentPage = 1;
    private int selfCount;//self_support   该用户否对此赞0-否，1-是
    private int zanCount;//赞的人数
    private String zanName = "";//赞的人的名字
    /**
     * Row helper from the last like or comment event. The result callbacks write into this row, so
     * a new event that arrives before a response changes which row gets updated.
     */
    private ViewHolderHelper mHelper;
    private ShareListAdapter mShareListAdapter;
    private String mClassId;
    private String mBookId;
    private List<ShareListBean.Share> data = new ArrayList<>();
    /**
     * Keyed by adapter position: whether the user has liked the row. It is seeded from the share
     * on the first like event for that position and flipped after each successful like.
     */
    private HashMap<Integer, Integer> mZanMap;
    /**
     * Like count per position, seeded and updated in the same way as mZanMap.
     */
    private HashMap<Integer, Integer> mZanCountMap;//点赞的总数
    /**
     * Names of the users who liked each row, joined with "、", seeded from the share's
     * supportUserName.
     */
    private HashMap<Integer, String> mZannameMap;
    private ShareListBean.Share mShare;
    /**
     * Holds the last non-empty text typed. returnCommentResult displays this value, while
     * sendComment sends the trimmed field text.
     */
    private String commentContent;//评论的内容
    private String shareContentId;
    /**
     * Holds only the stored CLASS_ID and is sent as the class filter of every list request.
     */
    List<Integer> classIds = new ArrayList<>();//已加入班级id列表
    /**
     * Position of the row that raised the last like or comment event; it indexes the three maps.
     */
    private int position;//具体的位置
    /**
     * Set on focus changes. When false, showSoftPanel stops reposting itself.
     */
    private boolean softPanelIsShow = false;//regionPanel当前是否可见
    /**
     * Visible-frame bottom seen by the previous poll. It is reset to 0 after a scroll so the next
     * opening starts fresh.
     */
    private int mShowLastHeight;//最后一次窗口显示的高度
    private Handler handler = new Handler();
    /**
     * Row view from the last comment event, measured by showSoftPanel to work out the scroll
     * distance.
     */
    private View commentView;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readshare;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Needs a "BOOKID" argument and a numeric CLASS_ID in preferences; Integer.parseInt throws
        // NumberFormatException if the stored value is missing or not a number.
        mBookId = getArguments().getString("BOOKID");
        mClassId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
        classIds.clear();
        classIds.add(Integer.parseInt(mClassId));

        // The adapter must exist before the first request, because returnShareList reads its page
        // bean.
        initRecy();

        //加载数据
        mPresenter.ShareListRequest(new GetShareListBean(AppApplication.getToken(), "10", "" + currentPage, "2", mBookId, classIds));
        // The maps are created after the first request is sent. Only the like path reads them, and
        // that path needs an event first.
        mZanMap = new HashMap<>();
        mZanCountMap = new HashMap<>();
        mZannameMap = new HashMap<>();


        //接受到点赞请求
        mRxManager.on("support_ClassReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean bean) {
                position = bean.position;
                mShare = bean.share;
                // A position is seeded only when it has no entry yet. Later taps on the same row
                // therefore keep the locally toggled values instead of the share's original
                // values.
                if (mZanMap.get(position) == null) {
                    mZanMap.put(position, bean.share.selfSupport);
                }
                if (mZannameMap.get(position) == null) {
                    mZannameMap.put(position, bean.share.supportUserName);
                }
                if (mZanCountMap.get(position) == null) {
                    mZanCountMap.put(position, bean.share.supportCount);
                }
                // This id is used by both the like and the comment request, and it stays set to
                // the last row touched.
                shareContentId = bean.share.shareContent.shareContentId + "";
                mHelper = bean.helper;

                //点赞
                mPresenter.supportRequest(new SupportBean(AppApplication.getToken(), shareContentId));
            }
        });

        //接收到评论请求
        mRxManager.on("openSoftPanel_ClassReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean bean) {
                position = bean.position;
                commentView = bean.view;
                shareContentId = bean.share.shareContent.shareContentId + "";
                mHelper = bean.helper;
                et_message.setHint("回复");
                // openSoftPanel requests focus, and onFocusChange then shows the keyboard and
                // starts the scroll polling.
                openSoftPanel();
            }
        });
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
                // Only non-empty text is stored. The clearing done by closeSoftPanel therefore
                // leaves commentContent holding the text just sent, which returnCommentResult
                // displays.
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
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });
        // Any touch on the list closes the panel. Returning false lets the list still scroll and
        // handle clicks.
        mIRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击RecyclerView其他地方会取消输入法显示和评论框
                closeSoftPanel();
                return false;
            }
        });

        tv_send.setOnClickListener(this);
        // A "hideSoft" event posted from elsewhere also closes the panel.
        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                closeSoftPanel();
            }
        });

    }

    /**
     * 初始化回收视图
     */
    private void initRecy() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        data.clear();
        mShareListAdapter = new ShareListAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mShareListAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected void onInvisible() {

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
     * 返回阅读分享列表
     */

    @Override
    public void returnShareList(ShareListBean bean) {
        List<ShareListBean.Share> data = bean.data;
        LogUtils.loge("返回的阅读分享列表" + bean.toString());
        // onRefresh and onLoadMore set this flag. The first request from initView leaves it
        // untouched, so that load follows the page bean's initial value.
        if (mShareListAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mShareListAdapter.replaceAll(data);
        } else {
            // An empty page during load-more switches the footer to THE_END. currentPage has
            // already been incremented by then.
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mShareListAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * 返回评论结果
     * @param response
     */

    @Override
    public void returnCommentResult(BaseResponse response) {
        LogUtils.loge("评论结果"+response.toString());
        // Only rspCode "200" updates the row. The new comment is appended to the row's container
        // locally, without reloading the list. For example, user "T" sending "good" adds a line
        // "T:" / "good".
        if (response.rspCode.equals("200")) {
            LinearLayout ll_zan_container = (LinearLayout) mHelper.getView(R.id.ll_comment_container);
            ll_zan_container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so this gap is 20 px on any screen density.
            params.topMargin = 20;
            View commentView = View.inflate(getActivity(), R.layout.item_comments, null);
            TextView tv_comment_name = (TextView) commentView.findViewById(R.id.tv_comment_name);
            TextView tv_comment_content = (TextView) commentView.findViewById(R.id.tv_comment_content);
            tv_comment_name.setText(SPUtils.getSharedStringData(getActivity(), "USER_NAME")+":");
            tv_comment_content.setText(commentContent);
            ll_zan_container.addView(commentView, params);
        }
    }

    /**
     * 返回点赞结果
     * @param response
     */
    @Override
    public void returnSupportResult(BaseResponse response) {
        LogUtils.loge("点赞返回结果"+response.toString());
        // The map lookups rely on the seeding done by the like event for this position. An empty
        // map entry would fail when unboxed into the int fields.
        if (response.rspCode.equals("200")) {
            selfCount = mZanMap.get(position);//self_support   该用户否对此赞0-否，1-是
            zanName = mZannameMap.get(position);
            zanCount = mZanCountMap.get(position);
            LogUtils.loge("三个值分别为"+selfCount+" "+zanName+" "+zanCount);
            TextView tv_zan_count = (TextView) mHelper.getView(R.id.tv_zan_count);
            // Example of the unlike branch: selfCount 1 and displayed count "3" give map value 0
            // and text "2". If zanCount was 1, it drops to 0 and the names row is hidden.
            if (selfCount > 0) {//当前用户已点过赞
                mZanMap.put(position, selfCount - 1);
                // The displayed number is read back from the TextView rather than from zanCount,
                // so the two counts are tracked separately.
                int count = Integer.parseInt(tv_zan_count.getText().toString()) - 1;
                tv_zan_count.setText(count + "");
                mHelper.setText(R.id.tv_zan, "取消");
                LogUtils.loge("点赞总数"+mShare.supportCount);
                if ((zanCount - 1) <= 0) {
                    mHelper.setVisible(R.id.ll_support, false);
                    mZannameMap.put(position, "");
                    mZanCountMap.put(position, 0);

                } else {
                    mHelper.setVisible(R.id.ll_support, true);
                    // This takes the user's name out wherever it stands. For example, "B、A" with
                    // user B becomes "A".
                    List<String> names = new ArrayList<>(Arrays.asList(zanName.split("、")));
                    names.remove(SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                    zanName = TextUtils.join("、", names);
                    mHelper.setText(R.id.tv_zan_name, zanName);
                    mZannameMap.put(position, zanName);
                    mZanCountMap.put(position, zanCount - 1);
                }


            } else {
                // Example of the like branch: names "A", user "B" and zanCount 2 give the text
                // "A、B", a count of 3 and a selfCount of 1. The displayed count also goes up by
                // one.
                mHelper.setVisible(R.id.ll_support, true);
                if (!StringUtil.isEmpty(zanName)) {
                    mHelper.setText(R.id.tv_zan_name, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                } else {
                    mHelper.setText(R.id.tv_zan_name, zanName + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));

                }
                mZannameMap.put(position, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                mZanMap.put(position, selfCount + 1);
                mZanCountMap.put(position, zanCount + 1);
                int count = Integer.parseInt(tv_zan_count.getText().toString()) + 1;
                tv_zan_count.setText(count + "");
            }
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    /**
     * 发送评论
     */

    private void sendComment() {
        // The request goes to shareContentId, the last row that opened the panel.
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            //发送评论请求
            mPresenter.commentRequest(new CommentBean(AppApplication.getToken(), et_message.getText().toString().trim(), shareContentId, "0"));
            // The panel is closed right after the request is sent. The typed text survives in
            // commentContent so the success callback can display it.
            closeSoftPanel();
        }
    }

    @Override
    public void onRefresh() {
        // The flag must be set before the request, because returnShareList branches on it.
        mShareListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);

        mPresenter.ShareListRequest(new GetShareListBean(AppApplication.getToken(), "10", "" + currentPage, "2", mBookId, classIds));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mShareListAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page advances even if the previous page came back empty.
        currentPage++;
        mPresenter.ShareListRequest(new GetShareListBean(AppApplication.getToken(), "10", "" + currentPage, "2", mBookId, classIds));
    }

    /**
     * 关闭评论框
     */
    private void closeSoftPanel() {
        // Turning off focusability on a focused view clears its focus. This fires
        // onFocusChange(false), which hides the keyboard.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        // Clearing the text runs afterTextChanged with empty input, which resets the send button's
        // style.
        et_message.setText("");
    }

    /**
     * 打开评论框
     */
    private void openSoftPanel() {
        rl_foot_bar.setVisibility(View.VISIBLE);
        // Focusability must come back before requestFocus, because closeSoftPanel turned it off
        // and an unfocusable view can't take focus.
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    /**
     * @return 当前窗口的高度（px）
     */
    private int getDecorViewHeight() {
        Rect r = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The bottom of the visible frame moves up when the keyboard covers part of the window, so
        // it drops below the screen height while the keyboard is shown.
        return r.bottom;
    }

    /**
     * 焦点监听
     *
     * @param view
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            //打开软键盘
            softPanelIsShow = true;
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);

            // Polling starts after 20 ms to give the keyboard time to start resizing the window.
            handler.postDelayed(showSoftPanel, 20);

        } else {
            //软键盘收起来
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }

    final Runnable showSoftPanel = new Runnable() {
        public void run() {
            int moveTo = 0;
            int decorViewHeight = getDecorViewHeight();//整个窗口的高度
            // The scroll runs only when two polls in a row see the same height and that height is
            // below the screen height, meaning the keyboard is up and settled. Example with screen
            // 1920: polls of 1920, then 1100, then 1100 lead to a scroll on the third poll.
            if (mShowLastHeight == decorViewHeight && decorViewHeight != DisplayUtil.getScreenHeight(getActivity())) {
                int[] loc = new int[2];
                rl_foot_bar.getLocationOnScreen(loc);//评论框的坐标
                int bottom = loc[1];//评论框的顶部位置
                int[] loc2 = new int[2];//当前内容View的坐标
                commentView.getLocationOnScreen(loc2);
                int top = loc2[1] + commentView.getHeight();//内容View底部的位置
                // Row bottom minus bar top. For example, 1300 − 1000 = 300 px, so the list scrolls
                // up by 300 and the row ends at the bar. A negative value scrolls down.
                moveTo = top - bottom;
                mIRecyclerView.smoothScrollBy(0, moveTo);
                commentView.getLocationOnScreen(loc2);
                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            } else {
                //窗口高度尚未稳定，稍后再检测
                mShowLastHeight = decorViewHeight;
                // Repolling every 10 ms stops once focus is lost.
                if (softPanelIsShow) {
                    handler.postDelayed(this, 10);
                }
            }

        }
    };

}
