// Stand-in for RollViewPager (com.jude.rollviewpager.HintView): the page marker a RollPagerView shows over its pages.
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length);

    void setCurrent(int current);
}
