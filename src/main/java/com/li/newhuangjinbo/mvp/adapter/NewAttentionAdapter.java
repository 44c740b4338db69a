/*
 * Shows a mixed list of live-stream and short-video entries in a RecyclerView, picking one of two
 * row layouts from each entry's `type` field. `setData` replaces the list contents and records a
 * page number. `onBindViewHolder` fills the row and installs a click handler. On a click, the
 * handler rebuilds a list holding only live entries (or only video entries) from the whole data
 * set and finds the clicked entry's index within that filtered list. It posts the result as a
 * sticky EventBus event and then starts the matching player activity.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned list. `setData` copies the caller's items into it rather than keeping the
     * caller's list, so later changes to the caller's list do not show here.
     */
    private List<NewHotBean.AttentionData> datas = new ArrayList<>();
    /**
     * The two view-type values only need to differ from each other. They are returned by
     * `getItemViewType` and compared in `onCreateViewHolder`.
     */
    public static final int TYPE_LIVE = 10000;
    public static final int TYPE_VIDEO = 20000;
    /**
     * Index of the clicked live entry within the filtered live list, not its adapter position. It
     * is a field, so if no entry matches on a click, the value from an earlier click is posted
     * again.
     */
    private int clickLivePositon;

    private int currentPosition;
    public Context context;
    /**
     * Page number from the last `setData` call, forwarded in the live-click event.
     */
    private int pageNum;

    public NewAttentionAdapter(Context context) {

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {

        // Any view type other than `TYPE_VIDEO` gets the live layout and holder.
        if (viewtype == TYPE_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.attentionvisionitem, null);
            return new VisionViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.attentionliveitem, null);
            return new LiveViewHolder(view);
        }

    }



    /**
     * A null list leaves the current items in place, but `pageNum` is still updated. The method
     * does not call any notify method itself.
     */
    public void setData(ArrayList<NewHotBean.AttentionData> moviesBeen , int pageNum) {
        if(null!=moviesBeen){
            datas.clear();
            datas.addAll(moviesBeen);
        }
        this.pageNum = pageNum;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder casts below rely on `getItemViewType` agreeing with the choice made in
        // `onCreateViewHolder`.
        int itemtype = getItemViewType(i);
        final NewHotBean.AttentionData data = datas.get(i);
        if (itemtype == TYPE_LIVE) {
            LiveViewHolder holder = (LiveViewHolder) viewHolder;
            // `iv_jiami` is shown when `pwdStatus` is 0. Otherwise it is made INVISIBLE, which
            // keeps its space in the layout.
            if (data.pwdStatus == 0) {
                holder.iv_jiami.setVisibility(View.VISIBLE);
            } else {
                holder.iv_jiami.setVisibility(View.INVISIBLE);
            }
            // A `pay` of 0 removes `tv_fufei` from the layout entirely (GONE). Any other value
            // shows it, e.g. `pay` 50 gives the text "50金豆".
            if (data.pay == 0) {
                holder.tv_fufei.setVisibility(View.GONE);
            } else {
                holder.tv_fufei.setVisibility(View.VISIBLE);
                holder.tv_fufei.setText(data.pay+"金豆");
            }

            ImageLoader.showImage(context,data.imageUrl,holder.iv_conver);
            ImageLoader.loadCircleImage(data.userImageUrl,holder.iv_portrait);
            holder.tv_times.setText(UiUtils.setPlayOrViewTimes((int) data.viewsNum));
            holder.tv_des.setText(data.title);
            holder.tv_userName.setText(data.userName);
            // Views are reused, so the listener is replaced on every bind to capture this row's
            // `data`.
            holder.itemView.setOnClickListener(new OnClickEvent(500) {
                @Override
                public void singleClick(View v) {
                    LiveBean liveBean = new LiveBean();
                    ArrayList<InnerLiveBean> beans = new ArrayList<>();
                    // Walks the full adapter list in order and keeps only entries with a nonzero
                    // `livingId`. Video rows are therefore dropped from the list handed to the
                    // live screen.
                    for (int j = 0; j < datas.size(); j++) {
                        NewHotBean.AttentionData innerbean = datas.get(j);
                        if (innerbean.livingId != 0) {
                            InnerLiveBean liveBean1 = new InnerLiveBean();
                            liveBean1.achorId = innerbean.userId;
                            liveBean1.livingId = innerbean.livingId;
                            liveBean1.pullUrl = innerbean.pullUrl;
                            // Every entry is passed with `isLive` set to false.
                            liveBean1.isLive = false;
                            liveBean1.coverLive = innerbean.imageUrl;
                            liveBean1.pwdStatus = innerbean.pwdStatus;
                            liveBean1.pay = innerbean.pay;
                            liveBean1.isRead  = innerbean.see;
                            beans.add(liveBean1);
                        }

                    }
                    // Maps the clicked entry to its index in the filtered list; if two entries
                    // share a `livingId`, the last match wins. Example: with items [live A, video,
                    // live B], clicking B gives beans [A, B] and position 1, although its adapter
                    // position is 2.
                    for (int k = 0; k < beans.size(); k++) {
                        if (beans.get(k).livingId == data.livingId)
                            clickLivePositon = k;

                    }
                    liveBean.data = beans;
                    liveBean.position = clickLivePositon;
                    // Page size is fixed at 10. Type 23 marks this adapter's events; the hot
                    // adapter posts 22.
                    liveBean.pageSize = 10;
                    liveBean.pageNum = pageNum;
                    liveBean.type = 23;
                    // The event is posted as sticky before the activity starts, so a subscriber
                    // that registers later still receives the latest `LiveBean`.
                    EventBus.getDefault().postSticky(liveBean);

                    Intent intent = new Intent(NewAttentionAdapter.this.context, RootActivity.class);
                    intent.putExtra("liveid", data.livingId);
                    NewAttentionAdapter.this.context.startActivity(intent);

                }
            });


        } else if(itemtype==TYPE_VIDEO){
            VisionViewHolder holder = (VisionViewHolder) viewHolder;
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
                      // Same filtering for videos: only entries with a nonzero `viewId` are kept,
                      // in adapter order.
                      ArrayList<WeiShiBean.DataBean> sones = new ArrayList<>();
                    for (int j = 0; j < datas.size(); j++) {
                        NewHotBean.AttentionData innbena = datas.get(j);
                        if(innbena.viewId!=0){
                            WeiShiBean.DataBean bean = new WeiShiBean.DataBean();
                            bean.setViewId(innbena.viewId);
                            bean.setCover(innbena.imageUrl);
                            bean.setViewurl(innbena.viewUrl);
                            bean.setRedPackage(innbena.redpackage);
                            sones.add(bean);
                        }

                    }
                    // Index of the clicked video within the filtered list; the last match wins,
                    // and an earlier value stays if nothing matches.
                    for (int m = 0; m < sones.size(); m++) {
                        if(sones.get(m).getViewId()==data.viewId){
                            currentPosition= m;
                        }
                    }
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    VisionEvents events = new VisionEvents();
                    events.viewid = data.viewId;
                    events.pagesize = 10;
                    events.currentposition = currentPosition;
                    events.datalist = sones;
                    // Unlike the live path, the page number here is fixed at 1 rather than taken
                    // from `pageNum`. Type 11 marks events from this adapter.
                    events.pagenum = 1;
                    events.type = 11;
                    EventBus.getDefault().postSticky(events);
                    context.startActivity(intent);

                }
            });
        }

    }

    /**
     * Entry type 0 means live, and every other type value is treated as video.
     */
    @Override
    public int getItemViewType(int position) {
        NewHotBean.AttentionData data = datas.get(position);
        if (data.type == 0) {
            return TYPE_LIVE;
        } else {
            return TYPE_VIDEO;
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the live row's child views once, so binding does not repeat `findViewById`.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_conver,iv_portrait,iv_jiami;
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

    /**
     * Same lookup for the video row, which also has the `iv_hongbao` indicator.
     */
    class VisionViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_conver, iv_portrait,iv_hongbao;
        TextView tv_des , tv_times, tv_userName;

        public VisionViewHolder(View itemView) {
            super(itemView);
            iv_conver = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_times = (TextView) itemView.findViewById(R.id.tv_times);
            tv_userName = (TextView) itemView.findViewById(R.id.tv_username);
            iv_portrait = (ImageView) itemView.findViewById(R.id.iv_portrait);
            iv_hongbao =(ImageView) itemView.findViewById(R.id.iv_hongbao);
        }
    }

}
