/*
 * Shows a teacher's existing feedback on one student's recitation and lets the teacher step
 * through the class's recitation recordings. The shared recording player (AudioPlayerUtil) drives
 * the screen through the OnPlayerEventListenerUtil callbacks. Each track change refills the
 * comment text, voice-comment row, date, name and seek bar, and each position change enables or
 * disables the previous and next buttons against CommentOkFragment.datas. The teacher's voice
 * comment plays through a separate MediaPlayUtil, and the RxBus events end_play1 and
 * end_play1_success stop the matching speaker animation when that playback ends or is interrupted.
 * Sharing to the Wechat or QQ platform through ShareSDK reports a finished share to the presenter.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.commentalready;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReciteCompleteList;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.music.AudioPlayerUtil;
import com.brileto.allingdu_teacher.music.OnPlayerEventListenerUtil;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.comment.CommentContract;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.comment.CommentModel;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.comment.CommentPresenter;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.fragment.CommentOkFragment;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.HashMap;
import java.util.Locale;

import rx.functions.Action1;

public class CommentOkActivity extends BaseActivity<CommentPresenter, CommentModel> implements CommentContract.View,OnPlayerEventListenerUtil {
    private static final String TAG = "CommentActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_read)
    EditText et_read;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.bt_share)
    Button bt_share;
    @BindView(R.id.ll_comment_layout)
    LinearLayout llCommentLayout;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;

    @BindView(R.id.voiceLength)
    TextView voiceLength;
    @BindView(R.id.voiceLayout)
    RelativeLayout voiceLayout;

    @BindView(R.id.rl_voice_success)
    RelativeLayout rlVoiceSuccess;
    @BindView(R.id.iv_anim_success)
    ImageView ivAnimSuccess;
    @BindView(R.id.voiceLength_success)
    TextView voiceLengthSuccess;
    @BindView(R.id.voiceLayout_success)
    RelativeLayout voiceLayoutSuccess;


    ShareWindow mShareWindow;
    String voiceUrl;
    String shareTitle, shareUrl, shareContent;
    /**
     * These hold values from the track last passed to onChangeImpl; teacherVoiceUrl is a relative
     * path that the voice rows append to the fixed media host before playing.
     */
    String teacherComment;
    String teacherVoiceLength;
    String teacherVoiceUrl;
    /**
     * Index of the current track in CommentOkFragment.datas, or -1 when the intent carries no
     * position extra; it decides which of the previous and next buttons are enabled.
     */
    private int playPosition;
    ImageView ivPlayPause, ivPre, ivNext;
    SeekBar sbProgress;
    /**
     * Seek-bar progress, in milliseconds, at which tvStartTime was last refreshed; it is reset to
     * 0 on each track change.
     */
    private int mLastProgress;
    TextView tvStartTime, tvTotalTime;
    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawableSuccess;
    private String path = "";
    String token;

    private MediaPlayUtil mMediaPlayUtil;
    private String mVoiceData;
    /**
     * These three flags together detect a Wechat share that finishes after the app comes back:
     * shareToWetchat sets isSharing, onStart may then set isShareSuccess, and onResume reports it
     * once and clears it.
     */
    private boolean isResume;
    private boolean isShareSuccess;
    private boolean isSharing;
    private String mSoundData = null;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        mMediaPlayUtil = MediaPlayUtil.getInstance();
        playPosition = getIntent().getIntExtra("position", -1);
        voiceUrl = getIntent().getStringExtra("voiceUrl");

        // Button states come from the intent position here; onChangeStatus keeps them current
        // after that.
        setStartStatus();
        // Fills the screen from the track the player already holds, so the page shows data before
        // the first onChange; a null track leaves the views as laid out.
        onChangeImpl(AudioPlayerUtil.get().getPlayMusic1());
        // This registration must be undone in onDestroy, or the player would keep calling into a
        // finished activity.
        AudioPlayerUtil.get().addOnPlayEventListener(this);
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aiLingDu" + getPackageName() + "/Record";

        // The saved token goes into every ShareBean sent to the presenter.
        token = SPUtils.getSharedStringData(CommentOkActivity.this, "TOKEN");

        shareContent = getIntent().getStringExtra("shareContent");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareUrl = getIntent().getStringExtra("shareUrl");

        et_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBordUtil.hideSoftKeyboard(v);
            }
        });
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is refreshed only when progress has moved at least 1000 ms since the
                // last refresh. For example, moving from 4000 to 4600 changes nothing, while
                // reaching 5000 shows 00:05 and stores 5000; frequent small onPublish updates
                // therefore do not relabel each time.
                if (seekBar == sbProgress && Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                    tvStartTime.setText(formatTime(progress));
                    mLastProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBar == sbProgress) {
                    // While this flag is set, onPublish leaves the thumb alone so the player does
                    // not pull it away from the user's finger.
                    isDraggingProgress = true;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar == sbProgress) {
                    isDraggingProgress = false;
                    // A seek is sent only when the player has a track playing or paused; otherwise
                    // the thumb snaps back to 0 because nothing is loaded to seek in.
                    if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPausing()) {
                        int progress = seekBar.getProgress();
                        AudioPlayerUtil.get().seekTo(progress);
                    } else {
                        seekBar.setProgress(0);
                    }
                }
            }
        });

        // These subscriptions are the only callers of stopAnim and stopAnimSuccess, so every path
        // that ends or interrupts a voice comment must post the matching event for the speaker
        // icon to reset.
        mRxManager.on("end_play1", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                stopAnim();
            }
        });
        mRxManager.on("end_play1_success", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                stopAnimSuccess();
            }
        });

    }




    private boolean isDraggingProgress = false;

    @Override
    public void onStart() {
        super.onStart();
        // This runs only after a Wechat share was started, and the flag is cleared at once so
        // later restarts skip the check.
        if (isSharing){
            isSharing = false;
            // After 200 ms the share is marked successful only if onResume has not run in the
            // meantime; the next onResume then reports it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isResume){
                        Log.i("TAG","分享成功，留在微信");
                        isShareSuccess = true;
                    }
                }
            },200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing isSharing here as well means a share started before this resume cannot trigger
        // the onStart check on a later restart.
        isSharing = false;
        isResume = true;
        // The success toast and the report are issued once, because the flag is reset straight
        // after.
        if (isShareSuccess){
            ToastUitl.showShort("分享成功");
            // Channel "2" matches the value the Wechat listener sends; the QQ listener sends "1".
            mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "2", "老师点评-已点评"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        // Leaving the foreground pauses the recording and stops any voice comment; no end event is
        // posted here.
        if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPreparing()) {
            AudioPlayerUtil.get().pausePlayer();
        }
        //停止邀请点评的
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
        }
    }

    private void setStartStatus() {
        // There are four cases against the list size n. Position 0 with n = 1 disables both
        // buttons. Position 0 with n > 1 disables only previous. Position n - 1 disables only
        // next. Any other position, such as -1 when n = 3, enables both.
        if (playPosition == 0 && playPosition == CommentOkFragment.datas.size() - 1) {
            ivPre.setImageResource(R.drawable.play_left_no);
            ivPre.setClickable(false);
            ivNext.setImageResource(R.drawable.play_right_no);
            ivNext.setClickable(false);
        } else if (playPosition == 0) {
            ivPre.setImageResource(R.drawable.play_left_no);
            ivPre.setClickable(false);
            ivNext.setImageResource(R.drawable.next_icon);
            ivNext.setClickable(true);
        } else if (playPosition == CommentOkFragment.datas.size() - 1) {
            ivPre.setImageResource(R.drawable.pre_icon);
            ivPre.setClickable(true);
            ivNext.setImageResource(R.drawable.play_right_no);
            ivNext.setClickable(false);
        } else {
            ivPre.setImageResource(R.drawable.pre_icon);
            ivPre.setClickable(true);
            ivNext.setImageResource(R.drawable.next_icon);
            ivNext.setClickable(true);
        }
    }

    private String formatTime(long duration) {
        return formatTime("mm:ss", duration);
    }

    /**
     * Minutes are not wrapped at an hour. For example, 125000 ms gives m = 2 and s = 125 % 60 = 5,
     * which is "02:05", and 3700000 ms gives "61:40".
     */
    public static String formatTime(String pattern, long milli) {
        int m = (int) (milli / DateUtils.MINUTE_IN_MILLIS);
        int s = (int) ((milli / DateUtils.SECOND_IN_MILLIS) % 60);
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        // "mm" is replaced before "ss", so a pattern holding both tokens is filled left to right,
        // whatever their order in the string.
        return pattern.replace("mm", mm).replace("ss", ss);
    }

    /**
     * This screen makes no use of presenter results; of the view callbacks only stopLoading does
     * anything.
     */
    @Override
    public void returnReciteComment(BaseResponse result) {

    }

    @Override
    public void returnRecommend(BaseResponse result) {

    }

    @Override
    public void returnShareSuccess(BaseResponse response) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_already;
    }

    /*******************************************************butterknife*******************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after the base onCreate; the listeners set in initView depend on these
        // bound fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.bt_share, R.id.rl_voice, R.id.rl_voice_success, R.id.iv_play_pause, R.id.iv_pre, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_share:
                // Each tap builds a fresh share window; its cancel item dismisses that window,
                // while the two platform items start a share.
                mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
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
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.iv_next:
                // The voice comment is stopped and both speaker animations are reset before the
                // recording player moves on, so the two audio sources never sound together.
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    RxBus.getInstance().post("end_play1", true);
                    RxBus.getInstance().post("end_play1_success", true);
                }
                AudioPlayerUtil.get().next1();

                break;
            case R.id.iv_play_pause:
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    RxBus.getInstance().post("end_play1", true);
                    RxBus.getInstance().post("end_play1_success", true);
                }
                AudioPlayerUtil.get().playPause1();

                break;
            case R.id.iv_pre:
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    RxBus.getInstance().post("end_play1", true);
                    RxBus.getInstance().post("end_play1_success", true);
                }
                AudioPlayerUtil.get().prev1();

                break;


            case R.id.rl_voice://老师点评语音
                // Tapping the row toggles the voice comment: the recording is paused first, then a
                // running comment is stopped, or else a new one starts.
                if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPreparing()) {
                    AudioPlayerUtil.get().pausePlayer();
                }
                //停止邀请点评的
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    // Posting end_play1 resets the speaker icon through the subscription in
                    // initView.
                    RxBus.getInstance().post("end_play1", true);
                } else {
                    // The animation starts before the url check, and playback is skipped when
                    // teacherVoiceUrl is empty.
                    startAnim();
                    if (!StringUtil.isEmpty(teacherVoiceUrl)){
                        MediaPlayUtil.getInstance().playFromNet(this.getApplication(),"https://student-media.example/" + teacherVoiceUrl);
                        // When playback finishes, posting end_play1 returns the icon to its still
                        // frame.
                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                RxBus.getInstance().post("end_play1", true);
                            }
                        });
                    }

                }

                break;
            case R.id.rl_voice_success://老师点评成功后可以听取
                //停止串烧播放
                if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPreparing()) {
                    // Unlike the other voice row, this one stops the recording player rather than
                    // pausing it.
                    AudioPlayerUtil.get().stopPlayer();
                }
                //停止老师点评成功后的
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    RxBus.getInstance().post("end_play1_success", true);
                } else {
                    // The full media path is logged before playing so the requested address can be
                    // checked.
                    LogUtils.loge("已点评成功之后url = https://student-media.example/" + teacherVoiceUrl);
                    startAnimSuccess();
                    if (!StringUtil.isEmpty(teacherVoiceUrl)){
                        MediaPlayUtil.getInstance().playFromNet(this.getApplication(),"https://student-media.example/" + teacherVoiceUrl);
                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                RxBus.getInstance().post("end_play1_success", true);

                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Swaps in the frame animation and starts it; the completion listener posts end_play1_success
     * so the icon resets when the comment finishes.
     */
    public void startAnimSuccess() {
        ivAnimSuccess.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableSuccess = (AnimationDrawable) ivAnimSuccess.getDrawable();
        animationDrawableSuccess.start();
        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                RxBus.getInstance().post("end_play1_success", true);
            }
        });
    }

    private void stopAnimSuccess() {
        // The null check covers a stop event that arrives before any animation was started, since
        // the drawable is only assigned in startAnimSuccess.
        if (animationDrawableSuccess != null) {
            animationDrawableSuccess.stop();
            ivAnimSuccess.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * Plays the speaker frames on the first voice row; stopAnim restores the still icon.
     */
    public void startAnim() {
        ivAnim.setImageResource(R.drawable.voice_frame_anim);
        animationDrawable = (AnimationDrawable) ivAnim.getDrawable();
        animationDrawable.start();

    }

    private void stopAnim() {
        // The null check covers an end_play1 event posted before this row was ever tapped.
        if (animationDrawable != null) {
            animationDrawable.stop();
            ivAnim.setImageResource(R.drawable.voice_three);
        }
    }



    private void shareToWetchat() {

        // Setting isSharing arms the onStart and onResume check, which can report success on
        // return even if the listener below does not fire.
        isSharing = true;

        Platform.ShareParams sp = new Platform.ShareParams();

        // The Wechat webpage share carries the app icon decoded as a bitmap, together with the
        // title, text and target page.
        Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(iconBitmap);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);

        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // A completed Wechat share is reported with channel "2" and the fixed page label.
                mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "2", "老师点评-已点评"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        // 执行图文分享
        platform.share(sp);

    }


    private void shareToQQ() {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        // For QQ the title links to the shared page and the image is given by address rather than
        // as bitmap data.
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");

                // A completed QQ share is reported with channel "1"; the QQ path does not set
                // isSharing, so only this listener reports it.
                mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "1", "老师点评-已点评"));

            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
//执行图文分享
        platform.share(sp);

    }

    @Override
    public void onChange(ReciteCompleteList.ReciteList music) {
        onChangeImpl(music);
    }

    /**
     * Stores the track's teacher fields and then resets every view for that track; the seek bar
     * and time labels also get the new length.
     */
    private void onChangeImpl(ReciteCompleteList.ReciteList music) {
        if (music == null) {
            return;
        }

        teacherComment = music.getTeacherComment();
        teacherVoiceLength = music.getTeacherVoiceLength();
        teacherVoiceUrl = music.getTeacherVoiceUrl();
        //老师点评非空
        if (!StringUtil.isEmpty(teacherComment) && !StringUtil.isEmpty(teacherVoiceUrl)) {
            et_read.setVisibility(View.VISIBLE);
            et_read.setEnabled(true);
            et_read.setText(teacherComment);
            voiceLayout.setVisibility(View.VISIBLE);
            voiceLayoutSuccess.setVisibility(View.GONE);
            voiceLength.setText(TimeUtil.getVoiceLengthFormat(teacherVoiceLength));

        } else if (!StringUtil.isEmpty(teacherComment)) {
            et_read.setVisibility(View.VISIBLE);
            et_read.setEnabled(true);
            et_read.setText(teacherComment);
            voiceLayout.setVisibility(View.GONE);
            voiceLayoutSuccess.setVisibility(View.GONE);
        } else {
            et_read.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            voiceLayoutSuccess.setVisibility(View.VISIBLE);
            voiceLengthSuccess.setText(TimeUtil.getVoiceLengthFormat(teacherVoiceLength));

        }
        tvDate.setText(music.getStudentReciteDate());
        tvStudentName.setText(music.getStudentName() + "的朗读作业");
        LogUtils.loge("学生名字为 = " + music.getStudentName());

        // Progress starts from the player's current position, and the maximum is the track's voice
        // length, which formatTime treats as milliseconds for the total-time label.
        sbProgress.setProgress((int) AudioPlayerUtil.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        sbProgress.setMax((int) TimeUtil.getVoiceLength(music.getVoiceLength()));
        // Resetting mLastProgress lets the first seek-bar change of the new track refresh the
        // elapsed label as soon as it is 1000 ms past 0.
        mLastProgress = 0;
        tvTotalTime.setText(formatTime(TimeUtil.getVoiceLength(music.getVoiceLength())));

        // The play button shows its selected state while the player is playing or still preparing
        // the track.
        if (!AudioPlayerUtil.get().isPlaying() && !AudioPlayerUtil.get().isPreparing()) {
            ivPlayPause.setSelected(false);
        } else {
            ivPlayPause.setSelected(true);
        }
    }

    @Override
    public void onPlayerStart() {
        ivPlayPause.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        ivPlayPause.setSelected(false);
    }

    @Override
    public void onPublish(int progress) {

        LogUtils.loge("更新播放进度progress= " + progress);
        // Player progress is ignored while the user drags, so releasing the thumb seeks to where
        // the user left it.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onChangeStatus(int position) {
        // Stores the new position and repeats setStartStatus's four-way button logic for it.
        playPosition = position;
        if (position == 0 && position == CommentOkFragment.datas.size() - 1) {
            ivPre.setImageResource(R.drawable.play_left_no);
            ivPre.setClickable(false);
            ivNext.setImageResource(R.drawable.play_right_no);
            ivNext.setClickable(false);
        } else if (position == 0) {
            ivPre.setImageResource(R.drawable.play_left_no);
            ivPre.setClickable(false);
            ivNext.setImageResource(R.drawable.next_icon);
            ivNext.setClickable(true);
        } else if (position == CommentOkFragment.datas.size() - 1) {
            ivPre.setImageResource(R.drawable.pre_icon);
            ivPre.setClickable(true);
            ivNext.setImageResource(R.drawable.play_right_no);
            ivNext.setClickable(false);
        } else {
            ivPre.setImageResource(R.drawable.pre_icon);
            ivPre.setClickable(true);
            ivNext.setImageResource(R.drawable.next_icon);
            ivNext.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the updates first means the player's stop below cannot call back into views of
        // this finished activity.
        AudioPlayerUtil.get().removeOnPlayEventListener(this);

        if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPreparing()) {
            AudioPlayerUtil.get().stopPlayer();
        }
        //停止老师成功点评的
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            MediaPlayUtil.getInstance().release();
        }
    }
}
