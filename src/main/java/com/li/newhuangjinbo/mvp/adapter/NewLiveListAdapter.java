/*
 * Shows live-stream cards in a RecyclerView, each with cover, title, formatted view count, user
 * name, round portrait, a lock-style icon and an optional price. The list and a page number come
 * in through setData. Tapping a card first calls the optional click listener. It then copies every
 * entry of the current list into InnerLiveBean objects and posts them as a sticky EventBus
 * LiveBean with the tapped position and paging values. Only after that does it start RootActivity.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveCutBean;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewLiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<LiveCutBean.DataBean> data=new ArrayList<>();
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Items are inflated through the adapter's stored context, not the parent's.
        View view=View.inflate(context,R.layout.attentionliveitem,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder myHolder=((MyViewHolder)holder);
         final LiveCutBean.DataBean dataBean = data.get(position);
        // A pwdStatus of 0 shows iv_jiami; any other value uses INVISIBLE, which keeps its space
        // in the row, unlike the GONE used for tv_fufei below.
        if(dataBean.getPwdStatus()==0){
                myHolder.iv_jiami.setVisibility(View.VISIBLE);
        }else {
                myHolder.iv_jiami.setVisibility(View.INVISIBLE);
        }
        // A pay of 0 hides the price entirely; otherwise the amount is shown with the 金豆 suffix,
        // e.g. pay 5 gives "5金豆".
        if(dataBean.getPay()==0){
                myHolder.tv_fufei.setVisibility(View.GONE);
        }else {
                myHolder.tv_fufei.setVisibility(View.VISIBLE);
                myHolder.tv_fufei.setText(dataBean.getPay()+"金豆");
        }

        // The same drawable serves as placeholder and error image, so a slow, failed or missing
        // cover URL all show place_lives.
        GlideApp.with(context)
                .load(dataBean.getImageUrl())
                .placeholder(R.drawable.place_lives)
                .error(R.drawable.place_lives)
                .centerCrop()
                .into(myHolder.iv_conver);

        myHolder.tv_times.setText(UiUtils.setPlayOrViewTimes(dataBean.getViewsNum()));
        myHolder.tv_des.setText(dataBean.getTitle());
        // Concatenation forces a String, so a null user name is displayed as the text "null".
        myHolder.tv_userName.setText(dataBean.getUserName()+"");
        ImageLoader.loadCircleImage(dataBean.getUserImageUrl(),myHolder.iv_portrait);

        // The listener is recreated on each bind, so it captures the position and dataBean of the
        // current bind rather than of a recycled row.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listner!=null){
                    listner.clickItem();
                }
                //关注最新直播事件总线
                LiveBean info = new LiveBean();
                ArrayList<InnerLiveBean> beans = new ArrayList<>();
                    // The whole current list is converted, not just the tapped entry, so beans
                    // keep the same order as data and info.position below indexes the tapped card
                    // in beans.
                    for (int i = 0; i < data.size(); i++) {
                        InnerLiveBean bean = new InnerLiveBean();
                        LiveCutBean.DataBean dataBean = data.get(i);
                        bean.pullUrl = dataBean.getPullUrl();
                        bean.achorId = dataBean.getUserId();
                        bean.livingId = dataBean.getLivingId();
                        bean.isLive = false;
                        bean.coverLive =dataBean.getImageUrl();
                        bean.pwdStatus = dataBean.getPwdStatus();
                        bean.pay = dataBean.getPay();
                        bean.isRead=dataBean.isSee();

                        beans.add(bean);
                }
                info.data = beans;
                // pageSize is fixed at 10 whatever data.size() is, and pageNum is the value last
                // passed to setData.
                info.position = position;
                info.pageSize =10;
                info.pageNum = pageNum;
                info.type = 88;
                info.pullUrl = dataBean.getPullUrl();
                // 通知直播视频页面开始播放
                EventBus.getDefault().postSticky(info);
                Intent intent  = new Intent(context, RootActivity.class);
                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_conver;
        TextView tv_des;
        TextView tv_times;
        TextView tv_userName;
        ImageView  iv_portrait;
        ImageView iv_jiami;
        TextView tv_fufei;
        public MyViewHolder(View view) {
            super(view);
            iv_conver = (ImageView)view.findViewById(R.id.iv_cover);
            tv_des = (TextView)view.findViewById(R.id.tv_des);
            tv_times = (TextView) view.findViewById(R.id.tv_times);
            tv_userName = (TextView) view.findViewById(R.id.tv_username);
            iv_portrait = (ImageView) view.findViewById(R.id.iv_portrait);
            iv_jiami= (ImageView) view.findViewById(R.id.jiami);
            tv_fufei= (TextView) view.findViewById(R.id.tv_fufei);
        }
    }


    public NewLiveListAdapter(Context context) {
        this.context = context;
    }

    int pageNum;
    String videoPath;
    /**
     * Stores the caller's list reference and does not notify the RecyclerView, so the caller must
     * refresh the adapter after calling this.
     */
    public void setData(List<LiveCutBean.DataBean> data ,int pageNum,String videoPath) {
        this.data = data;
        this.pageNum=pageNum;
        this.videoPath=videoPath;
    }


    /**
     * Optional; when null, a tap skips the callback but still posts the event and opens
     * RootActivity.
     */
    clickItemListner listner;
    public void setClickItemListner(clickItemListner listner){
        this.listner=listner;
    }
    public interface  clickItemListner{
        public void clickItem();
    }



}
