/*
 * Shows one recitation homework task to the teacher and lets the teacher share it to WeChat or QQ.
 * initView reads the token and task arguments and asks the presenter for the task detail.
 * returnReciteTaskDetail fills the date, the content and two student grids, and stores the share
 * title, text and URL. The share button opens a bottom popup that starts a ShareSDK share. A
 * WeChat share is also counted as successful by watching the lifecycle: isSharing, isResume and
 * isShareSuccess are set across shareToWetchat, onStart, onResume and onPause, and success is
 * reported to the presenter on the next resume.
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

/**
 * ReciteReadHomeworkFragment
 * 描述：诵读作业
 */
public class ReciteReadHomeworkFragment extends BaseFragment<ReciteTaskDetailPresenter, ReciteTaskDetailModel>
        implements ReciteTaskDetailContract.View {
    private static final String TAG = "ReciteReadHomework";
    TextView tvDate;
    TextView tvContent;
    LinearLayout llTitle;
    MyGridView gdReadOk;
    TextView tvCompleteStudent;
    LinearLayout llReadOk;
    MyGridView gdReadOkNo;
    TextView tvUnCompleteStudent;
    LinearLayout llReadOkNo;
    Button btShare;
    RelativeLayout rlDetail;
    /**
     * Page number sent with the detail request; the code here never changes it from 1.
     */
    int currentPage = 1;
    /**
     * Last task payload from the presenter; stays null until a response with data arrives.
     */
    ReciteTaskDetail.Data data;
    String mToken;
    String reciteTaskId;
    /**
     * Read from the READ_TYPE argument (0 if there are no arguments). It is sent with the detail
     * request and passed on to the completed-list screen.
     */
    int type;
    private ShareWindow mShareWindow;
    private Unbinder unbinder;
    /**
     * Set by the delayed check in onStart, then consumed and cleared by the next onResume.
     */
    private boolean isShareSuccess;
    /**
     * True between onResume and onPause; the delayed check in onStart reads it.
     */
    private boolean isResume;
    /**
     * Set only when a WeChat share starts. Cleared in onStart and onResume, so it only arms the
     * check on the first onStart after leaving for WeChat.
     */
    private boolean isSharing;
    /**
     * 分享的标题
     */
    String shareTitle;
    /**
     * 分享的内容
     */
    String shareContent;
    /**
     * 分享的Url
     */
    String shareUrl;

    /**
     * Connects this fragment as the view and mModel as the model of mPresenter; the detail request
     * and share reports below go through that presenter.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    /**
     * The loading and error callbacks do nothing, so a failed request leaves the layout in its
     * initial state.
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


    /**
     * When onStart follows a WeChat share, a check is queued that runs 200 ms later.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogUtils.loge("生命周期方法测试 ReciteReadHomeworkFragment-onRestart");
        //从微信分享返回时isSharing为true，若200ms内未回到onResume则视为分享成功
        if (isSharing) {
            isSharing = false;
            // Example: returning from WeChat calls onStart. If onResume then runs at once,
            // isResume is true at 200 ms and nothing is flagged. If the fragment is still not
            // resumed at 200 ms, isShareSuccess becomes true and is reported on the next onResume.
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
        LogUtils.loge("生命周期方法测试 ReciteReadHomeworkFragment-onResume");
        this.isSharing = false;
        this.isResume = true;
        // Reports a success flagged by the delayed check only once, then clears the flag. This
        // report uses the same "2" channel argument as the WeChat listener.
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "吟诵作业"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this reset, the delayed check in onStart would always see the fragment as
        // resumed.
        this.isResume = false;
    }

    /**
     * With no arguments, reciteTaskId stays null and type stays 0, and the request is still sent.
     * The response arrives in returnReciteTaskDetail.
     */
    @Override
    protected void initView() {
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        if (getArguments() != null) {
            reciteTaskId = getArguments().getString("reciteTaskId");
            type = getArguments().getInt("READ_TYPE");
            Log.e(TAG, "type = " + type);
        }
        //请求数据
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken, reciteTaskId, "10", currentPage, type));
    }

    /**
     * If the response has null data, nothing changes. Until this runs with data, shareTitle,
     * shareContent and shareUrl stay null and the shares send nulls.
     */
    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {
        Log.e(TAG, "朗读任务阅读详情-reciteTaskDetail = " + reciteTaskDetail);
        data = reciteTaskDetail.data;
        if (data != null) {
            shareContent = data.shareContent;
            shareTitle = data.shareTitle;
            shareUrl = data.shareUrl;
            // The date and the week text are joined with no separator.
            tvDate.setText(reciteTaskDetail.data.date + reciteTaskDetail.data.week);
            tvContent.setText(reciteTaskDetail.data.taskContent);
            //未完成
            if (reciteTaskDetail.data.unCompletedStudentNames != null && reciteTaskDetail.data.unCompletedStudentNames.size() > 0) {
                // Each list has two states. If it is non-empty, the grid shows the names and the
                // placeholder text is hidden. If it is null or empty, only the placeholder shows.
                gdReadOkNo.setVisibility(View.VISIBLE);
                tvUnCompleteStudent.setVisibility(View.GONE);
                CheckReadingDetailAdapter adapter = new CheckReadingDetailAdapter(getActivity(), reciteTaskDetail.data.unCompletedStudentNames);
                gdReadOkNo.setAdapter(adapter);
            } else {
                gdReadOkNo.setVisibility(View.GONE);
                tvUnCompleteStudent.setVisibility(View.VISIBLE);
            }
            //已完成
            if (reciteTaskDetail.data.completedStudentNames != null && reciteTaskDetail.data.completedStudentNames.size() > 0) {
                gdReadOk.setVisibility(View.VISIBLE);
                tvCompleteStudent.setVisibility(View.GONE);
                // The completed-list entry is clickable, with the active icon, only when at least
                // one student has completed the task. Otherwise it is disabled and gets the
                // inactive icon.
                rlDetail.setBackgroundResource(R.drawable.details_icon);
                rlDetail.setClickable(true);
                CheckReadingDetailAdapter adapter = new CheckReadingDetailAdapter(getActivity(), reciteTaskDetail.data.completedStudentNames);
                gdReadOk.setAdapter(adapter);
            } else {
                gdReadOk.setVisibility(View.GONE);
                tvCompleteStudent.setVisibility(View.VISIBLE);
                rlDetail.setBackgroundResource(R.drawable.details_non_icon);
                rlDetail.setClickable(false);
            }
        }
    }

    @Override
    public void returnShareSuccess(BaseResponse response) {

    }

    @Override
    public void returnReciteCompleteList(ReciteCompleteList reciteCompleteList) {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recite_read_homework;
    }

    /**
     * Binds the annotated fields after the base class inflates the layout. The Unbinder is kept
     * for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        // Clears the view fields and click listeners before the base teardown. A second unbind on
        // the same binding throws IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Receives the debounced clicks wired by the binding class for bt_share and rl_detail.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the completed-student list for the same task id and type.
            case R.id.rl_detail:
                //查看已完成列表
                startActivity(new Intent(getActivity(), ReciteCompleteListActivity.class).putExtra("type", type).putExtra("reciteTaskId", reciteTaskId));
                break;

            case R.id.bt_share:
                // A new popup is built on each click. Its listener sends wechat and qq taps to the
                // matching share method, and cancel closes it.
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
                //从底部弹出
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * The share uses the app's launcher bitmap and the stored title, text and URL. Setting
     * isSharing arms the lifecycle check in onStart alongside the SDK listener.
     */
    private void shareToWetchat() {
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
        sp.setShareType(4);
        sp.setImageData(bitmap);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "吟诵作业"));
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        // 执行图文分享
        platform.share(sp);
    }

    /**
     * Unlike the WeChat path, this one does not set isSharing. Success is reported only through
     * the SDK's onComplete callback.
     */
    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "吟诵作业"));
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        // 执行图文分享
        qq.share(sp);
    }

}
