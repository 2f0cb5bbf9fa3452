package com.brileto.allingdu_teacher.ui.feature.recite.listener;

import android.widget.SeekBar;

/**
 * A SeekBar listener that does nothing, so callers override only the events they need.
 */
public class SimpleSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
