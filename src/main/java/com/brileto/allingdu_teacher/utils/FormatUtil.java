package com.brileto.allingdu_teacher.utils;

import java.util.Locale;

/**
 * Time labels of the audio players.
 */
public class FormatUtil {
    /** Milliseconds as "mm:ss"; minutes go past 59 rather than adding hours. */
    public static String formatMusicTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
