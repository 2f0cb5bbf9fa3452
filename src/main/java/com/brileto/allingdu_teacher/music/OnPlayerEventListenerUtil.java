package com.brileto.allingdu_teacher.music;

import com.brileto.allingdu_teacher.bean.ReciteCompleteList;

/**
 * Callbacks of AudioPlayerUtil, the playlist player of the comment screens.
 */
public interface OnPlayerEventListenerUtil {
    void onChange(ReciteCompleteList.ReciteList music);

    void onPlayerStart();

    void onPlayerPause();

    void onPublish(int progress);

    void onBufferingUpdate(int percent);

    void onChangeStatus(int position);
}
