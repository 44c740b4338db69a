/*
 * Binds a list of recommended micro-video items into RecyclerView rows showing title, play count,
 * cover and a red-packet badge. A row click converts the whole list into WeiShiBean.DataBean
 * entries. It posts them as a sticky VisionEvents together with the clicked position, then starts
 * VideoPlayActivity, which can pick the event up after it registers with EventBus. The constructor
 * keeps the caller's list by reference, so later changes the caller makes to it show up in the
 * adapter once it is notified.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.SquareRecommendBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewRecommendVisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * The constructor replaces this default empty list with the caller's list.
     */
    List<SquareRecommendBean.DataBean.MicroViewListBean> microViewList = new ArrayList<>();

    public NewRecommendVisionAdapter(Context context, List<SquareRecommendBean.DataBean.MicroViewListBean> microViewList) {
        this.mContext = context;
        this.microViewList = microViewList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.new_recommend_vision_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // position is captured final so the click handler reports the index this row was bound
        // with.
        final SquareRecommendBean.DataBean.MicroViewListBean microViewListBean = this.microViewList.get(position);
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every item, not just the clicked one, is copied into the player's bean type so
                // the player receives the whole list. Each copy carries only cover, id, URL, name
                // and red-packet flag.
                List<WeiShiBean.DataBean> list = new ArrayList<>();
                Intent intent = new Intent(NewRecommendVisionAdapter.this.mContext, VideoPlayActivity.class);
                for (int i = 0; i < NewRecommendVisionAdapter.this.microViewList.size(); i++) {
                    WeiShiBean.DataBean bean = new WeiShiBean.DataBean();
                    SquareRecommendBean.DataBean.MicroViewListBean bean1 = NewRecommendVisionAdapter.this.microViewList.get(i);
                    bean.setCover(bean1.getImageUrl());
                    bean.setViewId(bean1.getId());
                    bean.setViewurl(bean1.getViewUrl());
                    bean.setViewName(bean1.getViewName());
                    bean.setRedPackage(bean1.redpackage);
                    list.add(bean);
                }
                VisionEvents events = new VisionEvents();
                events.viewid = microViewListBean.getId();
                // The event fixes paging at page 0 with size 10 and type 3 for this list; the list
                // itself comes from the loop above.
                events.pagenum = 0;
                events.pagesize = 10;
                events.currentposition = position;
                events.datalist = list;
                events.type = 3;
                // The sticky post comes before startActivity so EventBus still holds the event
                // when the new activity subscribes.
                EventBus.getDefault().postSticky(events);
                NewRecommendVisionAdapter.this.mContext.startActivity(intent);
            }
        });
        myHolder.tv_title.setText(microViewListBean.getViewName());
        // Counts from 10000 up are shown in units of 万: 25000 gives 25000 / 10000.0 = 2.5, which
        // is passed to UiUtils.saveOneBitOneRound and suffixed with 万次. 9999 is printed as the
        // plain number.
        if (microViewListBean.getPlayTimes() >= 10000) {
            double playTimes = (double) microViewListBean.getPlayTimes();
            myHolder.tv_playcount.setText(UiUtils.saveOneBitOneRound(playTimes / 10000.0d) + "万次");
        } else {
            myHolder.tv_playcount.setText("" + microViewListBean.getPlayTimes());
        }
        // Glide shows place_video while loading and on failure, and the request uses the
        // application context rather than the adapter's context.
        GlideApp.with(GoldLivingApp.getContext()).load(microViewListBean.getImageUrl()).placeholder(R.drawable.place_video).error(R.drawable.place_video).centerCrop().into(myHolder.iv_icon);
        if (microViewListBean.redpackage) {
            // INVISIBLE keeps the icon's space so the row does not
            // shift; both branches reset recycled holders.
            myHolder.iv_hongbao.setVisibility(View.VISIBLE);
        } else {
            myHolder.iv_hongbao.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(microViewListBean.getTime())) {
        }
    }

    @Override
    public int getItemCount() {
        return this.microViewList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_hongbao;
        ImageView iv_icon;
        TextView tv_duration;
        TextView tv_playcount;
        TextView tv_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            this.tv_playcount = (TextView) itemView.findViewById(R.id.tv_playcount);
            this.tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
            this.iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.iv_hongbao = (ImageView) itemView.findViewById(R.id.iv_hongbao);
        }
    }
}
