/*
 * Slows RecyclerView smooth scrolling: each smoothScrollToPosition call builds a fresh
 * LinearSmoothScroller with a fixed time per pixel, targets it at the position and starts it.
 */
package com.brileto.allingdu_teacher.widget.recyclerbanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * LinearLayoutManager whose smooth scroll is slower, so the hot-book banner glides from one book
 * to the next.
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, fixed whatever the density; the scroll time is distance
                // times this, so a 1000 px move is timed at about 300 ms.
                return 0.3f;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
