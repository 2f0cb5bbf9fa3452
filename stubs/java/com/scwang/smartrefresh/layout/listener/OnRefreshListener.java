// Stand-in for SmartRefreshLayout 1.x (not served here), written from the app's calls: told when the user pulls the layout down to refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
