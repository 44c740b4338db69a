/*
 * Shows live rooms as large cards, and every card leads to the password flow. Each bind sets the
 * lock icon, hides the paid label and fills in name, title, viewer count, cover, region, an
 * actor-type badge and a live/replay state. A tap builds a type-1 LiveBean from the room and hands
 * it to ConfimPwdDialog, so no room is opened directly from here. Rows come from setData, which
 * also stores a page number and a type string.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.widget.ConfimPwdDialog;
import com.li.newhuangjinbo.widget.IsLiveLinerLayout;

import java.util.List;

public class PasswordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    /**
     * Null until setData; getItemCount calls size on it directly.
     */
    List<HotLiveBean.DataBean.ListBean> list;
    private String type;
    private int pageNum;
    private int curerntPosition=0;
    public PasswordAdapter(Context context){
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the item's root are not applied as
        // layout params at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.live_big_image_item,null);
        return new MyViewHolder(view);
    }
    class   MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_portrait;
        TextView tv_fufei;
        ImageView iv_cover;
        TextView tv_name;
        TextView tv_title;
        TextView tv_viewcount;
        TextView tv_paycount;
        LinearLayout ll_paucount;
        TextView tv_momey_hint;
        ImageView type;
        IsLiveLinerLayout is_live;
        TextView tv_addrress;
        ImageView iv_suozi;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_portrait=(ImageView) itemView.findViewById(R.id.iv_portrait);
            tv_fufei=(TextView) itemView.findViewById(R.id.tv_fufei);
            iv_cover=(ImageView) itemView.findViewById(R.id.iv_cover);
            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
            tv_title=(TextView) itemView.findViewById(R.id.tv_title);
            tv_viewcount=(TextView) itemView.findViewById(R.id.tv_viewcount);
            tv_paycount=(TextView) itemView.findViewById(R.id.tv_paycount);
            ll_paucount=(LinearLayout) itemView.findViewById(R.id.ll_recircle);
            tv_momey_hint=(TextView)itemView.findViewById(R.id.tv_money_circle);
            type=(ImageView) itemView.findViewById(R.id.iv_type);
            is_live=(IsLiveLinerLayout)itemView.findViewById(R.id.ll_islive);
            tv_addrress=(TextView)itemView.findViewById(R.id.tv_address);
            iv_suozi = (ImageView) itemView.findViewById(R.id.iv_suozi);

        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder)holder;
        // Final so the click listener captures the room bound to this position.
        final HotLiveBean.DataBean.ListBean liveBean = list.get(position);
        viewHolder.tv_name.setText(liveBean.getUserName());
        viewHolder.tv_title.setText(liveBean.getTitle());
        // The count gets a Chinese suffix, for example 120 becomes "120人观看".
        viewHolder.tv_viewcount.setText(liveBean.getViewsNum()+"人观看");
        // INVISIBLE rather than GONE, so the label still takes its space and the card layout does
        // not shift.
        viewHolder.tv_fufei.setVisibility(View.INVISIBLE);
        GlideApp.with(context).load(liveBean.getCoverUrl()).placeholder(R.drawable.place_liveb).error(R.drawable.place_liveb).centerCrop().into(viewHolder.iv_cover);
        String actortype = liveBean.getActortype();
        // Every row gets the lock image, whatever the room's data says.
        viewHolder.iv_suozi.setImageResource(R.drawable.suozi);
        // actortype must be non-null. "ORDINARY" hides the badge, "OFFICIAL" shows guan,
        // "MERCHANTS" shows shang. Any other value touches neither visibility nor image, so the
        // recycled view keeps its earlier badge.
        if (actortype.equals("ORDINARY")) {

                viewHolder.type.setVisibility(View.GONE);

        } else if (actortype.equals("OFFICIAL")) {

                viewHolder.type.setVisibility(View.VISIBLE);
                viewHolder.type.setImageResource(R.drawable.guan);


        } else if (actortype.equals("MERCHANTS")) {

                 viewHolder.type.setVisibility(View.VISIBLE);
                 viewHolder.type.setImageResource(R.drawable.shang);

        }


        // Both branches are set because recycled holders would otherwise show the previous room's
        // state.
        if (liveBean.isReplay()){
            viewHolder.is_live.isBack();
        }else {
            viewHolder.is_live.isLive();
        }
        // String concatenation turns a null region into the text "null" instead of throwing.
        viewHolder.tv_addrress.setText(""+liveBean.region);

       // The LiveBean has the same shape as the one NoAttentionAdapter builds for "PWD" rooms:
       // type 1, anchor uuid, living id, pull URL, replay flag and cover.
       viewHolder.itemView.setOnClickListener(new OnClickEvent(500) {
           @Override
           public void singleClick(View v) {
               LiveBean liveBean1 = new LiveBean();
               liveBean1.type = 1;
               liveBean1.achorId = liveBean.getUuid();
               liveBean1.livingId = liveBean.getLivingid();
               liveBean1.pullUrl = liveBean.getPullUrl();
               liveBean1.isLive = liveBean.isReplay();
               liveBean1.coverLive = liveBean.getCoverUrl();

               ConfimPwdDialog confimPwdDialog = new ConfimPwdDialog(context, liveBean1);
           }
       });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The list is stored without a null check or copy, and the adapter does not call
     * notifyDataSetChanged here.
     */
    public void setData(List<HotLiveBean.DataBean.ListBean> data,int pageNums,String type) {
        this.pageNum=pageNums;
        this.type=type;
        this.list=data;
    }
}
