/*
 * Pages a ViewPager through a list of video items, inflating one layout per page whose cover
 * ImageView Glide fills from that item's cover URL. Each page view is its own key object and
 * carries its position as its view id, which destroyItem uses to find and remove it.
 */
package com.li.newhuangjinbo.views.videoplay.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;

import java.util.ArrayList;
import java.util.List;

public class VideosPlayAdapter extends PagerAdapter {
    /**
     * Replaced by the constructor's list, so the adapter and its caller share one list, and
     * notifyDataSetChanged changes it in place.
     */
    private List<WeiShiBean.DataBean> videoLists = new ArrayList<>();

    public VideosPlayAdapter(List<WeiShiBean.DataBean> videoLists) {
        this.videoLists = videoLists;
    }

    @Override
    public int getCount() {
        return videoLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View videoView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_live_item, null);
        ImageView imageView = (ImageView) videoView.findViewById(R.id.iv_cover);
        GlideApp.with(GoldLivingApp.getContext()).load(videoLists.get(position).getCover()).centerCrop().placeholder(R.drawable.loadingcover).error(R.drawable.loadingcover).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        // The id equal to the position is how destroyItem finds this page, so the page at position
        // 3 gets id 3.
        videoView.setId(position);
        container.addView(videoView);
        return videoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View videoView = container.findViewById(position);
        container.removeView(videoView);
    }

    public void notifyDataSetChanged(List<WeiShiBean.DataBean> list, boolean clear) {
        // With clear false the old items are dropped before the new ones are appended; with clear
        // true the new items are appended after the old ones.
        if (!clear)
            videoLists.clear();
        videoLists.addAll(list);
        super.notifyDataSetChanged();
    }

}
