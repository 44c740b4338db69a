/*
 * Supplies one cover card per live entry to a ViewPager. Each page inflates a card, loads the
 * entry's cover with a loading image as both placeholder and error image, and adds the card to the
 * pager. The page's position is set as its view id, which destroyItem uses to find and remove it.
 * isViewFromObject matches by identity because instantiateItem returns the page view itself.
 */
package com.li.newhuangjinbo.live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;

import java.util.ArrayList;

/**
 * 直播卡片adp
 */
public class RootVPAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * The constructor replaces this initial list with the caller's reference, so getCount and page
     * binding read the caller's list directly.
     */
    public ArrayList<InnerLiveBean> list = new ArrayList<>();


    public RootVPAdapter(ArrayList<InnerLiveBean> list, Context context) {

        this.list = list;

        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_live_item, null);
        // 获取item控件
        ImageView btn_cover = (ImageView) view.findViewById(R.id.iv_cover);
        GlideApp.with(GoldLivingApp.getContext())
                .load(list.get(position).coverLive)
                .centerCrop()
                .placeholder(R.drawable.loadingcover)
                .error(R.drawable.loadingcover)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(btn_cover);

        // The position doubles as the page view id; destroyItem depends on this to locate the page
        // to remove.
        view.setId(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is found by the id set in instantiateItem rather than taken from the object
        // argument.
        container.removeView(container.findViewById(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
