/*
 * Shows a paged list of reading shares for one book and one class, and lets the teacher like,
 * recommend, pin, comment on and share each entry. Rows post events through mRxManager that carry
 * the row's position, view helper and share. The handlers store these in fields and call the
 * presenter, and the reply callbacks then update the remembered row. Like requests are queued in
 * two parallel lists so that each reply updates the row that sent it, in request order. Paging
 * relies on currentPage, which the refresh and load-more callbacks set before a request and
 * returnShareList reads when the reply arrives. A share to Wechat is confirmed through flags set
 * across onStart, onResume and onPause.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.app.AppConstant;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.BookDetailBean;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetRecommendBean;
import com.brileto.allingdu_teacher.bean.GetSetUpBean;
import com.brileto.allingdu_teacher.bean.GetShareListBean;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;
import com.brileto.allingdu_teacher.bean.TranBean;
import com.brileto.allingdu_teacher.ui.adapter.ReviewAdapter;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew.BookDetailNewContract;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew.BookDetailNewModel;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew.BookDetailNewPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.MessageEditText;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * View side of the book-detail contract. Many of the contract's callbacks are left empty here;
 * only the list, like, comment, pin and recommend replies change the screen.
 */
public class ReadShareFragmentNew extends BaseFragment<BookDetailNewPresenter, BookDetailNewModel> implements BookDetailNewContract.View, OnRefreshListener, OnLoadMoreListener,View.OnFocusChangeListener {


    @BindView(R.id.iRecyclerView)
    IRecyclerView mIRecyclerView;
    @BindView(R.id.ll_read_share_no)
    LinearLayout llReadShareNo;
    @BindView(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;
    @BindView(R.id.et_message)
    MessageEditText et_message;
    @BindView(R.id.tv_send)
    TextView tvSend;
    ReviewAdapter reviewAdapter;
    /**
     * Handed to the adapter when it is created; setData later points it at each reply's page list.
     */
    private List<ShareListBean.Share> datas = new ArrayList<>();
    /**
     * Page number sent with every list request, starting at 1. getShareList, onRefresh and
     * review_success reset it to 1, and onLoadMore increments it before sending.
     */
    int currentPage = 1;
    private String mBookId;
    /**
     * Filled by the "support_ClassReadShareFragment" handler, keyed by row position; only the
     * first value seen for each position is kept.
     */
    private HashMap<Integer, Integer> mZanCountMap;
    private String shareContentId;
    private String commentContent;
    /**
     * Helper of the row most recently acted on. Comment and recommend replies write to whichever
     * row this holds when the reply arrives.
     */
    private ViewHolderHelper mHelper;
    /**
     * Parallel FIFO queues with one entry per like request. Each reply or error removes index 0
     * from both, so both lists must always be appended and removed together.
     */
    private List<ViewHolderHelper> pendingZanHelpers = new ArrayList<>();
    private List<String> pendingZanIds = new ArrayList<>();
    /**
     * Holds only the class id parsed from the arguments; it is sent with every list request.
     */
    List<Integer> classIds = new ArrayList<>();
    private String mClassId;
    boolean isFirstLoad = true;
    private HashMap<Integer, String> mZannameMap;
    private String zanName = "";
    /**
     * Set by the "support_zan" handler to true for a like (selfSupport 0) and false for an unlike;
     * returnSupportResult decides from the stored preference instead.
     */
    boolean isZan;
    /**
     * Names string last written by returnSupportResult, also saved under ZANNAME plus the share
     * id.
     */
    String intent_zanName;
    private int position;
    private ShareListBean.Share mShare;
    private HashMap<Integer, Integer> mZanMap;
    private ShareWindow mShareWindow;
    private View commentView;
    String shareTitle;
    String shareUrl;
    String token;
    String shareContent;
    int selfSupport;

    /**
     * Set just before leaving for Wechat so that onStart can tell it is returning from a share.
     */
    private boolean isSharing;
    /**
     * Raised by the delayed check in onStart and consumed, then cleared, by the next onResume.
     */
    private boolean isShareSuccess;
    /**
     * True between onResume and onPause; the delayed check in onStart reads it.
     */
    private boolean isResume;
    private int zanCount;
    private int selfCount;
    private String bookName;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mZanMap = new HashMap<>();
        mZanCountMap = new HashMap<>();
        mZannameMap = new HashMap<>();

        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        Bundle bundle = getArguments();
        mBookId = bundle.getString("BOOKID");
        mClassId = bundle.getString("CLASS_ID");
        bookName = bundle.getString("BOOKNAME");
        LogUtils.loge("阅读分享-mClassId = " + mClassId + "书名 = "+ bookName);

        classIds.clear();
        // parseInt throws NumberFormatException when CLASS_ID is missing or not an integer, so the
        // arguments must carry a numeric class id.
        classIds.add(Integer.parseInt(mClassId));
        getShareList();

        initRecy();




        // A like from the class list channel. The first selfSupport, names and count seen for the
        // row are kept per position, and then the row is queued and the request sent.
        mRxManager.on("support_ClassReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean bean) {
                position = bean.position;
                mShare = bean.share;
                if (mZanMap.get(position) == null) {
                    mZanMap.put(position, bean.share.selfSupport);
                }
                if (mZannameMap.get(position) == null) {
                    mZannameMap.put(position, bean.share.supportUserName);
                }
                if (mZanCountMap.get(position) == null) {
                    mZanCountMap.put(position, bean.share.supportCount);
                }

                // Concatenating with "" turns the int id into the string used in requests and in
                // the preference keys.
                shareContentId = "" + bean.share.shareContent.shareContentId;



                mHelper = bean.helper;
                // Queued before the request so that the reply always finds its row at the head of
                // the queue.
                pendingZanHelpers.add(mHelper);
                pendingZanIds.add(shareContentId);
                mPresenter.supportRequest(new SupportBean(token, shareContentId));
            }
        });
        // Opens the reply box for a row. commentView is kept so that showSoftPanel can scroll that
        // row above the input bar once the keyboard is up.
        mRxManager.on("openSoftPanel_ClassReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                position = tranBean.position;
                commentView = tranBean.view;
                shareContentId = "" + tranBean.share.shareContent.shareContentId;

                mHelper = tranBean.helper;
                et_message.setHint("回复");

                openSoftPanel();
            }
        });
        // Focus changes drive showing and hiding the keyboard through onFocusChange.
        et_message.setOnFocusChangeListener(this);
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // commentContent is only updated for non-empty text. When closeSoftPanel clears
                // the box after sending, the sent text stays available for returnCommentResult to
                // display.
                if (!StringUtil.isEmpty(editable.toString())) {//输入框内容不为空
                    commentContent = editable.toString();
                    tvSend.setBackgroundResource(R.drawable.shape_send_unable);
                    tvSend.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvSend.setBackgroundResource(R.drawable.shape_send_enable);
                    tvSend.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });
        // The back key inside the edit box closes the panel.
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });
        // Any touch on the list closes the panel; returning false lets the list still handle the
        // touch and scroll.
        mIRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSoftPanel();
                return false;
            }
        });
        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                closeSoftPanel();
            }
        });
        //点击分享
        mRxManager.on("share_content", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // Title, content and url go into fields that both share methods and onResume read.
                // A new share window is built for each event and anchored at the bottom of the
                // row's view.
                commentView = tranBean.view;
                shareContent = tranBean.share.shareContent.shareContent;
                LogUtils.loge("分享的-shareContent = " + shareContent);
                shareTitle = tranBean.share.shareContent.contentTitle;
                LogUtils.loge("分享的-shareTitle = " + shareTitle);
                shareUrl = tranBean.share.shareContent.shareUrl;
                LogUtils.loge("分享的url = " + shareUrl);
                mShareWindow = new ShareWindow(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.iv_wechat:
                                shareToWetchat();
                                break;
                            case R.id.iv_qq:
                                shareToQQ();
                                break;
                            case R.id.tv_cancel:
                                mShareWindow.dismiss();
                                break;
                        }
                    }
                });
                mShareWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            }
        });
        //置顶
        mRxManager.on("setUp", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                position = tranBean.position;
                mHelper = tranBean.helper;
                commentView = tranBean.view;
                int readShareId = tranBean.share.shareContent.shareContentId;
                LogUtils.loge("置顶-readShareId = " + readShareId);
                mPresenter.setUp(new GetSetUpBean(token, Integer.parseInt(mBookId), readShareId));
            }
        });
        //推荐
        mRxManager.on("school_recommend", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                position = tranBean.position;
                mHelper = tranBean.helper;
                shareContentId = "" + tranBean.share.shareContent.shareContentId;
                mPresenter.setRecommend(new GetRecommendBean(token, shareContentId));
            }
        });
        //单独处理点赞
        mRxManager.on("support_zan", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                position = tranBean.position;
                mShare = tranBean.share;
                selfSupport = tranBean.share.selfSupport;
                shareContentId = "" + tranBean.share.shareContent.shareContentId;
                mHelper = tranBean.helper;
                pendingZanHelpers.add(mHelper);
                pendingZanIds.add(shareContentId);
                // selfSupport 0 is treated as "not yet liked by this user".
                if (selfSupport == 0) {
                    isZan = true;
                    mPresenter.supportRequest(new SupportBean(token, shareContentId));
                } else {
                    isZan = false;
                    mPresenter.supportRequest(new SupportBean(token, shareContentId));
                }
            }
        });
        //评论成功后刷新列表
        mRxManager.on("review_success", new Action1<Boolean>() {
            @Override
            public void call(Boolean request) {
                currentPage = 1;
                getShareList();
            }
        });


    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readshare_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.loge("生命周期方法测试 AloudHomeworkFragment-onStart");

        // Case: after shareToWetchat the user comes back and onStart runs with isSharing true. The
        // flag is cleared first so that the check runs only once per share.
        if (isSharing) {//从微信分享完成了后再执行
            isSharing = false;
            //延迟200毫秒，若此时仍未回到onResume，则视为分享成功并停留在微信
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // If onResume has already run within the 200 ms, isResume is true and nothing
                    // is flagged. Otherwise isShareSuccess is set, and the next onResume reports
                    // the share.
                    if (!isResume) {
                        Log.i("TAG", "分享成功，留在微信");
                        isShareSuccess = true;//设置标志，代表分享成功
                    }

                }
            }, 200L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isSharing = false;//分享完成了，可以分支了
        isResume = true;//标志处于onResume状态
        // Reports the Wechat share with type "2", the same type the Wechat onComplete callback
        // sends.
        if (isShareSuccess) {//如果分享成功了，就提示分享成功，并上传服务器且将后种标志设为false
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(AppApplication.getToken(), shareUrl, shareTitle, shareContent, "2", "图书详情"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the delayed check in onStart see that the fragment has left the foreground.
        isResume = false;//标志已经离开onResume状态

    }

    private void openSoftPanel() {
        // The foot bar is shown before focus is requested. Gaining focus calls
        // onFocusChange(true), which shows the keyboard and starts the scroll polling.
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    private void closeSoftPanel() {
        // Focus is switched off before the bar is hidden, and the text is cleared last. Clearing
        // the text restyles the send button through the TextWatcher but leaves commentContent as
        // it was.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    private void shareToQQ() {
        // Builds a QQ share from the title, url and content fields set by the share_content
        // handler. On completion it reports the share with type "1"; errors and cancels only show
        // a toast.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        //执行图文分享
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(AppApplication.getToken(), shareUrl, shareTitle, shareContent, "1", "图书详情"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        qzone.share(sp);
    }

    private void shareToWetchat() {
        // Set before the share starts so that onStart, on the way back, knows a Wechat share was
        // in progress.
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        // The bundled app icon is decoded and sent as the image of a webpage-type share.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(bmp);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);

        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // Reports with the token field, while the onResume path uses
                // AppApplication.getToken(); both send type "2".
                mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "2", "图书详情"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        platform.share(sp);
    }
    @Override
    public void returnBookDetailNew(BookDetailBean bean) {

    }

    private void initRecy() {
        // The adapter is built over datas and starts empty; the list's refresh and load-more
        // callbacks come back to this fragment.
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        datas.clear();
        reviewAdapter = new ReviewAdapter(getActivity(), datas);
        mIRecyclerView.setAdapter(reviewAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        reviewAdapter.setBookName(bookName);
    }
    private void getShareList() {
        // Always requests page 1. The fixed "10" and "2" arguments are the same in every list
        // request here.
        currentPage = 1;
        mPresenter.ShareListRequest(new GetShareListBean(AppApplication.getToken(), "10", currentPage + "", "2", mBookId, classIds));
    }
    @Override
    public void onRefresh() {
        // Marks the adapter's page bean as a refresh so that setData replaces the rows instead of
        // appending.
        reviewAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.ShareListRequest(new GetShareListBean(AppApplication.getToken(), "10", currentPage + "", "2", mBookId, classIds));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clears the refresh mark and advances the page before sending, so the reply is appended
        // as page currentPage.
        reviewAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.ShareListRequest(new GetShareListBean(AppApplication.getToken(), "10", currentPage + "", "2", mBookId, classIds));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Only a failed like reaches here; its row is dropped so later replies stay matched.
        if (!pendingZanHelpers.isEmpty()) {
            pendingZanHelpers.remove(0);
            pendingZanIds.remove(0);
        }
    }

    @Override
    public void returnAllClass(AllClass ac) {

    }

    @Override
    public void returnBookDetail(BookDetailBean bean) {

    }

    @Override
    public void returnPublish(PublishBean bean) {

    }

    @Override
    public void returnPublishNew(BaseResponse bean) {

    }

    @Override
    public void returnPublishTimeNew(BaseResponse response) {

    }

    @Override
    public void returnPublishWithTime(PublishBean bean) {

    }

    @Override
    public void returnShareList(ShareListBean bean) {
        LogUtils.loge("返回的阅读分享列表" + bean.toString());

        // Case: page 1 with no rows hides the list and shows the empty placeholder. A later empty
        // page still goes to setData, which shows the end footer.
        if (currentPage == 1) {
            if (bean.data.size() == 0) {    //如果数据为空
                mIRecyclerView.setVisibility(View.GONE);
                llReadShareNo.setVisibility(View.VISIBLE);
            } else {
                mIRecyclerView.setVisibility(View.VISIBLE);
                llReadShareNo.setVisibility(View.GONE);
                setData(bean);
            }
        } else {
            setData(bean);
        }
    }

    private void setData(ShareListBean bean) {
        // Each reply's list replaces datas. The adapter keeps its own rows through replaceAll or
        // addAll.
        datas = bean.data;
        // Worked cases: refresh marked gives replaceAll; otherwise page 1 with rows gives
        // replaceAll, page 3 with rows gives addAll, and any non-refresh page with no rows sets
        // THE_END.
        if (reviewAdapter.getPageBean().isRefresh()) {//如果是手动刷新
            mIRecyclerView.setRefreshing(false);
            reviewAdapter.replaceAll(datas);
        } else {
            if (datas.size() > 0) {// 如果有分页数据
                if (currentPage == 1) {
                    mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    reviewAdapter.replaceAll(datas);
                } else {
                    mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    reviewAdapter.addAll(datas);
                }
            } else {//没有分页数据
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnSupportResult(BaseResponse response) {
        LogUtils.loge("点赞返回结果" + response.toString());
        // The queue head is taken so that replies arriving in request order match their rows. With
        // an empty queue it falls back to the last helper and id set by a handler.
        ViewHolderHelper mHelper = pendingZanHelpers.isEmpty() ? this.mHelper : pendingZanHelpers.remove(0);
        String shareContentId = pendingZanIds.isEmpty() ? this.shareContentId : pendingZanIds.remove(0);

        // The preference under ZAN plus the share id holds "1" after a like; it is read before
        // being flipped below.
        String isZan = SPUtils.getSharedStringData(getActivity(), AppConstant.ZAN + shareContentId);
        TextView textView = (TextView) mHelper.getView(R.id.tv_zan_count);
        // The count comes from the row's text, so it must be an integer string, otherwise valueOf
        // throws.
        int zanCount = Integer.valueOf(textView.getText().toString());
        LogUtils.loge("点赞数量为(fragment) = " + zanCount + ", isZan = " + isZan);
        TextView tvZanName = (TextView) mHelper.getView(R.id.tv_zan_name);
        String zanName = String.valueOf(tvZanName.getText().toString());
        //isZan为"1"，代表已点赞，此次为取消点赞，点赞数量减1
        if (isZan.equals("1")) {
            zanCount = zanCount - 1;
            textView.setText(String.valueOf(zanCount));

            SPUtils.setSharedStringData(getActivity(), AppConstant.ZAN + shareContentId, "0");
            mHelper.setImageResource(R.id.iv_zan, R.drawable.fabulous_iocn);

            // Example of unliking: count 3 with names "A、Me、B" becomes 2 with "A、B". The user's
            // own name is taken out wherever it stands in the list.
            if (zanCount >= 1) {//仍有其他人点赞，去掉当前用户的名字
                mHelper.setVisible(R.id.ll_support, true);
                List<String> names = new ArrayList<>(Arrays.asList(zanName.split("、")));
                names.remove(SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                zanName = TextUtils.join("、", names);
                mHelper.setText(R.id.tv_zan_name, zanName);
                intent_zanName = zanName;
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);

            } else {
                mHelper.setVisible(R.id.ll_support, false);
                intent_zanName = "";
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);

            }

        } else {//未点赞，此次为点赞，点赞数量加一
            // Like: the count rises by one, the stored flag becomes "1", the icon changes and the
            // support area is shown.
            zanCount = zanCount + 1;
            textView.setText(String.valueOf(zanCount));
            SPUtils.setSharedStringData(getActivity(), AppConstant.ZAN + shareContentId, "1");
            mHelper.setImageResource(R.id.iv_zan, R.drawable.fabulous_click_iocn);
            mHelper.setVisible(R.id.ll_support, true);

            // Example: count 2 with names "A、B" becomes 3 with "A、B、Me". When the new count is 1,
            // only the user's own name is shown.
            if (zanCount > 1) {//如果讚的数量大于1的时候，才需要加上所有的用户的名字和自己的名字
                mHelper.setText(R.id.tv_zan_name, tvZanName.getText().toString() + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                intent_zanName = tvZanName.getText().toString() + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME");
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            } else {
                mHelper.setText(R.id.tv_zan_name, SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                intent_zanName = SPUtils.getSharedStringData(getActivity(), "USER_NAME");
                SPUtils.setSharedStringData(getActivity(), AppConstant.ZANNAME + shareContentId, intent_zanName);
            }

        }
        //刷新爱豆数量
        RxBus.getInstance().post("refresh_aiDou", true);

    }

    @Override
    public void returnCommentResult(BaseResponse response) {
        LogUtils.loge("评论结果" + response.toString());
        if (response.rspCode.equals("200")) {//如果数据成功
            LinearLayout linearLayout = (LinearLayout) mHelper.getView(R.id.ll_comment_container);
            linearLayout.setVisibility(View.VISIBLE);
            //添加一个条目
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so this is 20 px and does not scale with screen
            // density.
            params.topMargin = 20;
            View viewComment = View.inflate(getActivity(), R.layout.item_comments, null);
            TextView tvName = (TextView) viewComment.findViewById(R.id.tv_comment_name);
            TextView tvContent = (TextView) viewComment.findViewById(R.id.tv_comment_content);
            tvName.setText(SPUtils.getSharedStringData(getActivity(), "USER_NAME") + ":");
            tvContent.setText(commentContent);
            linearLayout.addView(viewComment, params);
        }
    }

    @Override
    public void returnSetUp(BaseResponse response) {
        LogUtils.loge("返回置顶结果-response = " + response);
        if (response.rspCode.equals("200")) {
            getShareList();
        }
    }

    @Override
    public void returnSetRecommend(BaseResponse response) {
        LogUtils.loge("返回推荐结果-response = " + response);
        // "1" means already recommended, so this reply is treated as an un-recommend.
        if (SPUtils.getSharedStringData(getActivity(), AppConstant.RECOMMEND + shareContentId).equals("1")) {//如果已推荐
            SPUtils.setSharedStringData(getActivity(), AppConstant.RECOMMEND + shareContentId, "0");

            mHelper.setImageResource(R.id.iv_recommend, R.drawable.recommend_icon);
            mHelper.setVisible(R.id.tv_recommend_already, false);
        } else {//如果未推荐那么做推荐处理
            SPUtils.setSharedStringData(getActivity(), AppConstant.RECOMMEND + shareContentId, "1");

            mHelper.setImageResource(R.id.iv_recommend, R.drawable.recommend_click_icon);
            mHelper.setVisible(R.id.tv_recommend_already, true);
        }
        //刷新爱豆数量
        RxBus.getInstance().post("refresh_aiDou", true);
    }
    @Override
    public void returnShareSuccess(BaseResponse response) {
        LogUtils.loge("分享之后返回的结果为" + response.toString());
    }


    /**
     * Visible-frame bottom from the previous poll; 0 means no reading has been taken yet.
     */
    private int mShowLastHeight;
    /**
     * 获得焦点时弹出软键盘并开始等待界面高度稳定；失去焦点时收起软键盘
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (b) {
            softPanelIsShow = true;
            //强制显示键盘。SHOW_FORCED：表示强制显示键盘
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            // Polling starts 20 ms after the keyboard is asked to show.
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }
    //软键盘弹出后界面高度不再变化时，把评论条目滚动到输入栏上方
    final Runnable showSoftPanel = new Runnable() {

        @Override
        public void run() {

            // Polls until the keyboard has settled. It repeats every 10 ms while the frame bottom
            // keeps changing or still equals the full screen height.
            int currentH = getDecorViewHeight();

            // Example with a 1920 px screen: readings of 1920, 1200, 1100 and 1100 repeat three
            // times, then scroll on the fourth, when two equal readings are below 1920.
            if (mShowLastHeight != currentH
                    || currentH == DisplayUtil.getScreenHeight(getActivity())) {

                mShowLastHeight = currentH;
                if (softPanelIsShow) {

                    // Polling stops without scrolling once focus is lost and softPanelIsShow is
                    // false.
                    handler.postDelayed(showSoftPanel, 10);
                }
            } else {
                int[] locationSp = new int[2];
                rl_foot_bar.getLocationOnScreen(locationSp);
                int[] locationItem = new int[2];
                commentView.getLocationOnScreen(locationItem);

                // Example: the item's bottom is at y 1500 and the foot bar's top is at y 1100, so
                // factDis is 400. The list scrolls 400 px, leaving the item just above
                // the input bar. A negative value scrolls the other way.
                int bottom = locationItem[1] + commentView.getHeight();
                int factDis = bottom - locationSp[1];
                mIRecyclerView.smoothScrollBy(0, factDis);

                commentView.getLocationOnScreen(locationItem);

                // Resets the reading so the next opening of the panel starts from scratch.
                mShowLastHeight = 0;

                // Drops any copy still posted, so only one scroll happens per opening.
                handler.removeCallbacks(this);
            }
        }
    };
    private boolean softPanelIsShow = false;
    /**
     * Created with the fragment, on the thread that builds it; the keyboard polling posts to it.
     */
    private Handler handler = new Handler();
    /**
     * Returns the bottom of the window's visible frame, which moves up when the keyboard covers
     * part of the window.
     */
    private int getDecorViewHeight() {
        Rect r = new Rect();
        //DecorView即为activity的顶级view
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    @Override
    protected void onInvisible() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the @BindView fields to the root view that the base class inflates from
        // getLayoutResource.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendComment();
                break;
        }
    }


    private void sendComment() {
        // The empty check uses the untrimmed text, while the request sends the trimmed text. The
        // panel is closed right after sending, without waiting for returnCommentResult.
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(AppApplication.getToken(), et_message.getText().toString().trim(), shareContentId, "0"));
            closeSoftPanel();
        }
    }
}
