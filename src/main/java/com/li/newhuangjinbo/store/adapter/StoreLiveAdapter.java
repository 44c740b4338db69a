/*
 * Shows one row per entry in listData, each inflated from the live item layout. The list only sets
 * the row count, because onBindViewHolder puts no data into the rows.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;

public class StoreLiveAdapter extends RecyclerView.Adapter<StoreLiveAdapter.StoreLiveHolder>{

    private final Context mContext;
    private final ArrayList<String> listData;

    public StoreLiveAdapter(Context mContext, ArrayList<String> listData) {
        this.mContext = mContext;
        this.listData = listData;

    }

    @Override
    public StoreLiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_* attributes, so RecyclerView gives
        // the row default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_fragment_item, null, false);
        return new StoreLiveHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows; the list is read each time, so changes to the caller's list
        // show after a notify call.
        return listData.size();
    }

    @Override
    public void onBindViewHolder(StoreLiveHolder holder, int position) {

    }

    class StoreLiveHolder extends RecyclerView.ViewHolder{
        public StoreLiveHolder(View itemView) {
            super(itemView);
        }
    }
}
