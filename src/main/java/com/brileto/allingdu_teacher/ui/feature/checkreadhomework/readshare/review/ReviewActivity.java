/*
 * Shows one student's reading share (cover, dates, text, voice clip and up to three photos) from
 * Intent extras and lets the teacher grade it, mark it recommended and write a comment. initView
 * reads the extras and the per-share preference values into fields. The option rows and the
 * checkbox then change level and isRecommend, and isSubmit enables the submit button once a level
 * exists. The submit click packs those fields into a GetReadShareBean for the presenter, whose
 * result comes back through commentSubmit. Voice playback goes through
 * MediaPlayUtil.getInstance(), with a frame animation that stops on a second tap or when the clip
 * completes.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare.review;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppConstant;
import com.brileto.allingdu_teacher.bean.GetReadShareBean;
import com.brileto.allingdu_teacher.bean.ReadShareInfo;
import com.brileto.allingdu_teacher.ui.main.activity.DragPhotoActivity;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Implements ReviewContract.View so the presenter can call back returnReadShareInfo, commentSubmit
 * and the loading and error hooks.
 */
public class ReviewActivity extends BaseActivity<ReviewPresenter, ReviewModel> implements ReviewContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.ll_04)
    LinearLayout ll04;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_img_01)
    ImageView ivImg01;
    @BindView(R.id.iv_img_02)
    ImageView ivImg02;
    @BindView(R.id.iv_img_03)
    ImageView ivImg03;
    @BindView(R.id.iv_img_04)
    ImageView ivImg04;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_voice_length)
    TextView tvVoiceLength;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_support)
    LinearLayout llSupport;
    @BindView(R.id.ll_01_layout)
    RelativeLayout voiceLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_read)
    EditText etRead;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_middle)
    ImageView ivMiddle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_zan_name)
    TextView tvZanName;


    int shareId;
    String token;
    String startTime;
    String endTime;
    /**
     * Grade picked by the four option rows, from "4" for the first row down to "1" for the last.
     * It stays null until a row is tapped, which keeps submit disabled.
     */
    String level;
    /**
     * Sent as "1" or "0". initView replaces this default with the stored per-share flag, and the
     * checkbox listener keeps it in step after that.
     */
    String isRecommend = "0";
    String publishDate;
    String bookName;
    String imageUrl;
    String content;
    String contentTitle;
    String voiceLength;
    String voiceUrl;
    String username;
    /**
     * Photo names from the intent. The images loaded are at most the first three, by position into
     * ivLeft, ivMiddle and ivRight, while the whole list goes to the full-screen viewer.
     */
    List<String> shareImagesUrl;
    /**
     * Set only in startAnim. stopAnim checks it for null, so a stop before any playback does
     * nothing.
     */
    AnimationDrawable animationDrawable;
    String supportUserName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so its calls can report back to the
        // callbacks below.
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        // Token from preferences, sent later inside the submit bean.
        token = SPUtils.getSharedStringData(this, "TOKEN");
        // Defaults to -1 when the extra is missing. That value still forms the preference keys
        // below.
        shareId = getIntent().getIntExtra("shareContentId", -1);
        LogUtils.loge("传过来的shareId = " + shareId);
        contentTitle = getIntent().getStringExtra("contentTitle");
        tvContentTitle.setText(contentTitle);
        // The recommend flag and the support name are stored per share under a constant prefix
        // followed by shareId, so share 12 reads the prefix plus "12".
        isRecommend = SPUtils.getSharedStringData(mContext, AppConstant.RECOMMEND + shareId);
        // The checkbox is set here before its listener is attached further down, so this
        // setChecked does not reach the listener; isRecommend already holds the stored value.
        if (isRecommend.equals("1")) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        publishDate = getIntent().getStringExtra("publishDate");
        tvTime.setText(TimeUtil.getStringByFormat(publishDate, TimeUtil.dateFormat));
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        tvDate.setText("开始时间 : " + startTime + " 至 结束时间 : " + endTime);
        bookName = getIntent().getStringExtra("bookName");
        imageUrl = getIntent().getStringExtra("imageUrl");
        // Cover, photo and voice names are relative. Each is appended to a fixed base address
        // before loading.
        Glide.with(this).load("https://covers.example/" + imageUrl).into(ivCover);
        tvTitle.setText("《" + bookName + "》");
        content = getIntent().getStringExtra("shareContent");
        voiceLength = getIntent().getStringExtra("voiceLength");
        voiceUrl = getIntent().getStringExtra("voiceUrl");
        username = getIntent().getStringExtra("username");
        tvName.setText(username);
        shareImagesUrl = (List<String>) getIntent().getSerializableExtra("shareImagesUrl");
        LogUtils.loge("传过来的shareImagesUrl = " + shareImagesUrl);
        supportUserName = SPUtils.getSharedStringData(this, AppConstant.ZANNAME + shareId);
        // The support row appears only when a non-empty name was stored for this share.
        if (!StringUtil.isEmpty(supportUserName)) {
            llSupport.setVisibility(View.VISIBLE);
            tvZanName.setText(supportUserName);
        } else {
            llSupport.setVisibility(View.GONE);
        }

        if (shareImagesUrl.size() == 0) {
            llPhoto.setVisibility(View.GONE);
        } else {
            llPhoto.setVisibility(View.VISIBLE);
        }

        // Each list size from one to three fills that many image slots, starting from the left.
        if (shareImagesUrl.size() == 1) {
            Glide.with(this).load("https://uploads.example/" + shareImagesUrl.get(0)).into(ivLeft);
        }

        if (shareImagesUrl.size() == 2) {
            Glide.with(this).load("https://uploads.example/" + shareImagesUrl.get(0)).into(ivLeft);
            Glide.with(this).load("https://uploads.example/" + shareImagesUrl.get(1)).into(ivMiddle);
        }

        if (shareImagesUrl.size() == 3) {
            Glide.with(this).load("https://uploads.example/" + shareImagesUrl.get(0)).into(ivLeft);
            Glide.with(this).load("https://uploads.example/" + shareImagesUrl.get(1)).into(ivMiddle);
            Glide.with(this).load("https://uploads.example/" + shareImagesUrl.get(2)).into(ivRight);
        }

        // The chain takes the first matching mix, starting with text, voice and photos all present
        // and ending with text alone. For example, text plus voice with an empty photo list fails
        // the first two tests and shows text and voice with photos hidden. When none of the three
        // is present, the last branch hides text and voice and shows the photo row.
        if (!StringUtil.isEmpty(content) && !StringUtil.isEmpty(voiceUrl) && shareImagesUrl.size() > 0) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
            voiceLayout.setVisibility(View.VISIBLE);
            tvVoiceLength.setText(voiceLength);
            llPhoto.setVisibility(View.VISIBLE);
        } else if (!StringUtil.isEmpty(content) && shareImagesUrl.size() > 0) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
            voiceLayout.setVisibility(View.GONE);
            llPhoto.setVisibility(View.VISIBLE);
        } else if (!StringUtil.isEmpty(content) && !StringUtil.isEmpty(voiceUrl)) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
            voiceLayout.setVisibility(View.VISIBLE);
            tvVoiceLength.setText(voiceLength);

            llPhoto.setVisibility(View.GONE);
        } else if (!StringUtil.isEmpty(voiceUrl) && shareImagesUrl.size() > 0) {
            tvContent.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.VISIBLE);
            tvVoiceLength.setText(voiceLength);
            llPhoto.setVisibility(View.VISIBLE);
        } else if (!StringUtil.isEmpty(voiceUrl)) {
            tvContent.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.VISIBLE);
            tvVoiceLength.setText(voiceLength);
            tvVoiceLength.setText(voiceLength);
            llPhoto.setVisibility(View.GONE);
        } else if (!StringUtil.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
            llPhoto.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            llPhoto.setVisibility(View.VISIBLE);
        }


        etRead.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, for example "120/500", and re-runs
                // isSubmit. The toast fires on every change once the length reaches 500.
                tvCount.setText(s.length() + "/500");
                isSubmit();
                if (s.length() >= 500) {
                    ToastUitl.showShort("评论字数已经达到最大");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Switches the window to adjust-resize so the keyboard shrinks the layout, then scrolls
        // the page to the edit box after 200 ms. Each touch creates a fresh Handler and posts
        // again.
        etRead.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                handler = new Handler();
                handler.postDelayed(runnable, 200);
                if (v.getId() == R.id.et_read) {
                    // When the field's own text overflows, the parent ScrollView is told not to
                    // intercept until ACTION_UP, so drags scroll the text rather than the page.
                    if (canVerticalScroll(etRead)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for focus and
                // the cursor.
                return false;
            }
        });


        // View.setOnScrollChangeListener exists only from API 23, so older devices skip this
        // listener, which only logs.
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtils.loge("onScrollChange参数为" + v + ", " + scrollX + ", " + scrollY + ", " + oldScrollX + ", " + oldScrollY);
                }
            });
        }

        // Mirrors the checkbox into isRecommend, which the submit click sends.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.loge("选中or未选中 = " + isChecked);
                if (isChecked) {
                    isRecommend = "1";
                } else {
                    isRecommend = "0";
                }
            }
        });
    }

    /**
     * Compares the laid-out text height with the visible height inside the compound paddings.
     * Example: text 400 px, view 220 px with 10 px padding top and bottom gives an extent of 200
     * and a difference of 200.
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
        // Text exactly as tall as the visible area: there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }
        // True when scrolled away from the top or not yet at the bottom. In the example, scrollY 0
        // is below 199 and any positive scrollY passes the first test. When the text is shorter
        // than the view, the difference is negative and only a nonzero scroll gives true.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
        // Closes the shared loading dialog; showLoading shows nothing itself.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnReadShareInfo(ReadShareInfo readShareInfo) {
        // Only logs the info passed in.
        LogUtils.loge("点评readShareInfo = " + readShareInfo);
    }

    @Override
    public void commentSubmit(BaseResponse readShareInfo) {
        LogUtils.loge("提交结果 = " + readShareInfo.toString());
        // On success, shows the server message, posts "review_success" with true on RxBus for any
        // subscriber, and closes. On failure, only the message is shown and the screen stays open
        // for another try.
        if (readShareInfo.success()) {
            ToastUitl.showShort(readShareInfo.getRspMsg());
            RxBus.getInstance().post("review_success", true);
            finish();
        } else {
            ToastUitl.showShort(readShareInfo.getRspMsg());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click methods to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_01, R.id.ll_02, R.id.ll_03, R.id.ll_04, R.id.bt_submit, R.id.rl_voice, R.id.iv_left, R.id.iv_middle, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_01:
                // The rows map top to bottom onto levels 4 to 1. Each tap marks only its own icon
                // as selected and resets the other three.
                level = "4";
                ivImg01.setImageResource(R.drawable.readshare_select_normal);
                ivImg02.setImageResource(R.drawable.readshare_select_no);
                ivImg03.setImageResource(R.drawable.readshare_select_no);
                ivImg04.setImageResource(R.drawable.readshare_select_no);
                isSubmit();
                break;
            case R.id.ll_02:
                level = "3";
                ivImg01.setImageResource(R.drawable.readshare_select_no);
                ivImg02.setImageResource(R.drawable.readshare_select_normal);
                ivImg03.setImageResource(R.drawable.readshare_select_no);
                ivImg04.setImageResource(R.drawable.readshare_select_no);
                isSubmit();
                break;
            case R.id.ll_03:
                level = "2";
                ivImg01.setImageResource(R.drawable.readshare_select_no);
                ivImg02.setImageResource(R.drawable.readshare_select_no);
                ivImg03.setImageResource(R.drawable.readshare_select_normal);
                ivImg04.setImageResource(R.drawable.readshare_select_no);
                isSubmit();
                break;
            case R.id.ll_04:
                level = "1";
                ivImg01.setImageResource(R.drawable.readshare_select_no);
                ivImg02.setImageResource(R.drawable.readshare_select_no);
                ivImg03.setImageResource(R.drawable.readshare_select_no);
                ivImg04.setImageResource(R.drawable.readshare_select_normal);
                isSubmit();
                break;
            case R.id.bt_submit:
                LogUtils.loge("上传参数为" + level + ", " + isRecommend + ", " + etRead.getText().toString() + "。");
                // Sends token, shareId, level, isRecommend and the current text. The text may be
                // empty, because isSubmit checks only level.
                mPresenter.commentSubmit(new GetReadShareBean(token, shareId, level, isRecommend, etRead.getText().toString()));
                break;
            case R.id.rl_voice:
                // Acts as a toggle. A playing clip is stopped along with its animation. Otherwise
                // the animation starts first, so its completion listener is in place before
                // playback of the voice file begins.
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                    stopAnim();
                } else {
                    startAnim();
                    MediaPlayUtil.getInstance().playFromNet(mContext, "https://uploads.example/" + voiceUrl);
                }
                break;
            case R.id.iv_left:
                // Indexes 0, 1 and 2 match the slot order used when loading the photos.
                getBig(ivLeft, 0, shareImagesUrl);
                break;
            case R.id.iv_middle:
                getBig(ivMiddle, 1, shareImagesUrl);
                break;
            case R.id.iv_right:
                getBig(ivRight, 2, shareImagesUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Enables submit and picks its background from level alone; the comment text plays no part.
     */
    private void isSubmit() {
        if (!StringUtil.isEmpty(level)) {
            btSubmit.setEnabled(true);
            btSubmit.setBackgroundResource(R.drawable.readshare_submit_normal);
        } else {
            btSubmit.setEnabled(false);
            btSubmit.setBackgroundResource(R.drawable.readshare_submit_no);
        }
    }

    /**
     * Swaps in the frame-animation drawable, starts it, and registers a completion listener on the
     * player so the animation stops when the clip ends on its own.
     */
    public void startAnim() {
        ivAnim.setImageResource(R.drawable.voice_frame_anim);
        animationDrawable = (AnimationDrawable) ivAnim.getDrawable();
        animationDrawable.start();
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnim();
            }
        });
    }

    private void stopAnim() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            // Restores the static voice icon in place of the animation.
            ivAnim.setImageResource(R.drawable.voice_three);
        }
    }

    private Handler handler;
    /**
     * Scrolls the outer ScrollView so the bottom of the edit area is in view after the window has
     * resized for the keyboard.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            scrollView.smoothScrollTo(0, rlEdit.getBottom());
        }
    };

    /**
     * 进入大图详情页
     *
     * @param imageView
     */
    public void getBig(ImageView imageView, int position, List<String> urls) {
        // Passes the tapped thumbnail's screen position and size, together with all URLs and the
        // index, so the viewer can open from that spot. Zero transition animations suppress the
        // default window animation.
        Intent intent = new Intent(mContext, DragPhotoActivity.class);
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);//获得点击图片位置
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());
        intent.putExtra("urls", (Serializable) urls);
        intent.putExtra("position", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player only while it is playing. A clip that has finished or was
        // stopped is left unreleased here.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            MediaPlayUtil.getInstance().release();
        }
    }
}
