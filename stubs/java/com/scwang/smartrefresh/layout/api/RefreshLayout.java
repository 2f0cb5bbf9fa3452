// Stand-in for SmartRefreshLayout 1.x (not served here), written from the app's calls: a layout that can be pulled to refresh.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);
}
