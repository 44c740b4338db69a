/*
 * Shows a caller-supplied list of WzEffectBean images in a RecyclerView and reports which
 * position's image was tapped. The list is kept by reference, so the caller's later changes appear
 * once the adapter is notified.
 */
package com.li.newhuangjinbo.shortvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.shortvideo.model.WzEffectBean;

import java.util.List;

public class ShortVideoEditWzAdapter extends RecyclerView.Adapter<ShortVideoEditWzAdapter.ViewHolder> {

    OnItemClickListener onItemClickListener;
    private Context mContext;
    List<WzEffectBean> list;

    /**
     * The caller's list itself is stored, not a copy, and it must not be null because getItemCount
     * reads its size.
     */
    public ShortVideoEditWzAdapter(Context context, List<WzEffectBean> mlist) {
        this.mContext = context;
        this.list = mlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_wz_video, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (list.size() != 0) {

            holder.itemWzImg.setImageResource(list.get(position).getImgResource());
        }
        // The click handler calls the listener with no null check, so setOnItemClickListener must
        // be called before any image is tapped.
        holder.itemWzImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.click(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {


        return list.size();
    }

    public void setOnItemClickListener( OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
/**
 * Receives the tapped image view and the adapter position it was bound for.
 */
public interface OnItemClickListener{
         void click(View v,int position);
}
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemWzImg;

        public ViewHolder(View itemView) {
            super(itemView);

            itemWzImg = (ImageView) itemView.findViewById(R.id.item_wz_img);

        }
    }
}
