/*
 * Shows ten identical near_item2 rows without binding any data. Each holder calls isMiddleLive on
 * its IsLiveLinerLayout once, when it is created.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.IsLiveLinerLayout;

public class NearAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    public NearAllAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the XML's root layout params are not applied, so the layout manager
        // supplies defaults.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.near_item2,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A fixed count that does not depend on any data.
        return 10;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        public IsLiveLinerLayout isLive;
        public MyViewHolder(View itemView) {
            super(itemView);
            isLive = (IsLiveLinerLayout) itemView.findViewById(R.id.is_live);
            isLive.isMiddleLive();
        }
    }
}
