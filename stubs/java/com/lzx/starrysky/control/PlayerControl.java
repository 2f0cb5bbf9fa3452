// Stand-in for StarrySky 2.x (not served here), written from the app's calls: a play list played through android.media.MediaPlayer, one track at a time, reporting to its listeners.
package com.lzx.starrysky.control;

import android.media.MediaPlayer;

import com.lzx.starrysky.provider.SongInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlayerControl {
    private final List<SongInfo> playList = new ArrayList<>();
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private int index = -1;
    private boolean prepared;
    private boolean paused;
    private int bufferedPercent;

    /** Plays songInfos[index]; the list is kept for skipping. */
    public void playMusic(List<SongInfo> songInfos, int index) {
        playList.clear();
        playList.addAll(songInfos);
        playAt(index);
    }

    /** Resumes the current track, or plays it again after it completed. */
    public void playMusic() {
        if (player == null || !prepared || player.isPlaying()) return;
        player.start();
        paused = false;
        for (OnPlayerEventListener l : listeners()) l.onPlayerStart();
    }

    public void pauseMusic() {
        if (!isPlaying()) return;
        player.pause();
        paused = true;
        for (OnPlayerEventListener l : listeners()) l.onPlayerPause();
    }

    public void stopMusic() {
        if (player == null) return;
        release();
        for (OnPlayerEventListener l : listeners()) l.onPlayerStop();
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isSkipToNextEnabled() {
        return index + 1 < playList.size();
    }

    public boolean isSkipToPreviousEnabled() {
        return index > 0;
    }

    public void skipToNext() {
        if (isSkipToNextEnabled()) playAt(index + 1);
    }

    public void skipToPrevious() {
        if (isSkipToPreviousEnabled()) playAt(index - 1);
    }

    public long getPlayingPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    public void seekTo(long position) {
        if (prepared) player.seekTo((int) position);
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    private List<OnPlayerEventListener> listeners() {
        return new ArrayList<>(listeners);
    }

    private void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
        paused = false;
        bufferedPercent = 0;
    }

    private void playAt(int i) {
        release();
        index = i;
        final SongInfo song = playList.get(i);
        for (OnPlayerEventListener l : listeners()) l.onMusicSwitch(song);
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                if (m != player) return;
                prepared = true;
                playMusic();
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer m, int percent) {
                bufferedPercent = percent;
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                for (OnPlayerEventListener l : listeners()) l.onPlayCompletion(song);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                release();
                for (OnPlayerEventListener l : listeners()) l.onError(what, "MediaPlayer error " + what + "/" + extra);
                return true;
            }
        });
        try {
            mp.setDataSource(song.getSongUrl());
            mp.prepareAsync();
            for (OnPlayerEventListener l : listeners()) l.onBuffering();
        } catch (IOException | RuntimeException e) {
            release();
            for (OnPlayerEventListener l : listeners()) l.onError(-1, String.valueOf(e.getMessage()));
        }
    }
}
