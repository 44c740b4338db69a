/*
 * Lays out cells from a list of strings in a two-column grid whose divider lines are switched on
 * or off by position. Only the list's size is used; the strings themselves are never bound to the
 * cell. onCreateViewHolder inflates item_confirm_receive, and onBindViewHolder sets the right and
 * bottom dividers from the cell's column and row.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;

public class ConfirmReceiveAdapter extends RecyclerView.Adapter<ConfirmReceiveAdapter.ConfirmReceiveHolder>{
    private final Context mContext;
    private final ArrayList<String> arrayList;

    public ConfirmReceiveAdapter(Context context, ArrayList<String> arrayList){
        this.mContext = context;
        this.arrayList = arrayList;
    }
    @Override
    public ConfirmReceiveAdapter.ConfirmReceiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_receive,parent,false);
        return new ConfirmReceiveHolder(view);
    }

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    @Override
    public void onBindViewHolder(ConfirmReceiveHolder holder, int position) {
        // Position parity gives the column: even positions (0, 2, 4) form the left column and keep
        // the right divider, while odd positions hide it.
        if (position % 2 == 0) {// 偶数
            holder.viewRight.setVisibility(View.VISIBLE);
        } else {
            holder.viewRight.setVisibility(View.GONE);
        }

        // items in the bottom row get no bottom divider
        if (position / 2 == (arrayList.size() - 1) / 2) {
            holder.viewBottom.setVisibility(View.GONE);
        } else {
            holder.viewBottom.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Caches the two divider views so that each bind only toggles their visibility.
     */
    class ConfirmReceiveHolder extends RecyclerView.ViewHolder{
        private View viewRight;
        private View viewBottom;

        public ConfirmReceiveHolder(View itemView) {
            super(itemView);
            viewRight = itemView.findViewById(R.id.view_right);
            viewBottom = itemView.findViewById(R.id.view_bottom);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
