/*
 * RecyclerView adapter for a hot list that mixes live rows, video rows and one kind of ad row,
 * chosen by mapping each entry's `type` field to a view type. `setData` keeps the caller's list, a
 * page number and an exclusion id. `setAdMsg` stores an ad image, switches the ad row between
 * shown and hidden, and refreshes every row. Clicking a live or video row builds a filtered list
 * of same-kind entries, posts it as a sticky EventBus event with the clicked index, and starts the
 * player activity. Clicking the ad is passed to an optional `ViewItemClick` listener.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.NewHotBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewHotLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type values: 0 for video and 1 for live, while the ad row uses the literal 2. Entry
     * type 0 maps to `liveitem` (1), not to 0.
     */
    public   static final int visionitem = 0;
    public   static final int liveitem = 1;
    ArrayList<NewHotBean.AttentionData> hotsowing = new ArrayList<>();
    public Context context;
    private int clickLivePositon;
    private int currentPosition;
    /**
     * Optional listener for ad clicks; the ad click does nothing while it is null.
     */
    ViewItemClick viewItemClick;
    private int pageNum;
    /**
     * Set in `setData` and sent as `excludeId` in video-click events.
     */
    private String exceptId;
    /**
     * Built once in the constructor and shared as the cover background by every video row.
     */
    private final GradientDrawable gradientDrawable;

    public NewHotLiveAdapter(Context context) {

        this.context = context;
        gradientDrawable = UiUtils.setTextView(Color.parseColor("#ffffff"), 100);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {

        // View type 2 selects the ad layout, and everything other than 0 and 2 gets the live
        // layout.
        if (viewtype == visionitem) {
            View view = LayoutInflater.from(context).inflate(R.layout.attentionvisionitem, null);
            return new VisionViewHolder(view);
        } else if(viewtype ==2){
            View view = LayoutInflater.from(context).inflate(R.layout.attentionaditem, null);
            return new AdViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.attentionliveitem, null);
            return new LiveViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int itemtype = getItemViewType(i);
        // `hotsowing` is the list object passed to `setData`, so edits the caller makes to it
        // affect this lookup.
        final NewHotBean.AttentionData data = this.hotsowing.get(i);
        if (itemtype == liveitem) {
            LiveViewHolder holder = (LiveViewHolder) viewHolder;
            if (data.pwdStatus == 0) {
                holder.iv_jiami.setVisibility(View.VISIBLE);
            } else {
                holder.iv_jiami.setVisibility(View.INVISIBLE);
            }
            if (data.pay == 0) {
                holder.tv_fufei.setVisibility(View.GONE);
            } else {
                holder.tv_fufei.setVisibility(View.VISIBLE);
                holder.tv_fufei.setText(data.pay + "金豆");
            }
            ImageLoader.showImage(context, data.imageUrl, holder.iv_conver);
            holder.tv_times.setText(UiUtils.setPlayOrViewTimes((int) data.viewsNum));
            holder.tv_des.setText(data.title);
            // The string concatenation turns a null `userName` into the text "null" instead of
            // passing null to `setText`.
            holder.tv_userName.setText(""+data.userName);
            ImageLoader.loadCircleImage(data.userImageUrl, holder.iv_portrait);
            holder.itemView.setOnClickListener(new OnClickEvent(500) {
                @Override
                public void singleClick(View v) {
                    LiveBean liveBean = new LiveBean();
                    ArrayList<InnerLiveBean> beans = new ArrayList<>();
                    for (int j = 0; j < hotsowing.size(); j++) {
                        NewHotBean.AttentionData innerbean = hotsowing.get(j);
                        if( innerbean.livingId !=0){
                            InnerLiveBean liveBean1 = new InnerLiveBean();
                            liveBean1.achorId = innerbean.userId;
                            liveBean1.livingId = innerbean.livingId;
                            liveBean1.pullUrl = innerbean.pullUrl;
                            liveBean1.isLive = false;
                            liveBean1.coverLive = innerbean.imageUrl;
                            liveBean1.pwdStatus = innerbean.pwdStatus;
                            liveBean1.pay = innerbean.pay;
                            liveBean1.isRead  = innerbean.see;
                            beans.add(liveBean1);
                        }

                    }
                    for (int k = 0; k < beans.size(); k++) {
                        // Maps the clicked live entry to its index among entries with a nonzero
                        // `livingId`, e.g. items [video, live A, live B] with B clicked give
                        // position 1.
                        if (beans.get(k).livingId == data.livingId)
                            clickLivePositon = k;

                    }
                    liveBean.data = beans;
                    liveBean.position = clickLivePositon;
                    liveBean.pageSize = 10;
                    liveBean.pageNum = pageNum;
                    // Type 22 marks events from this adapter; the attention adapter posts 23.
                    liveBean.type = 22;
                    EventBus.getDefault().postSticky(liveBean);

                    Intent intent = new Intent(NewHotLiveAdapter.this.context, RootActivity.class);
                    intent.putExtra("liveid", data.livingId);
                    NewHotLiveAdapter.this.context.startActivity(intent);

                }
            });

        } else if(itemtype==visionitem){
            VisionViewHolder holder = (VisionViewHolder) viewHolder;
            // The shared drawable is set as the background before the cover image is loaded over
            // it.
            holder.iv_conver.setBackgroundDrawable(gradientDrawable);
            ImageLoader.showImage(context,data.imageUrl,holder.iv_conver);
            holder.tv_des.setText(data.viewName);
            holder.tv_userName.setText(data.userName);
            ImageLoader.loadCircleImage(data.userImageUrl,holder.iv_portrait);
            if(data.redpackage){
                holder.iv_hongbao.setVisibility(View.VISIBLE);
            }else {
                holder.iv_hongbao.setVisibility(View.INVISIBLE);
            }
            holder.tv_times.setText(UiUtils.setPlayOrViewTimes((int) data.playTimes));

            holder.itemView.setOnClickListener(new OnClickEvent(500) {
                @Override
                public void singleClick(View v) {
                    ArrayList<WeiShiBean.DataBean> sones = new ArrayList<>();
                    for (int j = 0; j < hotsowing.size(); j++) {
                        NewHotBean.AttentionData innbena = hotsowing.get(j);
                        if(innbena.viewId!=0){
                            WeiShiBean.DataBean bean = new WeiShiBean.DataBean();
                            bean.setViewId(innbena.viewId);
                            bean.setCover(innbena.imageUrl);
                            bean.setViewurl(innbena.viewUrl);
                            bean.setRedPackage(innbena.redpackage);
                            sones.add(bean);
                        }

                    }
                    for (int m = 0; m < sones.size(); m++) {
                        if(sones.get(m).getViewId()==data.viewId){
                            currentPosition= m;
                        }
                    }
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    VisionEvents events = new VisionEvents();
                    events.viewid = data.viewId;
                    // Unlike the attention adapter, which sends 1, this path forwards the page
                    // number from `setData`.
                    events.pagenum = pageNum;
                    events.pagesize = 10;
                    events.currentposition = currentPosition;
                    events.datalist = sones;
                    events.type = 12;
                    // The exclusion id from `setData` travels with the video list to the player.
                    events.excludeId = exceptId;
                    EventBus.getDefault().postSticky(events);
                    context.startActivity(intent);

                }
            });
        }else {
            final AdViewHolder holder = (AdViewHolder) viewHolder;
            // The ad row's content depends on state set by `setAdMsg`, not on the entry at this
            // position.
            if(isShowAd){
                if (TextUtils.isEmpty(adImg)) return;
                try {
                    // Loads through the application context with disk caching off and no
                    // animation. If this chain throws, the exception is swallowed and the
                    // visibility line below is skipped, so the row keeps its previous visibility.
                    GlideApp.with(GoldLivingApp.getContext()).load(adImg)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(holder.hongbao_img);
                    holder.hongbao_lay.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                // The click listener is still attached when the image load threw.
                holder.hongbao_lay.setOnClickListener(new OnClickEvent(500) {
                    @Override
                    public void singleClick(View v) {
                        if(viewItemClick!=null){
                            viewItemClick.clickAd();
                        }
                    }
                });
            }else {
                // With no ad, the ad row's layout is removed from view but the row itself stays in
                // the list.
                holder.hongbao_lay.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Stores the list reference itself rather than a copy, and does not notify the RecyclerView.
     */
    public void setData(ArrayList<NewHotBean.AttentionData> list,int pagenum,String exceptId) {
        this.hotsowing = list;
        this.pageNum =pagenum;
        this.exceptId=exceptId ;
    }
    /**
     * Example mapping: entry type 0 gives view type 1, type 2 gives 2, and type 5 gives 0 (video).
     */
    @Override
    public int getItemViewType(int position) {
        NewHotBean.AttentionData data = hotsowing.get(position);
        if (data.type == 0) {
            return liveitem;
        } else if(data.type==2) {
            return 2;
        }else {
            return visionitem;
        }

    }
    @Override
    public int getItemCount() {
        return hotsowing.size();
    }

    class LiveViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_conver,iv_portrait,iv_jiami ;
        TextView tv_des,tv_times,tv_userName,tv_fufei;

        public LiveViewHolder(View itemView) {
            super(itemView);
            iv_conver = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_times = (TextView) itemView.findViewById(R.id.tv_times);
            tv_userName = (TextView) itemView.findViewById(R.id.tv_username);
            iv_portrait = (ImageView) itemView.findViewById(R.id.iv_portrait);
            iv_jiami = (ImageView) itemView.findViewById(R.id.jiami);
            tv_fufei = (TextView) itemView.findViewById(R.id.tv_fufei);
        }
    }

    class VisionViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_conver, iv_portrait,iv_hongbao;
        TextView tv_des , tv_times, tv_userName;
        LinearLayout ll_root;

        public VisionViewHolder(View itemView) {
            super(itemView);
            iv_conver = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_times = (TextView) itemView.findViewById(R.id.tv_times);
            tv_userName = (TextView) itemView.findViewById(R.id.tv_username);
            iv_portrait = (ImageView) itemView.findViewById(R.id.iv_portrait);
            iv_hongbao =(ImageView) itemView.findViewById(R.id.iv_hongbao);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
        }
    }
    /**
     * Ad state written only by `setAdMsg`. Whenever `isShowAd` is true, `adImg` holds a non-empty
     * string.
     */
    private String adImg;
    private boolean isShowAd;

    /**
     * A null or empty argument hides the ad but leaves the previous `adImg` stored.
     * `notifyDataSetChanged` rebinds every row so that ad rows pick up the new state.
     */
    public void setAdMsg(String adImg) {

        if (TextUtils.isEmpty(adImg)) {
            isShowAd = false;
        } else {
            isShowAd = true;
            this.adImg = adImg;
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the ad image and its container; the container's visibility is what shows or hides the
     * ad.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout hongbao_lay;
        ImageView hongbao_img;

        public AdViewHolder(View itemView) {
            super(itemView);
            hongbao_img = (ImageView) itemView.findViewById(R.id.hongbao_img);
            hongbao_lay = (RelativeLayout) itemView.findViewById(R.id.hongbao_lay);
        }
    }

    public void setViewItemClick(ViewItemClick viewItemClick) {
        this.viewItemClick = viewItemClick;
    }

    /**
     * Callback the host implements to react to a click on the ad row.
     */
    public interface ViewItemClick {
        void clickAd();
    }
}
