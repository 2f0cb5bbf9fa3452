// Stand-in for IRecyclerView (not served here), written from the app's calls: a RecyclerView that wraps the app's adapter with a refresh header, a header container, a footer container and a load-more footer; pulling down at the top refreshes, scrolling to the end loads more.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.irecyclerview.widget.LoadMoreFooterView;

/**
 * Adapter positions: 0 is the refresh header, 1 the header container, 2..n+1 the app's rows
 * (data index = position - 2), n+2 the footer container and n+3 the load-more footer.
 */
public class IRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 3;

    private final FrameLayout refreshHeader;
    private final ProgressBar refreshProgress;
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private final LoadMoreFooterView loadMoreFooter;
    private final int pullDistance;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private float downY;

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        refreshHeader = new FrameLayout(context);
        refreshProgress = new ProgressBar(context);
        refreshProgress.setVisibility(GONE);
        refreshHeader.addView(refreshProgress, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        loadMoreFooter = new LoadMoreFooterView(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LayoutManager manager = getLayoutManager();
                // At the end when the last app row (adapter position count - 3) is fully shown.
                if (dy > 0 && manager instanceof LinearLayoutManager && onLoadMoreListener != null
                        && ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() >= manager.getItemCount() - 3
                        && loadMoreFooter.canLoadMore()) {
                    onLoadMoreListener.onLoadMore(loadMoreFooter);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Shows or hides the refresh spinner; the listener is told only by the pull gesture. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        refreshProgress.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        loadMoreFooter.setStatus(status);
    }

    public void addFooterView(View view) {
        footerContainer.addView(view);
    }

    public void removeFooterView() {
        footerContainer.removeAllViews();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new WrapperAdapter(adapter));
    }

    /** A pull that ends at least pullDistance lower, with the refresh header (position 0) shown at the top, refreshes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Only the points where the finger went down and came up count here; in the library the
        // refresh header stretches with the drag and springs back, so in this stub nothing on
        // screen moves while pulling.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && onRefreshListener != null && !refreshing
                && e.getY() - downY > pullDistance && refreshHeader.getParent() != null
                && ((View) refreshHeader.getParent()).getParent() == this && ((View) refreshHeader.getParent()).getTop() >= 0) {
            setRefreshing(true);
            onRefreshListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapperAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 2, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + 2, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 2, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 2, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + 2, to + 2);
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 4;
        }

        @Override
        public int getItemViewType(int position) {
            int n = inner.getItemCount();
            if (position == 0) return TYPE_REFRESH;
            if (position == 1) return TYPE_HEADER;
            if (position == n + 2) return TYPE_FOOTER;
            if (position == n + 3) return TYPE_LOAD_MORE;
            return inner.getItemViewType(position - 2);
        }

        /** Each holder of these types gets its own container; the single view moves into the one being shown. */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType > TYPE_LOAD_MORE) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(container) {
            };
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder.getItemViewType() > TYPE_LOAD_MORE) {
                return;
            }
            View view = holder.getItemViewType() == TYPE_REFRESH ? refreshHeader : holder.getItemViewType() == TYPE_HEADER
                    ? headerContainer : holder.getItemViewType() == TYPE_FOOTER ? footerContainer : loadMoreFooter;
            if (view.getParent() != holder.itemView) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ((ViewGroup) holder.itemView).addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder.getItemViewType() > TYPE_LOAD_MORE) {
                inner.onBindViewHolder(holder, position - 2);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return getItemViewType(position) <= TYPE_LOAD_MORE ? grid.getSpanCount() : 1;
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
