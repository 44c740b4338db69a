/*
 * Shows collected short videos from CollectWeishiBean.DataBean as rows with a play count, a
 * #-wrapped title, a cover, a circular avatar and a shortened user name. The list starts empty and
 * is replaced by setData, which also refreshes the view, so the adapter can be attached before any
 * data arrives. Row taps go to the callback set with setOnItemclickListener, together with the
 * bound position and the entry's view id. That callback must be set before a row is clicked.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.CollectWeishiBean;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;

import java.util.ArrayList;
import java.util.List;

public class MicTvAdapter extends RecyclerView.Adapter<MicTvAdapter.MicTvViewHolder> {
    private final Context mContext;
    /**
     * Starts as an empty list so getItemCount returns 0 until setData supplies entries.
     */
    private List<CollectWeishiBean.DataBean> arrayList = new ArrayList<>();

    public MicTvAdapter(Context context){
        this.mContext = context;

    }

    @Override
    public MicTvViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mic_tv, viewGroup, false);
        return new MicTvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MicTvViewHolder viewHolder, final int i) {
        //播放次数
        viewHolder.tvNumber.setText(UiUtils.setPlayOrViewTimes(arrayList.get(i).getPlayTimes()));

        //设置标题名称
        String viewname = arrayList.get(i).getViewname();
        // Titles longer than 10 characters keep their first 10 and get an ellipsis inside the
        // closing #. For example, a 14-character name shows as # plus its first 10 characters plus
        // ...#. length() is called directly, so the view name must not be null.
        if(viewname.length()>10){
            viewHolder.tvTitle.setText("#"+viewname.substring(0,10)+"...#");
        }else {
            viewHolder.tvTitle.setText("#"+viewname+"#");
        }

        //设置视频封面
        GlideApp.with(mContext).load(arrayList.get(i).getImageUrl())
                .error(R.drawable.place_video)
                .placeholder(R.drawable.place_video).centerCrop()
                .into(viewHolder.iv_cover_mictv);

        //设置头像
        GlideApp.with(mContext).load(arrayList.get(i).getUserImageUrl())
                .centerCrop().circleCrop().error(R.drawable.elephant).placeholder(R.drawable.elephant)
                .into(viewHolder.mic_tv_img);

        //设置昵称
        String nick_name = arrayList.get(i).getUserName();
        // Unlike the title, a null user name passes straight to setText. Non-null names longer
        // than 5 characters keep only their first 5, so a 7-character name loses its last two.
        if(nick_name!=null){
            if(nick_name.length()>5){
                nick_name = nick_name.substring(0,5);
            }
        }
        viewHolder.mic_tv_name.setText(nick_name);


        viewHolder.ll_all_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time and the view id read from the list
                // when the click happens.
                onItemclickListener.onItemClickListener(i,arrayList.get(i).getViewId());
            }
        });



    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so every visible row rebinds from
     * the new entries.
     */
    public void setData(List<CollectWeishiBean.DataBean> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Finds each row view once when the holder is created, so onBindViewHolder only sets content
     * and the click listener.
     */
    class MicTvViewHolder extends RecyclerView.ViewHolder{

        private IsSmallLinerLayout tvGuanzhu;
        private RelativeLayout rlBottom;
        private TextView tvTitle;
        private TextView tvNumber;
        private ImageView iv_cover_mictv;

        private RelativeLayout ll_all_view;
        private ImageView mic_tv_img;
        private TextView mic_tv_name;

        public MicTvViewHolder(View inflate) {
            super(inflate);
            tvGuanzhu = inflate.findViewById(R.id.tv_guanzhu);
            rlBottom = inflate.findViewById(R.id.rl_bottom);
            tvTitle = inflate.findViewById(R.id.tv_title);
            tvNumber = inflate.findViewById(R.id.tv_number);
            iv_cover_mictv = inflate.findViewById(R.id.iv_cover_mictv);
            ll_all_view = inflate.findViewById(R.id.ll_all_view);
            mic_tv_img = inflate.findViewById(R.id.mic_tv_img);
            mic_tv_name = inflate.findViewById(R.id.mic_tv_name);

        }
    }

    public interface  OndeletePublishListener{
        void ondeleteListener(int position, long  id);
    }
    MicTvAdapter.OndeletePublishListener ondeletePublishListener;

    public void setDelterListener(MicTvAdapter.OndeletePublishListener ondeletePublishListener) {
        this.ondeletePublishListener = ondeletePublishListener;
    }

    /**
     * The id argument is the value of getViewId for the clicked entry.
     */
    public interface  OnItemclickListener{
        void onItemClickListener(int position, int id);
    }
    MicTvAdapter.OnItemclickListener onItemclickListener;

    public void setOnItemclickListener(final MicTvAdapter.OnItemclickListener onItemclickListener) {
        this.onItemclickListener = onItemclickListener;
    }
}
