/*
 * Shows an anchor's tag strings as colored labels, followed by one extra item that opens
 * ActAnchorImpression for that anchor. getItemViewType splits positions into tags and the trailing
 * add item, and onCreateViewHolder picks the layout and holder from that type. setData must run
 * before the adapter is used, because getItemCount and getItemViewType read tags.size() directly.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.ActAnchorImpression;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> tags;
    long anchorId;
    Context context;
    public static final int ITEM1 = 1, ITEM2 = 2;
    /**
     * Tag backgrounds cycle through these three colors by position modulo 3, so position 4 uses
     * index 1, "#FFA380".
     */
    public String[] arr = new String[]{"#92E87F", "#FFA380", "#C48DFA"};

    public TagsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM1) {
            View view = View.inflate(context, R.layout.tags_item1, null);
            return new TagViewHolder(view);

        } else {
            View view2 = View.inflate(context, R.layout.tags_item2, null);
            return new AddViewHolder(view2);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM1) {
            String tag = tags.get(position);
            TagViewHolder holder1 = (TagViewHolder) holder;
            holder1.tagView.setText(tag);
            // The background drawable comes from UiUtils.setTextView, built from the cycled color
            // and 10dp converted to pixels.
            GradientDrawable drawable = UiUtils.setTextView(
                    Color.parseColor(arr[position % 3]),
                    DimenUtils.dp2px(10));
            holder1.tagView.setBackgroundDrawable(drawable);
        } else {
            AddViewHolder holder1 = (AddViewHolder) holder;
            // The add item reads anchorId at click time, so it sends the value from the latest
            // setData call as the "anchorid" extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActAnchorImpression.class);
                    Log.e("htt", "adpter==" + anchorId);
                    intent.putExtra("anchorid", anchorId);
                    context.startActivity(intent);

                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // the last extra item is the "add" entry
        if (position < tags.size())
            return ITEM1;
        else
            return ITEM2;
    }

    @Override
    public int getItemCount() {
        // One item more than the tag count: with 3 tags there are 4 items, positions 0 to 2 are
        // tags and position 3 is the add entry.
        return tags.size() + 1;
    }

    /**
     * Does not notify the RecyclerView; the caller must refresh after calling it.
     */
    public void setData(List<String> tags, long anchorId) {
        this.tags = tags;
        this.anchorId = anchorId;

    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;

        public TagViewHolder(View view) {
            super(view);
            tagView = view.findViewById(R.id.tv_tag);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_add;

        public AddViewHolder(View view) {
            super(view);
            iv_add = view.findViewById(R.id.iv_add);
        }
    }
}
