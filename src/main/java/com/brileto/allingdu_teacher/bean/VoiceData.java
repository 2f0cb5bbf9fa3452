/*
 * Holds one recording result, set only in the constructor and read through getters, with no
 * setters.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${录音结果(record_succeed)}
 */

public class VoiceData {
    /**
     * 录音文件路径
     */
    private String voice;
    /**
     * 时长(秒)
     */
    private int time;

    public VoiceData(String voice, int time) {
        this.voice = voice;
        this.time = time;
    }

    public String getVoice() {
        return voice;
    }

    public int getTime() {
        return time;
    }
}
