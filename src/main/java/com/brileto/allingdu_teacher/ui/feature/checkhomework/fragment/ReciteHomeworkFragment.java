/*
 * Shows one recitation task's details to a teacher and lets them share it to QQ or WeChat through
 * ShareSDK. initView reads the stored token and the fragment arguments, then asks the presenter
 * for the task detail. The presenter answers asynchronously in returnReciteTaskDetail, which fills
 * the date, the content and two grids of student names, and keeps the share title, text and link
 * for later. The share button opens a ShareWindow; each share route reports success through the
 * presenter. For WeChat, isSharing, isResume and isShareSuccess are shared by onStart, onResume
 * and onPause so that staying in the other app also counts as success.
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

public class ReciteHomeworkFragment extends BaseFragment<ReciteTaskDetailPresenter, ReciteTaskDetailModel>
        implements ReciteTaskDetailContract.View {
    /**
     * Tag used for the Log calls in this fragment.
     */
    private static final String TAG = "ReciteHomeworkFragment";

    /**
     * These fields are filled by ReciteHomeworkFragment_ViewBinding during onCreateView and set to
     * null by unbind, so they are only usable between onCreateView and onDestroyView.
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


    /**
     * Both reciteTaskId and type come from the arguments and are passed on to the detail request
     * and to ReciteCompleteListActivity.
     */
    String reciteTaskId;
    /**
     * Nothing here changes currentPage, so the detail request always asks for page 1.
     */
    int currentPage = 1;
    int type;
    String mToken;
    ReciteTaskDetail.Data data;

    /**
     * The three share fields stay null until a detail response with non-null data arrives, and a
     * share started before then sends nulls.
     */
    String shareTitle;// 分享标题
    String shareContent;// 分享内容
    String shareUrl;// 分享链接地址
    /**
     * Only shareToWetchat sets isSharing; onStart and onResume clear it.
     */
    private boolean isSharing;// 是否在分享
    /**
     * The delayed check in onStart sets isShareSuccess, and onResume consumes it once.
     */
    private boolean isShareSuccess;// 是否分享成功
    /**
     * isResume is true from onResume until onPause and is read by the delayed check in onStart.
     */
    private boolean isResume; // 是否停留在app中
    private ShareWindow mShareWindow;
    private Unbinder unbinder;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model so that its results come back through the
        // return callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recite_homework;
    }

    @Override
    protected void initView() {

        // The same token is sent with the detail request and with every share report.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        //获取Fragment传值
        if (getArguments() != null) {
            reciteTaskId = getArguments().getString("reciteTaskId");
            type = getArguments().getInt("READ_TYPE");
            Log.e(TAG, "type = " + type);
        }
        // The result comes back later through returnReciteTaskDetail, not as a return value.
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken, reciteTaskId, "10", currentPage, type));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {
        Log.e(TAG, "朗读任务阅读详情-reciteTaskDetail = " + reciteTaskDetail);
        // When data is null, nothing on screen changes and the share fields keep any earlier
        // values.
        data = reciteTaskDetail.data;
        if (data != null) {
            shareContent = data.shareContent;
            shareTitle = data.shareTitle;
            shareUrl = data.shareUrl;
            // Date and week are joined with no separator, so "A" and "B" show as "AB".
            tvDate.setText(reciteTaskDetail.data.date + reciteTaskDetail.data.week);
            tvContent.setText(reciteTaskDetail.data.taskContent);
            // A null or empty list hides the grid and shows the placeholder text instead.
            // Otherwise the grid is shown with a new adapter over the names.
            if (reciteTaskDetail.data.unCompletedStudentNames == null || reciteTaskDetail.data.unCompletedStudentNames.size() <= 0) {
                gdReadOkNo.setVisibility(View.GONE);
                tvUnCompleteStudent.setVisibility(View.VISIBLE);
            } else {
                gdReadOkNo.setVisibility(View.VISIBLE);
                tvUnCompleteStudent.setVisibility(View.GONE);
                CheckReadingDetailAdapter unCompleteAdapter = new CheckReadingDetailAdapter(getActivity(), reciteTaskDetail.data.unCompletedStudentNames);
                gdReadOkNo.setAdapter(unCompleteAdapter);
            }

            // With no completed students, the detail area gets the "non" background and is made
            // unclickable so a tap does not open the complete list. The else branch makes it
            // clickable again, because an earlier response may have turned it off.
            if (reciteTaskDetail.data.completedStudentNames == null || reciteTaskDetail.data.completedStudentNames.size() <= 0) {
                rlDetail.setBackgroundResource(R.drawable.details_non_icon);
                rlDetail.setClickable(false);
                gdReadOk.setVisibility(View.GONE);
                tvCompleteStudent.setVisibility(View.VISIBLE);
            } else {
                gdReadOk.setVisibility(View.VISIBLE);
                tvCompleteStudent.setVisibility(View.GONE);
                rlDetail.setBackgroundResource(R.drawable.details_icon);
                rlDetail.setClickable(true);
                CheckReadingDetailAdapter completeAdapter = new CheckReadingDetailAdapter(getActivity(), reciteTaskDetail.data.completedStudentNames);
                gdReadOk.setAdapter(completeAdapter);
            }
        }
    }

    /**
     * The complete-list result, the share-report result, loading and error callbacks are all
     * ignored here.
     */
    @Override
    public void returnReciteCompleteList(ReciteCompleteList reciteCompleteList) {

    }

    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the view fields above and wires the click listeners. The Unbinder is
        // kept so onDestroyView can undo it.
        unbinder = ButterKnife.bind(this, view);        //绑定到butterknife
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes before super so the fields and listeners are cleared while the view is
        // torn down.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.loge("生命周期方法测试 ReciteHomeworkFragment-onRestart");

        // This path only runs when a WeChat share was started before the app left the foreground.
        if (isSharing) {
            isSharing = false;
            // 回到前台后短暂延迟仍未 onResume，视为停留在微信中，即分享成功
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
        LogUtils.loge("生命周期方法测试 ReciteHomeworkFragment-onResume");
        // Also clears isSharing here in case onStart did not clear it.
        isSharing = false;
        isResume = true;

        // Shows the toast, reports the share, then resets the flag so it is reported only once.
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "背诵作业"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the delayed check in onStart see that the fragment has not resumed.
        isResume = false;
    }


    /**
     * Called from the debounced listeners in the binding class for bt_share and rl_detail.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_share:
                // A new window is made on each click, and the field keeps it so the cancel branch
                // can dismiss it. The QQ and WeChat branches leave it open.
                mShareWindow = new ShareWindow(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // 点击分享到QQ好友
                            case R.id.iv_qq:
                                shareToQQ();
                                break;
                            // 点击分享到微信
                            case R.id.iv_wechat:
                                shareToWetchat();
                                break;
                            case R.id.tv_cancel:
                                mShareWindow.dismiss();
                                break;
                        }
                    }

                });
                // The window is anchored at the bottom of the clicked button's window.
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_detail:
                // Passes the task's type and id as the "type" and "reciteTaskId" extras.
                startActivity(new Intent(getActivity(), ReciteCompleteListActivity.class).putExtra("type", type).putExtra("reciteTaskId", reciteTaskId));
                break;
        }
    }

    // 分享到微信
    private void shareToWetchat() {
        // Set before leaving the app so that onStart can tell a WeChat share was in progress.
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        // The app icon resource is decoded and sent as image data for the webpage share.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(bitmap);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        //做分享的动作
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME); //微信好友
        // On success, onComplete reports the share with "2" as the fifth ShareBean argument, where
        // the QQ route passes "1".
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "背诵作业"));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }

        });
        // 执行图文分享
        wechat.share(sp);
    }

    // 分享到QQ
    private void shareToQQ() {
        // The QQ route never sets isSharing, so the onStart check does not apply and success is
        // only reported through onComplete.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(shareContent);
        // QQ gets its image from a remote URL, not a decoded bitmap.
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // 分享失败的回调
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 分享成功的回调
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "背诵作业"));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // 分享取消的回调
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        // 执行图文分享
        qq.share(sp);
    }


}
