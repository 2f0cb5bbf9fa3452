/*
 * Shows a lesson document in a WebView by passing its address to an online document viewer
 * service, and lets the user share a download link to WeChat or QQ. The fragment arguments supply
 * four strings. In initView, designUrl decides whether the WebView or the empty-state layout is
 * shown; downloadTitle, downloadName and downloadUrl later fill the share parameters. A tap on the
 * download button, wired by DesignUrlFragment_ViewBinding, opens a ShareWindow whose icons call
 * shareToWetchat or shareToQQ. onStart, onResume and onPause share three flags that can turn a
 * return from the share target into a success toast.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.detail.design;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.just.library.AgentWeb;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.HashMap;

/**
 * 通过在线文档服务查看课件文档，并可分享下载地址
 */

public class DesignUrlFragment extends BaseFragment {
    /**
     * Filled by DesignUrlFragment_ViewBinding after onCreateView inflates the layout, and set back
     * to null by its unbind.
     */
    RelativeLayout rlEmpty;
    WebView webView;
    Button btDownload;
    private String designUrl;
    /**
     * Rebuilt on every button tap in onViewClicked, so the cancel item always dismisses the most
     * recently created window.
     */
    private ShareWindow mShareWindow;
    private AgentWeb mAgentWeb;
    private String path ="http://files.example/lesson/201809/61e51d43733a048c.doc";

    /**
     * Read from the arguments in initView and used as share content: downloadTitle as the title,
     * downloadName as the text, downloadUrl as the link.
     */
    String downloadName;
    String downloadTitle;
    String downloadUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_designurl;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {

        //得到传来的数据
        if (getArguments() != null) {
            // Bundle.getString gives null for a missing key. When there are no arguments at all,
            // none of this runs and the views keep the visibility set in the layout.
            designUrl = getArguments().getString("designUrl");
            downloadName = getArguments().getString("downloadName");
            downloadTitle = getArguments().getString("downloadTitle");
            downloadUrl = getArguments().getString("downloadUrl");
            LogUtils.loge("传过来的Url design = "+designUrl+downloadName+downloadTitle+downloadUrl);

            // A non-empty designUrl shows the WebView and starts loading. Otherwise only the
            // empty-state layout is shown and nothing is loaded.
            if (!StringUtil.isEmpty(designUrl)) {
                webView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setWebView(designUrl);
            } else {
                webView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // If a share was marked in progress when the fragment starts again, wait 200 ms. If
        // onResume has not set isResume by then, the share is counted as successful. isSharing is
        // cleared first, so each share is checked once.
        if(isSharing){
            isSharing=false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isResume){
                        Log.i("TAG", "分享成功，留在微信");
                        isShareSuccess=true;
                    }
                }
            }, 200);

        }
    }

    /**
     * isSharing marks that a share was started. isResume is true between onResume and onPause.
     * isShareSuccess is never cleared here, so once set, every later onResume shows the success
     * toast.
     */
    private boolean isSharing;
    private boolean isResume;
    private boolean isShareSuccess;
    @Override
    public void onResume() {
        super.onResume();
        // Resuming clears any pending share. A Runnable already posted from onStart then finds
        // isResume true and leaves isShareSuccess unchanged.
        isSharing=false;
        isResume = true;
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the delayed check posted in onStart can tell the fragment is not in the
        // foreground.
        isResume = false;
    }


    @Override
    protected void onInvisible() {
    }

    private void setFilePath(String url) {
    }

    /**
     * Installs the client and settings before loading, then hands the document address to the
     * viewer service as its src query parameter. The address is appended as given, e.g. a url of
     * a/b.doc yields view.aspx?src=a/b.doc.
     */
    private void setWebView(String url) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用自己的WebView组件来响应Url加载事件，不会使用系统浏览器
                view.loadUrl(url);
                // Returning true tells WebView the load was handled here, so links followed inside
                // the viewer page stay in this WebView.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        // Makes the WebView use the width from the page's viewport meta tag, or a wide viewport
        // when the page has none.
        webView.getSettings().setUseWideViewPort(true);
        // 通过微软在线文档服务加载文档
        webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + url);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout from getLayoutResource. Binding then fills rlEmpty,
        // webView and btDownload and routes the download button to onViewClicked; initView reads
        // these fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Click handler for the download button. It shows a share sheet at the bottom of the screen,
     * anchored on the tapped view, and routes the sheet's taps by view id.
     */
    public void onViewClicked(View v) {
        mShareWindow = new ShareWindow(getActivity(), new View.OnClickListener() {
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
                    default:
                        break;
                }
            }
        });
        mShareWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    //分享至微信
    private void shareToWetchat() {
        // Builds a webpage-type share: the app icon decoded from resources as the thumbnail,
        // downloadTitle as the title, downloadName as the text and downloadUrl as the link.
        Platform.ShareParams sp = new Platform.ShareParams();
        Resources r = getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(r, R.mipmap.myapp);
        // 微信
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(bitmap);
        sp.setTitle(downloadTitle);
        sp.setText(downloadName);
        sp.setUrl(downloadUrl);
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener only reports the outcome with a log line and a toast; it does not touch the
        // isSharing, isResume or isShareSuccess flags.
        weChat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        weChat.share(sp);
    }

    /*---------------------------------------------分享到QQ--------------------------------------------*/
    private void shareToQQ() {
        // QQ takes the link through setTitleUrl and a thumbnail from a remote image address, not
        // bitmap data as in the WeChat share.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(downloadTitle);// 标题
        sp.setTitleUrl(downloadUrl);
        sp.setText(downloadName);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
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
