/*
 * Shows ten identical rows of the trading_item layout; binding sets nothing, so every row displays
 * the layout as inflated and the adapter holds no data.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;

public class FindTradingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    public FindTradingAdapter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.trading_item, null);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed count; rows carry no data, so any position shows the same content.
        return 10;
    }




    class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }
}
