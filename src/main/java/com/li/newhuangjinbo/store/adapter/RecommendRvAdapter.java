/*
 * Shows one row per entry of the given image list, inflated from the header grid item layout into
 * a holder that looks up a single ImageView. Binding sets nothing on it.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;

public class RecommendRvAdapter  extends RecyclerView.Adapter<RecommendRvAdapter.RecommendrvHolder> {
    private final ArrayList imgs;
    private final Context context;

    public RecommendRvAdapter(Context context, ArrayList<String> imgs) {
        this.context=context;
        this.imgs = imgs;
    }

    @Override
    public RecommendrvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item's root are not applied and the
        // layout manager's default params are used instead.
        View view=LayoutInflater.from(context).inflate(R.layout.grid_header6_item,null,false);
        return new RecommendrvHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendrvHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count follows the image list; a null list throws here.
        return imgs.size();
    }

    class RecommendrvHolder extends RecyclerView.ViewHolder {
        ImageView image;
        public RecommendrvHolder(View itemView) {
            super(itemView);
            image=(ImageView) itemView.findViewById(R.id.image_hader6);
        }
    }
}
