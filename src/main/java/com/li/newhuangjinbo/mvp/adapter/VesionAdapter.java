/*
 * Shows video cards (cover, title, time text, play count and a red-packet badge) from the list
 * given to setData, and opens VideoPlayActivity when a card is tapped. Before that activity
 * starts, a sticky VisionEvents is posted on EventBus. It carries the tapped position, the whole
 * list, the page number and size, the city id and the type, so the player screen can take over the
 * list context once it registers.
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
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VesionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so the adapter reports zero items until setData swaps in a real
     * list.
     */
    List<WeiShiBean.DataBean> list;
    Context mContext;
    private int cityid;
    int pageNumber;
    int pageSize;
    private int type;

    /**
     * cityid is set to 0 here, and pageNumber, pageSize and type keep Java's default 0, until
     * setData supplies real values.
     */
    public VesionAdapter(Context mContext) {
        list = new ArrayList<>();
        cityid = 0;
        this.mContext = mContext;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.square_vesion_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        final WeiShiBean.DataBean dataBean = list.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,VideoPlayActivity.class);
                VisionEvents visionEvents = new VisionEvents();
                visionEvents.viewid = dataBean.getViewId();
                visionEvents.pagenum = pageNumber;
                visionEvents.pagesize = pageSize;
                visionEvents.currentposition = position;
                // This is the adapter's own list reference, so the player receives the same List
                // object that this adapter displays, not a copy.
                visionEvents.datalist = list;
                visionEvents.cityId = cityid;
               visionEvents.type = type;
                // postSticky keeps the event stored in EventBus after posting. VideoPlayActivity
                // can therefore receive it even though it only registers after startActivity
                // below.
                EventBus.getDefault().postSticky(visionEvents);
                mContext.startActivity(intent);
            }
        });
        holder1.time.setText(dataBean.time);
        GlideApp.with(GoldLivingApp.getContext())
                .load(dataBean.getCover())
                .centerCrop()
                .placeholder(R.drawable.place_video)
                .error(R.drawable.place_video)
                .into(holder1.iv_icon);
        holder1.tv_title.setText(dataBean.getViewName());
        // Counts of 10000 and above are shown in units of ten thousand with the 万次 suffix. For
        // example, 12345 becomes 1.2345 before saveOneBitOneRound runs, while 9999 is shown as the
        // plain number 9999.
        if(dataBean.getPlayTimes()>=10000){
            double  playtimes = dataBean.getPlayTimes();
           Double allVisit = UiUtils.saveOneBitOneRound(playtimes/10000);
            holder1.tv_playtimes.setText(allVisit+"万次");
        }else{
            holder1.tv_playtimes.setText(""+dataBean.getPlayTimes());
        }

        // Both branches set visibility because holders are recycled and may still carry the
        // previous row's state. INVISIBLE keeps the badge's space, so the row layout does not
        // shift.
        if(dataBean.isRedPackage()){
            holder1.iv_hongbao.setVisibility(View.VISIBLE);
        }else{
            holder1.iv_hongbao.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Replaces the list reference and the paging values without calling notify, so the
     * RecyclerView only shows the new data after a later notify call.
     */
    public void setData(List<WeiShiBean.DataBean> list, int pageNumber, int pageSize, int xuanyan, int Id) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.list = list;
        this.type = xuanyan;
        this.cityid = Id;

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_time;
        public TextView tv_title;
        public TextView tv_playtimes;
        ImageView iv_icon;
        public TextView time;
        ImageView iv_hongbao;

        public MyViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_title = view.findViewById(R.id.tv_title);
            tv_playtimes = view.findViewById(R.id.tv_playtimes);
            iv_icon = view.findViewById(R.id.iv_icon);
            iv_hongbao = view.findViewById(R.id.iv_hongbao);
            time = view.findViewById(R.id.time);
        }
    }


}
