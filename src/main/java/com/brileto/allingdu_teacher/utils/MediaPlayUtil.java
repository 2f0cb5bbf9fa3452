/*
 * Keeps a lazily created MediaPlayer in a process-wide singleton. Each playFromNet call reuses the
 * player, reattaches the stored completion listener and starts playback once asynchronous
 * preparation finishes. release drops the player, so the next playFromNet builds a new one.
 */
package com.brileto.allingdu_teacher.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * One MediaPlayer for short voice clips, shared by all screens. playFromNet takes a URL or a
 * local file path; the completion listener stays set until it is replaced.
 */
public class MediaPlayUtil {
    private static final String TAG = "MediaPlayUtil";
    private static MediaPlayUtil instance;
    private MediaPlayer mMediaPlayer;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    public static synchronized MediaPlayUtil getInstance() {
        if (instance == null) {
            instance = new MediaPlayUtil();
        }
        return instance;
    }

    public void playFromNet(Context context, String url) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // reset puts a reused player back in the idle state that setDataSource requires;
            // without it a second call would throw IllegalStateException.
            mMediaPlayer.reset();
        }
        // The listener is reapplied on every call, so one set while no player existed still takes
        // effect on the new player.
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mMediaPlayer.setDataSource(context, Uri.parse(url));
            // prepareAsync returns at once and playback starts in onPrepared, so isPlaying stays
            // false until preparation completes.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "cannot play " + url, e);
        }
    }

    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnCompletionListener(listener);
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Setting the field to null after release makes isPlaying, stop and setPlayOnCompleteListener
     * skip the released player.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
