/*
 * Shares one MediaPlayer through a lazily made singleton. play resets the player and prepares the
 * clip asynchronously; onPrepared starts playback, sets playing, and begins a loop on the main
 * thread that reports the position every 300 ms while playing stays true. Completion, pausePlayer
 * and the next play clear the flag, which ends the loop. Each notification walks a copy of the
 * listener list, so a listener may add or remove itself inside a callback.
 */
package com.brileto.allingdu_teacher.music;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One MediaPlayer for the student recordings played inline in the recite-complete lists. Each
 * play(url) replaces what was playing; listeners hear start, pause, progress and completion.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static AudioPlayer instance;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only from onPrepared until completion, a pause or the next play; the publish loop and
     * isPlaying both read it.
     */
    private boolean playing;

    private final Runnable publish = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                // A copy of the list, so a listener that removes itself here does not break the
                // iteration.
                for (OnPlayerEventListener l : new ArrayList<>(listeners)) {
                    l.onPublish(mediaPlayer.getCurrentPosition());
                }
                // Posts itself again every 300 ms; a 3-second clip gets about ten onPublish calls.
                handler.postDelayed(this, 300);
            }
        }
    };

    /**
     * Made on the first call; synchronized so that two threads never create two players.
     */
    public static synchronized AudioPlayer get() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    private AudioPlayer() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                playing = true;
                // Removing the loop before posting it keeps only one loop running if a clip
                // becomes prepared while an earlier loop is still posted.
                handler.removeCallbacks(publish);
                handler.post(publish);
                for (OnPlayerEventListener l : new ArrayList<>(listeners)) {
                    l.onPlayerStart();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clearing the flag ends the publish loop on its next run.
                playing = false;
                for (OnPlayerEventListener l : new ArrayList<>(listeners)) {
                    l.completePlay();
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (OnPlayerEventListener l : new ArrayList<>(listeners)) {
                    l.onBufferingUpdate(percent);
                }
            }
        });
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        // A listener that is added twice is kept only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    public void play(String url) {
        // Cleared first, so the publish loop stops and isPlaying returns false while the next clip
        // prepares.
        playing = false;
        // reset puts the player back in the idle state that setDataSource requires, and drops
        // whatever clip was playing.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            for (OnPlayerEventListener l : new ArrayList<>(listeners)) {
                // onChange fires as soon as preparation starts; onPlayerStart comes later, from
                // onPrepared.
                l.onChange(url);
            }
        } catch (IOException e) {
            // On an IOException the player stays reset with playing false, and no listener is
            // notified.
            Log.e(TAG, "cannot play " + url, e);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pausePlayer() {
        // Acts only while a clip is playing; a call made while a clip is still preparing does
        // nothing.
        if (playing) {
            mediaPlayer.pause();
            playing = false;
            for (OnPlayerEventListener l : new ArrayList<>(listeners)) {
                l.onPlayerPause();
            }
        }
    }
}
