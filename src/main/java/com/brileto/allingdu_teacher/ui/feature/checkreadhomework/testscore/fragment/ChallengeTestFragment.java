/*
 * Shows the score summary and a paged list of test scores for one reading assignment, and lets the
 * teacher share the result page to WeChat or QQ. initView reads the token and the arguments and
 * builds the list. It then fires a summary request and a first-page list request through the
 * presenter, which answers through returnReviewScore and returnTestScoresList. currentPage and the
 * adapter's page-bean refresh flag are shared by onRefresh, onLoadMore, setData and showErrorTip
 * to decide whether a response replaces rows, appends them or rolls the page back. onStart,
 * onResume and onPause cooperate through isSharing, isResume and isShareSuccess to notice a WeChat
 * share after the user comes back.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.ReviewScore;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TestScoresList;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.TestScoreContract;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.TestScoreModel;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.TestScorePresenter;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.TestScoresListAdapter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChallengeTestFragment extends BaseFragment<TestScorePresenter, TestScoreModel> implements TestScoreContract.View, OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "ChallengeTestFragment";
    @BindView(R.id.tv_bookName)
    TextView tvBookName;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_read_ok)
    LinearLayout llReadOk;
    @BindView(R.id.ll_read_ok_no)
    LinearLayout llReadOkNo;
    @BindView(R.id.bt_share)
    Button btShare;
    @BindView(R.id.tv_testAvgScore)
    TextView tvTestAvgScore;
    @BindView(R.id.tv_testCount)
    TextView tvTestCount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.tv_test)
    TextView tvTest;
    private ShareWindow mShareWindow;
    /**
     * Request parameters, read once in initView; every request body is built from them, and hard
     * is also handed to the adapter in setData.
     */
    String mToken;
    int classId, bookId, hard;
    String readId;

    /**
     * Assigned only by a summary response with code "200"; until then they stay null, and a share
     * sends whatever they hold at that moment.
     */
    String shareUrl;
    String shareTitle;
    String shareContent;

    ReviewScore.Data data;
    /**
     * Page counter starting at 1: onRefresh resets it, onLoadMore bumps it before requesting, and
     * showErrorTip steps it back when a later page fails.
     */
    int currentPage = 1;
    List<TestScoresList.Data> datas = new ArrayList<>();
    TestScoresListAdapter testScoresListAdapter;

    /**
     * isResume is true between onResume and onPause; isSharing is set when a WeChat share starts
     * and cleared in onStart or onResume; isShareSuccess carries a detected share from the delayed
     * check in onStart to the next onResume.
     */
    private boolean isResume;
    private boolean isSharing;
    private boolean isShareSuccess;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_testscore_basistest;
    }

    @Override
    protected void initView() {

        // The token is read from shared preferences under "TOKEN" and sent with every request.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        // Without arguments, classId, bookId and hard stay 0 and readId stays null, and the
        // requests go out with those values.
        if (getArguments() != null) {
            classId = getArguments().getInt("classId", 0);
            readId = getArguments().getString("readId");
            bookId = getArguments().getInt("bookId", 0);
            hard = getArguments().getInt("HARD");
        }

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        testScoresListAdapter = new TestScoresListAdapter(getActivity(), datas);
        irecyclerView.setAdapter(testScoresListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // The summary and the list are requested separately, and each response is handled on its
        // own; both branches below leave currentPage at 1, so the list request always asks for
        // page 1.
        getReviewScore();
        if (currentPage != 1) {
            currentPage = 1;
            getTestScoresList();
        } else {
            getTestScoresList();
        }
    }

    private void getReviewScore() {
        // The summary request sends the same body as the list request, including the current page
        // number.
        mPresenter.reviewScoreRequest(new GetReadingDetailBean(mToken, String.valueOf(classId), readId, "10", currentPage, hard));
    }

    private void getTestScoresList() {
        mPresenter.getTestScoresList(new GetReadingDetailBean(mToken, String.valueOf(classId), readId, "10", currentPage, hard));
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a WeChat share, this check waits 200 ms after onStart and sets isShareSuccess only
        // if onResume has not run in that time. isSharing is cleared first, so a later onStart
        // without a new share does not arm the check again.
        if (isSharing) {
            isSharing = false;//防止多次调用，，，多延迟点，，等界面onResume后，在执行下面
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
    public void onResume() {
        super.onResume();
        // Clearing isSharing here keeps a later onStart from starting the delayed check when no
        // share is in progress.
        isSharing = false;//恢复状态
        isResume = true;
        // A share noticed by onStart is reported with channel code "2", the same code the WeChat
        // callback sends. The flag is then cleared so this onResume reports it only once.
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "测评分数"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isResume set to false here lets the delayed check in onStart tell whether the fragment
        // has resumed yet.
        isResume = false;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A null view means the views are unbound, so the error is ignored. A failed refresh only
        // stops the spinner. A failed later page steps currentPage back, for example from 3 to 2,
        // so the next load-more asks for page 3 again, and the footer shows ERROR. A failed first
        // load that is not a refresh changes nothing.
        if (irecyclerView != null) {
            if (testScoresListAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
            } else if (currentPage > 1) {
                currentPage--;
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (irecyclerView != null) {
            // The refresh flag is set before the request so that setData replaces the rows rather
            // than appending them.
            testScoresListAdapter.getPageBean().setRefresh(true);
            irecyclerView.setRefreshing(true);
            currentPage = 1;
            getTestScoresList();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (irecyclerView != null) {
            // Clearing the refresh flag makes setData append this page, or show THE_END when the
            // page is empty.
            testScoresListAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            getTestScoresList();
        }
    }

    @Override
    public void returnReviewScore(ReviewScore reviewScore) {
        Log.e(TAG, "测试分数-reviewScore = " + reviewScore);
        // On any code other than "200", only the server message is toasted; the header and the
        // share fields keep their earlier values.
        if (reviewScore.rspCode.equals("200")) {
            data = reviewScore.data;

            shareUrl = data.shareUrl;
            shareTitle = data.shareTitle;
            shareContent = data.shareContent;
            tvBookName.setText("《" + reviewScore.data.bookName + "》");
            tvDate.setText("开始时间 : " + reviewScore.data.startDate + " 至 结束时间 : " + reviewScore.data.endDate);
            tvTestCount.setText("测试人数" + reviewScore.data.testCount + "人");
            // The average is compared through doubleValue, so both 0 and 0.0 show "--" instead of
            // a number.
            if (reviewScore.data.testAvgScore.doubleValue() != 0) {
                tvTestAvgScore.setText(String.valueOf(reviewScore.data.testAvgScore));
            } else {
                tvTestAvgScore.setText("--");
            }

        } else {
            ToastUitl.showShort(reviewScore.rspMsg);
        }
    }

    @Override
    public void returnTestScoresList(TestScoresList testScoresList) {
        Log.e(TAG, "测评分数列表-testScoresList= " + testScoresList);
        // datas now refers to this response's page only, not to everything already loaded.
        datas = testScoresList.data;
        // On page 1, an empty result swaps the list for the tvTest placeholder and still passes the
        // empty page to setData so a pending refresh ends and old rows are cleared.
        if (currentPage == 1) {
            if (testScoresList.data.size() > 0) {
                tvTest.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(datas);
            } else {
                tvTest.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
                setData(datas);
            }
        } else {
            // Later pages never touch the placeholder; a page 1 that is empty hides the list until
            // another page 1 returns rows.
            setData(datas);
        }
    }

    /**
     * For a refresh, the spinner stops and the rows are replaced, even by an empty page.
     * Otherwise, page 1 with rows replaces the list, and page 3 with rows is appended; both hide
     * the footer. Any empty page that is not a refresh sets the footer to THE_END and keeps the
     * old rows. currentPage is not stepped back in that case.
     */
    private void setData(List<TestScoresList.Data> datas) {
        testScoresListAdapter.setHard(hard);
        if (testScoresListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            testScoresListAdapter.replaceAll(datas);
        } else {
            if (datas.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    testScoresListAdapter.replaceAll(datas);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    testScoresListAdapter.addAll(datas);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInvisible() {
        Log.e(TAG, "onInvisible: ChallengeTestFragment");
    }

    @Override
    protected void initData() {
        Log.e(TAG, "initData: ChallengeTestFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each tap builds a new ShareWindow whose listener routes the WeChat, QQ and cancel icons, and
     * shows it at the bottom of the window the button belongs to.
     */
    @OnClick(R.id.bt_share)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_share:
                mShareWindow = new ShareWindow(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.iv_wechat://微信好友
                                shareToWetchat();
                                break;
                            case R.id.iv_qq://qq好友
                                shareToQQ();
                                break;
                            case R.id.tv_cancel://取消
                                mShareWindow.dismiss();
                                break;
                        }
                    }
                });
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void shareToWetchat() {
        // Only the WeChat path arms the onStart/onResume check; the QQ path relies on its platform
        // callback alone.
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        // The app icon bitmap is sent as the web page thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.myapp);
        sp.setShareType(Platform.SHARE_WEBPAGE); //非常重要：一定要设置分享属性
        sp.setImageData(bitmap);
        sp.setTitle(shareTitle);  //分享标题
        sp.setText(shareContent);   //分享文本
        sp.setUrl(shareUrl);   //网友点进链接后，可以看到分享的详情
        Platform weChatFriends = ShareSDK.getPlatform(Wechat.NAME);
        //平台操作结果 回调监听
        weChatFriends.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // A completed WeChat share is reported with channel code "2".
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "测评分数"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        weChatFriends.share(sp);
    }

    private void shareToQQ() {
        // QQ takes the link through setTitleUrl and a remote image address instead of a bitmap,
        // and reports success with channel code "1".
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);  //分享标题
        sp.setTitleUrl(shareUrl);   //网友点进链接后，可以看到分享的详情
        sp.setText(shareContent);   //分享文本
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");//网络图片rul
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        //平台操作结果 回调监听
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
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "测评分数"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        qq.share(sp);
    }

}
