// Stand-in for RollViewPager (not served here), written from the app's calls: a FrameLayout holding a ViewPager that turns its pages every play delay, with an optional page indicator; a tap on a page reports its real index.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

public class RollPagerView extends FrameLayout {
    private final ViewPager viewPager;
    private HintView hintView;
    private OnItemClickListener onItemClickListener;
    private int playDelay;
    private int animationDuration;
    private boolean autoScrolling;

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null || adapter.getCount() < 2 || playDelay <= 0) return;
            int next = viewPager.getCurrentItem() + 1;
            autoScrolling = true;
            viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, true);
            autoScrolling = false;
            postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint();
            }
        });
        viewPager.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child.hasOnClickListeners()) return;
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(realPosition(viewPager.getCurrentItem()));
                        }
                    }
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter && adapter.getCount() > 1) {
            int real = ((LoopPagerAdapter) adapter).getRealCount();
            viewPager.setCurrentItem(real * (LoopPagerAdapter.LOOPS / 2), false);
        }
        updateHint();
        restartPlay();
    }

    public void setHintView(HintView hint) {
        if (hintView instanceof View) removeView((View) hintView);
        hintView = hint;
        if (hint instanceof View) {
            addView((View) hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        updateHint();
    }

    /** Milliseconds each page stays; 0 or less stops turning. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        restartPlay();
    }

    /** Milliseconds an automatic page turn takes. */
    public void setAnimationDurtion(int duration) {
        animationDuration = duration;
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int d) {
                    super.startScroll(startX, startY, dx, dy, autoScrolling ? animationDuration : d);
                }
            });
        } catch (ReflectiveOperationException e) {
            // The ViewPager keeps its own page-turn duration.
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(play);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(play);
        super.onDetachedFromWindow();
    }

    private void restartPlay() {
        removeCallbacks(play);
        if (playDelay > 0) postDelayed(play, playDelay);
    }

    private int realPosition(int item) {
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter instanceof LoopPagerAdapter ? item % ((LoopPagerAdapter) adapter).getRealCount() : item;
    }

    private void updateHint() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (hintView == null || adapter == null) return;
        int count = adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
        hintView.setCurrent(count == 0 ? 0 : realPosition(viewPager.getCurrentItem()), count);
    }
}
