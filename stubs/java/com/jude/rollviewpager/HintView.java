// Stand-in for RollViewPager (not served here), written from the app's calls: the page indicator shown over a RollPagerView.
package com.jude.rollviewpager;

public interface HintView {
    void setCurrent(int current, int count);
}
