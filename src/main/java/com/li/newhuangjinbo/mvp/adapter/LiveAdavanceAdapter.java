/*
 * Lists upcoming broadcast announcements and opens a detail screen for the one tapped. setData
 * stores the list, and onBindViewHolder shows each entry's image, name, description and formatted
 * start time. The click listener passes those values, plus the user name and title, to
 * ActFindAdavanceDetail as string extras. getItemCount reports 0 while no list has been set.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.LiveAdavanceBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActFindAdavanceDetail;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.List;

public class LiveAdavanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;

    public LiveAdavanceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Set by reference in setData; binding reads entries by index.
     */
    List<LiveAdavanceBean.DataBean> data;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root layout attributes of advance_item are not applied to the
        // row.
        View inflate = LayoutInflater.from(context).inflate(R.layout.advance_item, null);

        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        // dataBean is final so the click listener sees the item from this bind.
        final LiveAdavanceBean.DataBean dataBean = data.get(i);

        ImageLoader.load(dataBean.getAdvenceUrl(), holder1.iv_icon, 0);
        holder1.tv_top.setText(dataBean.getName());
        holder1.tv_bottom.setText(dataBean.description);
        // The start time is formatted once for the row, with a start-time label in front, and
        // formatted again in the click listener for the detail screen.
        holder1.tv_time.setText(" 开播时间："+UiUtils.getStrChinaTime(dataBean.getStartTime()));

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only plain strings are passed as extras, not the bean itself, under the keys
                // name, username, title, des, url and time.
                Intent intent = new Intent(context, ActFindAdavanceDetail.class);
                intent.putExtra("name",dataBean.getName());
                intent.putExtra("username",dataBean.getUserName());
                intent.putExtra("title",dataBean.getTitle());
                intent.putExtra("des",dataBean.description);
                intent.putExtra("url",dataBean.getAdvenceUrl());
                intent.putExtra("time",UiUtils.getStrChinaTime(dataBean.getStartTime()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The catch turns the exception thrown while data is still null into a count of 0, so the
        // list shows empty until setData runs.
        try {
            return data.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setData(List<LiveAdavanceBean.DataBean> data) {
        this.data = data;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_top;
        TextView tv_bottom;
        ImageView iv_icon;
        TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            tv_top = (TextView) view.findViewById(R.id.tv_top);
            tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
