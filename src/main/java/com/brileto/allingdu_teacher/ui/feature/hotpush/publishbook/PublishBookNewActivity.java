/*
 * Shows one book's details, lets the teacher choose a start and end date, publishes the book and
 * then offers to share it to QQ or WeChat. initView reads the token and the bookId extra and
 * requests the detail, which arrives in returnBookDetail and fills the views and the WebView. Date
 * picks arrive as RxManager events that set startTime and endTime. A publish click checks both
 * dates and calls publishBook, whose success reloads the detail and fetches share data. The share
 * data opens the share window. Lifecycle flags detect a return from a WeChat share so that it can
 * still be reported.
 */
package com.brileto.allingdu_teacher.ui.feature.hotpush.publishbook;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.BookDetailShare;
import com.brileto.allingdu_teacher.bean.GetBookDetailBean;
import com.brileto.allingdu_teacher.bean.GetPublishBean;
import com.brileto.allingdu_teacher.bean.PublishBook;
import com.brileto.allingdu_teacher.bean.PublishTask;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.DatePickerWindow;
import com.brileto.allingdu_teacher.widget.ShareWindow;
import com.brileto.allingdu_teacher.widget.imageloader.ImageLoaderUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import rx.functions.Action1;

public class PublishBookNewActivity extends BaseActivity<PublishBookPresenter, PublishBookModel> implements PublishBookContract.View {
    private static final String TAG = "PublishBookActivity";
    WebView webView;
    ImageView ivBack;
    ImageView ivCover;
    Button btPublish;
    TextView tvBookName;
    TextView tvAuthor;
    TextView tvIsbn;
    TextView tvPublisher;
    TextView tvStarttime;
    TextView tvEndtime;
    /**
     * Raw introduction HTML from the detail response; setWebview rewrites its img tags before
     * loading it.
     */
    String htmlStr;
    String mToken;
    /**
     * Read once from the "bookId" intent extra and sent with every detail, share-data and publish
     * request.
     */
    String bookId;
    private DatePickerWindow mDatePickerWindow;
    String startTime;//开始时间
    String endTime;//结束时间
    /**
     * Copied from the detail response; 1 puts the screen into the already-published state in
     * returnBookDetail.
     */
    int releaseType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publishbook_new;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Read from the "TOKEN" shared preference and placed in every request bean and ShareBean
        // built here.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        bookId = getIntent().getStringExtra("bookId");
        // The detail request is sent before the date listeners are registered; its result arrives
        // later through returnBookDetail.
        getData();

        //设置结束时间
        mRxManager.on("choose_time", new Action1<String>() {
            @Override
            public void call(String time) {
                endTime = time;
                LogUtils.loge("结束时间" + endTime);
                // Only the date part of startTime before the first space is compared; until startTime
                // is set, today is the base. A pick one day before it gives -1 and shows the toast.
                String baseDate = startTime != null ? startTime.split(" ")[0] : TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis());
                long compareDateNum = getCompareDateNum(baseDate, time);
                if (compareDateNum < 0) {
                    ToastUitl.showShort("选择时间不能早于当前时间");
                } else {
                    // The label shows the picked string reformatted with dateFormatYMD, the same
                    // conversion used when the end date is sent on publish.
                    String stringByFormat = TimeUtil.getStringByFormat(endTime, TimeUtil.dateFormatYMD);
                    tvEndtime.setText("结束时间: " + stringByFormat);

                }
            }
        });
//设置开始时间
        mRxManager.on("choose_start_time", new Action1<String>() {
            @Override
            public void call(String time) {
                LogUtils.loge("开始时间" + time);
                // The start date must be today or later. Days are compared whole, so picking today
                // gives 0 and is accepted. startTime changes only when a pick is accepted.
                long compareDateNum = getCompareDateNum(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()), time);
                if (compareDateNum < 0) {
                    ToastUitl.showShort("选择时间不能早于当前时间");
                } else {
                    startTime = time;
                    tvStarttime.setText("开始时间: " + time);

                }
            }
        });
        // Scrollbars are drawn over the content, and zoom is turned off for the introduction page.
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setSupportZoom(false);
    }

    /**
     * isSharing is set only by shareToWetchat. isResume is true between onResume and onPause.
     * isShareSuccess is set by the delayed check in onStart or onRestart and consumed in onResume.
     * isOnPause records that the WebView was paused.
     */
    private boolean isSharing, isShareSuccess, isResume;
    private boolean isOnPause;

    @Override
    public void onStart() {
        super.onStart();
        // If a WeChat share was started, this checks 200 ms later whether onResume has run; if it
        // has not, the share is counted as a success. onRestart runs before onStart and clears
        // isSharing first, so on a normal return only one check is posted.
        if (isSharing) {
            isSharing = false;
            //分享成功，留在微信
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
        isResume = true;
        // Reports a share that the delayed check flagged, with the same "2" channel value the
        // WeChat listener uses, then clears the flag so the report happens once.
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "图书详情"));
            isShareSuccess = false;
        }
        //对应onPause ,wevView的onResume()
        try {
            if (isOnPause) {
                if (webView != null) {
                    // WebView.onResume is called by reflection, and any exception is printed and
                    // ignored. If the call throws, isOnPause stays true and the call is tried
                    // again on the next resume.
                    webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
                }
                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        //对应onResume ,wevView的onPause()
        try {
            if (webView != null) {
                // isOnPause is set only when the reflective pause call returned without throwing,
                // so onResume resumes only a WebView that was paused.
                webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
                isOnPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs the same delayed check as onStart; whichever of the two runs first clears isSharing
        // and posts it.
        if (isSharing) {
            isSharing = false;
            //分享成功，留在微信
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

    private void getData() {
        // Requests the book detail; the result comes back in returnBookDetail.
        mPresenter.bookDetail(new GetBookDetailBean(mToken, bookId));
    }

    /*
     * 返回两个日期字符串（yyyy-MM-dd）相差的天数，即 date2 - dato1
     */
    public static long getCompareDateNum(String dato1, String date2) {

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date date = null;
        Date mydate = null;
        try {
            date = sdf.parse(dato1);
            mydate = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = mydate.getTime() - date.getTime();

        // The millisecond difference is divided by 86,400,000 ms per day, and the integer division
        // truncates toward zero.
        return diff / (1000L * 60 * 60 * 24);
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String s) {
        ToastUitl.showShort(s);
    }

    @Override
    public void returnBookDetail(PublishTask publishTask) {
        Log.e(TAG, "图书详情-publishTask = " + publishTask);
        // Only rspCode "200" with non-null data updates the screen; any other response leaves the
        // views unchanged.
        if (publishTask.rspCode.equals("200")) {
            if (publishTask.data != null) {
                releaseType = publishTask.data.releaseType;
                // A released book gets the inactive button background, and its button and date
                // labels stop taking clicks, so no new publish can start. Otherwise startTime is
                // preset from the server's startDate, so only the end date must be picked before
                // publishing.
                if (releaseType == 1) {//已上架 1
                    btPublish.setBackgroundResource(R.drawable.settlemen_public_bt_normal);
                    btPublish.setClickable(false);
                    tvStarttime.setClickable(false);
                    tvEndtime.setClickable(false);
                    tvStarttime.setText("开始时间: " + publishTask.data.startDate);
                    tvEndtime.setText("结束时间: " + publishTask.data.endDate);
                } else {//未上架
                    btPublish.setBackgroundResource(R.drawable.settlemen_public_bt_ht);
                    tvStarttime.setClickable(true);
                    tvEndtime.setClickable(true);
                    tvStarttime.setText("开始时间: " + publishTask.data.startDate);
                    tvEndtime.setText("请选择结束时间" );
                    startTime=publishTask.data.startDate;
                }
                ImageLoaderUtil.loadImg(ivCover, publishTask.data.coverUrl, R.drawable.book_pic);
                tvBookName.setText(publishTask.data.name);
                tvAuthor.setText(publishTask.data.author);
                tvIsbn.setText(publishTask.data.isbn);
                tvPublisher.setText(publishTask.data.publisher);
                htmlStr = publishTask.data.introduction;
                // The introduction is rendered only after setWebview has checked the widths of its
                // images.
                setWebview(htmlStr);

            }
        }
    }

    /**
     * Each img src is fetched with Glide, skipping both caches, to read its pixel width. Images
     * wider than the screen get width 100% and auto height. With no img tags the page is loaded
     * at once.
     */
    private void setWebview(String htmlStr) {
        Document doc = Jsoup.parse(htmlStr);
        final Elements imgs = doc.getElementsByTag("img");
        if (imgs.isEmpty()) {
            webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
        }

        // A one-element array serves as a counter that the anonymous callbacks can increment. With
        // three images, the page loads on the third callback, whether each image succeeded or
        // failed.
        final int[] finished = {0};
        for (int i = 0; i < imgs.size(); i++) {
            //重置img标签的宽高
            final int finalI = i;
            Glide.with(this).load(imgs.get(i).attributes().get("src")).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (bitmap.getWidth() > getScreenWidth()) {
                        imgs.get(finalI).attr("style", "width: 100%; height: auto;");
                    }
                    // The page is loaded once every image has either loaded or failed, with all
                    // style changes applied by then.
                    if (++finished[0] == imgs.size()) {
                        webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    if (++finished[0] == imgs.size()) {
                        webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
                    }
                }
            });
        }

    }

    /*获取屏幕宽度*/
    public int getScreenWidth() {
        // Returns the default display width in pixels, the same unit as the bitmap width it is
        // compared with.
        WindowManager wm = getWindowManager();
        return wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void returnPublishBook(PublishBook publishBook) {
        Log.e(TAG, "发布图书-publishBook = " + publishBook);
        // On success the button is disabled and given the published background. The detail is then
        // reloaded and the share data requested; both requests are sent without waiting for each
        // other.
        if (publishBook.rspCode.equals("200")) {
            ToastUitl.showShort(publishBook.rspMsg);
            btPublish.setClickable(false);
            btPublish.setBackgroundResource(R.drawable.settlemen_public_bt_normal);//设置上架后的背景
            //发布成功 再次去请求数据
            getData();
            mPresenter.getBookDetailShare(new GetBookDetailBean(mToken, bookId));
        } else {
            ToastUitl.showShort(publishBook.rspMsg);
        }
    }

    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void returnBookDetailShare(BookDetailShare bookDetailShare) {
        Log.e(TAG, "发布分享数据-bookDetailShare = " + bookDetailShare);
        // A non-null response is assumed to carry non-null data. The three share fields are kept
        // for the share methods and for onResume, and the share window opens only when a share URL
        // came back.
        if (bookDetailShare != null) {
            shareUrl = bookDetailShare.data.shareUrl;
            shareContent = bookDetailShare.data.shareContent;
            shareTitle = bookDetailShare.data.shareTitle;
            if (shareUrl != null) {
                showPop();
            }
        }
    }

    private ShareWindow mShareWindow;

    /**
     * Each call builds a new ShareWindow with a listener that routes the QQ and WeChat icons to
     * their share methods and dismisses the window on cancel.
     */
    private void showPop() {
        mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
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
        // The window is shown at the bottom of the window that holds the publish button.
        mShareWindow.showAtLocation((View) findViewById(R.id.bt_publish), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Filled by returnBookDetailShare; read when sharing and when a flagged WeChat share is
     * reported in onResume.
     */
    public String shareUrl, shareContent, shareTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and click handlers after the base activity has been created.
        ButterKnife.bind(this);

    }

    /**
     * Publishing needs both dates. They are parsed with dateFormatYMD and the end must be strictly
     * later, so a start and end on the same day is rejected. The start is sent as stored, and the
     * end is sent after reformatting with dateFormatYMD.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_publish:
                Log.e(TAG, "startTime = " + startTime + " , endTime = " + endTime);
                if (startTime != null && endTime != null) {
                    long datelongMills = getDatelongMills(TimeUtil.dateFormatYMD, startTime);
                    long datelongMills1 = getDatelongMills(TimeUtil.dateFormatYMD, endTime);
                    if (datelongMills1 > datelongMills) {
                        String stringByFormat = TimeUtil.getStringByFormat(endTime, TimeUtil.dateFormatYMD);
                        Log.e(TAG, "结束时间-转换格式 = " + stringByFormat);
                        mPresenter.publishBook(new GetPublishBean(mToken, bookId, startTime, stringByFormat));
                    } else {
                        Toast.makeText(mContext, "结束时间需大于开始时间", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请选择开始时间与结束时间", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_starttime:
                // Each tap creates a new picker window anchored to the bottom of the tapped label.
                mDatePickerWindow = new DatePickerWindow(mContext, 3);
                mDatePickerWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_endtime:
                mDatePickerWindow = new DatePickerWindow(mContext, 1);
                mDatePickerWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void shareToWetchat() {
        // Only the WeChat path sets isSharing, so the lifecycle fallback in onStart, onRestart and
        // onResume applies to WeChat shares alone.
        isSharing = true;
        Platform.ShareParams sp1 = new Platform.ShareParams();
        // The app icon from the mipmap resources is decoded and sent as the webpage thumbnail.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
        sp1.setShareType(Platform.SHARE_WEBPAGE);
        sp1.setImageData(logo);
        sp1.setTitle(shareTitle);
        sp1.setText(shareContent);
        sp1.setUrl(shareUrl);
        Platform wechat = cn.sharesdk.framework.ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // Reports the share with channel value "2"; the QQ listener uses "1".
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "图书详情"));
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
        wechat.share(sp1);
    }

    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        // QQ takes the share URL as the link on the title rather than through setUrl.
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // Reports the QQ share with channel value "1". QQ success is reported only through
                // this listener, because isSharing is not set for QQ.
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "图书详情"));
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

    private void getTime() {
        long time = 111111;
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String strTime = sdf.format(date);
        System.out.println(strTime);
    }

    /**
     * 将字符串转为时间戳
     */
    public static long getDatelongMills(String dateFormatYMD, String user_time) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatYMD);
        Date d;
        try {
            d = sdf.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
            d = null;
        }
        long l = d.getTime();

        return l;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is cleared to a blank page, its history is dropped, and it is detached
            // from its parent before destroy. The field is then nulled so that the null checks in
            // onPause and onResume skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
