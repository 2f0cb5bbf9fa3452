/*
 * Drives one shared MediaPlayer through a small state machine. playAt resets the player, points it
 * at the chosen row's recording and prepares it asynchronously (PREPARING), and the prepared
 * callback starts it (PLAYING). Pause and resume move it between PLAYING and PAUSE, while
 * completion, stop or a pause during preparation send it back to IDLE. Every public control method
 * sets mode first, so list() and the index in position refer to the same fragment list. Listeners
 * hear of each change, and a self-reposting runnable reports the playback position while playing.
 */
package com.brileto.allingdu_teacher.music;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brileto.allingdu_teacher.bean.ReciteCompleteList;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.fragment.CommentNoFragment;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.recitecompletelist.fragment.CommentOkFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the recordings of one recite-complete list in turn: the methods without a suffix play
 * CommentNoFragment.datas, the "1" methods CommentOkFragment.datas (each list read afresh, as the
 * fragments replace them). Each list's recordings come from the host its row adapter plays from.
 */
public class AudioPlayerUtil {
    private static final String TAG = "AudioPlayerUtil";
    /**
     * The four values of state. Only PLAYING and PAUSE mean the player has been prepared, which is
     * why seekTo and getAudioPosition accept just these two.
     */
    private static final int IDLE = 0, PREPARING = 1, PLAYING = 2, PAUSE = 3;
    private static AudioPlayerUtil instance;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Each notifying loop iterates over a copy of this list, so a listener may add or remove
     * itself during a callback without disturbing the iteration.
     */
    private final List<OnPlayerEventListenerUtil> listeners = new ArrayList<>();
    /**
     * Bound to the main looper, so the progress runnable always runs on the main thread, whichever
     * thread calls startPlayer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = IDLE;
    /** 0 plays the uncommented list, 1 the commented one. */
    private int mode;
    /**
     * Holds -1 until the first playAt. Until then togglePlay and prev ask for an invalid index and
     * do nothing, while next asks for index 0.
     */
    private int position = -1;
    /** Set when the current item was deleted, so that the one which took its index comes next. */
    private boolean removed;

    /**
     * Reports the position every 300 ms while PLAYING. Once state leaves PLAYING, the next run
     * does not repost, so the chain ends by itself.
     */
    private final Runnable publish = new Runnable() {
        @Override
        public void run() {
            if (state == PLAYING) {
                for (OnPlayerEventListenerUtil l : new ArrayList<>(listeners)) {
                    l.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, 300);
            }
        }
    };

    public static synchronized AudioPlayerUtil get() {
        if (instance == null) {
            instance = new AudioPlayerUtil();
        }
        return instance;
    }

    private AudioPlayerUtil() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A pause or stop during preparation resets the player and sets IDLE, so a late
                // prepare callback must not start playback.
                if (state == PREPARING) {
                    startPlayer();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A finished item is not followed by the next one. State goes to IDLE and
                // listeners get onPlayerPause, so a later togglePlay replays the same position
                // from its start.
                state = IDLE;
                for (OnPlayerEventListenerUtil l : new ArrayList<>(listeners)) {
                    l.onPlayerPause();
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (OnPlayerEventListenerUtil l : new ArrayList<>(listeners)) {
                    l.onBufferingUpdate(percent);
                }
            }
        });
    }

    private List<ReciteCompleteList.ReciteList> list() {
        return mode == 0 ? CommentNoFragment.datas : CommentOkFragment.datas;
    }

    public void addOnPlayEventListener(OnPlayerEventListenerUtil listener) {
        // Duplicates are ignored, so a screen that registers twice still gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListenerUtil listener) {
        listeners.remove(listener);
    }

    public void play(int position) {
        mode = 0;
        playAt(position);
    }

    public void play1(int position) {
        mode = 1;
        playAt(position);
    }

    private void playAt(int index) {
        List<ReciteCompleteList.ReciteList> list = list();
        // An index outside the list is ignored without touching the player or position. For
        // example, with 5 items, next() at index 4 asks for 5, nothing happens, and item 4 stays
        // current.
        if (index < 0 || index >= list.size()) {
            return;
        }
        position = index;
        // A fresh play clears the deleted-item mark set by delete.
        removed = false;
        ReciteCompleteList.ReciteList music = list.get(index);
        // reset brings the MediaPlayer back to its idle state, which setDataSource requires,
        // whatever it was doing before.
        mediaPlayer.reset();
        state = IDLE;
        try {
            mediaPlayer.setDataSource((mode == 0 ? "https://voice-files.example/" : "https://media.example/") + music.getVoiceUrl());
            mediaPlayer.prepareAsync();
            state = PREPARING;
        } catch (IOException e) {
            Log.e(TAG, "cannot play " + music.getVoiceUrl(), e);
        }
        for (OnPlayerEventListenerUtil l : new ArrayList<>(listeners)) {
            l.onChange(music);
            l.onChangeStatus(index);
        }
    }

    public void next() {
        mode = 0;
        // For example, while playing index 3, delete(3) followed by next() plays the item now at
        // index 3 rather than skipping to 4.
        playAt(removed ? position : position + 1);
    }

    public void next1() {
        mode = 1;
        playAt(position + 1);
    }

    public void prev() {
        mode = 0;
        playAt(position - 1);
    }

    public void prev1() {
        mode = 1;
        playAt(position - 1);
    }

    public void playPause() {
        mode = 0;
        togglePlay();
    }

    public void playPause1() {
        mode = 1;
        togglePlay();
    }

    /**
     * PREPARING cancels the pending prepare, PLAYING pauses, and PAUSE resumes without preparing
     * again. IDLE (never started, finished or stopped) plays position again from its start.
     */
    private void togglePlay() {
        if (state == PREPARING) {
            stopPlayer();
        } else if (state == PLAYING) {
            pausePlayer();
        } else if (state == PAUSE) {
            startPlayer();
        } else {
            playAt(position);
        }
    }

    private void startPlayer() {
        mediaPlayer.start();
        state = PLAYING;
        // Removing before posting keeps a single progress chain, even when a resume comes while an
        // earlier run is still queued.
        handler.removeCallbacks(publish);
        handler.post(publish);
        for (OnPlayerEventListenerUtil l : new ArrayList<>(listeners)) {
            l.onPlayerStart();
        }
    }

    public void pausePlayer() {
        // Only PLAYING or PREPARING can be paused. A pause while preparing cannot hold its place,
        // so it resets the player and drops to IDLE instead.
        if (state != PLAYING && state != PREPARING) {
            return;
        }
        if (state == PLAYING) {
            mediaPlayer.pause();
            state = PAUSE;
        } else {
            mediaPlayer.reset();
            state = IDLE;
        }
        for (OnPlayerEventListenerUtil l : new ArrayList<>(listeners)) {
            l.onPlayerPause();
        }
    }

    public void stopPlayer() {
        // Calls in IDLE are ignored, so listeners are not told of a pause twice.
        if (state == IDLE) {
            return;
        }
        mediaPlayer.reset();
        state = IDLE;
        for (OnPlayerEventListenerUtil l : new ArrayList<>(listeners)) {
            l.onPlayerPause();
        }
    }

    public void seekTo(int msec) {
        if (state == PLAYING || state == PAUSE) {
            // Listeners get the target at once rather than waiting up to 300 ms for the next
            // progress report.
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListenerUtil l : new ArrayList<>(listeners)) {
                l.onPublish(msec);
            }
        }
    }

    /** Takes an item off the uncommented list, e.g. once it has been commented. */
    public void delete(int position) {
        // Always works on the uncommented list, and only adjusts position when that list is the
        // one being played.
        List<ReciteCompleteList.ReciteList> list = CommentNoFragment.datas;
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        // Keeps position on the same item. While playing index 3 in mode 0, delete(1) moves
        // position to 2, delete(3) leaves it at 3 and sets removed, and delete(5) changes nothing.
        if (mode == 0 && position == this.position) {
            removed = true;
        } else if (mode == 0 && position < this.position) {
            this.position--;
        }
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isPausing() {
        return state == PAUSE;
    }

    public boolean isPreparing() {
        return state == PREPARING;
    }

    public long getAudioPosition() {
        // Before preparation ends the player has no meaningful position, so 0 is reported.
        return state == PLAYING || state == PAUSE ? mediaPlayer.getCurrentPosition() : 0;
    }

    public ReciteCompleteList.ReciteList getPlayMusic() {
        // Null while the current item has been deleted, while mode is 1, or while position lies
        // outside the list.
        return mode == 0 && !removed && position >= 0 && position < CommentNoFragment.datas.size() ? CommentNoFragment.datas.get(position) : null;
    }

    public ReciteCompleteList.ReciteList getPlayMusic1() {
        return mode == 1 && position >= 0 && position < CommentOkFragment.datas.size() ? CommentOkFragment.datas.get(position) : null;
    }
}
