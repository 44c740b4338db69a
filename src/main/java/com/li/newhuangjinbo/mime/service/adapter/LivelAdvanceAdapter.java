/*
 * Shows a list of LiveAdvanceBean.DataBean entries in a RecyclerView, one row per entry with a
 * cover image, a formatted start time, a name and a description. The caller supplies the list
 * through setData and a row-click callback through setOnItemClickListener. The constructor sets
 * neither, so both must be in place before the adapter binds rows or a row is clicked.
 * onCreateViewHolder inflates item_live_advance and LiveAdvanceHolder caches its views.
 * onBindViewHolder then fills them from the entry at the bound position and sends row clicks to
 * the callback with that position.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.LiveAdvanceBean;
import com.li.newhuangjinbo.util.TimeUtils;

import java.util.List;

public class LivelAdvanceAdapter extends RecyclerView.Adapter{
    private final Context mContext;
    /**
     * Set only by setData; getItemCount and onBindViewHolder read it directly, so it has to be
     * assigned before the adapter is attached.
     */
    List<LiveAdvanceBean.DataBean> data ;
    public LivelAdvanceAdapter(Context context){
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_live_advance, null, false);
        return new LiveAdvanceHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LiveAdvanceHolder viewHolder = (LiveAdvanceHolder) holder;
        // Glide center-crops the cover into the row and shows default_new when the load fails.
        GlideApp.with(mContext).load(data.get(position).getCover()).centerCrop().error(R.drawable.default_new).into(viewHolder.ivCover);
        long startTime = data.get(position).getStartTime();
        // The start time is a long turned into text by TimeUtils.formatDate and shown after a
        // fixed label.
        viewHolder.tvTime.setText("开播时间："+ TimeUtils.formatDate(startTime));
        // Concatenating with an empty string turns a null name or description into the text "null"
        // instead of throwing.
        viewHolder.tvTitle.setText(""+data.get(position).getName());
        viewHolder.tvScripte.setText(""+data.get(position).getDescribe());
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the position captured when this row was bound, not the
                // entry itself.
                onItemClickListener.onItemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class LiveAdvanceHolder extends RecyclerView.ViewHolder{
        private LinearLayout llItem;
        private ImageView ivCover;
        private TextView tvTitle;
        private TextView tvScripte;
        private TextView tvTime;

        public LiveAdvanceHolder(View inflate) {
            super(inflate);
            llItem = inflate.findViewById(R.id.ll_item);
            ivCover = inflate.findViewById(R.id.iv_cover);
            tvTime = inflate.findViewById(R.id.tv_time);
            tvTitle = inflate.findViewById(R.id.tv_title);
            tvScripte = inflate.findViewById(R.id.tv_scripte);
        }
    }
    /**
     * Keeps the caller's list reference and does not notify the adapter, so the caller must
     * refresh the view after calling it.
     */
    public void setData(List<LiveAdvanceBean.DataBean> data){
        this.data = data;
    }
    public interface  OnItemClickListener{
        void onItemclick(int position);
    }
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
