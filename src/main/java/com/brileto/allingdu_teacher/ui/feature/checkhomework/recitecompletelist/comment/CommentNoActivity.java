/*
 * Lets a teacher review one student's reading homework and attach a comment to it. The homework
 * recording plays through the shared AudioPlayerUtil, and this screen listens to it for progress,
 * track changes and list position. The teacher may type a comment, record a voice comment
 * (delivered by the RxBus event "record_succeed"), or both. The teacher may also mark the homework
 * as recommended with a title, and then submit through CommentPresenter. playPosition indexes both
 * CommentNoFragment.datas and the player list, and prev/next wipe the form with clearLayout before
 * moving on. Sharing to WeChat or QQ goes through ShareSDK, and each share is reported back with
 * setShareSuccess.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.comment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ReciteCommentBean;
import com.brileto.allingdu_teacher.bean.ReciteCompleteList;
import com.brileto.allingdu_teacher.bean.RecommendBean;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.VoiceData;
import com.brileto.allingdu_teacher.music.AudioPlayerUtil;
import com.brileto.allingdu_teacher.music.OnPlayerEventListenerUtil;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.comment.CommentContract;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.comment.CommentModel;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.comment.CommentPresenter;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.fragment.CommentNoFragment;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.utils.OssManager;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.CenterDialog;
import com.brileto.allingdu_teacher.widget.ShareWindow;
import com.brileto.allingdu_teacher.widget.TestRecordWindow;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import rx.functions.Action1;

@RuntimePermissions
public class CommentNoActivity extends BaseActivity<CommentPresenter, CommentModel> implements CommentContract.View, OnPlayerEventListenerUtil {
    private static final String TAG = "CommentActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.et_read)
    EditText et_read;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_del_text)
    ImageView ivDelText;
    @BindView(R.id.voice_length)
    TextView voiceLength;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    @BindView(R.id.voice_layout)
    RelativeLayout voiceLayout;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.rl_submit_comment)
    RelativeLayout rlSubmitComment;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_play_pause)
    ImageView ivPlayPause;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.rl_voice_success)
    RelativeLayout rlVoiceSuccess;
    @BindView(R.id.iv_anim_success)
    ImageView ivAnimSuccess;
    @BindView(R.id.voice_length_success)
    TextView voiceLengthSuccess;
    @BindView(R.id.voice_layout_success)
    RelativeLayout voiceLayoutSuccess;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_record_layout)
    LinearLayout llRecordLayout;
    @BindView(R.id.ll_comment_layout)
    LinearLayout llCommentLayout;
    @BindView(R.id.ll_share_submit)
    LinearLayout llShareSubmit;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    /**
     * The recorded voice comment from "record_succeed", or null when there is none. Submit, the
     * success layout and both voice bubbles read it, and clearLayout and deleteSoundFileUnSend
     * reset it.
     */
    private VoiceData voiceData;
    ShareWindow mShareWindow;
    private CommentNoActivity activity;
    private String path = "";
    /**
     * These three values are sent in ReciteCommentBean. They are filled only during a submit tap
     * and reset to null by clearLayout when the teacher moves to another item.
     */
    String teacherComment;
    String teacherVoiceLength;
    String teacherVoiceUrl;
    String token;
    /**
     * Holds the result of StringUtil.encodeBase64File during submit; cleared to "" whenever the
     * voice comment is dropped.
     */
    private String voicePath = "";
    String shareTitle;
    String shareContent;
    String shareUrl;
    //其他参数
    CheckBox checkBox;
    EditText et_title;
    /**
     * Kept equal to the dialog's title text on each keystroke; the recommend request is sent only
     * when this is non-empty and isRecommend is "1".
     */
    String recommendTitle;
    CenterDialog centerDialog;
    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawableSuccess;
    /**
     * Index of the current homework item; it comes from the intent extra "position" (default -1)
     * and is updated by onChangeStatus when the player changes track.
     */
    private int playPosition;
    private TestRecordWindow mVoiceRecordWindow;
    /**
     * While true, onPublish leaves the seek bar alone so the thumb does not jump under the finger.
     */
    private boolean isDraggingProgress = false;
    /**
     * Last progress value shown in tvStartTime, used to limit label updates to steps of at least
     * one second.
     */
    private int mLastProgress;
    /**
     * Becomes true after a successful submit; setFocus and the editor's click listener then keep
     * the keyboard hidden so the sent comment can't be edited.
     */
    boolean recordSuccess = false;
    /**
     * Sent to the server as a string: "1" means recommend, "0" means not; it defaults to "1" to
     * match the dialog's checked box.
     */
    String isRecommend = "1";
    /**
     * isResume, isShareSuccess and isSharing work together: shareToWetchat sets isSharing, onStart
     * checks isResume after a delay to set isShareSuccess, and onResume reports it.
     */
    private boolean isResume;
    private boolean isShareSuccess;
    /**
     * Guards against sending the same comment twice while a request is in flight.
     */
    boolean isSubmit = false;
    private boolean isSharing;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        // The dialog's listener in onViewClicked switches on exactly these two button ids.
        centerDialog = new CenterDialog(this, R.layout.dialog_recommend,
                new int[]{R.id.dialog_cancel, R.id.dialog_sure});
        // With the default of -1, a non-empty list matches neither the first nor the last index,
        // so setStartStatus enables both buttons.
        playPosition = getIntent().getIntExtra("position", -1);
        LogUtils.loge("传过来的播放位置为 = " + playPosition);
        activity = this;
        // The order matters: the buttons are set for the starting index, the screen is filled from
        // the track already loaded, and only then is the listener added so later track changes
        // arrive through onChange.
        setStartStatus();
        onChangeImpl(AudioPlayerUtil.get().getPlayMusic());
        AudioPlayerUtil.get().addOnPlayEventListener(this);
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AiLingDu" + getPackageName() + "/Record";
        // The login token is read once and passed into every presenter request bean on this
        // screen.
        token = SPUtils.getSharedStringData(this, "TOKEN");

        // The share texts and link come from the caller and are reused for both share targets and
        // for the ShareBean reports.
        shareContent = getIntent().getStringExtra("shareContent");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareUrl = getIntent().getStringExtra("shareUrl");

        et_read.addTextChangedListener(new TextWatcher() {

            // 输入之前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                LogUtils.loge("编辑文本---前 = " + s.toString());
            }

            // 输入之中
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                LogUtils.loge("编辑文本---改变 = " + s.toString());
                // Shows the live count against the 500 limit, for example 12 characters gives
                // "12/500". This callback only warns at 500 or more and does not cut the text.
                tvCount.setText(s.length() + "/500");
                if (s.length() >= 500) {
                    ToastUitl.showShort("评论字数已经达到最大");
                }
            }

            // 输入之后
            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.loge("编辑文本---后 = " + s.toString());

            }

        });
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == sbProgress) {
                    // The label refreshes only when progress has moved at least 1000 ms from the
                    // value last shown, so seeking to 61500 after 60000 shows "01:01", while 60400
                    // changes nothing.
                    if (Math.abs(progress - mLastProgress) >= 1000) {
                        tvStartTime.setText(formatTime(progress));
                        mLastProgress = progress;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBar == sbProgress) {
                    // Marks the drag so player progress events don't move the thumb until the
                    // finger lifts.
                    isDraggingProgress = true;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar == sbProgress) {
                    isDraggingProgress = false;
                    // Seeking is applied only when a track is loaded (playing or paused);
                    // otherwise the bar snaps back to 0 because there is nothing to seek in.
                    if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPausing()) {
                        int progress = seekBar.getProgress();
                        AudioPlayerUtil.get().seekTo(progress);
                    } else {
                        seekBar.setProgress(0);
                    }
                }
            }
        });
        et_read.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // When the text is long enough to scroll, the parent is told not to intercept
                // touches so the drag scrolls inside the editor instead of scrolling the page.
                // Every branch ends in setFocus, and returning false lets the EditText still
                // handle the event itself.
                if (view.getId() == R.id.et_read) {
                    if (canVerticalScroll(et_read)) {
                        //事件请求不被拦截（让子控件消耗）
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            setFocus(view);
                        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            setFocus(view);
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            setFocus(view);
                        }
                    } else {
                        setFocus(view);
                    }
                } else {
                    setFocus(view);
                }
                return false;
            }
        });

        et_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful submit a tap must not raise the keyboard, so it is hidden
                // instead of shown.
                if (recordSuccess) {
                    KeyBordUtil.hideSoftKeyboard(view);
                } else {
                    KeyBordUtil.showSoftKeyboard(view);
                }
            }
        });
        //录音成功后的数据
        mRxManager.on("record_succeed", new Action1<VoiceData>() {
            @Override
            public void call(final VoiceData voiceData) {
                // The recording window posts the finished recording here. It is stored for submit
                // and playback, the voice bubble and delete icon are shown, and the record button
                // is hidden. The duration is shown in the form built by getVoiceLength.
                CommentNoActivity.this.voiceData = voiceData;
                voiceLayout.setVisibility(View.VISIBLE);
                ivDel.setVisibility(View.VISIBLE);
                llRecordLayout.setVisibility(View.GONE);
                voiceLength.setText(getVoiceLength(String.valueOf(CommentNoActivity.this.voiceData.getTime())));
                LogUtils.loge("录音文件 2 = " + voiceData.getVoice());
            }
        });
        mRxManager.on("end_play", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // "end_play" is posted when the unsent voice comment stops or finishes playing,
                // and it returns the bubble to its still frame.
                stopAnim();
            }
        });
        mRxManager.on("end_play_success", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Same as "end_play" but for the bubble shown after a successful submit.
                stopAnimSuccess();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // shareToWetchat sets isSharing before ShareSDK opens WeChat, so this branch runs when the
        // user comes back to this screen. After 200 ms, if onResume has not yet set isResume, the
        // share is counted as successful and onResume will report it.
        if (isSharing) {
            isSharing = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isResume) {
                        // 分享成功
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
        //分享成功
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "2", "老师点评-未点评"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        //暂停音乐
        if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPreparing()) {
            AudioPlayerUtil.get().pausePlayer();
        }
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
        }
    }

    private void setStartStatus() {
        // Four cases set the prev/next buttons. For a single-item list at 0 both are disabled; at
        // index 0 of five only next works; at index 4 of five only prev works; in the middle both
        // work. onChangeStatus repeats the same table for later positions.
        if (playPosition == 0 && playPosition == (CommentNoFragment.datas.size() - 1)) {
            ivPre.setImageResource(R.drawable.play_left_no);
            ivPre.setClickable(false);
            ivNext.setImageResource(R.drawable.play_right_no);
            ivNext.setClickable(false);
        } else if (playPosition == 0) {
            ivPre.setImageResource(R.drawable.play_left_no);
            ivPre.setClickable(false);
            ivNext.setImageResource(R.drawable.next_icon);
            ivNext.setClickable(true);
        } else if (playPosition == (CommentNoFragment.datas.size() - 1)) {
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


    private void onChangeImpl(ReciteCompleteList.ReciteList music) {
        // A null item (nothing loaded in the player) leaves the header and seek bar untouched.
        if (music == null) {
            return;
        }
        tvDate.setText(music.getStudentReciteDate());
        tvStudentName.setText(music.getStudentName() + "的朗读作业");
        // Progress starts from the player's current position, so opening this screen mid-track
        // shows where playback already is. mLastProgress is reset so the next one-second step
        // updates the label.
        sbProgress.setProgress((int) AudioPlayerUtil.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        sbProgress.setMax((int) TimeUtil.getVoiceLength(music.getVoiceLength()));
        mLastProgress = 0;
        tvTotalTime.setText(formatTime(TimeUtil.getVoiceLength(music.getVoiceLength())));
        // The play/pause icon's selected state mirrors the player; preparing counts as playing so
        // the icon doesn't flicker while a track loads.
        if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPreparing()) {
            ivPlayPause.setSelected(true);
        } else {
            ivPlayPause.setSelected(false);
        }
    }

    private void setFocus(View view) {
        // After a successful submit the editor loses focusability and the keyboard is hidden.
        // Before that it stays focusable and the keyboard is shown on touch.
        if (recordSuccess) {
            et_read.setFocusable(false);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            KeyBordUtil.hideSoftKeyboard(view);
        } else {
            et_read.setFocusable(true);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            KeyBordUtil.showSoftKeyboard(view);
        }
    }

    /**
     * Compares the text layout height with the visible height. For example, a layout of 600 px in
     * a 300 px view with 20 px top and bottom padding gives 260 px visible and a difference of
     * 340. At scrollY 0 this returns true because 0 < 339. A difference of 0 returns false, and
     * text shorter than the view gives a negative difference that also yields false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    /**
     * Shorthand for the "mm:ss" pattern used by both time labels.
     */
    private String formatTime(long duration) {
        return formatTime("mm:ss", duration);
    }

    /**
     * The duration is in milliseconds. For example, 125000 gives m=2 and s=5, so "02:05". Minutes
     * are not capped at 59: 3700000 gives "61:40". The pattern must contain "mm" and "ss" for the
     * values to appear.
     */
    public static String formatTime(String pattern, long duration) {
        int m = (int) (duration / (60 * 1000));
        int s = (int) ((duration / 1000) % 60);
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        return pattern.replace("mm", mm).replace("ss", ss);
    }

    @Override
    public void showErrorTip(String msg) {
        // Clearing isSubmit after a failed request lets the teacher tap submit again.
        isSubmit = false;
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
        // showLoading shows nothing, so this only makes sure any loading dialog opened elsewhere
        // is closed.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.iv_del_text, R.id.iv_del, R.id.voice_layout, R.id.ll_recommend, R.id.rl_submit_comment, R.id.iv_pre, R.id.iv_play_pause, R.id.iv_next, R.id.rl_voice_success, R.id.rl_share, R.id.ll_record_layout})
    public void onViewClicked(final View view) {
        // Every click bound with @OnClick is routed through this one switch on the view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del_text:
                // INVISIBLE hides the tip but keeps its space in the layout.
                llTip.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_del:
                // The voice comment is stopped before its file is deleted. The record button then
                // returns, and the bubble is reset to its still frame if its animation had been
                // started.
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                }
                deleteSoundFileUnSend();
                voiceLayout.setVisibility(View.GONE);
                llRecordLayout.setVisibility(View.VISIBLE);
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    ivAnim.setImageResource(R.drawable.voice_three);
                }
                break;
            case R.id.ll_recommend:
                //提示Dialog
                centerDialog.show();
                // The dialog's views can only be found after show() has inflated the dialog, so
                // the lookups follow it.
                checkBox = (CheckBox) centerDialog.findViewById(R.id.checkbox);
                et_title = (EditText) centerDialog.findViewById(R.id.et_title);
                if (!StringUtil.isEmpty(recommendTitle)) {
                    et_title.setText(recommendTitle);
                } else {
                    et_title.setText(recommendTitle);
                }
                et_title.addTextChangedListener(new TextWatcher() {

                    // 输入之前
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    // 输入之中
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                        LogUtils.loge("推荐标题为" + recommendTitle);
                        // recommendTitle is refreshed on every change, so closing the dialog by
                        // any means keeps the last text typed; the log line above prints the value
                        // from before this change.
                        recommendTitle = et_title.getText().toString();
                        if (s.length() >= 15) {
                            ToastUitl.showShort("标题字数限到15个字哦");
                        }
                    }

                    // 输入之后
                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                });
                //设置checkbox监听
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The checkbox maps straight to the string flag sent in RecommendBean.
                        if (isChecked) {
                            isRecommend = "1";
                        } else {
                            isRecommend = "0";
                        }
                    }
                });
                centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                    @Override
                    public void OnCenterItemClick(CenterDialog dialog, View view) {
                        switch (view.getId()) {
                            // Cancel puts the recommend state back to its defaults: box checked,
                            // flag "1" and no title, so submit will send no recommend request.
                            case R.id.dialog_cancel:
                                KeyBordUtil.hideSoftKeyboard(view);
                                checkBox.setChecked(true);
                                isRecommend = "1";
                                recommendTitle = "";
                                dialog.dismiss();
                                break;
                            case R.id.dialog_sure:
                                // Confirm rejects emoji and then dismisses only when a title is
                                // present and the box is checked. Any other state, including an
                                // unchecked box, keeps the dialog open with the title-required
                                // toast.
                                if (KeyBordUtil.isEmoji(et_title.getText().toString())) {
                                    ToastUitl.showShort("不能输入表情");
                                    return;
                                }
                                KeyBordUtil.hideSoftKeyboard(view);
                                if (!StringUtil.isEmpty(et_title.getText().toString()) && isRecommend.equals("1")) {
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(mContext, "标题为必选项", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                });
                break;
            case R.id.ll_record_layout:
                // Homework playback is paused before the permission-checked voiceRecord opens the
                // recording window.
                if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPreparing()) {
                    AudioPlayerUtil.get().pausePlayer();
                }
                CommentNoActivityPermissionsDispatcher.voiceRecordWithCheck(activity, view);
                break;
            case R.id.rl_submit_comment:
                // Submit runs in a fixed order: reject emoji, stop any voice playback, require
                // text or voice, upload the voice file, fill the request fields, and only then
                // apply the double-tap guard and send.
                if (KeyBordUtil.isEmoji(et_read.getText().toString())) {
                    ToastUitl.showShort("不能输入表情");
                    return;
                }
                // Both end events are posted so that whichever bubble was animating goes back to
                // its still frame.
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    RxBus.getInstance().post("end_play", true);
                    RxBus.getInstance().post("end_play_success", true);
                }
                LogUtils.loge("rl_submit_comment-voiceData = " + voiceData);
                // Empty text with no recording means there is nothing to send, so the request is
                // never built.
                if (StringUtil.isEmpty(et_read.getText().toString()) && voiceData == null) {
                    ToastUitl.showShort("什么也没有点评，不能提交哦");
                    return;
                }
                // voicePath is first set from StringUtil.encodeBase64File, and the string returned
                // by StringUtil.decoderBase64File is then used as the local file for the OSS
                // upload. That string also builds the remote key that goes into teacherVoiceUrl.
                if (voiceData != null) {
                    OssManager m = AppApplication.getOssManager_new();
                    try {
                        voicePath = StringUtil.encodeBase64File(voiceData.getVoice());
                        LogUtils.loge("上传文件格式 0 = " + voicePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String teacher = StringUtil.decoderBase64File(voicePath);
                    LogUtils.loge("上传文件格式 1 = " + teacher);
                    m.upload(getVoiceFolderName(teacher), teacher);
                    // The voice length is sent as the recording's time value in string form.
                    teacherVoiceLength = String.valueOf(voiceData.getTime());
                    teacherVoiceUrl = getVoiceFolderName(teacher);
                }
                if (!StringUtil.isEmpty(et_read.getText().toString())) {
                    teacherComment = et_read.getText().toString();
                }
                LogUtils.loge("提交录音时长teacherVoiceLength = " + teacherVoiceLength);
                // The item id is taken from the fragment's shared list at the current position, so
                // playPosition must be a valid index here.
                String reciteId = CommentNoFragment.datas.get(playPosition).getReciteId();
                LogUtils.loge("上传参数 = 1, " + teacherComment + "2, " + teacherVoiceUrl + "3, " + teacherVoiceLength);
                // This guard stops a double tap from sending the comment twice. It is cleared by
                // setRecordSuccessData, by a failed response or by a failed request.
                if (isSubmit) {
                    LogUtils.loge("提交点评, 避免重复点击");
                    return;
                }
                isSubmit = true;
                // The recommend request goes out in the same tap, right after the comment request,
                // and does not wait for the comment result.
                mPresenter.getReciteComment(new ReciteCommentBean(token, reciteId, teacherComment, teacherVoiceUrl, teacherVoiceLength));
                //选择1,并且填写标题了，调接口
                if ("1".equals(isRecommend) && !StringUtil.isEmpty(recommendTitle)) {
                    LogUtils.loge("推荐参数 = " + isRecommend + ", " + recommendTitle);
                    mPresenter.recommend(new RecommendBean(token, reciteId, isRecommend, recommendTitle));
                } else {
                    LogUtils.loge("不推荐");
                }
                break;
            case R.id.iv_pre:
                // Before moving to another item, voice playback stops and the form is cleared so
                // the next student does not inherit this comment. The player's prev/next then
                // triggers onChange and onChangeStatus.
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    RxBus.getInstance().post("end_play", true);
                    RxBus.getInstance().post("end_play_success", true);
                }
                clearLayout();
                AudioPlayerUtil.get().prev();
                break;
            case R.id.iv_play_pause:
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    RxBus.getInstance().post("end_play", true);
                    RxBus.getInstance().post("end_play_success", true);
                }
                // playPause toggles the homework track, and the icon follows through onPlayerStart
                // and onPlayerPause.
                AudioPlayerUtil.get().playPause();
                break;
            case R.id.iv_next:
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    RxBus.getInstance().post("end_play", true);
                    RxBus.getInstance().post("end_play_success", true);
                }
                clearLayout();
                AudioPlayerUtil.get().next();
                break;
            case R.id.voice_layout:
                // Tapping the unsent voice bubble pauses the homework track and then toggles the
                // voice comment. It stops with an "end_play" event if playing, and otherwise
                // starts the animation and plays the recording until completion posts "end_play".
                if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPreparing()) {
                    AudioPlayerUtil.get().pausePlayer();
                }
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    RxBus.getInstance().post("end_play", true);
                } else {
                    startAnim();
                    MediaPlayUtil.getInstance().playFromNet(getApplication(), voiceData.getVoice());
                    MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            RxBus.getInstance().post("end_play", true);
                        }
                    });
                }
                break;
            case R.id.rl_voice_success:
                // The post-submit bubble toggles playback of the same recording, but signals
                // through "end_play_success" so only its own animation reacts.
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    RxBus.getInstance().post("end_play_success", true);
                } else {
                    startAnimSuccess();
                    MediaPlayUtil.getInstance().playFromNet(getApplication(), voiceData.getVoice());
                    MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            RxBus.getInstance().post("end_play_success", true);
                        }
                    });
                }
                break;

            case R.id.rl_share:
                // The share sheet sends each tap to the QQ or WeChat path, or closes itself on
                // cancel.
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
                mShareWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Resets every per-item value and view to the blank, editable state, so the next student
     * starts with no text, no voice, no recommend title and an enabled submit button.
     */
    private void clearLayout() {
        LogUtils.loge("clearLayout方法执行");
        teacherVoiceUrl = null;
        teacherComment = null;
        teacherVoiceLength = null;
        voiceData = null;
        voicePath = "";
        recordSuccess = false;
        ivSubmit.setImageResource(R.drawable.bt_sub_default);
        rlSubmitComment.setClickable(true);
        et_read.setVisibility(View.VISIBLE);
        llRecommend.setVisibility(View.VISIBLE);
        recommendTitle = "";
        et_read.setHint("请点评");
        et_read.setText("");
        et_read.setFocusable(true);
        et_read.setCursorVisible(true);
        voiceLayoutSuccess.setVisibility(View.GONE);
        voiceLayout.setVisibility(View.GONE);
        llRecordLayout.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.VISIBLE);
    }


    /**
     * OSS上面的文件夹名
     */
    public String getVoiceFolderName(String url) {
        if (!StringUtil.isEmpty(url)) {
            String md5 = SPUtils.getSharedStringData(CommentNoActivity.this, "MD5");
            long time = System.currentTimeMillis();
            url = "aloud/" + md5 + "/2003/" + TimeUtil.formatData(TimeUtil.dateFormatYM1, time) + "/" + proceedUrl(url);
        }
        return url;
    }


    /**
     * Returns the part after the last '/'. For example, "rec/a.amr" gives "a.amr", a string
     * without '/' comes back whole, and "a/b/" gives "b" because split drops trailing empty
     * strings.
     */
    public String proceedUrl(String url) {
        String[] fileName = url.split("/");
        return fileName[fileName.length - 1];
    }

    /**
     * 播放动画
     */
    public void startAnim() {
        // The image is switched to the frame animation before its drawable is read, so the cast
        // gets the AnimationDrawable rather than the still image.
        ivAnim.setImageResource(R.drawable.voice_frame_anim);
        animationDrawable = (AnimationDrawable) ivAnim.getDrawable();
        animationDrawable.start();
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                RxBus.getInstance().post("end_play", true);
            }
        });
    }

    /**
     * 停止播放动画
     */
    private void stopAnim() {
        // The null check covers a stop event that arrives before the animation was ever started.
        if (animationDrawable != null) {
            animationDrawable.stop();
            ivAnim.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * 播放动画
     */
    public void startAnimSuccess() {
        // Same as startAnim, but for the bubble shown after a successful submit.
        ivAnimSuccess.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableSuccess = (AnimationDrawable) ivAnimSuccess.getDrawable();
        animationDrawableSuccess.start();
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                RxBus.getInstance().post("end_play_success", true);
            }
        });
    }

    /**
     * 停止播放动画
     */
    private void stopAnimSuccess() {
        // The null check covers a stop event that arrives before this bubble ever played.
        if (animationDrawableSuccess != null) {
            animationDrawableSuccess.stop();
            ivAnimSuccess.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * 删除存储文件
     */
    public void deleteSoundFileUnSend() {
        // Deletes the local recording and forgets it. When the stored path is "", nothing is
        // deleted and the voice fields keep their values.
        String strFile = voiceData.getVoice();
        if (!"".equals(strFile)) {
            try {
                File file = new File(strFile);
                file.delete();
                voiceData = null;
                teacherVoiceUrl = null;
                voicePath = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the generated dispatcher, which calls voiceRecord once
        // RECORD_AUDIO is granted.
        CommentNoActivityPermissionsDispatcher.onRequestPermissionsResult(activity, requestCode, grantResults);
    }

    /**
     * 创建录音窗口
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void voiceRecord(View view) {
        // The window is kept in a field so onPlayerStart can tell whether recording is in
        // progress.
        mVoiceRecordWindow = new TestRecordWindow(mContext);
        mVoiceRecordWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private String getVoiceLength(String length) {
        // Turns a seconds string into a minutes and seconds label. For example, "75" gives 1 and
        // 15, so 1'15", while "45" stays under a minute and gives 45". A non-numeric string throws
        // NumberFormatException.
        if (Integer.parseInt(length) / 60 > 0) {
            length = String.valueOf(Integer.parseInt(length) / 60 + "'" + (Integer.parseInt(length) % 60) + "\"");
        } else {
            length = length + "\"";
        }
        return length;
    }


    /**
     * 分享到微信
     */
    private void shareToWetchat() {
        // isSharing is set before the share leaves the app, so onStart can tell the user came back
        // from WeChat.
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
        sp.setShareType(4);
        sp.setImageData(bitmap);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);
        //Wechat表示微信好友，WechatMoments表示微信朋友圈，WechatFavorite表示微信收藏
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
                // A confirmed WeChat share is reported with "2"; the QQ path reports "1".
                mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "2", "老师点评-未点评"));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        // 执行分享
        wechat.share(sp);
    }

    /**
     * 分享到qq
     */
    private void shareToQQ() {
        // This path does not set isSharing, so only ShareSDK's own callbacks report a QQ share.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");
        //QQ
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "1", "老师点评-未点评"));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        // 执行分享
        qq.share(sp);
    }

    /**
     * The response to the share report is not acted on.
     */
    @Override
    public void returnShareSuccess(BaseResponse response) {

    }

    @Override
    public void returnReciteComment(BaseResponse response) {
        LogUtils.loge("返回的提交点评结果" + response.toString());
        // On success the form is locked and "record_success" is posted for other listeners. On
        // failure isSubmit is cleared so the teacher can try again.
        if (response.success()) {
            ToastUitl.showShort(response.getRspMsg());
            setRecordSuccessData();
            RxBus.getInstance().post("record_success", true);
        } else {
            isSubmit = false;
            ToastUitl.showShort(response.getRspMsg());
        }
    }

    @Override
    public void returnRecommend(BaseResponse response) {
        LogUtils.loge("返回的推荐结果" + response.toString());
        // After the recommend response, the flag goes back to "1" and the dialog's box is
        // checked again.
        isRecommend = "1";
        checkBox.setChecked(true);
    }

    /**
     * 提交成功后显示布局
     */
    private void setRecordSuccessData() {
        ivSubmit.setImageResource(R.drawable.bt_sub_no);
        rlSubmitComment.setClickable(false);
        llRecordLayout.setVisibility(View.GONE);
        llRecommend.setVisibility(View.GONE);
        recordSuccess = true;
        isSubmit = false;
        //从播放列表中移除当前项
        AudioPlayerUtil.get().delete(playPosition);
        //文字和语音都不为空
        if (!StringUtil.isEmpty(et_read.getText().toString()) && voiceData != null) {
            ivDel.setVisibility(View.GONE);
            et_read.setCursorVisible(false);
        } else if (!StringUtil.isEmpty(et_read.getText().toString())) {
            tvCount.setVisibility(View.GONE);
            et_read.setCursorVisible(false);
        } else if (voiceData != null) {
            et_read.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            rlVoiceSuccess.setVisibility(View.VISIBLE);
            voiceLayoutSuccess.setVisibility(View.VISIBLE);
            voiceLengthSuccess.setText(getVoiceLength(String.valueOf(voiceData.getTime())));
        }
        LogUtils.loge("提交完成");
    }


    @Override
    public void onChange(ReciteCompleteList.ReciteList music) {
        // Called by the player when the current track changes, so the header and seek bar follow
        // it.
        onChangeImpl(music);
    }

    @Override
    public void onPlayerStart() {
        // If the recording window is open, the homework track is stopped at once so it never plays
        // over the teacher's recording.
        if (mVoiceRecordWindow != null && mVoiceRecordWindow.isShowing()) {
            AudioPlayerUtil.get().stopPlayer();
            ivPlayPause.setSelected(false);
        } else {
            ivPlayPause.setSelected(true);
        }
    }

    @Override
    public void onPlayerPause() {
        ivPlayPause.setSelected(false);
    }

    @Override
    public void onPublish(int progress) {
        LogUtils.loge("更新播放进度progress= " + progress);
        // Player progress moves the bar only when the user is not dragging it.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onChangeStatus(int position) {
        // The player reports its new index here, and the prev/next buttons are updated with the
        // same four cases as setStartStatus.
        this.playPosition = position;
        if (playPosition == 0 && playPosition == (CommentNoFragment.datas.size() - 1)) {
            ivPre.setImageResource(R.drawable.play_left_no);
            ivPre.setClickable(false);
            ivNext.setImageResource(R.drawable.play_right_no);
            ivNext.setClickable(false);
        } else if (playPosition == 0) {
            ivPre.setImageResource(R.drawable.play_left_no);
            ivPre.setClickable(false);
            ivNext.setImageResource(R.drawable.next_icon);
            ivNext.setClickable(true);
        } else if (playPosition == (CommentNoFragment.datas.size() - 1)) {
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
        // The listener is removed first so the shared player stops calling into this screen, and
        // then both players are stopped. MediaPlayUtil is released only when it was playing.
        AudioPlayerUtil.get().removeOnPlayEventListener(this);
        if (AudioPlayerUtil.get().isPlaying() || AudioPlayerUtil.get().isPreparing()) {
            AudioPlayerUtil.get().stopPlayer();
        }
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            MediaPlayUtil.getInstance().release();
        }
    }
}
