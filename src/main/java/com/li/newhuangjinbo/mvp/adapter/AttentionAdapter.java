/*
 * Binds a list of followed items into a RecyclerView, with two kinds of row chosen by each item's
 * viewId: zero gives a live or replay stream row, and any other value gives a short-video row.
 * setData must supply the list before the RecyclerView asks for a count, because getItemCount
 * reads it directly. A click on a free stream posts a sticky LiveBean and starts RootActivity,
 * while a paid stream opens PayGoldBeanDialog with the bean and price. A click on a video row
 * posts a sticky VisionEvents carrying a one-item list, then starts VideoPlayActivity.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.NewAttentionBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;
import com.li.newhuangjinbo.widget.PayGoldBeanDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items shown by this adapter, held by reference from setData; null until setData runs.
     */
    ArrayList<NewAttentionBean.Attention> living;
    private int pageNum;
    /**
     * circleDrwable and recCircleDrawable are built once in the constructor, while the two
     * gradient drawables are rebuilt on every bind.
     */
    private GradientDrawable gradientDrawable,gradientDrawable1,circleDrwable,recCircleDrawable;
    /**
     * The context inflates rows, resolves colors and starts activities, so it must be able to
     * start an activity.
     */
    public AttentionAdapter(Context context) {
        mContext=context;
        circleDrwable = UiUtils.setTextView(mContext.getResources().getColor(R.color.halftransparent), DimenUtils.dp2px(13));
        recCircleDrawable=UiUtils.setTextView(mContext.getResources().getColor(R.color.halftransparent),DimenUtils.dp2px(9));
    }
    Context mContext;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder =new MyViewHolder(LayoutInflater .from(mContext).inflate(
                R.layout.newattention_item,null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder holder1= (MyViewHolder) holder;
        final NewAttentionBean.Attention attention = living.get(position);
        // Fresh half-transparent drawables with 19dp and 13dp sizes, used below as backgrounds of
        // the price badge on paid stream rows.
        gradientDrawable = UiUtils.setTextView(mContext.getResources().getColor(R.color.halftransparent),DimenUtils.dp2px(19));
        gradientDrawable1 =UiUtils.setTextView(mContext.getResources().getColor(R.color.halftransparent),DimenUtils.dp2px(13));
        // viewId 0 marks a live or replay stream. Every view toggled here is also toggled in the
        // else branch, so a recycled holder never keeps the other row type's badges.
        if(attention.viewId==0){
            Log.e("htt","进来了啊");
            holder1.iv_hongbao.setVisibility(View.INVISIBLE);
            // Integer division picks the display unit: 25000 views gives 2 and shows "2万次", while
            // 9999 gives 0 and shows "9999次".
            int wanViews=attention.viewsNum/10000;
            if(wanViews>=1){
                holder1.tv_playtimes.setText(wanViews+"万次");
            }else{
                holder1.tv_playtimes.setText(attention.viewsNum+"次");
            }
            holder1.time.setText(attention.time);
            GlideApp.with(GoldLivingApp.getContext()).load(attention.coverUrl).centerCrop().error(R.drawable.place_lives).into(holder1.iv_icon);
            holder1.tv_title.setText(attention.title);
            // A replay gets the small playback badge and a live stream gets the small live badge.
            if(attention.replay){
                holder1.isLive.isSmallBack();
            }else{
                holder1.isLive.isSmallLive();
            }
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     // The bean copies the item's anchor, stream and cover fields, and isLive
                     // takes the replay flag as it stands.
                     LiveBean liveBean = new LiveBean();
                    liveBean.type=1;
                    liveBean.achorId=attention.uuid;
                    liveBean.livingId=attention.livingid;
                    liveBean.pullUrl=attention.pullUrl;
                    liveBean.coverLive=attention.coverUrl;
                    liveBean.isLive=attention.replay;
                    // pay 0 means free, so the sticky bean is posted before the activity starts
                    // and is there when it subscribes. A nonzero pay hands the bean and price to
                    // the dialog instead.
                    if(attention.pay==0){
                        EventBus.getDefault().postSticky(liveBean);
                        Intent intent = new Intent(mContext, RootActivity.class);
                        mContext.startActivity(intent);
                    }else{
                       new PayGoldBeanDialog(mContext,liveBean,String.valueOf(attention.pay));
                    }
                }
            });
           holder1 .isLive.setVisibility(View.VISIBLE);
           // The price badge only appears when pay is nonzero and shows the amount followed by the
           // 金豆 suffix.
           if(attention.pay==0){
               holder1.rl_momey.setVisibility(View.INVISIBLE);
           }else{
               holder1.rl_momey.setVisibility(View.VISIBLE);
               holder1.rl_momey.setVisibility(View.VISIBLE);
               holder1.tv_momey_hint.setBackgroundDrawable(gradientDrawable);
               holder1.ll_paucount.setBackgroundDrawable(gradientDrawable1);
               holder1.tv_paycount.setText(attention.pay+"金豆");
           }
        }else{
            // Video rows never show a price or a live badge, and they use imageUrl, viewName and
            // playTimes instead of the stream fields.
            holder1.rl_momey.setVisibility(View.INVISIBLE);
            holder1 .isLive.setVisibility(View.INVISIBLE);
            holder1.time.setText(attention.time);
            GlideApp.with(GoldLivingApp.getContext()).load(attention.imageUrl).centerCrop().error(R.drawable.place_video).into(holder1.iv_icon);
            holder1.tv_title.setText(attention.viewName);
            holder1.tv_playtimes.setText(attention.playTimes+"次");
            if(attention.redpackage){
                holder1.iv_hongbao.setVisibility(View.VISIBLE);
            }else{
                holder1.iv_hongbao.setVisibility(View.INVISIBLE);
            }
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click builds a bean from this item and puts it in a fresh adapter-wide list.
                    // It then posts the event sticky before starting VideoPlayActivity, so the
                    // activity finds it on subscribing.
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    WeiShiBean.DataBean bean = new WeiShiBean.DataBean();
                    bean.setCover(attention.imageUrl);
                    bean.setViewId(attention.viewId);
                    bean.setViewurl(attention.viewUrl);
                    bean.setViewName(attention.viewName);
                    bean.setRedPackage(attention.redpackage);
                    list = new ArrayList<>();
                    list.add(bean);
                    VisionEvents events = new VisionEvents();
                    events.viewid=attention.viewId;
                    // The player receives paging values of page 0 and size 10 alongside the
                    // single-item list.
                    events.pagenum=0;
                    events.pagesize=10;
                    // The list holds only this item, so the current index is its first entry.
                    events.currentposition=0;
                    events.datalist=list;
                    events.type=3;
                    EventBus.getDefault().postSticky(events);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Throws if setData has not been called, since living is still null.
        return living.size();
    }

    /**
     * Only stores the references; the caller must notify the adapter for the RecyclerView to
     * redraw.
     */
    public void setData(ArrayList<NewAttentionBean.Attention> living, int pageNum){
        this.living=living;
        this.pageNum=pageNum;
    }

    /**
     * The list passed to the video player as datalist. It is replaced on every click on this
     * adapter.
     */
    ArrayList<WeiShiBean.DataBean> list = new ArrayList<>();

    private int curentPosition;
    /**
     * Looks up each row's views once when a row is inflated, so binding does no findViewById
     * calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
           public TextView tv_time,tv_title,tv_playtimes,time,tv_paycount, tv_momey_hint;
           ImageView iv_icon,iv_hongbao;
           IsSmallLinerLayout isLive;
           LinearLayout ll_paucount;
           RelativeLayout rl_momey;
        public MyViewHolder(View view){
            super(view);
            tv_time=(TextView) view.findViewById(R.id.tv_time);
            tv_title=(TextView) view.findViewById(R.id.tv_title);
            tv_playtimes=(TextView) view.findViewById(R.id.tv_playtimes);
            iv_icon=(ImageView) view.findViewById(R.id.iv_icon);
            iv_hongbao=(ImageView) view.findViewById(R.id.iv_hongbao);
            time=(TextView) view.findViewById(R.id.time);
            isLive =(IsSmallLinerLayout) view.findViewById(R.id.ll_islive);
            tv_paycount=(TextView) view.findViewById(R.id.tv_paycount);
            ll_paucount= (LinearLayout) view. findViewById(R.id.ll_recircle);
            rl_momey=(RelativeLayout) view. findViewById(R.id.rl_is_need_money);
            tv_momey_hint=(TextView) view. findViewById(R.id.tv_money_circle);
        }
    }
}
