// Stand-in for RollViewPager (not served here), written from the app's calls: told which page of a RollPagerView was tapped.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
