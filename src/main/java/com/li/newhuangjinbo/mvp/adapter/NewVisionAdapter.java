/*
 * Lists micro-video items for a paged feed and launches the player on click, forwarding the feed's
 * paging state. The caller supplies items and paging values through setData, and banner ads
 * through setAd. A click copies every item, along with the shared max, min and diss values, into
 * WeiShiBean.DataBean entries. These go out as a sticky VisionEvents with page number, page size,
 * type and clicked position before VideoPlayActivity starts. A nested StaticPagerAdapter draws ad
 * images from adList, and a banner holder configures an auto-playing RollPagerView.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.IconHintView;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.NewVsionBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.moudle.WeishiAdBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewVisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM1 = 0;
    public static final int ITEM2 = 1;
    WeishiAdBean bean;
    public Context context;
    /**
     * setAd fills this from the ad bean's data list, and ViewPagerAdapter takes both its page
     * count and each page's image from it.
     */
    private ArrayList<WeishiAdBean.Data> adList = new ArrayList<>();
    List<Long> diss = new ArrayList<>();
    List<NewVsionBean.DataBean.ResultBean> list = new ArrayList<>();
    /**
     * setData stores max, min and diss only so they can be copied onto every bean sent to the
     * player. diss is assigned by reference, so all those beans point at one list.
     */
    long max;
    long min;
    int pageNumber;
    int pageSize;
    private int type;

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RollPagerView rollPagerView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.rollPagerView = (RollPagerView) itemView.findViewById(R.id.viewpager);
            // Pages advance every 2000 ms with a 500 ms transition, and the hint icons sit 12 dp
            // above the bottom edge.
            this.rollPagerView.setPlayDelay(2000);
            this.rollPagerView.setAnimationDurtion(500);
            this.rollPagerView.setHintView(new IconHintView(NewVisionAdapter.this.context, R.drawable.viewpager4, R.drawable.viewpager3));
            this.rollPagerView.setHintPadding(0, 0, 0, DimenUtils.dp2px(12));
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_hongbao;
        ImageView iv_icon;
        public TextView time;
        public TextView tv_playtimes;
        public TextView tv_time;
        public TextView tv_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            this.tv_playtimes = (TextView) itemView.findViewById(R.id.tv_playtimes);
            this.iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.iv_hongbao = (ImageView) itemView.findViewById(R.id.iv_hongbao);
            this.time = (TextView) itemView.findViewById(R.id.time);
        }
    }

    class ViewPagerAdapter extends StaticPagerAdapter {
        ViewPagerAdapter() {
        }

        @Override
        public View getView(ViewGroup container, int position) {
            final ImageView view = new ImageView(container.getContext());
            // The elephant drawable is set first, then Glide replaces it, showing place_banner
            // while loading or on failure.
            view.setImageResource(R.drawable.elephant);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(GoldLivingApp.getContext()).load(NewVisionAdapter.this.adList.get(position).imageUrl).centerCrop().placeholder(R.drawable.place_banner).error(R.drawable.place_banner).into(view);
            final WeishiAdBean.Data data = NewVisionAdapter.this.adList.get(position);
            return view;
        }

        @Override
        public int getCount() {
            return NewVisionAdapter.this.adList.size();
        }
    }

    public NewVisionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.square_vesion_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final NewVsionBean.DataBean.ResultBean data = this.list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<WeiShiBean.DataBean> list = new ArrayList<>();
                for (int i = 0; i < NewVisionAdapter.this.list.size(); i++) {
                    NewVsionBean.DataBean.ResultBean bean = NewVisionAdapter.this.list.get(i);
                    WeiShiBean.DataBean bean2 = new WeiShiBean.DataBean();
                    bean2.setRedPackage(bean.isRedPackage());
                    bean2.setCover(bean.getCover());
                    bean2.setViewId(bean.getViewId());
                    bean2.setViewName(bean.getViewName());
                    bean2.setViewurl(bean.getViewurl());
                    bean2.setForwardNum(bean.getForwardNum());
                    bean2.setPlayTimes(bean.getPlayTimes());
                    bean2.setRedPackageId(bean.getRedPackageId());
                    // Each copy also gets the adapter's current max, min and diss, so the player
                    // receives the paging bounds together with the items.
                    bean2.max = NewVisionAdapter.this.max;
                    bean2.min = NewVisionAdapter.this.min;
                    bean2.idss = NewVisionAdapter.this.diss;
                    list.add(bean2);
                }
                VisionEvents events = new VisionEvents();
                events.currentposition = position;
                events.datalist = list;
                // Page number, page size and type are whatever the last setData call stored;
                // before any call they are 0.
                events.pagenum = NewVisionAdapter.this.pageNumber;
                events.pagesize = NewVisionAdapter.this.pageSize;
                events.type = NewVisionAdapter.this.type;
                // The sticky post comes before startActivity so VideoPlayActivity still finds the
                // event when it registers.
                EventBus.getDefault().postSticky(events);
                Intent intent = new Intent(NewVisionAdapter.this.context, VideoPlayActivity.class);
                NewVisionAdapter.this.context.startActivity(intent);
            }
        });
        myHolder.time.setText(data.getTime());
        GlideApp.with(GoldLivingApp.getContext()).load(data.getCover()).centerCrop().placeholder(R.drawable.place_video).error(R.drawable.place_video).into(myHolder.iv_icon);
        myHolder.tv_title.setText(data.getViewName());
        // Counts of 10000 or more are scaled to 万: 12345 becomes 1.2345 before
        // UiUtils.saveOneBitOneRound and the 万次 suffix. Smaller counts print as they are.
        if (data.getPlayTimes() >= 10000) {
            double playTimes = (double) data.getPlayTimes();
            myHolder.tv_playtimes.setText(UiUtils.saveOneBitOneRound(playTimes / 10000.0d) + "万次");
        } else {
            myHolder.tv_playtimes.setText("" + data.getPlayTimes());
        }
        if (data.isRedPackage()) {
            myHolder.iv_hongbao.setVisibility(View.VISIBLE);
        } else {
            myHolder.iv_hongbao.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setData yields zero rows instead of an exception.
        return this.list != null ? this.list.size() : 0;
    }

    /**
     * This only stores the values and does not notify the RecyclerView, so rows change on screen
     * only once the caller triggers a notify.
     */
    public void setData(List<NewVsionBean.DataBean.ResultBean> data, int pagenumber, int pagesize, int type, long max, long min, List<Long> diss) {
        this.pageNumber = pagenumber;
        this.pageSize = pagesize;
        this.list = data;
        this.type = type;
        this.max = max;
        this.min = min;
        this.diss = diss;
    }

    /**
     * Keeps the ad bean and points adList at its data list by reference; the banner pager reads
     * adList on each getCount and getView.
     */
    public void setAd(WeishiAdBean bean) {
        this.bean = bean;
        this.adList = bean.data;
    }
}
