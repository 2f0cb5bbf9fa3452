/*
 * Shows a document in a WebView through a pdf viewer page bundled in the app's assets, and lets
 * the user share a download link to WeChat or QQ. The fragment arguments supply pptUrl, which
 * decides in initView between the viewer and the empty-state layout, plus downloadTitle,
 * downloadName and downloadUrl for sharing. setWebView Base64-encodes the address before giving it
 * to the viewer. A tap on the download button, wired by PptUrlFragment_ViewBinding, opens a
 * ShareWindow whose icons call shareToWetchat or shareToQQ. onStart, onResume and onPause share
 * three flags that can turn a return from the share target into a success toast.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.detail.ppt;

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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.ui.feature.eagle.detail.ppt.util.BASE64Encoder;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * pdf文件查看
 */

public class PptUrlFragment extends BaseFragment {
    /**
     * Filled by PptUrlFragment_ViewBinding after onCreateView inflates the layout, and set back to
     * null by its unbind.
     */
    RelativeLayout rlEmpty;
    WebView mWebView;
    Button btDownload;
    private ShareWindow mShareWindow;
    /**
     * Read from the arguments in initView. pptUrl feeds the viewer; the other three become the
     * share title, text and link.
     */
    String pptUrl;
    String downloadName;
    String downloadTitle;
    String downloadUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ppturl;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        //得到传来的数据
        if (getArguments() != null) {
            // Bundle.getString gives null for a missing key. Without arguments nothing here runs
            // and the views keep their layout visibility.
            pptUrl = getArguments().getString("pptUrl");
            downloadName = getArguments().getString("downloadName");
            downloadTitle = getArguments().getString("downloadTitle");
            downloadUrl = getArguments().getString("downloadUrl");
            LogUtils.loge("传过来的Url数据 = "+pptUrl + downloadName + downloadTitle + downloadUrl);

            // A non-empty pptUrl shows the WebView and loads the viewer. Otherwise only the
            // empty-state layout is shown.
            if (!StringUtil.isEmpty(pptUrl)) {
                mWebView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setWebView(pptUrl);
            } else {
                mWebView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {

    }


    /*-----------------------------------------------分享监听------------------------*/

    private boolean isSharing;
    /**
     * isSharing marks a started share. isResume is true between onResume and onPause.
     * isShareSuccess is never cleared here, so once set, every later onResume shows the success
     * toast.
     */
    private boolean isResume;
    private boolean isShareSuccess;

    @Override
    public void onStart() {
        super.onStart();
        // If a share was marked in progress when the fragment starts again, wait 200 ms. If
        // onResume has not run by then, the share counts as successful. isSharing is cleared first
        // so the check runs once.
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
        // Resuming clears any pending share. A Runnable already posted from onStart then sees
        // isResume true and leaves isShareSuccess unchanged.
        isSharing = false;
        isResume = true;
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the delayed check from onStart can tell the fragment is not in the
        // foreground.
        isResume = false;
    }

    /*---------------------------------------------WebView形式加载pdf-----------------------*/
    private void setWebView(String url) {
        // Returning true after loading in the same view keeps links followed inside the viewer
        // page in this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用自己的WebView组件来响应Url加载事件，不会使用系统浏览器
                view.loadUrl(url);
                return true;
            }
        });
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is turned on because the bundled viewer page runs as script.
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true); //开启 JavaScript 支持
        webSettings.setAllowFileAccessFromFileURLs(true); //加载内容为 file 协议时才需要设置该值为 true
        webSettings.setAllowUniversalAccessFromFileURLs(true); //设置是否允许 JavaScript 跨域访问
        webSettings.setBuiltInZoomControls(true); //是否显示默认缩放工具
        // A default WebChromeClient gives the page's JavaScript dialogs and similar requests
        // standard handling.
        mWebView.setWebChromeClient(new WebChromeClient());
        // 将地址做 Base64 编码后再传给阅读器
        if (!"".equals(url)) {
            byte[] uploadFile = null;
            try {
                // getBytes(String) declares a checked exception even for UTF-8. If it were thrown,
                // uploadFile stays null and the raw address is passed on.
                uploadFile = url.getBytes("UTF-8");//编码
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (uploadFile != null) {
                BASE64Encoder encoder = new BASE64Encoder();
                // The encoded text replaces url, so the viewer receives the BASE64Encoder output
                // rather than the address itself.
                url = encoder.encode(uploadFile);
            }
        }
        // 加载 pdfjs 阅读器
        mWebView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout from getLayoutResource. Binding then fills rlEmpty,
        // mWebView and btDownload, which initView reads.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Click handler for the download button. It shows a share sheet at the bottom of the screen
     * and routes the sheet's taps by view id.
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
        // The outcome is only logged and shown as a toast; the share flags used in onStart and
        // onResume are not touched.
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
