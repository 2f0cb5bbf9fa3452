// Stand-in for IRecyclerView (not served here), written from the app's calls: whether the next page replaces the list (refresh) or extends it.
package com.aspsine.irecyclerview.bean;

public class PageBean {
    private boolean refresh = true;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
