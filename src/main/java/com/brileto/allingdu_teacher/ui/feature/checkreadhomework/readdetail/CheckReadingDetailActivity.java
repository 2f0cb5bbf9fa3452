/*
 * Shows one reading assignment to a teacher. initView reads the class id, reading id and title
 * from the launching intent and requests the details, and returnReadingDetail fills in the book
 * name, the date range and three student grids. The share button opens a ShareWindow that sends
 * the cached share title, text and link to QQ or WeChat, and each success is reported through the
 * presenter's setShareSuccess. onStart, onResume and onPause share the flags isSharing, isResume
 * and isShareSuccess so that a WeChat share can be inferred from how the user comes back. The rank
 * icon opens ReadingRankActivity for the same reading and class.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail;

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
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.ReadindDetail;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.ui.adapter.CheckReadingDetailAdapter;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail.readingrank.ReadingRankActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.MyGridView;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.HashMap;

/**
 * 阅读详情
 */
public class CheckReadingDetailActivity extends BaseActivity<CheckReadingDetailPresenter, CheckReadingDetailModel> implements CheckReadingDetailContract.View {
    private final static String TAG = CheckReadingDetailActivity.class.getSimpleName();
    ImageView ivBack;
    TextView tvTitle;
    Button btShare;
    RelativeLayout rlToolbar;
    TextView tvBookName;
    LinearLayout llTitle;
    LinearLayout llReadOk;
    LinearLayout llReadOkNo;
    MyGridView gdReadOk;
    MyGridView gdReadOkNo;
    TextView tvDate;
    TextView tvCompleteStudent;
    TextView tvUnCompleteStudent;
    MyGridView gdReading;
    TextView tvReadingStudent;
    LinearLayout llReading;
    ImageView ivReadRank;

    /**
     * Page number sent with each detail request; it starts at 1.
     */
    int currentPage = 1;
    /**
     * Reassigned for each non-empty grid in returnReadingDetail, so it ends up holding only the
     * last adapter created; each grid keeps its own adapter.
     */
    private CheckReadingDetailAdapter adapter;
    /**
     * Last detail payload; null until a response with data arrives, and read directly by
     * shareToQZone and shareToFriends.
     */
    ReadindDetail.Data data;
    private ShareWindow mShareWindow;
    /**
     * mToken comes from shared preferences under TOKEN. The three share strings stay null until
     * returnReadingDetail copies them from a non-null payload, and every ShareBean reuses them.
     */
    String mToken, shareUrl, shareTitle, shareContent;
    /**
     * Defaults to 0 when the intent has no classId extra; used in the detail request and passed to
     * the rank screen.
     */
    int classId;
    /**
     * Null when the intent has no readId extra; sent with the detail request and passed on as
     * readTaskId.
     */
    String readId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        classId = getIntent().getIntExtra("classId", 0);
        readId = getIntent().getStringExtra("readId");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The request runs only after the intent values are stored, because getData builds the
        // request from them.
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        //如果分享微信，没有分享成功没有回调
        //isSharing为true时表示刚打开微信分享;解决微信不回调问题
        if (isSharing) {
            // Clearing the flag first means only the first onStart after a WeChat share is
            // launched schedules a check.
            isSharing = false;
            // After 200 ms, isResume is still false if onResume has not run since the last
            // onPause, and the share is then counted as done. Example: onPause sets isResume false
            // on leaving for WeChat; if onResume runs within the 200 ms, it sets isResume true and
            // no success is inferred.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //如果不是在回调页面返回，而返回到应用页面，即分享到好友或朋友圈
                    if (!isResume) {
                        Log.i("TAG", "分享成功，留在微信");
                        isShareSuccess = true;
                    }
                }
            }, 200);
        }
    }

    /**
     * Set by shareToWetchat just before WeChat is launched, and cleared by onStart and onResume.
     */
    private boolean isSharing;
    /**
     * Set by the delayed check in onStart and consumed once by the next onResume.
     */
    private boolean isShareSuccess;
    /**
     * True between onResume and onPause; the delayed check in onStart reads it.
     */
    private boolean isResume;

    @Override
    public void onResume() {
        super.onResume();
        isSharing = false;
        isResume = true;
        // An inferred share is toasted and reported once, passing "2" as WeChat does, and the flag
        // is then reset so a later resume does not report it again.
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "阅读详情"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Sends the stored token, the class id as a string, the reading id, the fixed value "10"
        // and currentPage.
        mPresenter.readingDetailRequest(new GetReadingDetailBean(mToken, String.valueOf(classId), readId, "10", currentPage));
    }

    /**
     * 阅读详情返回
     *
     * @param bean
     */
    @Override
    public void returnReadingDetail(ReadindDetail bean) {
        Log.e(TAG, "阅读详情-readStatus = " + bean);
        data = bean.data;
        // A response without data leaves the screen and the share strings unchanged.
        if (data != null) {
            // Cached so that shareToQQ and shareToWetchat read the share text from fields rather
            // than from data.
            shareUrl = data.shareUrl;
            shareTitle = data.shareTitle;
            shareContent = data.shareContent;
            tvBookName.setText("《" + bean.data.bookName + "》");
            tvDate.setText("开始时间 : " + bean.data.startDate + " 至 " + "结束时间 : " + bean.data.endDate);
            //未完成学生
            if (bean.data.unStartedStudentNames != null && bean.data.unStartedStudentNames.size() > 0) {
                gdReadOkNo.setVisibility(View.VISIBLE);
                tvUnCompleteStudent.setVisibility(View.GONE);
                adapter = new CheckReadingDetailAdapter(this, bean.data.unStartedStudentNames);
                gdReadOkNo.setFocusable(false);
                gdReadOkNo.setAdapter(adapter);
            } else {
                gdReadOkNo.setVisibility(View.GONE);
                tvUnCompleteStudent.setVisibility(View.VISIBLE);
            }
            //完成学生
            if (bean.data.completedStudentNames != null && bean.data.completedStudentNames.size() > 0) {
                gdReadOk.setVisibility(View.VISIBLE);
                tvCompleteStudent.setVisibility(View.GONE);
                adapter = new CheckReadingDetailAdapter(this, bean.data.completedStudentNames);
                gdReadOk.setFocusable(false);
                gdReadOk.setAdapter(adapter);
            } else {
                gdReadOk.setVisibility(View.GONE);
                tvCompleteStudent.setVisibility(View.VISIBLE);
            }
            //进行中
            if (bean.data.doingStudentNames != null && bean.data.doingStudentNames.size() > 0) {
                gdReading.setVisibility(View.VISIBLE);
                tvReadingStudent.setVisibility(View.GONE);
                adapter = new CheckReadingDetailAdapter(this, bean.data.doingStudentNames);
                gdReading.setFocusable(false);
                gdReading.setAdapter(adapter);
            } else {
                gdReading.setVisibility(View.GONE);
                tvReadingStudent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkreadingdetail;
    }

    /**
     * The loading and error callbacks of the base view do nothing on this screen.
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
     * The reply to a share report is ignored.
     */
    @Override
    public void returnShareSuccess(BaseResponse bean) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binding fills the view fields and the three click handlers through
        // CheckReadingDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Receives clicks for the back button, the share button and the rank icon, wired up by the
     * binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_share:
                // A new ShareWindow is built on each tap. Its listener sends the QQ and WeChat
                // icons to their share methods and the cancel text to dismiss.
                mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.iv_qq:
                                shareToQQ();
                                break;
                            case R.id.iv_wechat:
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
            case R.id.iv_readRank:
                // The reading id travels as readTaskId, together with the class id.
                mContext.startActivity(new Intent(mContext, ReadingRankActivity.class).putExtra("readTaskId", readId).putExtra("classId",classId));
                break;
        }
    }


    /**
     * Builds the QZone parameters straight from data, so data must already be non-null. The result
     * only shows toasts and nothing is reported to the server.
     */
    private void shareToQZone() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(data.shareTitle);  //分享标题
        sp.setTitleUrl(data.shareUrl); // 标题的超链接
        sp.setText(data.shareContent);   //分享文本
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");//网络图片url
        sp.setSite("发布分享的网站名称");  //QZone 站点名称
        sp.setSiteUrl(data.shareUrl);   //QZone 站点地址

        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUitl.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUitl.showShort("取消分享");
            }
        }); // 设置分享事件回调
// 执行图文分享
        qzone.share(sp);
    }

    /**
     * Opens the one-key share UI fixed to WeChat Moments; like shareToQZone it reads from data.
     */
    private void shareToFriends() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        oks.setUrl(data.shareUrl);
        oks.setText(data.shareContent);
        oks.setTitle(data.shareTitle);
        oks.setPlatform(WechatMoments.NAME);
        // 启动分享GUI
        oks.show(mContext);
    }

    private void shareToWetchat() {
        // Set before sharing so that onStart can tell the activity is returning from WeChat.
        isSharing = true;
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // The app icon is decoded to a bitmap and sent as image data, not as a URL, for this
        // webpage-type share.
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.myapp);

        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setImageData(bmp);
        shareParams.setTitle(shareTitle);
        shareParams.setText(shareContent);
        shareParams.setUrl(shareUrl);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Only onComplete reports to the server, passing "2"; errors and cancellations just show a
        // toast.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "阅读详情"));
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
        wechat.share(shareParams);
    }

    /**
     * Same flow as the WeChat share, but it uses an image URL and does not set isSharing;
     * onComplete reports with "1".
     */
    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);  //分享标题
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(shareContent);   //分享文本
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");//网络图片url

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "阅读详情"));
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
        }); // 设置分享事件回调
// 执行图文分享
        qq.share(sp);
    }
}
