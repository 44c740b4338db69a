/*
 * Shows a fixed row of twelve beauty filters in a RecyclerView. The constructor builds one
 * FilterModule per index from four parallel arrays, all unselected. Binding picks the selected or
 * normal icon from the item's flag. A tap posts an RTCMsgEvent with code 16, the filter's code and
 * its position on the default EventBus, then calls upDateFilterListData. That method leaves only
 * the tapped item selected and refreshes the old and new rows.
 */
package com.li.newhuangjinbo.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.mvp.model.FilterModule;
import com.li.newhuangjinbo.live.mvp.model.RTCMsgEvent;
import com.li.newhuangjinbo.util.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FLViewHolder>{
    /**
     * filterName, filterCode, iconList and iconSList are read by the same index, so they must stay
     * aligned and hold at least twelve entries each.
     */
    private static final String filterName[] = {"原图","自然","粉嫩","果冻","红润","糖水色","甜蜜","白瓷","小森林","美白","青花瓷","肤白"  };
    private static  final String filterCode[] = {"whitening01","nature01","pink01","jelly01","ruddy01","sugar01","honey01","clear01","timber01","whitening01","porcelain01","Skinwhitening_1" };
    private List<FilterModule> mList = new ArrayList<>();
    private int[] iconList = {R.drawable.yt,R.drawable.zr,R.drawable.fn,R.drawable.gd,R.drawable.hr,R.drawable.tss,R.drawable.tm,R.drawable.bx,R.drawable.xsl,R.drawable.mb,R.drawable.qhc,R.drawable.fb};
    private int[] iconSList = {R.drawable.ytimg,R.drawable.zrimg,R.drawable.fnimg,R.drawable.gdimg,R.drawable.hrimg,R.drawable.tssimg,R.drawable.tmimg,R.drawable.bximg,R.drawable.xslimg,R.drawable.mbimg,R.drawable.qhcimg,R.drawable.fbimg};
    private Context mContext;

    public FilterListAdapter(Context mContext) {
        // The count 12 is fixed rather than taken from the arrays, so a shorter array throws
        // ArrayIndexOutOfBoundsException here.
        for (int i=0; i<12; i++){
            mList.add(new FilterModule(i,filterName[i],filterCode[i],iconList[i],iconSList[i],false));
        }
        this.mContext = mContext;
    }

    @Override
    public FLViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_list_view,parent,false);
        return new FLViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final FLViewHolder holder, final int position) {
        final FilterModule filterModule = mList.get(position);
        holder.tvFilterName.setText(filterModule.getFilterNmae());

        if(filterModule.isSelected()){
            // The icon is a drawable resource id boxed to Integer so Glide loads it as a resource;
            // selected items get the iconSList image.
            GlideApp.with(mContext).load(Integer.valueOf(filterModule.getFilterSeletetIcon()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.ivIcon);
        }else {
            GlideApp.with(mContext).load(Integer.valueOf(filterModule.getFilterIcon()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.ivIcon);
        }

        // The position captured here is the bind-time position; it stays valid because the list is
        // never reordered or resized.
        holder.ivIcon.setOnClickListener(new OnClickEvent(500L) {
            @Override
            public void singleClick(View v) {
                // The event is posted before the selection changes, so subscribers see the tap
                // first.
                RTCMsgEvent rtcMsgEvent = new RTCMsgEvent(16,filterModule.getFilterCode());
                rtcMsgEvent.position = filterModule.getPosition();
                EventBus.getDefault().post(rtcMsgEvent);
                upDateFilterListData(position);
            }
        });

    }

    /**
     * Marks only position selected and clears the flag on every other item. It records the last
     * other item found selected so both rows can be redrawn. Example: item 3 selected and item 5
     * tapped gives lastPosition 3, so rows 5 and 3 rebind. If no other item was selected,
     * lastPosition stays 0 and row 0 is refreshed as well.
     */
    public void upDateFilterListData(int position){
        int lastPosition = 0;
        for (int i = 0; i < mList.size(); i ++){
            if ( i != position){
                FilterModule filterModule = mList.get(i);
                if (filterModule.isSelected()){
                    lastPosition = i;
                }
                filterModule.setSelected(false);
                mList.set(i,filterModule);
            }else{
                FilterModule filterModule = mList.get(i);
                filterModule.setSelected(true);
                mList.set(i,filterModule);
            }
        }
        //局部刷新
        notifyItemChanged(position);
        // Refreshing only two rows avoids rebinding all twelve icons.
        notifyItemChanged(lastPosition);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class FLViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_filterName)
        TextView tvFilterName;

        FLViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
