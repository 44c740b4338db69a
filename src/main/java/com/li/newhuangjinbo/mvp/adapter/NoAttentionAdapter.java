/*
 * Shows a list of live rooms as cards, each with a cover, title, viewer count, live/replay badge
 * and, for paid rooms, a price label. The list and a page number come in through setData. A tap is
 * routed one of three ways. A room whose pwdStatus is "PWD" opens ConfimPwdDialog. A free room
 * builds a playlist of every free, non-password room, finds the tapped room's index by pull URL,
 * posts that playlist as a sticky EventBus event and starts RootActivity. Any other room opens
 * PayGoldBeanDialog with its price.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.moudle.AttenLiveBean;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.ConfimPwdDialog;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;
import com.li.newhuangjinbo.widget.PayGoldBeanDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Replaced as a whole by setData. The click handler reads it again to build the free-room
     * playlist, so a tap uses the list as it is at tap time, not at bind time.
     */
    List<AttenLiveBean.DataBean.LivingBean> living = new ArrayList<>();
    private  GradientDrawable circleDrwable;
    private GradientDrawable recCircleDrawable;
    /**
     * Index of the tapped room inside the free-room playlist. It is written only in the free-room
     * branch and is kept as a field between taps.
     */
    private int curentPosition;
    /**
     * Page number taken from setData and sent on unchanged in the playlist event.
     */
    int pageNum;
    public Context context;
    public  NoAttentionAdapter(Context cn){
        this.context =cn;
        // Both drawables use the halftransparent colour and are built once per adapter; dp2px
        // turns the 13 and 9 dp values into pixels for the current screen.
        circleDrwable = UiUtils.setTextView(cn.getResources().getColor(R.color.halftransparent), DimenUtils.dp2px(13));
        recCircleDrawable = UiUtils.setTextView(cn.getResources().getColor(R.color.halftransparent), DimenUtils.dp2px(9));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the item layout's own layout
        // params and leaves attaching the view to RecyclerView.
        View view =LayoutInflater.from(context).inflate(R.layout.attentionliveitem,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }
    class   MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_fufei;
        TextView tv_moneyhint;
        IsSmallLinerLayout is_live;

        ImageView iv_type;
        ImageView iv_cover;
        TextView tv_des;
        TextView tv_seeCount;
        RelativeLayout rl_needMoney;
        ImageView iv_suozi;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_suozi=(ImageView)itemView.findViewById(R.id.iv_suozi);
            iv_cover=(ImageView) itemView.findViewById(R.id.iv_cover);
            tv_seeCount=(TextView)itemView.findViewById(R.id.tv_count);
            rl_needMoney=(RelativeLayout) itemView.findViewById(R.id.rl_is_need_money);
            tv_des=(TextView) itemView.findViewById(R.id.tv_des);
            is_live=(IsSmallLinerLayout)itemView.findViewById(R.id.ll_islive);
            iv_type=(ImageView)itemView.findViewById(R.id.iv_type);
            tv_moneyhint=(TextView)itemView.findViewById(R.id.tv_money_hint);
            tv_fufei=(TextView)itemView.findViewById(R.id.tv_fufei);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder)holder;
        // Declared final so the click listener below acts on the room bound to this row.
        final AttenLiveBean.DataBean.LivingBean  livingBean = living.get(position);
        GlideApp.with(context).load(livingBean.getCoverUrl()).centerCrop().placeholder(R.drawable.place_lives).error(R.drawable.place_lives).into(viewHolder.iv_cover);
        viewHolder.tv_des.setText(livingBean.getTitle());
        // The viewer count gets a fixed Chinese suffix, for example 35 becomes "35人观看".
        viewHolder.tv_seeCount.setText(livingBean.getViewsNum()+"人观看");
        // Both branches set the badge because holders are recycled and would otherwise keep the
        // previous room's state.
        if (livingBean.isReplay()){
            viewHolder.is_live.isSmallBack();
        }else {
            viewHolder.is_live.isSmallLive();
        }

        // A price of 0 hides the label. Any other price shows it, for example 20 becomes "付费
        // 20金豆".
        if (livingBean.getPay()==0){
            viewHolder.tv_fufei.setVisibility(View.GONE);

        }else {
            viewHolder.tv_fufei.setVisibility(View.VISIBLE);
            viewHolder.tv_fufei.setText("付费 "+livingBean.getPay()+"金豆");
            // A new rounded background is built on every bind of a paid row, using the halfparent
            // colour and a 7 dp value.
            GradientDrawable fufeiDrawble = UiUtils.setTextView(context.getResources().getColor(R.color.halfparent), DimenUtils.dp2px(7));
            viewHolder.tv_fufei.setBackgroundDrawable(fufeiDrawble);
            viewHolder.tv_fufei.setVisibility(View.VISIBLE);
        }
        Log.e("htt","name=="+livingBean.getTitle());
        Log.e("htt","type=="+livingBean.getActortype());
        // The order of the checks matters: a room that needs a password takes the password branch
        // even if it also has a price. pwdStatus must be non-null, because equals is called on it.
        viewHolder.itemView.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                LiveBean liveBean = new LiveBean();
                // The free-room branch fills this list from a LiveBean made just for this tap.
                ArrayList<InnerLiveBean> data = liveBean.data;

                //当需要密码的直播间
                if (livingBean.pwdStatus.equals("PWD")){
                    // The password dialog gets a type-1 LiveBean holding only the tapped room's
                    // ids, pull URL, replay flag and cover.
                    LiveBean liveBean1 = new LiveBean();
                    liveBean1.type=1;
                    liveBean1.achorId = livingBean.getUuid();
                    liveBean1.livingId = livingBean.getLivingid();
                    liveBean1.pullUrl = livingBean.getPullUrl();
                    liveBean1.isLive = livingBean.isReplay();
                    liveBean1.coverLive = livingBean.getCoverUrl();
                    ConfimPwdDialog confimPwdDialog = new ConfimPwdDialog(context,liveBean1);
                }else if (livingBean.getPay()==0){
                    // Only rows that are free and not "PWD" go into the playlist, in list order.
                    // For example, with rows [free A, PWD B, paid C, free D] the playlist is [A,
                    // D].
                    for (int i = 0 ; i<living.size();i++){
                        AttenLiveBean.DataBean.LivingBean   liveBean2 = living.get(i);
                        if (liveBean2.getPay()==0 && !liveBean2.pwdStatus.equals("PWD")){
                            InnerLiveBean liveBean1 = new InnerLiveBean();
                            liveBean1.achorId = liveBean2.getUuid();
                            liveBean1.livingId = liveBean2.getLivingid();
                            liveBean1.pullUrl = liveBean2.getPullUrl();
                            liveBean1.isLive = liveBean2.isReplay();
                            liveBean1.coverLive = liveBean2.getCoverUrl();
                            data.add(liveBean1);
                        }
                    }
                    // The loop does not break, so if pull URLs repeat, the last match wins. If
                    // nothing matches, curentPosition keeps its value from an earlier tap. Tapping
                    // D in the example gives index 1.
                    for (int j = 0 ;j<data.size();j++){
                        if (livingBean.getPullUrl().equals(data.get(j).pullUrl)){
                            curentPosition=j;
                        }
                    }

                    // The event carries the playlist, the tapped index, pageNum from setData, a
                    // page size of 10 and type 12.
                    LiveBean  beaean = new LiveBean();
                    beaean.data =(data);
                    beaean.position =(curentPosition);
                    beaean.pageSize = (10);
                    beaean.pageNum =(pageNum);
                    beaean.type =(12);

                    // Posting sticky before startActivity lets a subscriber that registers after
                    // the activity starts still receive the latest LiveBean.
                    EventBus.getDefault().postSticky(beaean);
                    Intent intent = new Intent(context, RootActivity.class);
                    context.startActivity(intent);

                }else {
                    LiveBean  livea = new LiveBean();
                    livea.type = 1;
                    // These fields, the price and the replay flag all come from the captured
                    // livingBean, so they describe the same room.
                    livea.pullUrl = (livingBean.getPullUrl());
                    livea.livingId = (livingBean.getLivingid());
                    livea.achorId = (livingBean.getUuid());
                    livea.coverLive = (livingBean.getCoverUrl());
                    livea.isLive = livingBean.isReplay();
                    // The price is passed as text, for example a pay of 20 becomes "20".
                    PayGoldBeanDialog cxx = new PayGoldBeanDialog(context, livea, String.valueOf(livingBean.getPay()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return living.size();
    }

    /**
     * A null list leaves the current rows in place, but pageNum is updated in every case. A
     * non-null list is kept by reference, not copied.
     */
    public void setData(List <AttenLiveBean.DataBean.LivingBean> list,int pageNums) {
        if (list!=null){
            this.living=list;
        }
        this.pageNum=pageNums;
    }
}
