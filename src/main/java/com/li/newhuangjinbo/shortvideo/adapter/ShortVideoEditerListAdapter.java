/*
 * Shows TCVideoFileInfo thumbnails in a RecyclerView, each with a duration label and a selected
 * mark. Selection lives in each info's own selected flag, not in the adapter. In multiple mode a
 * tap toggles that flag. In single mode a tap clears every flag and then sets the tapped one.
 * After a tap the whole list is redrawn and the listener is told. Callers read the result through
 * getSingleSelected or getMultiSelected.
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
import java.util.Locale;

/**
 * 本机视频格子：点一格即选中它（单选时只留这一格），再告诉监听者
 */
public class ShortVideoEditerListAdapter extends RecyclerView.Adapter<ShortVideoEditerListAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * addAll only appends and keeps duplicates, so calling it again adds to the earlier items.
     */
    private final ArrayList<TCVideoFileInfo> data = new ArrayList<>();
    /**
     * Read on each tap only; switching modes keeps the existing flags, so after switching to
     * single mode several items can still be selected until the next tap.
     */
    private boolean mMultiplePick;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void click(View v);
    }

    public ShortVideoEditerListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setMultiplePick(boolean multiplePick) {
        mMultiplePick = multiplePick;
    }

    public void addAll(ArrayList<TCVideoFileInfo> list) {
        // A null list adds nothing but still refreshes the view.
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    /** 单选时选中的那一个，没有时为 null */
    public TCVideoFileInfo getSingleSelected() {
        // Returns the first selected item in list order, even when several are selected.
        for (TCVideoFileInfo info : data) {
            if (info.isSelected()) return info;
        }
        return null;
    }

    public ArrayList<TCVideoFileInfo> getMultiSelected() {
        ArrayList<TCVideoFileInfo> selected = new ArrayList<>();
        for (TCVideoFileInfo info : data) {
            if (info.isSelected()) selected.add(info);
        }
        return selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_short_video_file, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TCVideoFileInfo info = data.get(position);
        GlideApp.with(mContext).load(Uri.fromFile(new File(info.getFilePath()))).dontAnimate().into(holder.thumb);
        // The duration is divided by 1000 to get seconds. Example: 125000 → 125 s → "02:05".
        // Minutes are not capped, so 3725 s shows as "62:05".
        long seconds = info.getDuration() / 1000;
        holder.duration.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        // The duration label is shown only for items of FILE_TYPE_VIDEO.
        holder.duration.setVisibility(info.getFileType() == TCVideoFileInfo.FILE_TYPE_VIDEO ? View.VISIBLE : View.GONE);
        holder.selected.setVisibility(info.isSelected() ? View.VISIBLE : View.GONE);
        // Each bind sets a new listener that captures this row's info, so a recycled row acts on
        // its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMultiplePick) {
                    info.setSelected(!info.isSelected());
                } else {
                    // Clears every item, including the tapped one, and then sets the tapped one,
                    // so exactly one item stays selected.
                    for (TCVideoFileInfo other : data) {
                        other.setSelected(false);
                    }
                    info.setSelected(true);
                }
                // Refreshes the whole list because a tap in single mode can clear the marks on
                // other rows too.
                notifyDataSetChanged();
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
