/*
 * Shows local image thumbnails with the same item layout as the video list. The duration and the
 * selected mark are always hidden. The selection is a single index, mSelected, which a tap sets
 * before the listener is told. getSingleSelected turns that index back into an item. Because a tap
 * does not refresh any row, the chosen image is not marked on screen.
 */
package com.li.newhuangjinbo.shortvideo.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.micvedio.TCVideoFileInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * 本机图片格子：点一格即成为当前所选，再告诉监听者
 */
public class ShortVideoPhotoListAdapter extends RecyclerView.Adapter<ShortVideoPhotoListAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<TCVideoFileInfo> data = new ArrayList<>();
    /**
     * -1 means nothing is chosen. addAll only appends, so an index chosen earlier still points at
     * the same item afterwards.
     */
    private int mSelected = -1;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void click(View v);
    }

    public ShortVideoPhotoListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void addAll(ArrayList<TCVideoFileInfo> list) {
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public TCVideoFileInfo getSingleSelected() {
        // Any index outside the list gives null. Example: before any tap, -1 → null.
        return mSelected >= 0 && mSelected < data.size() ? data.get(mSelected) : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_short_video_file, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TCVideoFileInfo info = data.get(position);
        GlideApp.with(mContext).load(Uri.fromFile(new File(info.getFilePath()))).dontAnimate().into(holder.thumb);
        // Both are hidden on every bind, so the row never shows a duration or a selection.
        holder.duration.setVisibility(View.GONE);
        holder.selected.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound, so it
                // matches the row's current place. It can be RecyclerView.NO_POSITION (-1), which
                // getSingleSelected treats as nothing chosen.
                mSelected = holder.getAdapterPosition();
                if (mListener != null) mListener.click(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView duration;
        final ImageView selected;

        ViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.iv_video_file_thumb);
            duration = (TextView) itemView.findViewById(R.id.tv_video_file_duration);
            selected = (ImageView) itemView.findViewById(R.id.iv_video_file_selected);
        }
    }
}
