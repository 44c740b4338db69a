/*
 * Fills a RecyclerView with ten copies of the square_city_item layout and holds no data of its
 * own. Each bind only calls isSmallLive on the row's IsLiveLinerLayout.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.IsLiveLinerLayout;

public class SquareCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;

    public SquareCityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root's XML layout params are dropped, and RecyclerView gives the
        // view default params when it adds it.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.square_city_item, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.ll_islive.isSmallLive();
    }

    @Override
    public int getItemCount() {
        // The count is fixed and tied to no list, so every row shows the same layout.
        return 10;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        IsLiveLinerLayout ll_islive;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_islive = (IsLiveLinerLayout) itemView.findViewById(R.id.ll_islive);
        }
    }
}
