package com.brileto.allingdu_teacher.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager inside another pager: while it can still turn a page in the swipe's direction it
 * keeps the gesture from its parents.
 */
public class ChildViewPager extends ViewPager {
    private float downX;

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX > ev.getX() ? 1 : -1));
        }
        return super.dispatchTouchEvent(ev);
    }
}
