/*
 * Supplies a pager in ActStoreViewPager with nine pages, each a new ImageView showing the same l3
 * drawable, added to the container when the pager asks for a page and removed when it drops one.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.ActStoreViewPager;

public class GoodsDetailViewPagerAdapter extends PagerAdapter {
ActStoreViewPager actStoreViewPager;
    public GoodsDetailViewPagerAdapter(ActStoreViewPager actStoreViewPager) {
        this.actStoreViewPager=actStoreViewPager;
    }

    @Override
    public int getCount() {
        return 9;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the ImageView itself, returned by instantiateItem, so an
        // identity check matches a view to its page.
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(actStoreViewPager);
        imageView.setImageResource(R.drawable.l3);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the exact view that instantiateItem added and returned for this page.
        container.removeView((View) object);
    }
}
