/*
 * Shows a grid of related dramas. Each cell shows a cover, a formatted play count, a name and an
 * intro, all taken from one BodyBean. Tapping a cell opens ActMicroDramaDetail for that drama at
 * part 1 and then finishes the hosting detail screen, so the new screen replaces the current one
 * instead of stacking on it.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.DramaDetailBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class MicroDramaDetailGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<DramaDetailBean.DataBean.BodyBean> body;
    /**
     * Keeps the caller's list; the count and every bind read it directly, so it must not be null.
     */
    public MicroDramaDetailGridAdapter(Context context, List<DramaDetailBean.DataBean.BodyBean> body) {
        this.mContext = context;
        this.body = body;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.microdrama_detail_griditem,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        final DramaDetailBean.DataBean.BodyBean bodyBean = body.get(i);
        // The placeholder shows while the cover loads, and centerCrop fills the cell without
        // distorting the image.
        GlideApp.with(mContext).load(bodyBean.getCover()).centerCrop().placeholder(R.drawable.hjb_bg).into(myViewHolder.iv_bg);
        // The raw play count goes through UiUtils.setPlayOrViewTimes before display, not straight
        // into the view.
        myViewHolder.tv_playTimes.setText(UiUtils.setPlayOrViewTimes(bodyBean.getPlayTimes()));
        myViewHolder.tv_viewName.setText(bodyBean.getMicrodramaName());
        myViewHolder.tv_des.setText(bodyBean.getIntro());
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActMicroDramaDetail.class);
                // The new screen receives the drama id, part number 1 and the cover url as extras.
                intent.putExtra("dramaid", bodyBean.getMicrodramaId());
                intent.putExtra("partnum", 1);
                intent.putExtra("imageurl", bodyBean.getCover());
                // The cast that follows requires mContext to be an ActMicroDramaDetail; any other
                // context throws ClassCastException after the new screen has already started.
                mContext.startActivity(intent);
                ((ActMicroDramaDetail)mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return body.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_bg;
        TextView tv_playTimes,tv_viewName,tv_des;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            tv_playTimes = itemView.findViewById(R.id.tv_playtimes);
            tv_viewName = itemView.findViewById(R.id.tv_viewname);
            tv_des = itemView.findViewById(R.id.tv_des);
        }
    }
}
