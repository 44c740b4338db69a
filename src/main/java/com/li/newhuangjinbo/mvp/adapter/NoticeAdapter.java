/*
 * Lists comment notifications. Each row shows the commenter's avatar, name, time and text, above
 * the related short video's cover, author and name. Tapping the avatar opens MineShowActivity for
 * that user, passing the username and user id as extras. Tapping the row wraps that video in a
 * one-item list inside a sticky VisionEvents post, then starts VideoPlayActivity, which can pick
 * the event up after it launches. setData must be called before the adapter is used, because data
 * stays null until then.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.NotificationMoudle;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mContext;
    /**
     * Null until setData. getItemCount and onBindViewHolder both dereference it.
     */
    List<NotificationMoudle.DataBean> data;
    public NoticeAdapter(Context context){
        this.mContext=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the item's root are not turned
        // into layout params here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.notice_item,null);
        return new MyViewHolder(view);
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_portrait;
        TextView tv_userName;
        TextView tv_time;
        TextView tv_des;
        ImageView  iv_bottomPortrait;//底部头像
        GradientTextView tv_bottomName;//底部名字
        TextView tv_bottom_des;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_portrait=(ImageView)itemView.findViewById(R.id.iv_portrait);
            tv_userName=(TextView)itemView.findViewById(R.id.tv_username);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            tv_des=(TextView)itemView.findViewById(R.id.tv_des);
            iv_bottomPortrait=(ImageView)itemView.findViewById(R.id.iv_bottom_portrait);
            tv_bottomName=(GradientTextView) itemView.findViewById(R.id.tv_bottom_name);
            tv_bottom_des=(TextView)itemView.findViewById(R.id.tv_bottom_des);

        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NotificationMoudle.DataBean dataBean = data.get(position);
        MyViewHolder viewHolder = (MyViewHolder)holder;
        // The avatar is loaded as a circle. The video cover falls back to defalut_elephant if
        // loading fails.
        ImageLoader.loadCircleImage(dataBean.getHeaderImage(),viewHolder.iv_portrait);
        GlideApp.with(mContext).load(dataBean.getCorver()).centerCrop().error(R.drawable.defalut_elephant).into(viewHolder.iv_bottomPortrait);
        viewHolder.tv_userName.setText(dataBean.getUserName());
        viewHolder.tv_des.setText(dataBean.getContent());
        // The raw comment time is turned into display text by UiUtils.getStrChinaTime.
        viewHolder.tv_time.setText(UiUtils.getStrChinaTime(dataBean.getCommentTime()));
        viewHolder.tv_bottomName.setText(dataBean.getAuthorName());
        viewHolder.tv_bottom_des.setText(dataBean.getMicroViewName());
        // dataBean is final, so each listener opens the profile of the user bound to this row.
        viewHolder.iv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(mContext, MineShowActivity.class);
                in.putExtra("username", dataBean.getUserName());
                // The extra is stored as a long. A reader using getLongExtra gets its
                // default value when the extra was put as an int.
                in.putExtra("userid", dataBean.getUserId());
                mContext.startActivity(in);
            }
        });
        // Builds a fresh list on each tap so the player receives only this notification's video.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<WeiShiBean.DataBean> wei = new ArrayList<>();
                Intent in = new Intent(mContext, VideoPlayActivity.class);
                WeiShiBean.DataBean weiBean = new WeiShiBean.DataBean();
                weiBean.setCover(dataBean.getCorver());
                weiBean.setViewId(dataBean.getMicroViewId());
                // The video URL is copied only when non-empty; otherwise weiBean keeps whatever
                // viewurl its constructor leaves.
                if (!TextUtils.isEmpty(dataBean.getVideoUrl())) {
                    weiBean.setViewurl(dataBean.getVideoUrl());
                }
                weiBean.setViewName(dataBean.getMicroViewName());
                weiBean.setRedPackage(false);
                // The list holds exactly one entry, the video from this notification, with its
                // red-package flag set to false.
                wei.add(weiBean);
                VisionEvents ve = new VisionEvents();
                ve.viewid=(dataBean.getMicroViewId());
                // Page number 0 and page size 10 are fixed values for this entry point;
                // currentposition is the row's adapter position.
                ve.pagenum=(0);
                ve.pagesize=(10);
                ve.currentposition=(position);
                ve.datalist=(wei);
                ve.type=(3);
                // Sticky, so the VisionEvents is still held by EventBus when VideoPlayActivity
                // registers after startActivity.
                EventBus.getDefault().postSticky(ve);
                mContext.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores the caller's list by reference; the adapter does not call notifyDataSetChanged
     * itself.
     */
    public void setData(List<NotificationMoudle.DataBean> data) {
        this.data=data;
    }
}
