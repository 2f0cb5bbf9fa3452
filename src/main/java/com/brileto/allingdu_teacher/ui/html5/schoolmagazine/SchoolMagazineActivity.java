/*
 * Loads the magazine page from the "shareUrl" extra in AgentWeb and lets the user share that same
 * address, with the extras' title and text, to WeChat or QQ. One onClick serves the back arrow,
 * the share button and the popup's buttons. tv_share opens a ShareWindow that is given this
 * activity as listener; a platform button dismisses it and passes the platform name to share, and
 * ShareSDK's outcome is reported by toast. The AgentWeb instance also receives the activity's
 * lifecycle and key events.
 */
package com.brileto.allingdu_teacher.ui.html5.schoolmagazine;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.widget.ShareWindow;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.just.library.AgentWeb;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * The school magazine page (extras shareUrl, shareTitle, shareContent from the home page), shared
 * to WeChat or QQ through tv_share.
 */
public class SchoolMagazineActivity extends BaseActivity implements View.OnClickListener {
    private AgentWeb mAgentWeb;
    /**
     * The popup from the latest tv_share tap. The platform and cancel branches dismiss it, so they
     * rely on tv_share having been tapped first.
     */
    private ShareWindow mShareWindow;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Read before the page loads, because shareUrl is both the address shown and the link
        // shared.
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareContent = getIntent().getStringExtra("shareContent");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.school_magazine);
        findViewById(R.id.iv_back).setOnClickListener(this);
        View tvShare = findViewById(R.id.tv_share);
        // The banner page uses the same layout and leaves tv_share as it is; here it is made
        // visible and wired.
        tvShare.setVisibility(View.VISIBLE);
        tvShare.setOnClickListener(this);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.ll_container), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(shareUrl);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                mShareWindow = new ShareWindow(mContext, this);
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_wechat:
                share(Wechat.NAME);
                break;
            case R.id.iv_qq:
                share(QQ.NAME);
                break;
            case R.id.tv_cancel:
                mShareWindow.dismiss();
                break;
        }
    }

    private void share(String platformName) {
        // The popup is closed before sharing, whatever the outcome.
        mShareWindow.dismiss();
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        // The link goes into both titleUrl and url, so whichever field a platform reads holds the
        // page address.
        sp.setTitleUrl(shareUrl);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        Platform platform = ShareSDK.getPlatform(platformName);
        // Each outcome (error, completion or cancellation) shows its own short toast; nothing else
        // is done with the result.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                ToastUitl.showShort("分享成功");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUitl.showShort("分享取消");
            }
        });
        platform.share(sp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAgentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
