/*
 * Shows store logos in the recommend header's five-column grid; tapping one opens StoreH5Activity
 * with that store's id and a fixed source extra. The constructor takes no data, so the list
 * arrives later through setData.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.SquareRecommendBean;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;

import java.util.List;

public class NewRecommendShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<SquareRecommendBean.DataBean.LogoModelListBean> logoModelList;
    public NewRecommendShopAdapter(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_recommend_shopname,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        MyViewHolder myViewHolder =(MyViewHolder)holder;
        // Only reached when getItemCount is above zero, i.e. after setData supplied a non-null
        // list.
        final SquareRecommendBean.DataBean.LogoModelListBean logoModelListBean = logoModelList.get(i);

         // No placeholder or error drawable, so the cell stays blank until the logo loads and if
         // it fails.
         GlideApp.with(mContext).load(logoModelListBean.getStoreImg()).into(myViewHolder.iv_icon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shopIntent = new Intent(mContext,StoreH5Activity.class);
                // Logs the store id being passed, at error level under the "htt" tag.
                Log.e("htt","传的shopid"+logoModelListBean.getId());
                shopIntent.putExtra("storeId",logoModelListBean.getId());
                // The source extra is a constant, the same for every store.
                shopIntent.putExtra("source","haha");
                mContext.startActivity(shopIntent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // no data until setData has been called
        return logoModelList == null ? 0 : logoModelList.size();
    }

    /**
     * Keeps the given list reference and does not notify the RecyclerView, so the caller must
     * refresh the adapter afterwards.
     */
    public void setData(List<SquareRecommendBean.DataBean.LogoModelListBean> logoModelList) {
        this.logoModelList = logoModelList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_icon;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = (ImageView)view.findViewById(R.id.iv_icon);
        }
    }
}
