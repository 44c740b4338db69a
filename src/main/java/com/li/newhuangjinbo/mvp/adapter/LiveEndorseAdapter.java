/*
 * Fills a RecyclerView with rows inflated from live_endorse_item. Binding writes nothing into
 * them, so every row looks exactly as the layout defines it.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;

public class LiveEndorseAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>
{
    Context mContext;
    public LiveEndorseAdapter(Context context)
    {
        this.mContext=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(mContext).inflate(R.layout.live_endorse_item,null);
        return new MyViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

    }

    @Override
    public int getItemCount()
    {
        // The count is a constant, independent of any data, so the list always shows ten identical
        // rows.
        return 10;
    }

    class MyViewHodler extends RecyclerView.ViewHolder
    {

        public MyViewHodler(View itemView)
        {
            super(itemView);
        }
    }
}
