/*
 * Shows a list of finished recitations in a single row layout with the student's name, date, voice
 * length, avatar, a play control and a comment button. Tapping a row's play area toggles playback
 * through the shared AudioPlayer: it pauses if that same row is playing, otherwise it plays that
 * row's audio behind a loading dialog that a Handler closes after 1.5 s. Playback state lives in
 * the static isPlay flag and in playPosition, and each change calls notifyDataSetChanged so that
 * binding runs again and only the playing row animates. The comment button stops playback and
 * opens CommentOkActivity with the row's share data.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.commentalready;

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

public class ReciteCompleteListOkAdapter extends MultiItemRecycleViewAdapter<ReciteCompleteList.ReciteList> {
    private static final String TAG = "ReciteCompleteList";
    private Dialog playLoadingDialog;
    /**
     * Adapter position of the last tapped play control, compared with playPosition to tell a
     * repeat tap from a new row.
     */
    private int selection = -1;
    /**
     * Adapter position of the row whose audio was last started; -1 means no row has played yet.
     */
    int playPosition = -1;
    boolean isFirstLoad = true;
    /**
     * These flags are static, so every instance of this adapter shares them.
     */
    public static boolean getList = false;
    public static boolean isPlay = false;
    /**
     * Set from whichever row was bound or animated last; iv_anim is overwritten on each bind.
     */
    AnimationDrawable animationDrawable;
    ImageView iv_anim;

    public ReciteCompleteListOkAdapter(Context context, List<ReciteCompleteList.ReciteList> list) {
        // Every item uses view type 0 and the same layout.
        super(context, list, new MultiItemTypeSupport<ReciteCompleteList.ReciteList>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_complete_list_new1;
            }

            @Override
            public int getItemViewType(int position, ReciteCompleteList.ReciteList list) {
                return 0;
            }
        });
    }


    @Override

    public void convert(ViewHolderHelper helper, ReciteCompleteList.ReciteList item) {
        // The holder's position is passed in so the click listeners made in setItemValues capture
        // the position from this bind.
        setItemValues(helper, item, getPosition(helper));
    }


    private void setItemValues(final ViewHolderHelper helper, final ReciteCompleteList.ReciteList data, final int position) {
        LogUtils.loge("setItemValues-data = " + data);
        helper.setText(R.id.tv_studentName, data.studentName);
        helper.setText(R.id.tv_studentReciteDate, data.studentReciteDate);
        helper.setText(R.id.tv_voiceLength, data.voiceLength);
        ImageView iv_cover = (ImageView) helper.getView(R.id.iv_cover);
        Glide.with(mContext).load("https://images.example/" + data.studentAvatar).into(iv_cover);
        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Playback is paused and the list redrawn before leaving, so no row still shows
                // the playing animation.
                if (AudioPlayer.get().isPlaying()) {
                    AudioPlayer.get().pausePlayer();
                    ReciteCompleteListOkAdapter.isPlay = false;
                    notifyDataSetChanged();
                }
                // Both the player index and the position extra are shifted by 2; for example, the
                // row at position 2 is sent as index 0.
                AudioPlayerUtil.get().play1(position - 2);
                mContext.startActivity(new Intent(mContext, CommentOkActivity.class)
                        .putExtra("shareContent", data.shareContent)
                        .putExtra("shareTitle", data.shareTitle)
                        .putExtra("shareUrl", data.shareUrl)
                        .putExtra("position", position - 2));
                LogUtils.loge("点评position = " + position);
            }
        });
        iv_anim = (ImageView) helper.getView(R.id.iv_anim);
        // While isPlay is set, only the row at playPosition animates. animationDrawable holds the
        // last animation started, and any other row that is bound stops only its own animation.
        if (ReciteCompleteListOkAdapter.isPlay && playPosition == position) {
            iv_anim.setImageResource(R.drawable.voice_frame_anim);
            // The cast depends on voice_frame_anim being an animation drawable; any other drawable
            // type would throw ClassCastException here.
            animationDrawable = (AnimationDrawable) iv_anim.getDrawable();
            animationDrawable.start();
        } else if (animationDrawable != null) {
            if (iv_anim.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) iv_anim.getDrawable()).stop();
            }
            iv_anim.setImageResource(R.drawable.voice_three);
        }

        helper.setOnClickListener(R.id.rl_playVoice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playRecord reads the holder's position when tapped, not the position captured at
                // bind time.
                playRecord(helper, data.voiceUrl);
            }
        });

    }


    /**
     * Turns a text length into milliseconds, for example "1'30\"" gives 1*60000 + 30*1000 = 90000,
     * and "45\"" gives 45000; text that is not numeric throws NumberFormatException.
     */
    private long getVoiceLength(String voiceLength) {
        long time;
        if (voiceLength.contains("\'")) {
            String minutes = voiceLength.split("\'")[0];
            String seconds = voiceLength.split("\'")[1].split("\"")[0];
            time = Long.valueOf(minutes) * 60 * 1000 + Long.valueOf(seconds) * 1000;
        } else {
            time = Long.valueOf(voiceLength.split("\"")[0]) * 1000;
        }
        return time;
    }

    private void playRecord(ViewHolderHelper helper, String voideUrl) {
        selection = helper.getAdapterPosition();
        LogUtils.loge("朗读 position 0 = " + selection);
        // There are three cases: the same row playing (pause), a different row playing (switch to
        // it), and nothing playing (start the tapped row).
        if (AudioPlayer.get().isPlaying()) {
            if (playPosition == selection) {
                LogUtils.loge("朗读 playPosition 1 = " + playPosition + "," + selection);
                AudioPlayer.get().pausePlayer();
                isPlay = false;
                notifyDataSetChanged();
            } else {
                playPosition = helper.getAdapterPosition();
                LogUtils.loge("朗读 playPosition 2 = " + playPosition);
                showDialog();
                AudioPlayer.get().play("https://media.example/" + voideUrl);
                isPlay = true;
                notifyDataSetChanged();
            }
        } else {
            // This branch also runs for the row that was just paused, so tapping it again calls
            // play with its URL a second time.
            playPosition = helper.getAdapterPosition();
            LogUtils.loge("朗读 playPosition 3 = " + playPosition);
            showDialog();
            AudioPlayer.get().play("https://media.example/" + voideUrl);
            LogUtils.loge("测试url = https://media.example/" + voideUrl);
            isPlay = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Closes the loading dialog when message 1 arrives; the Handler is tied to the looper of the
     * thread that built the adapter.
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



    /**
     * Each call makes a new dialog and replaces the field, and the delayed message closes
     * whichever dialog the field holds when it arrives 1500 ms later.
     */
    private void showDialog() {
        playLoadingDialog = new PlayLoadingDialog(mContext, R.layout.dialog_play_loading);
        playLoadingDialog.show();
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

}
