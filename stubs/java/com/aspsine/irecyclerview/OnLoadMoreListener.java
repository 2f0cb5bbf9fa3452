// Stand-in for IRecyclerView (not served here), written from the app's calls: told when the list is scrolled to its end.
package com.aspsine.irecyclerview;

import android.view.View;

public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
