package com.brileto.allingdu_teacher.music;

/**
 * Callbacks of AudioPlayer, the single-url player of the recite-complete lists.
 */
public interface OnPlayerEventListener {
    void onChange(String path);

    void onPlayerStart();

    void onPlayerPause();

    void onPublish(int progress);

    void onBufferingUpdate(int percent);

    void completePlay();

    void onPlayRecord(String path);
}
