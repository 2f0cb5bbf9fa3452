/*
 * Shows the test scores of one reading assignment for a class: a header with the book name, date
 * range, number of testers and average score, and a paged list of student scores. Both are
 * requested through the presenter with the token from shared preferences and the classId, readId
 * and HARD arguments. initView sets up the list and sends both requests; returnReviewScore fills
 * the header and stores the share link, title and text, and returnTestScoresList passes each page
 * to setData. Refresh and load-more share currentPage and the adapter's page-bean refresh flag,
 * which setData and showErrorTip read to decide whether to replace rows, append them or roll back.
 * The share button opens a ShareWindow whose WeChat and QQ handlers send the stored share fields,
 * and a successful share is reported back through the presenter.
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

public class ExtremeTestFragment extends BaseFragment<TestScorePresenter, TestScoreModel> implements TestScoreContract.View,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Difficulty level from the HARD argument; it is sent with both requests and handed to the
     * adapter in setData.
     */
    int hard;
    int classId;
    int bookId;
    String readId;
    String mToken;
    TextView tvBookName;
    LinearLayout llTitle;
    LinearLayout llReadOk;
    LinearLayout llReadOkNo;
    Button btShare;
    TextView tvTestAvgScore;
    TextView tvTestCount;
    TextView tvDate;
    IRecyclerView irecyclerView;
    TextView tvTest;
    /**
     * isSharing is set when a WeChat share starts and is consumed by the next onStart. isResume is
     * true between onResume and onPause. isShareSuccess is set by the delayed check in onStart,
     * then reported and cleared in onResume.
     */
    private boolean isSharing;
    private boolean isResume;
    private boolean isShareSuccess;
    private ShareWindow mShareWindow;
    private static final String TAG = "ExtremeTestFragment";
    /**
     * 1-based page sent with each list request; onRefresh resets it to 1, onLoadMore advances it,
     * and showErrorTip steps it back when a later page fails.
     */
    int currentPage = 1;
    List<TestScoresList.Data> datas = new ArrayList<>();
    TestScoresListAdapter testScoresListAdapter;
    /**
     * Last successful header payload. Its share fields are copied into shareUrl, shareTitle and
     * shareContent, which both share methods and the success reports read, so those stay null
     * until returnReviewScore succeeds.
     */
    ReviewScore.Data data;
    String shareUrl;
    String shareTitle;
    String shareContent;

    @Override
    protected void onInvisible() {
        Log.e(TAG, "onInvisible: ExtremeTestFragment");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_testscore_basistest;
    }

    @Override
    protected void initView() {
        // The token is stored in shared preferences under TOKEN and is sent with every request and
        // share report.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        // Without arguments, classId and bookId stay 0 and readId stays null, and both requests
        // still go out with those values.
        if (getArguments() != null) {
            classId = getArguments().getInt("classId", 0);
            readId = getArguments().getString("readId");
            bookId = getArguments().getInt("bookId", 0);
            hard = getArguments().getInt("HARD");
        }
        // The adapter is built around the initial datas list; later pages reach it only through
        // replaceAll or addAll in setData.
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        testScoresListAdapter = new TestScoresListAdapter(getActivity(), datas);
        irecyclerView.setAdapter(testScoresListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        getReviewScore();
        // Both branches load the list from page 1; currentPage is forced back to 1 if the view is
        // rebuilt after paging.
        if (currentPage != 1) {
            currentPage = 1;
            getTestScoresList();
        } else {
            getTestScoresList();
        }
    }
    /**复习分数*/
    private void getReviewScore() {
        // Page size is sent as the string 10; currentPage goes out here as well, and it is 1 when
        // this is called from initView.
        mPresenter.reviewScoreRequest(new GetReadingDetailBean(mToken, String.valueOf(classId),readId,"10",currentPage,hard));
    }

    /**测评分数列表*/
    private void getTestScoresList() {
        mPresenter.getTestScoresList(new GetReadingDetailBean(mToken, String.valueOf(classId),readId,"10",currentPage,hard));
    }

    @Override
    public void onStart() {
        super.onStart();
        // 在此检测是否分享
        if (isSharing) {
            isSharing = false;
            // 延迟 200 毫秒后仍未回到前台，视为分享后留在微信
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
        // Coming back to the foreground clears isSharing, so a later onStart does not schedule
        // another check.
        isSharing = false;
        isResume = true;
        // Reports with share type 2, the same code the WeChat listener sends, then clears the flag
        // so each detected share is reported once here.
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "测评分数"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onRefresh() {
        if (irecyclerView != null) {
            // The refresh flag must be set before the request so that setData stops the spinner
            // and replaces rows instead of appending them.
            testScoresListAdapter.getPageBean().setRefresh(true);
            irecyclerView.setRefreshing(true);
            currentPage = 1;
            getTestScoresList();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (irecyclerView != null) {
            testScoresListAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // The page is advanced before the request, because returnTestScoresList, setData and
            // showErrorTip read it to tell the first page from later ones.
            currentPage++;
            getTestScoresList();
        }
    }

    @Override
    public void returnReviewScore(ReviewScore reviewScore) {
        Log.e(TAG, "测试分数-reviewScore = " + reviewScore);
        // Only rspCode 200 updates the header and share fields; any other code just shows rspMsg
        // and leaves earlier values in place.
        if (reviewScore.rspCode.equals("200")) {
            data = reviewScore.data;
            shareUrl = data.shareUrl;
            shareTitle = data.shareTitle;
            shareContent = data.shareContent;
            tvBookName.setText("《" + reviewScore.data.bookName + "》");
            tvDate.setText("开始时间 : " + reviewScore.data.startDate + " 至 结束时间 : " + reviewScore.data.endDate);
            tvTestCount.setText("测试人数" + reviewScore.data.testCount + "人");
            // An average of 0 is displayed as -- instead of 0.
            if (reviewScore.data.testAvgScore != 0) {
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
        // When the first page is empty, the empty-state text is shown and the list is hidden;
        // setData still runs so a pending refresh ends and old rows are cleared.
        // Later pages always go through setData.
        datas = testScoresList.data;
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
            setData(datas);
        }
    }
    private void setData(List<TestScoresList.Data> data) {
        testScoresListAdapter.setHard(hard);
        // Rows are replaced when the refresh flag is set or when page 1 has rows, and appended on
        // later pages. A non-refresh result with no rows shows the THE_END footer. Example:
        // load-more asks for page 3 and gets 0 rows, so the footer becomes THE_END and currentPage
        // stays 3.
        if (testScoresListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            testScoresListAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    testScoresListAdapter.replaceAll(data);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    testScoresListAdapter.addAll(data);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the layout views and the share click through the generated binding; the bound
        // fields are null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
    @Override
    public void showErrorTip(String msg) {
        // A failed refresh only stops the spinner. A failed later page steps currentPage back, for
        // example from 3 to 2, so the next load-more asks for page 3 again, and the footer shows
        // ERROR. A failed first page outside a refresh changes nothing.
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
    protected void initData() {
        Log.e(TAG, "initData: ExtremeTestFragment");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_share:
                // A new window is built on every click, and its listener dismisses it only on
                // cancel.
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
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }
    /** 微信分享*/
    private void shareToWetchat() {
        // Marks a WeChat share so that onStart runs the return check; the QQ path does not set
        // this flag.
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        // The thumbnail is decoded from the app icon resource and sent as image data with a
        // web-page share.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(bitmap);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // Reports with share type 2 directly from the platform callback.
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "测评分数"));
            }
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }
            @Override
            public void onCancel(Platform arg0, int arg1) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        platform.share(sp);
    }
    /** QQ分享*/
    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);//点击的链接
        sp.setText(shareContent);
        // The QQ share uses a fixed remote image instead of the local bitmap.
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg"); // 网络图片 url
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // Reports with share type 1 from the QQ callback.
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "测评分数"));
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        qzone.share(sp);
    }
}
