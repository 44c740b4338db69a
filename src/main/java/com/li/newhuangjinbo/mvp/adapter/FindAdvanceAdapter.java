/*
 * Shows a fixed ten rows of the advance_item layout with no per-row data. Tapping a row opens
 * ActFindAdavanceDetail, and tapping a row's share icon reaches this adapter's onClick, which
 * switches on the view id. The host fragment supplies the context for both inflation and
 * navigation.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.ActFindAdavanceDetail;
import com.li.newhuangjinbo.mvp.ui.fragment.FindAdvanceFragment;

public class FindAdvanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    FindAdvanceFragment findAdvanceFragment;
    private  int position;
    /**
     * Holds whichever holder was bound last, overwritten on every bind.
     */
    private MyViewHolder viewHolder;

    public FindAdvanceAdapter(FindAdvanceFragment findAdvanceFragment) {
        this.findAdvanceFragment=findAdvanceFragment;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(findAdvanceFragment.getContext()).inflate(R.layout.advance_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        viewHolder= (MyViewHolder) holder;
        // The adapter itself is the share listener, so every row shares one handler, which can
        // tell what was tapped only by the view id.
        viewHolder.iv_share.setOnClickListener(this);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               findAdvanceFragment.getContext().startActivity(new Intent(findAdvanceFragment.getContext(), ActFindAdavanceDetail.class));

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_share:

                View view = View.inflate(findAdvanceFragment.getContext(), R.layout.share_view, null);

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Constant count: the number of rows depends on no data.
        return 10;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        public ImageView iv_share;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_share=itemView.findViewById(R.id.iv_share);
        }
    }
}
