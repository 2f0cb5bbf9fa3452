package com.brileto.allingdu_teacher.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The album cover of the play screen, turning once every 20 s while the music plays.
 */
public class MusicPoint extends ImageView {
    private final ObjectAnimator rotation;

    public MusicPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        rotation.setDuration(20000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    /** Starts turning, or goes on from where pause stopped. */
    public void start() {
        if (!rotation.isStarted()) {
            rotation.start();
        } else if (rotation.isPaused()) {
            rotation.resume();
        }
    }

    public void pause() {
        rotation.pause();
    }

    /** Whether the cover is turning now. */
    public boolean isStart() {
        return rotation.isStarted() && !rotation.isPaused();
    }
}
