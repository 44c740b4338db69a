/*
 * Produces one row per entry of the int array given at construction. Each row is inflated from
 * store_header3_adapter and held by a StoreHeader3Holder that caches its ImageView.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.li.newhuangjinbo.R;

public class StoreHeader3Adapter extends RecyclerView.Adapter<StoreHeader3Adapter.StoreHeader3Holder> {


    private final Context mContext;
    private final int[] imgs;

    /**
     * Keeps the caller's array, so the row count is the array's length at each call; a null array
     * fails in getItemCount.
     */
    public StoreHeader3Adapter(Context context, int[] imgs) {
        this.mContext = context;
        this.imgs = imgs;
    }

    @Override
    public StoreHeader3Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.store_header3_adapter, parent, false);

        return new StoreHeader3Holder(view);
    }

    @Override
    public void onBindViewHolder(StoreHeader3Holder holder, int position) {
        int img = imgs[position];


    }

    @Override
    public int getItemCount() {
        return imgs.length;
    }

    /**
     * Caches the image view with id iv_hader3 once per inflated row.
     */
    public class StoreHeader3Holder extends RecyclerView.ViewHolder {

        ImageView iv_hader3;

        public StoreHeader3Holder(View itemView) {
            super(itemView);
            iv_hader3 = (ImageView) itemView.findViewById(R.id.iv_hader3);
        }
    }
}
