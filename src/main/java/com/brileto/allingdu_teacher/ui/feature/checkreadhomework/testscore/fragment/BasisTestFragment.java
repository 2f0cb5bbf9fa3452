/*
 * Shows one class's basic test results for a reading assignment: a summary header with the book,
 * date range, test count and average score, a paged list of student scores, and sharing of the
 * result page to WeChat or QQ. initView reads the token from shared preferences and the ids from
 * the arguments, then asks the presenter for the summary and for page 1 of the list. The presenter
 * answers through returnReviewScore and returnTestScoresList. currentPage and the adapter page
 * bean's refresh flag are shared by the refresh and load-more listeners, the list callback and
 * showErrorTip, and together decide whether a page replaces or extends the list. The WeChat share
 * also uses the isSharing, isResume and isShareSuccess flags across onStart, onResume and onPause.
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

import butterknife.ButterKnife;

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

/**
 * 基础测评
 */
public class BasisTestFragment extends BaseFragment<TestScorePresenter, TestScoreModel>
        implements TestScoreContract.View,
        OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "BasisTestFragment";
    TextView tvBookName;
    LinearLayout llTitle;
    LinearLayout llReadOk;
    LinearLayout llReadOkNo;
    TextView tvTestAvgScore;
    TextView tvTestCount;
    TextView tvDate;
    IRecyclerView irecyclerView;
    TextView tvTest;
    Button btShare;
    TestScoresListAdapter testScoresListAdapter;
    String mToken;
    int classId;
    String readId;
    int bookId;
    /**
     * 1-based page sent with every list request. onLoadMore bumps it, onRefresh and initView reset
     * it to 1, and showErrorTip steps it back after a later page fails.
     */
    int currentPage = 1;
    /**
     * Backing list handed to the adapter when it is built; later rows go through replaceAll or
     * addAll.
     */
    List<TestScoresList.Data> datas = new ArrayList<>();
    /**
     * Last successful summary response; replaced on each successful returnReviewScore.
     */
    ReviewScore.Data data;
    /**
     * Read from the "HARD" argument, sent with both requests and passed to the adapter before rows
     * are set.
     */
    int hard;

    /**
     * Set only by shareToWetchat and cleared by onStart or onResume, so the return-from-WeChat
     * check runs at most once per share.
     */
    private boolean isSharing;
    private boolean isShareSuccess;
    /**
     * True between onResume and onPause; the delayed check posted in onStart reads it.
     */
    private boolean isResume;
    /**
     * Share fields are filled from the summary response in returnReviewScore and reused by both
     * share paths and by every setShareSuccess report.
     */
    String shareUrl;
    String shareTitle;
    String shareContent;
    private ShareWindow mShareWindow;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_testscore_basistest;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The token is read before any request, because both request beans and every share report
        // carry it.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        if (getArguments() != null) {
            classId = getArguments().getInt("classId", 0);
            readId = getArguments().getString("readId");
            bookId = getArguments().getInt("bookId", 0);
            hard = getArguments().getInt("HARD");
            Log.e(TAG, "测评分数页面-基础测评: " + classId + "," + readId);
        }
        // The summary request does not depend on the list, so it is sent before the list is set
        // up.
        getReviewScore();

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        testScoresListAdapter = new TestScoresListAdapter(getActivity(), datas);
        irecyclerView.setAdapter(testScoresListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // Both branches fetch the list, and currentPage is forced to 1 first, so
        // returnTestScoresList treats this answer as the first page.
        if (currentPage != 1) {
            currentPage = 1;
            getTestScoresList();
        } else {
            getTestScoresList();
        }
    }

    private void getReviewScore() {
        // Reuses the list's request bean, including currentPage, which is still 1 here because no
        // paging has happened yet.
        mPresenter.reviewScoreRequest(new GetReadingDetailBean(mToken, String.valueOf(classId), readId, "10", currentPage, hard));
    }

    private void getTestScoresList() {
        mPresenter.getTestScoresList(new GetReadingDetailBean(mToken,
                String.valueOf(classId), readId, "10", currentPage, hard));
    }

    @Override
    public void returnReviewScore(ReviewScore reviewScore) {
        Log.e(TAG, "测试分数-reviewScore = " + reviewScore);
        // rspCode is compared as a string. Any other code is only logged, so the header keeps
        // whatever the layout shows.
        if (reviewScore.rspCode.equals("200")) {
            data = reviewScore.data;

            shareUrl = data.shareUrl;
            shareTitle = data.shareTitle;
            shareContent = data.shareContent;
            tvBookName.setText("《" + reviewScore.data.bookName + "》");
            tvDate.setText("开始时间 : " + reviewScore.data.startDate + " 至 结束时间 : " + reviewScore.data.endDate);
            tvTestCount.setText("测试人数" + reviewScore.data.testCount + "人");
            // An average of exactly zero is shown as "--", for example 0.0 gives "--" and 85.5
            // gives "85.5". Any non-zero value is printed as the number's string form.
            if (reviewScore.data.testAvgScore.doubleValue() != 0.0) {
                tvTestAvgScore.setText(String.valueOf(reviewScore.data.testAvgScore));
            } else {
                tvTestAvgScore.setText("--");
            }
        } else {
            LogUtils.loge(reviewScore.rspMsg);
        }
    }

    @Override
    public void returnTestScoresList(TestScoresList testScoresList) {
        Log.e(TAG, "测评分数列表-testScoresList= " + testScoresList);
        // Page 1 decides between the list and the tvTest placeholder. When page 1 is empty,
        // setData is skipped; the spinner is stopped and the adapter is emptied here instead.
        if (currentPage == 1) {
            if (testScoresList.data.size() > 0) {
                tvTest.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(testScoresList);
            } else {
                irecyclerView.setRefreshing(false);
                testScoresListAdapter.replaceAll(testScoresList.data);
                tvTest.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            }
        } else {
            // Later pages always go through setData, including empty ones, which is how the footer
            // learns that the list has ended.
            setData(testScoresList);
        }
    }

    /**
     * Routes a page of rows by how it was asked for. If the page bean reports refresh, which
     * onRefresh sets, the spinner stops and the rows replace the list. Otherwise a non-empty page
     * 1 replaces the list, a non-empty later page is appended, and an empty page marks the footer
     * THE_END. For example, if page 3 comes back empty, the footer shows the end and currentPage
     * stays 3.
     */
    private void setData(TestScoresList testScoresList) {
        // hard is handed over before the rows change, so the rows are bound with the current
        // value.
        testScoresListAdapter.setHard(hard);
        List<TestScoresList.Data> listData = testScoresList.data;
        if (testScoresListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            testScoresListAdapter.replaceAll(listData);
        } else {
            if (listData.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    testScoresListAdapter.replaceAll(listData);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    testScoresListAdapter.addAll(listData);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnShareSuccess(BaseResponse response) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String message) {
        // The view fields are null after unbind, so a late error must not touch them.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields and wires the share button's click to onViewClicked.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onInvisible() {
        Log.e(TAG, "onInvisible: BasisTestFragment");
    }

    @Override
    protected void initData() {
        Log.e(TAG, "initData: BasisTestFragment");
    }

    @Override
    public void onRefresh() {
        // 刷新请求第一页数据
        if (irecyclerView != null) {
            // The refresh flag is set before the request so that setData replaces the list rather
            // than appending to it.
            testScoresListAdapter.getPageBean().setRefresh(true);
            irecyclerView.setRefreshing(true);
            currentPage = 1;
            getTestScoresList();
        }
    }

    @Override
    public void onLoadMore(View view) {
        if (irecyclerView != null) {
            // Clearing the flag sends the answer down setData's append path. The footer shows
            // loading until setData or showErrorTip changes it.
            testScoresListAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            getTestScoresList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "基础测评测试分享 onStart = " + isSharing);
        // Only the first onStart after a WeChat share runs the check. The flag is cleared at once
        // so that later starts skip it.
        if (isSharing) {
            isSharing = false;
            // still not resumed shortly after returning: the user stayed in WeChat, count it as shared
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "基础测评测试分享 onStart 1 = " + isSharing + ", " + isResume);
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
        // Setting isResume here makes a pending onStart check see the fragment as resumed, so that
        // check does not count a share.
        isSharing = false;
        isResume = true;
        Log.e(TAG, "基础测评测试分享 onResume = , " + isShareSuccess);
        // The success reported by the delayed check is sent to the server once, and then the flag
        // is cleared.
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "测评分数"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this reset, the delayed check in onStart would always find the fragment resumed
        // and would never record a success.
        isResume = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by the binding's debounced listener. Each tap on bt_share builds a new ShareWindow
     * and shows it at the bottom of the button's window. Only cancel dismisses it; the WeChat and
     * QQ choices leave it open.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_share:
                mShareWindow = new ShareWindow(getActivity(), new View.OnClickListener() {
                    //分享dialog点击监听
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
                            default:
                                break;
                        }
                    }
                });
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    private void shareToWetchat() {
        // isSharing must be set before share runs so that the onStart after returning from WeChat
        // runs the delayed check.
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        // The image sent is the app's own icon, decoded from resources into a bitmap.
        Bitmap bt = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
        sp.setShareType(4);
        sp.setImageData(bt);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // The WeChat and QQ paths report with different codes, "2" here and "1" for QQ,
                // and both use the same title tag.
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "测评分数"));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }

        });
        // 执行分享
        plat.share(sp);
    }

    /**
     * isSharing is not set here, so the QQ outcome is known only through the listener callbacks
     * below.
     */
    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(shareContent);
        // Unlike the WeChat path, the image is given as a fixed remote URL rather than a bitmap.
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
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
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "测评分数"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }

        });
        // 执行分享
        qzone.share(sp);
    }
}
