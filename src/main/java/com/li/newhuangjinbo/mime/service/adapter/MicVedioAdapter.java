/*
 * Binds MicVedioBean.DataBean entries into video rows. Each row shows a shortened drama title in
 * book-title marks, the content text, a play count scaled by ten thousand from 10000 up, comment
 * and like counts, a cover image and the entry's first tag, so each entry needs at least one tag.
 * The list and both callbacks come from setData, setDelterListener and setOnItemclickListener and
 * are read without null checks. Tapping attention_zan reports the drama id to the delete callback
 * and removes the entry from the shared list; tapping the whole row reports the same id to the
 * item callback.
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
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.CircleImageView;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.List;

public class MicVedioAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * Holds the caller's list by reference, and the attention_zan click removes from it in place,
     * so the caller's list shrinks too.
     */
    List<MicVedioBean.DataBean> data;

    public MicVedioAdapter(Context context){
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_mic_vedio, null,false);
        return new MicVedioHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MicVedioBean.DataBean listBean = data.get(position);
        MicVedioHolder viewHolder = (MicVedioHolder) holder;
        // When StringUtils.isEmpty rejects the name, the text is explicitly cleared so a recycled
        // row does not keep an earlier title. A name longer than 10 characters keeps its first 10
        // inside the marks.
        if(!StringUtils.isEmpty(listBean.getDramaName())){
            String dramaName = listBean.getDramaName();
            if(dramaName.length()>10){
                viewHolder.tvDramaname.setText("《"+dramaName.substring(0, 10)+ "》");
            }else {
                viewHolder.tvDramaname.setText("《"+dramaName+ "》");
            }
        }else {
            viewHolder.tvDramaname.setText("");
        }
        /**
         * 简介
         */
        viewHolder.ivScripte.setText(""+listBean.getContent());
        /**
         * 播放次数
         */
        if(listBean.getPlayTimes()>=10000){

            // Copying the count into a double makes the division below floating point rather than
            // integer. For example, 12345 plays gives 1.2345, which is passed to
            // UiUtils.saveOneBitOneRound before the suffix is added. Below 10000 the raw count is
            // printed instead.
            double vedioplay = listBean.getPlayTimes();

            Double aDouble = UiUtils.saveOneBitOneRound(vedioplay / 10000);
            viewHolder.tvSeeNumber.setText(aDouble+"万人看过");
        }else {
            viewHolder.tvSeeNumber.setText(listBean.getPlayTimes()+"人看过");
        }

        /**
         * 评论数
         */
        viewHolder.tvComment.setText(""+listBean.getCommentNum());
        /**
         * 点赞数
         */
        viewHolder.tvClickCount.setText(UiUtils.setPlayOrViewTimes(listBean.getClickNum()));

        // place_media is shown while the cover loads and again if the load fails.
        GlideApp.with(mContext).load(data.get(position).getCover())
                .error(R.drawable.place_media)
                .placeholder(R.drawable.place_media)
                .centerCrop()
                .into(viewHolder.ivCoverVedio);
        //电影类型
        viewHolder.gtvType.setText(""+listBean.getTag().get(0));
        // The drama id is read before the entry is removed. notifyDataSetChanged then rebinds
        // every row so later rows get their new positions and data.
        viewHolder.attentionZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ondeletePublishListener.ondeleteListener(position,data.get(position).getDramaId());
                data.remove(position);
                notifyDataSetChanged();
            }
        });
        //整个视频部分的点击事件
        viewHolder.ll_all_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound and looks up the drama id from
                // the list at click time.
                onItemclickListener.onItemClickListener(position,data.get(position).getDramaId());
            }
        });


    }
    /**
     * Only stores the reference; unlike the click removal it does not call notifyDataSetChanged,
     * so the caller refreshes after setting it.
     */
    public void setData(List<MicVedioBean.DataBean> data){
        this.data = data;
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    public interface  OndeletePublishListener{
        void ondeleteListener(int position, long  id);
    }
    OndeletePublishListener ondeletePublishListener;

    public void setDelterListener(OndeletePublishListener ondeletePublishListener) {
        this.ondeletePublishListener = ondeletePublishListener;
    }

    public interface  OnItemclickListener{
        void onItemClickListener(int position, int id);
    }
    OnItemclickListener onItemclickListener;

    public void setOnItemclickListener(OnItemclickListener onItemclickListener) {
        this.onItemclickListener = onItemclickListener;
    }

    /**
     * Finds each row view once when the holder is created, so binding only sets content and
     * listeners.
     */
    class  MicVedioHolder extends RecyclerView.ViewHolder{
        private ImageView ivCoverVedio;
        private CircleImageView ivPortrait;
        private TextView tvName;
        private TextView ivTime;
        private TextView ivScripte;
        private TextView tvSeeNumber;
        private TextView tvComment;
        private TextView tvClickCount;
        private TextView tvDramaname;
        private GradientTextView gtvType;

        RelativeLayout ll_all_view;
        private TextView attentionZan;

        public MicVedioHolder(View inflate) {
            super(inflate);
            ivCoverVedio = inflate.findViewById(R.id.iv_cover_vedio);
            ivPortrait = inflate.findViewById(R.id.iv_portrait);
            tvName = inflate.findViewById(R.id.tv_name);
            ivTime = inflate.findViewById(R.id.iv_time);
            ivScripte = inflate.findViewById(R.id.iv_scripte);
            tvSeeNumber = inflate.findViewById(R.id.tv_see_number);
            tvComment = inflate.findViewById(R.id.tv_comment);
            tvClickCount = inflate.findViewById(R.id.tv_click_count);
            tvDramaname = inflate.findViewById(R.id.tv_dramaname);
            gtvType = inflate.findViewById(R.id.gtv_type);
            attentionZan = inflate.findViewById(R.id.attention_zan);
            ll_all_view = inflate.findViewById(R.id.ll_all_view);

        }
    }
}
