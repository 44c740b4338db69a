/*
 * Lists micro-drama entries inside the recommend header's two-row grid, showing name, description,
 * formatted play count and a cover image. The list reference is fixed in the constructor. Tapping
 * an entry opens ActMicroDramaDetail with the drama id, a part number and the image URL as extras.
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
import com.li.newhuangjinbo.mvp.moudle.SquareRecommendBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class NewRecommendMicroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<SquareRecommendBean.DataBean.MicroDramaListBean> microDramaList;

    public NewRecommendMicroAdapter(Context mContext, List<SquareRecommendBean.DataBean.MicroDramaListBean> microDramaList) {
        this.mContext = mContext;
        this.microDramaList = microDramaList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_recommend_micro_item,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        MyViewHolder myViewHolder = (MyViewHolder)holder;
        final SquareRecommendBean.DataBean.MicroDramaListBean microDramaListBean = microDramaList.get(i);

        // The listener captures this bind's entry, so the tap opens the drama shown in the row
        // now, not in a recycled one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,ActMicroDramaDetail.class);
                intent.putExtra("dramaid",microDramaListBean.dramaid);
                // partnum is always 1 here, whichever entry is tapped.
                int partnum = 1;
                intent.putExtra("partnum",partnum);//剧集数
                intent.putExtra("imageurl",microDramaListBean.getImageUrl());
                mContext.startActivity(intent);
            }
        });


        myViewHolder.tv_weijuName.setText(microDramaListBean.getDramaName());
        myViewHolder.tv_weijuDes.setText(microDramaListBean.represent);

        // UiUtils formats the raw play count before display.
        myViewHolder.tv_viewCount.setText(UiUtils.setPlayOrViewTimes(microDramaListBean.getPlayTimes()));


        // Loads through the application context, so the request is not tied to the hosting
        // activity's lifecycle.
        GlideApp.with(GoldLivingApp.getContext())
                .load(microDramaListBean.getImageUrl())
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .centerCrop()
                .into(myViewHolder.iv_icon);


        // A new Glide request for the same ImageView supersedes the previous one, so this request,
        // with its place_media_s placeholder, is the one that ends up shown.
        GlideApp.with(GoldLivingApp.getContext())
                .load(microDramaListBean.getImageUrl())
                .placeholder(R.drawable.place_media_s)
                .error(R.drawable.place_media_s)
                .centerCrop()
                .into(myViewHolder.iv_icon);


    }

    @Override
    public int getItemCount() {
        return microDramaList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_viewCount;
        TextView tv_weijuName;
        TextView tv_weijuDes;
        ImageView iv_icon;

        public MyViewHolder(View view) {
            super(view);
            tv_viewCount = (TextView) view.findViewById(R.id.tv_viewcount);
            tv_weijuName = (TextView)view.findViewById(R.id.tv_weiju_name);
            tv_weijuDes = (TextView)view.findViewById(R.id.tv_weiju_des);
            iv_icon = (ImageView)view.findViewById(R.id.iv_icon);
        }
    }
}
