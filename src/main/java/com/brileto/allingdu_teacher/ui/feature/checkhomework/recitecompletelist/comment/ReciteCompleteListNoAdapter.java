/*
 * Fills each row of a recitation list with a student's name, date, voice length and avatar, and
 * lets a row either play its recording or open CommentNoActivity for it. Playback state lives in
 * the static fields playPosition and isPlay. Each play or pause updates them and calls
 * notifyDataSetChanged, so convert redraws every row and only the playing row animates. Starting
 * playback also shows a loading dialog that a handler closes 1.5 seconds later.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.comment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.ReciteCompleteList;
import com.brileto.allingdu_teacher.music.AudioPlayer;
import com.brileto.allingdu_teacher.music.AudioPlayerUtil;
import com.brileto.allingdu_teacher.widget.PlayLoadingDialog;

import java.util.List;

public class ReciteCompleteListNoAdapter extends MultiItemRecycleViewAdapter<ReciteCompleteList.ReciteList> {

    private Dialog playLoadingDialog;
    /**
     * Layout position of the row whose playback was last started; -1 until any row is played.
     */
    public static int playPosition = -1;
    public static boolean isPlay;
    private static final String TAG = "ReciteCompleteList";
    ImageView iv_anim;
    AnimationDrawable animationDrawable;
    /**
     * Layout position of the most recently clicked play button, compared with playPosition to tell
     * a pause from a switch.
     */
    private int selection = -1;
    public static boolean getList;

    public ReciteCompleteListNoAdapter(Context context, List<ReciteCompleteList.ReciteList> datas) {
        // Every item maps to view type 0 and one layout, so the list behaves as single-type.
        super(context, datas,new MultiItemTypeSupport<ReciteCompleteList.ReciteList>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_complete_list_new;
            }

            @Override
            public int getItemViewType(int position, ReciteCompleteList.ReciteList msg) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final ReciteCompleteList.ReciteList data) {
        // Read again on every bind and captured by this row's comment listener.
        final int position = getPosition(helper);
        setItemValues(helper, data, position);

    }

    /**
     * 加载item布局
     */
    private void setItemValues(final ViewHolderHelper helper, final ReciteCompleteList.ReciteList data, final int position) {
        helper.setText(R.id.tv_studentName, data.studentName);
        helper.setText(R.id.tv_studentReciteDate, data.studentReciteDate);
        helper.setText(R.id.tv_voiceLength, data.voiceLength);
        ImageView img_faceImg = helper.getView(R.id.iv_cover);
        // The avatar path is appended to a fixed URL prefix; Glide loads it asynchronously into
        // the row's image view.
        Glide.with(mContext).load("https://static-assets.example/" + data.studentAvatar).into(img_faceImg);

        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing first stops list playback before the comment screen opens, and the
                // redraw stops this row's animation.
                if (AudioPlayer.get().isPlaying()) {
                    AudioPlayer.get().pausePlayer();
                    isPlay = false;
                    notifyDataSetChanged();
                }
                // The same position-2 value goes to AudioPlayerUtil and to the activity's position
                // extra.
                AudioPlayerUtil.get().play(position-2);
                mContext.startActivity(new Intent(mContext, CommentNoActivity.class)
                        .putExtra("shareContent", data.shareContent)
                        .putExtra("shareTitle", data.shareTitle)
                        .putExtra("shareUrl", data.shareUrl)
                        .putExtra("position", position-2));
                LogUtils.loge("点评position = " + (position - 2));
            }
        });

        iv_anim = helper.getView(R.id.iv_anim);
        // Only the row at playPosition animates while isPlay is true. animationDrawable holds just
        // the last started animation, and any other row drawn stops only its own animation.
        if (isPlay && playPosition == position) {
            iv_anim.setImageResource(R.drawable.voice_frame_anim);
            animationDrawable = (AnimationDrawable) iv_anim.getDrawable();
            animationDrawable.start();
        } else {
            if (animationDrawable != null) {
                if (iv_anim.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) iv_anim.getDrawable()).stop();
                }
                iv_anim.setImageResource(R.drawable.voice_three);
            }
        }
        helper.setOnClickListener(R.id.rl_playVoice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(helper, data.voiceUrl);
            }
        });
    }

    /**
     * 获取语音时长
     */
    private long getVoiceLength(String voiceLength) {
        long time;
        // Converts text to milliseconds: for 1'20" the number before the apostrophe is minutes and
        // the number before the double quote is seconds, giving 60000 + 20000 = 80000; without an
        // apostrophe, 45" gives 45000. Text that fits neither form, empty text included, makes
        // Long.valueOf throw NumberFormatException.
        if (voiceLength.contains("'")) {
            String[] strings = voiceLength.split("'");
            String[] strings2 = strings[1].split("\"");
            time = Long.valueOf(strings[0]) * 60 * 1000 + Long.valueOf(strings2[0]) * 1000;
        } else {
            String[] strings = voiceLength.split("\"");
            time = Long.valueOf(strings[0]) * 1000;
        }
        return time;
    }

    /**
     * 播放录音
     */
    private void playRecord(ViewHolderHelper helper, String url) {
        // Layout position is read at click time, so it is the row's current place in the list, not
        // the position captured at bind.
        selection = helper.getLayoutPosition();

        LogUtils.loge("朗读 position 0 = " + selection);

        if (AudioPlayer.get().isPlaying()) {
            // Clicking the row that is already playing pauses it; clicking any other row switches
            // playback to that row's recording.
            if (playPosition == selection) {
                AudioPlayer.get().pausePlayer();
                isPlay = false;
                notifyDataSetChanged();
            } else {
                playPosition = helper.getLayoutPosition();
                showDialog();//播放进度条显示
                AudioPlayer.get().play("https://voice-files.example/" + url);
                isPlay = true;
                notifyDataSetChanged();
            }
        } else {
            // Nothing is playing, so this row starts from its URL, even if it was the one paused
            // before.
            playPosition = helper.getLayoutPosition();
            showDialog();
            AudioPlayer.get().play("https://voice-files.example/" + url);
            isPlay = true;
            notifyDataSetChanged();
        }
    }

    /**
     * 显示播放进度条dialog
     */
    private void showDialog() {
        // Each call replaces the dialog in the field, and the delayed message closes whichever
        // dialog the field holds when it fires.
        playLoadingDialog = new PlayLoadingDialog(mContext, R.layout.dialog_play_loading);
        playLoadingDialog.show();//显示
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * The Handler is bound to the thread that creates the adapter, so handleMessage runs there;
     * only message 1 is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PlayLoadingDialog.closeDialog(playLoadingDialog);
            }
        }
    };

}
