/*
 * Shows one homework task's detail to a teacher and lets them share it. initView reads the token,
 * task id and task type, labels the type, then asks the presenter for the detail. The answer
 * arrives in returnReciteTaskDetail, which fills the date and content, fills the completed and
 * uncompleted student grids, and stores the share title, text and URL. The share window sends
 * those to WeChat or QQ through ShareSDK, and each success callback reports the share to the
 * presenter with a ShareBean. For WeChat, the flags isSharing, isResume and isShareSuccess carry
 * state across onStart, onResume and onPause, so a success can also be recorded when the teacher
 * returns to the app.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail.detailNew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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

import com.jaydenxiao.common.base.BaseActivity;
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

/**
 * Acts as the View side of ReciteTaskDetailContract: the presenter calls returnReciteTaskDetail
 * with the loaded data, and the other View callbacks here do nothing.
 */
public class ReciteTaskDetailActivityNew extends BaseActivity<ReciteTaskDetailPresenter, ReciteTaskDetailModel> implements ReciteTaskDetailContract.View {

    /**
     * The view fields below are assigned by ReciteTaskDetailActivityNew_ViewBinding when
     * ButterKnife.bind runs, and are nulled again by its unbind.
     */
    TextView tvDate;
    TextView tvContent;
    LinearLayout llTitle;
    MyGridView gdReadOk;
    LinearLayout llReadOk;
    MyGridView gdReadOkNo;
    LinearLayout llReadOkNo;
    Button btShare;
    RelativeLayout rlDetail;
    TextView tvCompleteStudent;
    TextView tvUnCompleteStudent;
    TextView tvTaskType;
    ImageView ivBack;
    /**
     * True between onResume and onPause; the delayed check in onStart reads it.
     */
    private boolean isResume;//activity 是否处于当前界面的标识
    /**
     * Set only by the WeChat share path and cleared in onStart and onResume, so the check in
     * onStart runs once per share.
     */
    private boolean isSharing;//是在分享
    /**
     * Set by the delayed check in onStart, then consumed and reset by onResume.
     */
    private boolean isShareSuccess;//分享结果
    private ShareWindow mShareWindow;

    String reciteTaskId;
    ReciteTaskDetail.Data data;
    String mToken;

    /**
     * Filled from the detail response; they stay null until a response with non-null data arrives.
     */
    String shareTitle, shareContent, shareUrl;
    /**
     * type goes into the detail request and is also passed to ReciteCompleteListActivity;
     * currentPage is sent with the request and never changes here.
     */
    int type=1,currentPage=1;
    private int taskType;//1-朗读，2-背诵，3-吟诵，4-书写

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so that its responses can reach
        // returnReciteTaskDetail.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        reciteTaskId = getIntent().getStringExtra("id");
        // Defaults to -1 when the extra is missing; no branch below then matches, and tvTaskType
        // keeps its layout visibility and text.
        taskType = getIntent().getIntExtra("taskType", -1);
        if (taskType == 1) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("朗读作业");
        } else if (taskType == 2) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("背诵作业");
        } else if (taskType == 3) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("吟诵作业");
        } else if (taskType == 4) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("书写作业");
        }
        getReciteDetail();
    }

    private void getReciteDetail() {
        // Sends the token, task id, the fixed string "10", currentPage and type; the result comes
        // back through returnReciteTaskDetail.
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken, reciteTaskId,"10",currentPage,type));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recitetaskdetail_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns the view fields and hooks their clicks to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isSharing) {
            isSharing = false;
            // Waits 200 ms before checking; if onResume has not set isResume by then, the teacher
            // is taken to have stayed in WeChat, and the share is counted as a success.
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
        // Clears the flag here as well, so a resume without a matching onStart check still ends
        // the sharing state.
        isSharing = false;
        isResume = true;
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            // Reports the WeChat share to the server with "2"; the QQ path sends "1".
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "语文作业详情"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * The loading and error callbacks are empty, so a failed request leaves every view as the
     * layout set it.
     */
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
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {
        LogUtils.loge("朗读任务阅读详情-reciteTaskDetail = " + reciteTaskDetail);
        // With null data, nothing is updated, and the share fields keep their earlier values.
        data = reciteTaskDetail.data;
        if (data != null) {
            shareContent = data.shareContent;
            shareTitle = data.shareTitle;
            shareUrl = data.shareUrl;
            // Date and week are joined with no separator.
            tvDate.setText(reciteTaskDetail.data.date + reciteTaskDetail.data.week);
            tvContent.setText(reciteTaskDetail.data.taskContent);

            // A null or empty list hides the grid and shows the tvUnCompleteStudent placeholder.
            if (reciteTaskDetail.data.unCompletedStudentNames!=null&&reciteTaskDetail.data.unCompletedStudentNames.size() > 0) {
                gdReadOkNo.setVisibility(View.VISIBLE);
                tvUnCompleteStudent.setVisibility(View.GONE);
                CheckReadingDetailAdapter notCheckAdapter = new CheckReadingDetailAdapter(this, reciteTaskDetail.data.unCompletedStudentNames);
                // Setting the grid as not focusable keeps it from taking focus away from the rest
                // of the screen.
                gdReadOkNo.setFocusable(false);
                gdReadOkNo.setAdapter(notCheckAdapter);
            } else {
                gdReadOkNo.setVisibility(View.GONE);
                tvUnCompleteStudent.setVisibility(View.VISIBLE);
            }
            //已完成列表
            if (reciteTaskDetail.data.completedStudentNames!=null&&reciteTaskDetail.data.completedStudentNames.size() > 0) {
                gdReadOk.setVisibility(View.VISIBLE);
                tvCompleteStudent.setVisibility(View.GONE);
                // The detail row is clickable only when at least one student has completed the
                // task; its click opens the completed list.
                rlDetail.setBackgroundResource(R.drawable.details_icon);
                rlDetail.setClickable(true);
                CheckReadingDetailAdapter checkAdapter = new CheckReadingDetailAdapter(this, reciteTaskDetail.data.completedStudentNames);
                gdReadOk.setFocusable(false);
                gdReadOk.setAdapter(checkAdapter);
            } else {
                gdReadOk.setVisibility(View.GONE);
                tvCompleteStudent.setVisibility(View.VISIBLE);
                rlDetail.setBackgroundResource(R.drawable.details_non_icon);
                rlDetail.setClickable(false);
            }

        }

    }

    /**
     * Returning the completed list and confirming a share need no handling on this screen.
     */
    @Override
    public void returnReciteCompleteList(ReciteCompleteList reciteCompleteList) {

    }

    @Override
    public void returnShareSuccess(BaseResponse reciteTaskDetail) {

    }

    /**
     * Called by the binding for the back, share and detail views; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_share:
                // A new share window is built on every press, and its listener handles cancel,
                // WeChat and QQ.
                mShareWindow = new ShareWindow(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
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
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);//底部显示
                break;
            case R.id.rl_detail:
                // Passes the same type and task id to the completed-list screen under the extras
                // "type" and "reciteTaskId".
                startActivity(new Intent(this, ReciteCompleteListActivity.class).putExtra("type",type).putExtra("reciteTaskId",reciteTaskId));
                break;
        }
    }

    /**
     * 分享到微信
     */
    private void shareToWetchat() {
        // Set before leaving the app, so that onStart on return runs the delayed success check.
        isSharing = true;//设置分享状态为true
        Platform.ShareParams sp = new Platform.ShareParams();
        // Decodes the app icon on every share and sends it as the image data.
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.myapp);
        sp.setShareType(4);
        sp.setImageData(bmp);//设置分享图标
        sp.setTitle(shareTitle);  //分享标题
        sp.setText(shareContent);   //分享文本

        sp.setUrl(shareUrl);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // A success here also reports the share, separately from the report made in
                // onResume.
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "语文作业详情"));

            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        wechat.share(sp); //执行图文分享
    }

    /**
     * QQ分享
     */
    private void shareToQQ() {
        // This path never sets isSharing, so only this listener reports a QQ share.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        // The success callback reports the share to the presenter with "1".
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
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "语文作业详情"));

            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        qzone.share(sp);
    }
}
