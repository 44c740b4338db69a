/*
 * Shows a list of drawable resource ids as images. Each row inflates activity_index_gallery_item,
 * and its ImageView gets the id at that position in the list passed to the constructor.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.li.newhuangjinbo.R;

import java.util.List;

public class StoreHeadthreeAdapter extends RecyclerView.Adapter<StoreHeadthreeAdapter.StoreHeaderThreeHolder> {
    private Context mContext;
    private List<Integer> mDatas;


    /**
     * The list is held by reference, so later edits by the caller change what is shown once the
     * RecyclerView is refreshed.
     */
    public StoreHeadthreeAdapter(Context context, List<Integer> mDatas) {
        mContext = context;
        this.mDatas = mDatas;


    }

    @Override
    public StoreHeaderThreeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_index_gallery_item, parent, false);
        return new StoreHeaderThreeHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreHeaderThreeHolder holder, int position) {
        // Each entry must be a valid drawable resource id; setImageResource resolves it
        // synchronously on the main thread.
        holder.mImg.setImageResource(mDatas.get(position));

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class StoreHeaderThreeHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        public StoreHeaderThreeHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.iv_hader3);


        }
    }

}
