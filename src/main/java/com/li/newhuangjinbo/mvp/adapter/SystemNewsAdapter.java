/*
 * Shows five rows of the system_news_item layout and binds no data to them.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;

public class SystemNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context mContext;

    public SystemNewsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.system_news_item,null);
        return new MyViewHolder(view);
    }

    /**
     * Rows keep whatever the inflated layout contains; nothing is set per position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at five and does not depend on any data.
        return 5;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }
}
