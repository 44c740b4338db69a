/*
 * Shows a row of bitmap thumbnails, such as candidate video covers, and tracks which one is
 * chosen. Two parallel lists are kept: the bitmaps and one boolean per bitmap that marks it as
 * selected. Every method that adds or clears entries changes both lists together, so their sizes
 * stay equal and the bind code can index both lists by the same position. A click first reports
 * the position and the tint view to the listener, then marks only that entry as selected and
 * redraws all rows.
 */
package com.li.newhuangjinbo.shortvideo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;

public class TCVideoCoverAdapter extends RecyclerView.Adapter<TCVideoCoverAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<Bitmap> data = new ArrayList<Bitmap>();
    /**
     * Index i holds whether bitmap i is the chosen cover, and at most one entry is set to true by
     * a click.
     */
    private ArrayList<Boolean> dataState = new ArrayList<Boolean>();
    public OnitemClickListener onitemClickListener;

    public TCVideoCoverAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_cover, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.thumb.setImageBitmap(data.get(position));
        holder.thumb.setTag(position);
        // The chosen entry gets the yellow rounded background and every other entry gets the gray
        // one.
        if (dataState.get(position)){
            holder.fl_add_cover.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_word_bg_yellow_r5));
        }else {
            holder.fl_add_cover.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_gray));
        }
        holder.fl_add_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClickListener != null) {
                    onitemClickListener.onItemClickListener(v, position , holder.filterImageTint);
                }
                // Every flag is cleared before the clicked one is set, so only one cover stays
                // selected after each click.
                for (int i = 0; i < dataState.size() ; i++ ) {
                    dataState.set(i , false);
                }
                dataState.set(position , true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumb;
        private ImageView filterImageTint;
        private RelativeLayout fl_add_cover;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.filter_image);
            filterImageTint = (ImageView) itemView.findViewById(R.id.filter_image_tint);
            fl_add_cover = (RelativeLayout) itemView.findViewById(R.id.fl_add_cover);
        }
    }

    public void add(int i , Bitmap bitmap) {
        // The bitmap is always appended to the end, and i is used only as the index passed to
        // notifyItemInserted.
        data.add(bitmap);
        dataState.add(false);
        notifyItemInserted(i);
    }

    /**
     * The lists are emptied without recycling, so callers still holding these bitmaps can keep
     * using them.
     */
    public void clearAllBitmap() {
        data.clear();
        dataState.clear();
        notifyDataSetChanged();
    }

    public Bitmap getBitmap(int pos) {
        // ArrayList.get throws for an index outside the list.
        return data.get(pos);
    }

    public void addAll(ArrayList<Bitmap> list) {
        // The old bitmaps are recycled and both lists are emptied first, so the loop below adds
        // exactly one false flag per new bitmap.
        recycleAllBitmap();
        data.addAll(list);
        for (int i = 0; i < data.size() ; i++ ) {
            dataState.add(false);
        }
        notifyDataSetChanged();
    }

    public void recycleAllBitmap() {
        for (Bitmap bitmap : data) {
            // The check skips bitmaps that were already recycled, so entries freed elsewhere do
            // not have recycle called on them again.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        data.clear();
        dataState.clear();
        notifyDataSetChanged();
    }

    public interface OnitemClickListener {
        void onItemClickListener(View view, int position , ImageView filterImageTint);
    }

    public void setOnItemClickListener(OnitemClickListener onItemClickListener) {
        this.onitemClickListener = onItemClickListener;
    }

}
