// Stand-in for IRecyclerView (not served here), written from the app's calls: the last row of the list, showing the paging state.
package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadMoreFooterView extends FrameLayout {

    public enum Status { GONE, LOADING, ERROR, THE_END }

    private final ProgressBar progress;
    private final View endLine;
    private Status status = Status.GONE;

    public LoadMoreFooterView(Context context) {
        super(context);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(32 * dp, 32 * dp, Gravity.CENTER));
        endLine = new View(context);
        endLine.setBackgroundColor(Color.LTGRAY);
        LayoutParams lp = new LayoutParams(48 * dp, dp, Gravity.CENTER);
        lp.setMargins(0, 16 * dp, 0, 16 * dp);
        addView(endLine, lp);
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    public boolean canLoadMore() {
        return status == Status.GONE || status == Status.ERROR;
    }

    /**
     * ERROR hides both views in this stub, while the library's footer shows an error view that the
     * user can tap to retry loading.
     */
    public void setStatus(Status status) {
        this.status = status;
        progress.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        endLine.setVisibility(status == Status.THE_END ? VISIBLE : GONE);
    }
}
