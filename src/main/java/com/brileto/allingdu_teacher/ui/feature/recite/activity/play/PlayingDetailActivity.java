/*
 * Shows a playback screen for a list of audio tracks passed in by launch and mirrors the shared
 * StarrySky player into a play/pause button, a seek bar, time labels and the MusicPoint cover
 * view. initView reads the intent extras and asks the presenter for share content and a view-count
 * record. It then registers this activity as a player listener and prepares a TimerTaskManager
 * that polls the playing position. Player callbacks start and stop that polling, and onDestroy
 * removes both the task and the listener. Sharing uses the title, content and URL fetched for the
 * chapter, and successful shares are reported back through the presenter.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity.play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.Share;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ViewCount;
import com.brileto.allingdu_teacher.bean.ViewCountBean;
import com.brileto.allingdu_teacher.ui.feature.recite.listener.SimpleSeekBarChangeListener;
import com.brileto.allingdu_teacher.utils.FormatUtil;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.MusicPoint;
import com.brileto.allingdu_teacher.widget.ShareWindow;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 播放界面
 */

public class PlayingDetailActivity extends BaseActivity<PlayingPresenter, PlayingModel> implements PlayingContract.View, OnPlayerEventListener, PlatformActionListener, Handler.Callback {

    private static final String TAG = "PlayingDetailActivity";
    /**
     * Set as the `what` of messages posted through UIHandler by the activity-level share
     * callbacks, but handleMessage switches only on arg1, so this value just tags the message.
     */
    private static final int MSG_ACTION_CCALLBACK = 2;

    /**
     * Track list from the launching intent, read once in initView; position indexes into it.
     */
    private List<SongInfo> songInfos;

    /**
     * Must be a valid index into songInfos: initView reads it with a default of -1 and passes it
     * straight to get().
     */
    private int position;

    private String coverUrl;//专辑图片

    /**
     * Taken from the first shown track's song id in initView and used as the key for both the
     * share-content and the view-count request; onMusicSwitch does not change it.
     */
    String chapterId;//课文id

    /**
     * Current track, replaced on every onMusicSwitch.
     */
    private SongInfo mSongInfo;

    ImageView ivBack;
    ImageView ivShare;
    SeekBar seekBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_playdetail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The list is cast to ArrayList for the parcelable extra, so callers must pass an ArrayList or
     * this throws ClassCastException. The three extra keys must match the ones initView reads.
     */
    public static void launch(Context context, List<SongInfo> songInfos, int position, String coverUrl) {
        Intent intent = new Intent(context, PlayingDetailActivity.class);
        intent.putParcelableArrayListExtra("SongInfos", (ArrayList<? extends Parcelable>) songInfos);
        intent.putExtra("position", position);
        intent.putExtra("coverUrl", coverUrl);
        context.startActivity(intent);
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Only a toast is shown; the play/pause icon and progress polling are left as they were.
        Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
        resetCoverAnim();

    }

    @Override
    public void onPlayerStart() {
        // The icon becomes "pause" only when the player reports a start, not when the button is
        // tapped, so it follows real player state.
        btnPlayPause.setImageResource(R.drawable.pause_icon);
        mTimerTaskManager.startToUpdateProgress();
        startCoverAnim();
        musicPoint.start();
    }

    @Override
    public void onPlayerPause() {
        btnPlayPause.setImageResource(R.drawable.playdetail_icon);
        // Stops polling so the seek bar and elapsed time freeze at the pause point until
        // onPlayerStart restarts it.
        mTimerTaskManager.stopToUpdateProgress();
        pauseCoverAnim();
        // MusicPoint is paused only if it is running, so a pause arriving before any start does
        // not touch it.
        if (musicPoint.isStart()) {
            musicPoint.pause();
        }

    }

    @Override
    public void onPlayerStop() {
    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        // Returns the controls to the idle look: play icon, thumb at 0 and elapsed time "00:00".
        btnPlayPause.setImageResource(R.drawable.playdetail_icon);
        seekBar.setProgress(0);
        startTime.setText("00:00");
        resetCoverAnim();
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
        mSongInfo = songInfo;
        // Shows the play icon until the new track's onPlayerStart switches it to pause.
        btnPlayPause.setImageResource(R.drawable.playdetail_icon);
        updateUI(songInfo);
    }

    private void updateUI(SongInfo songInfo) {
        if (songInfo == null) return;
        // Max is the duration cast to int, the same unit the player reports for positions, so a
        // seek bar progress value can be passed to seekTo unchanged.
        seekBar.setMax((int) songInfo.getDuration());

        songName.setText(songInfo.getSongName());
        totalTime.setText(FormatUtil.formatMusicTime(songInfo.getDuration()));
        Log.e(TAG, "totalTime = " + FormatUtil.formatMusicTime(songInfo.getDuration()));

    }

    private void resetCoverAnim() {
        pauseCoverAnim();
    }

    private void initMusicCoverAnim() {
    }

    private void startCoverAnim() {
    }

    private void pauseCoverAnim() {
    }

    private TimerTaskManager mTimerTaskManager;

    private long currentPlayTime = 0;

    @Override
    public void initView() {
        // The token is sent with the view-count request and every share-success report.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        songInfos = getIntent().getParcelableArrayListExtra("SongInfos");
        position = getIntent().getIntExtra("position", -1);
        coverUrl = getIntent().getStringExtra("coverUrl");
        Log.e(TAG, "播放界面_coverUrl = " + coverUrl);
        // Depends on a valid position extra, or get() throws.
        mSongInfo = songInfos.get(position);
        chapterId = mSongInfo.getSongId();
        musicPoint.setImageUrl(coverUrl);//设置专辑图片
        // The cover view starts immediately, before the player has reported any state;
        // onPlayerPause stops it if playback is paused.
        musicPoint.start();
        //分享
        mPresenter.shareRequest(chapterId);
        //播放数量
        mPresenter.viewCount(new ViewCountBean(mToken, chapterId));

        // Seeking happens only when the finger lifts, so dragging does not send a stream of seek
        // calls. The elapsed-time label is set at once rather than waiting for the next poll.
        seekBar.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);
                StarrySky.with().seekTo(seekBar.getProgress());
                startTime.setText(FormatUtil.formatMusicTime(seekBar.getProgress()));
            }
        });

        // Registered before polling is set up. onDestroy removes it so callbacks stop reaching
        // this activity's views.
        StarrySky.with().addPlayerEventListener(this);
        mTimerTaskManager = new TimerTaskManager();
        // Each tick of the task runs updateProgress. Ticks run only between startToUpdateProgress
        // in onPlayerStart and stopToUpdateProgress in onPlayerPause.
        mTimerTaskManager.setUpdateProgressTask(new Runnable() {
            @Override
            public void run() {
                updateProgress();
            }
        });
        // Fills the name and total time right away, without waiting for an onMusicSwitch callback.
        updateUI(mSongInfo);
        initMusicCoverAnim();

        // Playback is resumed only from a paused state; if the player is stopped or already
        // playing, nothing is called here.
        if (StarrySky.with().isPaused()) {
            StarrySky.with().playMusic();
        }

    }

    private String mToken;//令牌

    /**
     * isSharing is set in shareToWetchat and cleared in onStart and onResume. isResume tracks
     * whether the screen is in the resumed state. isShareSuccess carries a detected share from the
     * delayed check to the next onResume.
     */
    private boolean isSharing;//是否正在分享
    private boolean isResume;//是否已onResume
    private boolean isShareSuccess;//分享成功


    @Override
    public void onStart() {
        super.onStart();
        // The delayed check marks success only if onResume has not set isResume within 200 ms.
        // Normally onResume follows onStart quickly, so the flag is set only when resuming is
        // late; it is then consumed at the next onResume.
        if (isSharing) {// 从微信页面返回
            isSharing = false;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // 0.2s执行页面isResume判断，用来判定是否分享成功
                    if (!isResume) {
                        Log.i("TAG", "分享成功，留在微信");
                        isShareSuccess = true;
                    }
                }
            }, 200);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing isSharing here keeps a later onStart from repeating the delayed check.
        isSharing = false;
        isResume = true;
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "中华吟诵"));
            // Cleared right after reporting so the success toast and the presenter call happen
            // once per detected share.
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the delayed check in onStart see that the screen is not in the foreground.
        isResume = false;
    }

    /**
     * Reads the position, buffered position and duration fresh on each tick. For example, if the
     * duration reads 180000, max becomes 180000 and a position of 45000 puts the thumb at one
     * quarter; the buffered value becomes the secondary progress.
     */
    private void updateProgress() {
        long currentPosition = StarrySky.with().getPlayingPosition();
        long bufferedPosition = StarrySky.with().getBufferedPosition();
        long duration = StarrySky.with().getDuration();

        // Max is reset only when the duration changes, such as once a newly switched track reports
        // its length.
        if (seekBar.getMax() != duration) {
            seekBar.setMax((int) duration);
        }

        seekBar.setProgress((int) currentPosition);
        seekBar.setSecondaryProgress((int) bufferedPosition);
        startTime.setText(FormatUtil.formatMusicTime(currentPosition));

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Only cancel is implemented; showLoading is empty, so no dialog is shown from here.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnViewCount(ViewCount viewCount) {
        Log.e(TAG, "播放次数_viewCount = " + viewCount);
    }

    private String shareTitle;//标题
    private String shareContent;//内容
    private String shareUrl;//分享地址

    @Override
    public void returnShareContent(Share share) {
        Log.e(TAG, "分享数据_share = " + share);
        // Assumes share.data is non-null. shareUrl stays null until this callback runs, and
        // onViewClicked uses that null to refuse sharing.
        shareTitle = share.data.getShareTitle();
        shareUrl = share.data.getShareUrl();
        shareContent = share.data.getShareContent();
    }

    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {
    }

    /**
     * Called through the view binding for the back, share, play/pause, previous and next views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (shareUrl == null) {
                    ToastUitl.showShort("分享失败");
                    break;
                }
                // A new window is built on each share tap. Picking QQ or Wechat starts that share,
                // and only cancel dismisses the window here.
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
                // The window is anchored to the tapped view and shown at the bottom with no
                // offset.
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_play_pause:
                //暂停或播放
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic();
                } else {
                    StarrySky.with().playMusic();
                }
                break;

            case R.id.btn_pre:
                //播放上一首
                if (StarrySky.with().isSkipToPreviousEnabled()) {
                    StarrySky.with().skipToPrevious();
                } else {
                    Toast.makeText(mContext, "没有上一首了", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_next:
                //下一首
                if (StarrySky.with().isSkipToNextEnabled()) {
                    StarrySky.with().skipToNext();
                } else {
                    Toast.makeText(mContext, "没有下一首了", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * These fields are assigned by PlayingDetailActivity_ViewBinding and set back to null by its
     * unbind.
     */
    ImageView btnPlayPause;
    ImageView btnPre;
    ImageView btnNext;
    TextView songName;
    TextView startTime;
    TextView totalTime;
    RelativeLayout seekBarLayout;
    MusicPoint musicPoint;

    /**
     * Kept in a field so the window's own click listener can dismiss it on cancel.
     */
    private ShareWindow mShareWindow;

    /**
     * Opens the OnekeyShare picker preset to WechatMoments, using the album cover URL as the
     * image.
     */
    private void shareToFriends() {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl(coverUrl);
        oks.setUrl(shareUrl);
        oks.setText(shareContent);
        oks.setTitle(shareTitle);
        oks.setPlatform(WechatMoments.NAME);
        // 启动分享GUI
        oks.show(mContext);
    }


    /**
     * Shares directly to QZone with the fetched text and URL. Its listener shows a toast on
     * completion or cancel and does nothing on error.
     */
    private void shareToQZone() {
        Log.e(TAG, "shareToQZone");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(shareContent);
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setSite("发布分享的网站名称");
        sp.setSiteUrl(shareUrl);

        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        Log.e(TAG, "qzone = " + qzone);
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

    private void shareToWetchat() {
        // Set before sharing so that onStart, on return, runs the delayed check that detects
        // success by resume timing.
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        // A bitmap decoded from an app resource serves as the share image instead of the cover
        // URL.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.mipmap.myapp);
        sp.setShareType(4);
        sp.setImageData(bmp);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        Platform shareToWetchat = ShareSDK.getPlatform(Wechat.NAME);
        shareToWetchat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // This listener also reports the share to the presenter, with the type value "2".
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "2", "中华吟诵"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        shareToWetchat.share(sp);
    }


    private void shareToQQ() {
        // No isSharing flag is set here, so the onStart/onResume success check does not apply to
        // QQ; only this listener reports success, with the type value "1".
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        Platform shareToQQ = ShareSDK.getPlatform(QQ.NAME);
        shareToQQ.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(mToken, shareUrl, shareTitle, shareContent, "1", "中华吟诵"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        shareToQQ.share(sp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unhooks polling and the player listener so neither touches views after the activity is
        // gone.
        mTimerTaskManager.removeUpdateProgressTask();
        StarrySky.with().removePlayerEventListener(this);
    }

    /**
     * The activity's own share callbacks forward results to handleMessage through UIHandler: arg1
     * is 1 for complete, 2 for error and 3 for cancel, and arg2 carries the action code.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = i;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The result is chosen from arg1 alone; any other value shows nothing.
        int result = msg.arg1;
        switch (result) {
            case 1:
                ToastUitl.showShort("分享成功");
                System.out.println("分享回调成功------------");
                break;
            case 2:
                ToastUitl.showShort("分享失败");
                break;
            case 3:
                ToastUitl.showShort("分享取消");
                break;
        }
        return false;
    }
}
