/*
 * Shows the parent-invitation web page and lets the teacher share an invitation link to QQ or
 * WeChat. initView loads the page into rl_container and asks the presenter for share data.
 * returnRecommendForParent stores the title, text and URL, which the bt_recommend handler needs
 * before it opens a ShareWindow. Each share reports success to the presenter through
 * setShareSuccess, with a ShareBean built from the saved token and share fields. For WeChat,
 * onStart, onResume and onPause share isSharing, isResume and isShareSuccess to infer a finished
 * share when the user comes back from the other app.
 */
package com.brileto.allingdu_teacher.ui.html5.invite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.just.library.AgentWeb;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.RecommendForParent;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.HashMap;

public class InviteParentActivity extends BaseActivity<InviteParentPresenter, InviteParentModel> implements InviteParentContract.View {
    private static final String TAG ="InviteParentActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.bt_recommend)
    Button btRecommend;
    private AgentWeb mAgentWeb;
    /**
     * Read from shared preferences under "TOKEN" in initView and sent inside every ShareBean.
     */
    String token;
    String shareContent;
    String shareTitle;
    String introduceUrl;
    /**
     * Stays null until a response with rspCode "200" arrives; bt_recommend checks it to decide
     * whether sharing can start.
     */
    String shareUrl;
    private ShareWindow mShareWindow;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        token = SPUtils.getSharedStringData(this, "TOKEN");
        // Hosts the page inside rl_container at full width and height (-1 is MATCH_PARENT). The
        // lifecycle methods below forward to this instance, so it must exist before onResume runs.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rlContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go("https://reading.example/teacher/share/1/invite_page");
        // Both requests are asynchronous: the share fields are filled only when the invite-page
        // response comes back, so an early tap on bt_recommend finds shareUrl null.
        mPresenter.invitePage(null);
        mPresenter.share(null);
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtils.loge("测试分享 onStart");
        // Only shareToWetchat sets this flag. Clearing it first means one return to the activity
        // starts only one delayed check.
        if (isSharing)
        {
            isSharing=false;
            // Sets isShareSuccess only if isResume is still false 200 ms later. For example,
            // onStart followed by onResume 50 ms later leaves isResume true, so nothing is
            // flagged.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!isResume)
                    {
                        Log.i("TAG", "分享成功，留在微信");
                        isShareSuccess=true;
                    }
                }
            }, 200);
        }
    }
    /**
     * 是否正在分享
     */
    private boolean isSharing;
    /**
     * 是否分享成功
     */
    private boolean isShareSuccess;
    /**
     * 界面是否处于onResume之后的前台状态
     */
    private boolean isResume;
    /**
     * Clears isSharing so a later onStart does not start the check again. If the delayed check
     * flagged success, this shows the toast, reports it once and resets the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume();
        LogUtils.loge("测试分享 onResume");
        isSharing=false;
        isResume=true;
        if (isShareSuccess)
        {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(token,shareUrl,shareTitle,shareContent,"2","邀请家长"));
            isShareSuccess=false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mAgentWeb.getWebLifeCycle().onPause();
        LogUtils.loge("测试分享 onPause");
        // Setting isResume to false here is what lets the delayed check started in onStart see the
        // activity as not yet resumed.
        isResume=false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inviteparent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through
        // InviteParentActivity_ViewBinding, after super.onCreate has returned.
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb reports the key as handled, the event stops here; otherwise the activity's
        // normal key handling runs.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.iv_back, R.id.bt_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_recommend:
                // Share data has not arrived, or the last response was not "200", so the page
                // request is sent again instead of opening the share window.
                if (shareUrl == null) {
                    ToastUitl.showShort("分享失败");
                    mPresenter.invitePage(null);
                    break;
                }
                // A new ShareWindow is built on each tap; its one listener dispatches on the
                // tapped view's id to QQ, WeChat or dismiss.
                mShareWindow=new ShareWindow(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId())
                        {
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
        }
    }

    /**
     * Sets isSharing before handing off to WeChat so the onStart/onResume check can run, and
     * onComplete also reports success itself; both reports use share type "2".
     */
    private void shareToWetchat() {
        isSharing=true;
        Platform.ShareParams sp = new Platform.ShareParams();
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);//获取图片
        sp.setShareType(4);
        sp.setImageData(logo);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(token,shareUrl,shareTitle,shareContent,"2","邀请家长"));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        }); // 设置分享事件回调
        // 打开分享
        wechat.share(sp);
    }

    /**
     * This path does not set isSharing, so only the listener's onComplete reports success, with
     * share type "1"; the title links to shareUrl.
     */
    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(shareContent);
        String IconUrl = "http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg";
        sp.setImageUrl(IconUrl);
        Platform shareQQ = ShareSDK.getPlatform(QQ.NAME);
        shareQQ.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(token,shareUrl,shareTitle,shareContent,"1","邀请家长"));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        }); // 设置分享事件回调
        shareQQ.share(sp);
    }


    @Override
    public void returnShare(BaseResponse baseResponse) {
        Log.e(TAG, "分享结果-baseResponse = " + baseResponse);
    }

    @Override
    public void returnRecommendForParent(RecommendForParent baseResponse) {
        Log.e(TAG, "邀请家长-baseResponse = " + baseResponse);
        // Only a "200" code copies the share fields; any other code keeps the previous values,
        // which are null before the first success.
        if (baseResponse.rspCode.equals("200")) {
            shareContent = baseResponse.data.shareContent;
            shareTitle = baseResponse.data.shareTitle;
            shareUrl = baseResponse.data.shareUrl;
            introduceUrl = baseResponse.data.introduceUrl;
        }
    }

    /**
     * Left empty, so the response to the share-success report is not used.
     */
    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {

    }
}
