/*
 * Binds short-video search results into a RecyclerView, each row showing a cover, the author, a
 * play count and a title. A tap converts the whole current result list into WeiShiBean.DataBean
 * items. It then posts them as a sticky VisionEvents along with the tapped position, page number
 * and search term, and opens VideoPlayActivity. setData and setNameorid must be called before the
 * tap so that the event carries the current list, page and term.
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
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchVisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<NewSearchBean.DataBean.ListBean> list =new ArrayList<>();
    Context context;

    public SearchVisionAdapter(Context context) {
        this.context=context;
    }
  
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the root's layout_* attributes are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.attentionvisionitem,null);
        return new VisionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VisionViewHolder viewHolder = (VisionViewHolder) holder;
        final NewSearchBean.DataBean.ListBean listBean = list.get(position);
        viewHolder.tv_times.setText(UiUtils.setPlayOrViewTimes(listBean.playTimes));
        viewHolder.tv_des.setText(listBean.viewName);

        viewHolder.tv_userName.setText(listBean.userName);
        ImageLoader.loadCircleImage(listBean.userImageUrl,viewHolder.iv_portrait);
        String coverUrl = listBean.imageUrl;
        GlideApp.with(context)
                .load(coverUrl)
                .centerCrop()
                .error(R.drawable.place_lives)
                .into(viewHolder.iv_conver);
        // The handed-over list covers every loaded result, not only the tapped one. For example,
        // with three results and a tap on the second, datalist holds three entries and
        // currentposition is 1. Each entry copies viewId, uses imageUrl as the cover and videoUrl
        // as the view url.
        viewHolder.itemView.setOnClickListener(new OnClickEvent(1000) {
            @Override
            public void singleClick(View v) {
                ArrayList<WeiShiBean.DataBean> list1 = new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    NewSearchBean.DataBean.ListBean listBean1 = list.get(i);
                    WeiShiBean.DataBean bean = new WeiShiBean.DataBean();
                    bean.setViewId(listBean1.viewId);
                    bean.setCover(listBean1.imageUrl);
                    bean.setViewurl(listBean1.videoUrl);
                    list1.add(bean);
                }
                Intent intent = new Intent(context, VideoPlayActivity.class);
                VisionEvents events = new VisionEvents();
                events.viewid=listBean.viewId;
                events.pagenum=pageNum;
                events.pagesize=10;
                events.currentposition=position;
                events.datalist=list1;
                events.type=13;
                events.nameorid=nameorid;
                // The event is posted as sticky before the activity starts, so the new screen can
                // still receive it after it registers. type is fixed at 13 and pagesize at 10.
                EventBus.getDefault().postSticky(events);
                context.startActivity(intent);
            }
        });
    }

    class  VisionViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_conver,iv_portrait;
        TextView  tv_des,tv_times,tv_userName;


        public VisionViewHolder(View view) {
            super(view);
            iv_conver = (ImageView) view.findViewById(R.id.iv_cover);
            tv_des = (TextView) view.findViewById(R.id.tv_des);
            tv_times= (TextView) view.findViewById(R.id.tv_times);
            tv_userName=(TextView) view.findViewById(R.id.tv_username);
            iv_portrait = (ImageView) view.findViewById(R.id.iv_portrait);
        }
    }
    
    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return list.size();
    }

    private  int pageNum;
     public String nameorid;

    /**
     * Stores the list reference and page number without notifying. The caller must refresh the
     * adapter, and the stored page number goes into the next tap's event.
     */
    public void setData(List<NewSearchBean.DataBean.ListBean> list,int pagenum){
        this.pageNum=pagenum;
        this.list=list;
    }

    public void setNameorid(String nameorid){
        this.nameorid=nameorid;
    }

}
