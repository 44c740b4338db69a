/*
 * Shows one row per string in the given list. Each row is inflated from the generic item layout
 * into a holder that keeps only its root view. Binding sets nothing, so rows show the layout as
 * designed.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;

public class MoreRecommedAdapter extends RecyclerView.Adapter<MoreRecommedAdapter.MoreRecommendHolder> {
    private final Context mContext;
    private  final ArrayList<String> listData;

    public MoreRecommedAdapter(Context context, ArrayList<String> list) {
        mContext = context;
        listData = list;
    }

    @Override
    public MoreRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item, parent, false);

        return new MoreRecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreRecommendHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The size is read on each call, so later changes to the caller's list are seen after a
        // notify call; a null list throws here.
        return listData.size();
    }

    class MoreRecommendHolder extends RecyclerView.ViewHolder {

        public MoreRecommendHolder(View itemView) {
            super(itemView);

        }
    }
}
