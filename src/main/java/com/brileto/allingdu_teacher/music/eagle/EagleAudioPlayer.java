package com.brileto.allingdu_teacher.music.eagle;

import android.media.MediaPlayer;
import android.util.Log;

import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.allingdu_teacher.bean.EagleDetail;
import com.brileto.allingdu_teacher.bean.PositionBean;
import com.brileto.allingdu_teacher.ui.fragment.EagleSoundListFragment;

import java.io.IOException;
import java.util.List;

/**
 * The one player of the eagle course audio. It plays the rows of the sound list last loaded
 * (EagleSoundListFragment.bookVideos) and posts "refresh_eagleList" with the row that plays.
 */
public class EagleAudioPlayer {
    private static final String TAG = "EagleAudioPlayer";
    private static EagleAudioPlayer instance;
    private MediaPlayer player;
    private int position = -1;
    private boolean paused;
    private boolean prepared;

    public static synchronized EagleAudioPlayer get() {
        if (instance == null) {
            instance = new EagleAudioPlayer();
        }
        return instance;
    }

    private List<EagleDetail.DataBean.BookVideosBean> list() {
        return EagleSoundListFragment.bookVideos;
    }

    /** Plays row position of the list from its start; a position outside the list does nothing. */
    public void play(int position) {
        if (position < 0 || position >= list().size()) return;
        release();
        this.position = position;
        paused = false;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (!paused) mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                paused = true;
            }
        });
        try {
            player.setDataSource(list().get(position).getVoiceUrl());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + list().get(position).getVoiceUrl(), e);
            release();
        }
        RxBus.getInstance().post("refresh_eagleList", new PositionBean(position));
    }

    public void pause() {
        if (player == null || paused) return;
        paused = true;
        if (prepared && player.isPlaying()) player.pause();
    }

    /** Goes on after pause, or plays the row again after it ended. */
    public void resume() {
        if (player == null || !paused) return;
        paused = false;
        if (prepared) player.start();
    }

    /** True from play until pause or the end of the row. */
    public boolean isPlaying() {
        return player != null && !paused;
    }

    public int getPosition() {
        return position;
    }

    public EagleDetail.DataBean.BookVideosBean getCurrent() {
        return position >= 0 && position < list().size() ? list().get(position) : null;
    }

    public boolean hasNext() {
        return position + 1 < list().size();
    }

    public boolean hasPrevious() {
        return position > 0;
    }

    private void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
    }
}
