/*
 * Shows live rooms as RecyclerView rows with cover, user name, viewer count, a lock icon for
 * password rooms, an actor-type badge and a live-or-replay style. A click packs the room's anchor
 * id, room id, pull URL, replay flag and cover into a LiveBean of type 4. It posts that bean as a
 * sticky EventBus event and then opens RootActivity, so the activity gets the room from the event,
 * not from Intent extras. The adapter holds the caller's list by reference and only reads it.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.SquareRecommendBean;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewSquareTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<SquareRecommendBean.DataBean.LivingBean> liveData;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView iv_type;
        ImageView iv_suozi;
        IsSmallLinerLayout isSmallLinerLayout;
        TextView tv_title;
        TextView tv_username;
        TextView tv_viewcount;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            this.tv_viewcount = (TextView) itemView.findViewById(R.id.tv_viewcount);
            this.iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.iv_type = (TextView) itemView.findViewById(R.id.iv_type);
            this.isSmallLinerLayout = (IsSmallLinerLayout) itemView.findViewById(R.id.ll_islive);
            this.iv_suozi = (ImageView) itemView.findViewById(R.id.iv_suozi);
        }
    }

    public NewSquareTopAdapter(Context context, List<SquareRecommendBean.DataBean.LivingBean> data) {
        this.context = context;
        this.liveData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // parameters and leaves attachment to the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.newsquare_top_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final SquareRecommendBean.DataBean.LivingBean livingBean = this.liveData.get(position);
        // Only a pwdStatus exactly equal to PWD shows the lock. In every other case INVISIBLE
        // keeps the icon's space and clears it from a recycled row.
        if (livingBean.pwdStatus.equals("PWD")) {
            myHolder.iv_suozi.setVisibility(View.VISIBLE);
            myHolder.iv_suozi.setImageResource(R.drawable.suozi);
        } else {
            myHolder.iv_suozi.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveBean bean = new LiveBean();
                bean.type = 4;
                bean.achorId = livingBean.getUuid();
                bean.livingId = livingBean.getId();
                bean.pullUrl = livingBean.getPullUrl();
                bean.isLive = livingBean.isReplay();
                bean.coverLive = livingBean.getCoverUrl();
                Log.i("list", "onClick: " + livingBean.getUuid() + livingBean.getId() + livingBean.getPullUrl());
                // The sticky post comes before startActivity so RootActivity can receive the
                // LiveBean when it registers after launch.
                EventBus.getDefault().postSticky(bean);
                Intent intent = new Intent(NewSquareTopAdapter.this.context, RootActivity.class);
                NewSquareTopAdapter.this.context.startActivity(intent);
            }
        });
        // tv_title receives the user name, and tv_viewcount gets the raw viewer count with no 万
        // scaling.
        myHolder.tv_title.setText(livingBean.getUserName());
        myHolder.tv_viewcount.setText("" + livingBean.getViewsNum());
        GlideApp.with(GoldLivingApp.getContext()).load(livingBean.getCoverUrl()).placeholder(R.drawable.place_lives).error(R.drawable.place_lives).centerCrop().into(myHolder.iv_icon);
        // The badge is hidden first so a recycled row never keeps an earlier badge;
        // only the two matched types show it again.
        myHolder.iv_type.setVisibility(View.GONE);
        String actortype = livingBean.actortype;
        int actorTypeIndex = -1;
        // Only an actortype equal to OFFICIAL gives index 0, and only MERCHANTS gives 1. The hash
        // comparison merely gates each equals check, so any other string stays at -1 and the badge
        // remains hidden.
        int hashCode = actortype.hashCode();
        if (hashCode != 7307147) {
            if (hashCode == 17337067 && actortype.equals("OFFICIAL")) {
                actorTypeIndex = 0;
            }
        } else if (actortype.equals("MERCHANTS")) {
            actorTypeIndex = 1;
        }
        switch (actorTypeIndex) {
            case 0:
                myHolder.iv_type.setVisibility(View.VISIBLE);
                myHolder.iv_type.setText("官");
                break;
            case 1:
                myHolder.iv_type.setVisibility(View.VISIBLE);
                myHolder.iv_type.setText("商");
                break;
        }
        // One of the two layout calls runs on every bind, chosen by the replay flag, so the style
        // follows the current item.
        if (livingBean.replay) {
            myHolder.isSmallLinerLayout.isSmallBack();
        } else {
            myHolder.isSmallLinerLayout.isSmallLive();
        }
    }

    @Override
    public int getItemCount() {
        return this.liveData.size();
    }
}
