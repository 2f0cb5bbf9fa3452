// Stand-in for SmartRefreshLayout 1.x (not served here), written from the app's calls: a FrameLayout around the content; pulling down while the content is at its top shows a spinner and tells the listener, finishRefresh hides the spinner.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final ProgressBar spinner;
    private final int pullDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                spinner.setVisibility(GONE);
            }
        }, delayed);
    }

    /**
     * Unlike the library, which drags the content and its header along with the finger and
     * refreshes when released past a trigger distance, this stub moves nothing and only compares
     * finger travel from down to up with 64dp.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && listener != null && !refreshing
                && e.getY() - downY > pullDistance && !contentCanScrollUp()) {
            refreshing = true;
            spinner.setVisibility(VISIBLE);
            listener.onRefresh(this);
        }
        return super.dispatchTouchEvent(e);
    }

    private boolean contentCanScrollUp() {
        View content = getChildAt(0);
        return content != null && content != spinner && content.canScrollVertically(-1);
    }
}
