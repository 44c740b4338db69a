/*
 * Shows nine identical recommended-store rows with no bound data; tapping any row opens
 * ActStoreViewPager.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.ActStoreViewPager;

public class RecommendStoreitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;

    public RecommendStoreitemAdapter(Context context) {
        mContext = context;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_storeitem_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new listener is set on each bind. It starts the activity through mContext, so the
        // adapter needs a context that can start activities, such as an Activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ActStoreViewPager.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A fixed row count, since no list backs this adapter.
        return 9;
    }

    /**
     * 推荐商品item的viewholder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
