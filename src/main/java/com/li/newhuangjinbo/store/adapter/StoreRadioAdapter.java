/*
 * Shows one row per entry in listData using the store radio item layout. Entries decide only how
 * many rows there are, since onBindViewHolder leaves each row as it was inflated.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;

public class StoreRadioAdapter extends RecyclerView.Adapter<StoreRadioAdapter.StoreRadioHolder>{
    private final Context mContext;
    private final ArrayList<String> listData;

    public StoreRadioAdapter(Context mContext, ArrayList<String> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }

    @Override
    public StoreRadioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the XML root's layout_* attributes are ignored, and the row gets
        // RecyclerView's default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.store_radio_item, null, false);
        return new StoreRadioHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so an empty list shows nothing.
        return listData.size();
    }

    @Override
    public void onBindViewHolder(StoreRadioHolder holder, int position) {

    }

    class StoreRadioHolder extends RecyclerView.ViewHolder{
        public StoreRadioHolder(View itemView) {
            super(itemView);
        }
    }
}
