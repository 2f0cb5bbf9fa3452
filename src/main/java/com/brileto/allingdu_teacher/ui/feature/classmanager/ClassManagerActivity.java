/*
 * Shows one class's students split into two grids, filled from the binding and unbinding lists the
 * server returns, and lets the teacher share the class page to WeChat or QQ through ShareSDK.
 * initView reads classId and className from the intent and the token from preferences, then
 * requests the data. returnClassManager fills the grids and keeps the share title, text and URL.
 * The share button opens a ShareWindow whose buttons call the share methods, and a reported
 * success calls the presenter's setShareSuccess. For WeChat, the isSharing, isResume and
 * isShareSuccess flags, with onStart, onResume and onPause, give a second way of detecting a
 * finished share.
 */
package com.brileto.allingdu_teacher.ui.feature.classmanager;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.brileto.allingdu_teacher.bean.ClassManager;
import com.brileto.allingdu_teacher.bean.GetClassManagerBean;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.ui.adapter.CheckReadingDetailAdapter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.MyGridView;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.HashMap;

public class ClassManagerActivity extends BaseActivity<ClassManagerPresenter,ClassManagerModel>
        implements ClassManagerContract.View {
    private static final String TAG= "ClassManagerActivity";
    /**
     * Taken from the intent extra classId; 0 when the extra is absent.
     */
    int classId;

    ImageView ivBack;
    TextView tvTitle;
    MyGridView gridView;
    MyGridView gridView1;
    TextView tvShare;
    TextView tvCompleteStudent;
    TextView tvUnCompleteStudent;


    private String  className;
    private String mToken;
    ClassManager.Data data;
    /**
     * Copied from the response in returnClassManager. shareUrl stays null until then, and
     * onViewClicked uses that to refuse sharing.
     */
    String shareContent,shareTitle,shareUrl;
    private ShareWindow mShareWindow;
    /**
     * isSharing is set when a WeChat share starts, isResume follows onResume and onPause, and
     * isShareSuccess carries a detected success from the delayed check in onStart to the next
     * onResume.
     */
    private boolean isShareSuccess;
    private boolean isSharing;
    private boolean isResume;


    @Override
    public int getLayoutId() {

        return R.layout.activity_classmanager;
    }

    @Override
    public void initPresenter() {

        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {

        classId = getIntent().getIntExtra("classId",0);
        className = getIntent().getStringExtra("className");
        tvTitle.setText(className);
        mToken = SPUtils.getSharedStringData(mContext,"TOKEN");
        getData();
    }
    @Override
    public void onStart() {

        super.onStart();
        // When the activity comes back from a WeChat share, a check runs 200 ms later. If onResume
        // has not run by then, isResume is still false from onPause and the share counts as a
        // success. For example, onStart at 0 ms and onResume at 50 ms set isResume, so nothing is
        // flagged.
        if (isSharing) {
            isSharing = false;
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
        isSharing = false;
        isResume=true;
        // A detected success is used once: the toast and setShareSuccess run, then the flag is
        // reset so a later resume does not report it again.
        if (isShareSuccess == true) {
            ToastUitl.showShort("分享成功");
            //分享成功后掉接口
            mPresenter.setShareSuccess(new ShareBean(mToken,shareUrl,shareTitle,shareContent,"2","班级管理"));
            isShareSuccess = false;
        }
    }
    @Override
    public void onPause() {

        super.onPause();
        isResume=false;
    }
    private void getData(){

        mPresenter.getClassManagerRequest(new GetClassManagerBean(mToken,classId));

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msgStr) {

    }

    @Override
    public void showLoading(String title) {

    }
    @Override
    public void returnClassManager(ClassManager classManager) {

        Log.e(TAG, "班级管理详情-classManager = " +  classManager);
        // Keeps the whole data object because shareToQZone and shareToFriends read their share
        // fields from it directly.
        data = classManager.data;
        shareContent= classManager.data.shareContent;
        shareTitle= classManager.data.shareTitle;
        shareUrl= classManager.data.shareUrl;
        // Each grid is shown only for a non-null, non-empty list. Otherwise the grid is hidden and
        // its paired text view is shown in its place.
        if (classManager.data.binding != null && classManager.data.binding.size()>0){
            CheckReadingDetailAdapter completeStudentAdapter = new CheckReadingDetailAdapter(this,classManager.data.binding);
            gridView.setAdapter(completeStudentAdapter);
            gridView.setVisibility(View.VISIBLE);
            tvCompleteStudent.setVisibility(View.GONE);
        }else {
            gridView.setVisibility(View.GONE);
            tvCompleteStudent.setVisibility(View.VISIBLE);
        }

        if (classManager.data.unbinding != null && classManager.data.unbinding.size()>0){
            gridView1.setVisibility(View.VISIBLE);
            tvUnCompleteStudent.setVisibility(View.GONE);
            CheckReadingDetailAdapter unCompleteStudentAdapter = new CheckReadingDetailAdapter(this,classManager.data.unbinding);
            gridView1.setAdapter(unCompleteStudentAdapter);
        }else {
            gridView1.setVisibility(View.GONE);
            tvUnCompleteStudent.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void returnShareSuccess(BaseResponse response) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Binds the views and click handlers through ClassManagerActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // shareUrl is null until returnClassManager has run, so a click before the data
                // arrives only shows a failure toast.
                if (shareUrl == null) {
                    ToastUitl.showShort("分享失败");
                    break;
                }
                // The window is kept in a field so the cancel button's listener can dismiss it.
                mShareWindow = new ShareWindow(mContext,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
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
        /**
         * Shares to QZone with the fields read from data, so returnClassManager must have run
         * first. Only success and cancel show a toast.
         */
        private void shareToQZone() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(data.shareTitle);
        sp.setTitleUrl(data.shareUrl); // 标题的超链接
        sp.setText(data.shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        sp.setSite("发布分享的网站名称");
        sp.setSiteUrl(data.shareUrl);
        Platform qzone = ShareSDK.getPlatform (QZone.NAME);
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
        });
        qzone.share(sp);

    }

    //朋友圈
    private void shareToFriends() {
        // Opens the one-key share UI fixed to WeChat Moments, again using data's share fields.
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        onekeyShare.setUrl(data.shareUrl);
        onekeyShare.setText(data.shareContent);
        onekeyShare.setTitle(data.shareTitle);
        onekeyShare.setPlatform(WechatMoments.NAME);
        onekeyShare.show(mContext);
    }
    // 微信好友
    private void shareToWetchat() {
        // Marks a WeChat share as in progress before starting it, so onStart's delayed check runs
        // when the user comes back.
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        // Uses the app's myapp bitmap as the thumbnail and shares a web page with the stored
        // title, text and URL.
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.myapp));
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        weixin.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                //分享成功后掉接口
                mPresenter.setShareSuccess(new ShareBean(mToken,shareUrl,shareTitle,shareContent,"2","班级管理"));

            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        weixin.share(sp);
    }
    /**
     * Shares to QQ with the title linking to shareUrl. A success reports through setShareSuccess
     * with type 1, where WeChat uses 2.
     */
    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        Platform qq = ShareSDK.getPlatform (QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                //分享成功后掉接口
                mPresenter.setShareSuccess(new ShareBean(mToken,shareUrl,shareTitle,shareContent,"1","班级管理"));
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
        qq.share(sp);

    }
}
