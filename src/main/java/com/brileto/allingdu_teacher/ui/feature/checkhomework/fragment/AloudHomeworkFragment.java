/*
 * Shows one recite task's detail and lets the teacher share the task or open the full completion
 * list. The detail holds the date, the content and the names of students who have and have not
 * completed it. initView reads the token and the task arguments and asks ReciteTaskDetailPresenter
 * for the detail. returnReciteTaskDetail fills the views and stores the share title, text and URL.
 * A ShareWindow sends the share to ShareSDK's QQ or Wechat platform, and setShareSuccess reports a
 * finished share. For Wechat, three flags also follow the fragment's lifecycle: when it starts
 * again and onResume has not run within 200 ms, the share counts as done.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetReciteTaskDetailBean;
import com.brileto.allingdu_teacher.bean.ReciteCompleteList;
import com.brileto.allingdu_teacher.bean.ReciteTaskDetail;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.ui.adapter.CheckReadingDetailAdapter;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.ReciteTaskDetailContract;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.ReciteTaskDetailModel;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.ReciteTaskDetailPresenter;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.ReciteCompleteListActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.MyGridView;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.HashMap;

public class AloudHomeworkFragment extends BaseFragment<ReciteTaskDetailPresenter, ReciteTaskDetailModel> implements ReciteTaskDetailContract.View {
    TextView tvDate;
    TextView tvContent;
    LinearLayout llTitle;
    MyGridView gdReadOk;
    LinearLayout llReadOk;
    MyGridView gdReadOkNo;
    LinearLayout llReadOkNo;
    Button btShare;


    /**
     * type and reciteTaskId come from the arguments. Both go with the detail request and are
     * passed on when the completion list opens.
     */
    int type;
    String reciteTaskId;
    /**
     * Page sent with the detail request; nothing in this class changes it from 1.
     */
    int currentPage = 1;
    TextView tvUnCompleteStudent;
    TextView tvCompleteStudent;
    RelativeLayout rlDetail;
    /**
     * Last detail data received. It is null until the first response and stays null if a response
     * carries no data.
     */
    ReciteTaskDetail.Data data;
    String mToken;
    /**
     * The three share fields are copied from the detail data and used by both share paths and by
     * every setShareSuccess report. They stay null until the detail arrives.
     */
    String shareUrl;
    String shareTitle;
    String shareContent;
    //分享相关
    private boolean isSharing;
    /**
     * Only shareToWetchat sets isSharing, and onStart and onResume clear it. isResume is true
     * between onResume and onPause. The delayed check in onStart sets isShareSuccess, and onResume
     * uses it up once.
     */
    private boolean isResume;
    private boolean isShareSuccess;
    /**
     * A new window is built on each click of the share button; the cancel item dismisses the
     * current one.
     */
    private ShareWindow mShareWindow;
    private Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_aloud_homework;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The token is read first so the detail request and later share reports can carry it.
        // Without arguments, reciteTaskId stays null and type stays 0, and the request is still
        // sent.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        if (getArguments() != null) {
            reciteTaskId = getArguments().getString("reciteTaskId");
            type = getArguments().getInt("READ_TYPE");
        }
        //请求朗读任务详情
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken, reciteTaskId, "10", currentPage, type));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }


    /**
     * The views change only when data is present; a response with null data leaves them as they
     * were. Both student lists follow one rule: a non-empty list shows its grid with a new
     * CheckReadingDetailAdapter and hides the placeholder text. A null or empty list hides the
     * grid and shows the text.
     */
    @Override
    public void returnReciteTaskDetail(final ReciteTaskDetail reciteTaskDetail) {
        LogUtils.loge("朗读任务阅读详情-reciteTaskDetail = " + reciteTaskDetail);
        data = reciteTaskDetail.data;
        if (data != null) {
            //分享内容详情
            shareContent = data.shareContent;
            shareTitle = data.shareTitle;
            shareUrl = data.shareUrl;

            // Date and week are joined with no separator.
            tvDate.setText(reciteTaskDetail.data.date + reciteTaskDetail.data.week);
            tvContent.setText(reciteTaskDetail.data.taskContent);

            if (reciteTaskDetail.data.unCompletedStudentNames != null && reciteTaskDetail.data.unCompletedStudentNames.size() > 0) {
                gdReadOkNo.setVisibility(View.VISIBLE);
                tvUnCompleteStudent.setVisibility(View.GONE);
                CheckReadingDetailAdapter readingDetailAdapter = new CheckReadingDetailAdapter(getActivity(), reciteTaskDetail.data.unCompletedStudentNames);
                gdReadOkNo.setAdapter(readingDetailAdapter);


            } else {
                gdReadOkNo.setVisibility(View.GONE);
                tvUnCompleteStudent.setVisibility(View.VISIBLE);
            }
            // The detail area gets the details_icon background and is clickable only when at least
            // one student has completed. With none, clicks on rl_detail no longer reach
            // onViewClicked, so the completion list can't be opened.
            if (reciteTaskDetail.data.completedStudentNames != null && reciteTaskDetail.data.completedStudentNames.size() > 0) {
                gdReadOk.setVisibility(View.VISIBLE);
                tvCompleteStudent.setVisibility(View.GONE);
                rlDetail.setBackgroundResource(R.drawable.details_icon);
                rlDetail.setClickable(true);
                CheckReadingDetailAdapter readingDetailAdapter = new CheckReadingDetailAdapter(getActivity(), reciteTaskDetail.data.completedStudentNames);
                gdReadOk.setAdapter(readingDetailAdapter);
            } else {
                rlDetail.setBackgroundResource(R.drawable.details_non_icon);
                rlDetail.setClickable(false);
                gdReadOk.setVisibility(View.GONE);
                tvCompleteStudent.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void returnReciteCompleteList(ReciteCompleteList reciteCompleteList) {

    }

    @Override
    public void returnShareSuccess(BaseResponse shareSuccess) {
        LogUtils.loge("分享之后返回的结果为" + shareSuccess.toString());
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
     * If a Wechat share began before this start, the flag is cleared and a check runs 200 ms
     * later. If onResume has not run by then, isShareSuccess is set so the next onResume reports
     * the share.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isSharing) {
            isSharing = false;
            //0.2秒后仍未回到前台，则视为分享成功并留在微信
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

    /**
     * Clearing isSharing stops a later onStart from scheduling the check again. isShareSuccess is
     * cleared right after the report, so each success flag sends at most one setShareSuccess, with
     * the Wechat value "2".
     */
    @Override
    public void onResume() {
        super.onResume();
        isSharing = false;
        isResume = true;

        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "朗读作业"));
            isShareSuccess = false;
        }


    }

    /**
     * isResume drops to false here, so the delayed check in onStart treats the fragment as not in
     * front until the next onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Bindings are released before super.onDestroyView, which nulls the view fields and removes
     * the click listeners.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * AloudHomeworkFragment_ViewBinding routes clicks from both bt_share and rl_detail here, and
     * the view id picks the branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_share:
                //使用自定义的popwindow分享
                mShareWindow = new ShareWindow(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.iv_qq:
                                //qq
                                shareToQQ();
                                break;
                            case R.id.iv_wechat:
                                //微信
                                shareToWetchat();
                                break;
                            case R.id.tv_cancel:
                                mShareWindow.dismiss();
                                break;
                        }
                    }
                });
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            // Opens ReciteCompleteListActivity with the same type and reciteTaskId that the detail
            // request used.
            case R.id.rl_detail:
                startActivity(new Intent(getActivity(), ReciteCompleteListActivity.class).putExtra("type", type).putExtra("reciteTaskId", reciteTaskId));
                break;
        }
    }

    /**
     * Only this share path sets isSharing, so the onStart and onResume check applies to Wechat
     * alone. The share goes out as a webpage with the app icon bitmap and the stored title, text
     * and URL. onComplete reports it with the value "2", the same value onResume uses.
     */
    private void shareToWetchat() {
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp); //传入bitmap
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(bitmap);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "朗读作业"));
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
        // 执行图文分享
        wechat.share(sp);
    }

    /**
     * Shares the title, the text, the title URL and a fixed image URL. Only onComplete reports the
     * share, with the value "1", and isSharing is not set, so lifecycle changes never report a QQ
     * share.
     */
    private void shareToQQ() {
        String imageUrl = "http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareContent);
        sp.setImageUrl(imageUrl);
        Platform qQ = ShareSDK.getPlatform(QQ.NAME);
        qQ.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "朗读作业"));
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
        qQ.share(sp);
    }


}
