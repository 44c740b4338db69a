/*
 * Shows an anchor's short videos as cards with a cover, a time and a view count that switches to
 * units of ten thousand at 10000. A click converts the whole current list into WeiShiBean entries
 * and posts them as a sticky VisionEvents of type 6 with the clicked index, page number and anchor
 * id. It then opens VideoPlayActivity. setData must supply the list before the adapter is queried,
 * since getItemCount reads it directly.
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

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.PersonalVedioBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalVisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     Context context;
     List<PersonalVedioBean.DataBean> data;
     int pageNum;
     /**
      * The anchor id is copied into every click event as achorId.
      */
     public int anchorId;
    public PersonalVisionAdapter(Context context,int anchorId){
        this.context = context;
        this.anchorId = anchorId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.personal_vedio_item,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        PersonalVedioBean.DataBean dataBean = data.get(i);
        GlideApp.with(context).load(dataBean.getCover()).placeholder(R.drawable.place_video).error(R.drawable.place_video).centerCrop().into(holder.iv_icon);
        holder.tv_time.setText(dataBean.getTime());
        // A count of 10000 or more is divided by 10000.0 and passed through
        // UiUtils.saveOneBitOneRound before "万次" is appended. For example, 12345 goes in as
        // 1.2345.
        if (dataBean.getClickNum()>=10000){
            Double d = dataBean.getClickNum() / 10000.0;
            Double aDouble = UiUtils.saveOneBitOneRound(d);
            holder.tv_count.setText(aDouble + "万次");
        }else {
            // Smaller counts are shown as is. The "" concatenation keeps setText from reading the
            // int as a resource id.
            holder.tv_count.setText(dataBean.getClickNum() + "");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<WeiShiBean.DataBean> datalist = new ArrayList<>();
                Intent intent = new Intent(context, VideoPlayActivity.class);
                // A fresh list is built from every item on each click, so its indices match
                // adapter positions one-to-one. Each entry gets its cover, microViewId and play
                // URL, with redPackage false.
                for (int i = 0; i < data.size(); i++) {
                    WeiShiBean.DataBean dataBean = new WeiShiBean.DataBean();
                    PersonalVedioBean.DataBean dataBean1 = data.get(i);
                    dataBean.setCover(dataBean1.getCover());
                    dataBean.setViewId(dataBean1.getMicroViewId());
                    dataBean.setViewurl(dataBean1.getPlayurl());
                    dataBean.setViewId(dataBean1.getMicroViewId());
                    dataBean.setRedPackage(false);
                    datalist.add(dataBean);
                }
                VisionEvents visionEvents = new VisionEvents();
                // viewid comes from the bound item. After the loop, i again refers to the bound
                // position captured from onBindViewHolder, not the loop counter.
                visionEvents.viewid = dataBean.getMicroViewId();
                visionEvents.pagenum = pageNum;
                visionEvents.pagesize = 10;
                visionEvents.achorId = anchorId;
                visionEvents.currentposition = i;
                visionEvents.datalist = datalist;
                visionEvents.type = 6;
                // Posting sticky before startActivity leaves the event available to subscribers
                // that register after the activity launches.
                EventBus.getDefault().postSticky(visionEvents);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores the list reference and page number without notifying the RecyclerView.
     */
    public void setData(List<PersonalVedioBean.DataBean> data,int pageNum) {
        this.data = data;
        this.pageNum = pageNum;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_time, tv_count;
        IsSmallLinerLayout is_live;

        public MyViewHolder(View itemView) {

            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_count = itemView.findViewById(R.id.tv_count);
            is_live = itemView.findViewById(R.id.islive);
        }
    }
}
