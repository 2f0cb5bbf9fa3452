// Stand-in for IRecyclerView (not served here), written from the app's calls: told when the user pulls the list down to refresh.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
