/*
 * Shows drama video entries in a RecyclerView and reports cover taps over EventBus. Callers supply
 * the list through addData and mark items through setSelected. Each bind reads the item to fill in
 * the title, description, counts, cover, first tag, visibility label and selection mark. A cover
 * tap posts a ClickDramaEvent with code 1, the position, the row's selection image view, the drama
 * id and the display flag. addData and setSelected notify nothing, so the caller has to trigger a
 * refresh before changes appear.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.ClickDramaEvent;
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.CircleImageView;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishDramaAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The list starts empty, so getItemCount returns 0 until addData is called.
     */
    private List<MicVedioBean.DataBean> beanList = new ArrayList<>();

    public PublishDramaAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so its root layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mic_vedio, null, false);

        return new PublishDramaHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MicVedioBean.DataBean dataBean = beanList.get(position);
        final PublishDramaHolder publishDramaHolder = (PublishDramaHolder) viewHolder;
        if (!StringUtils.isEmpty(dataBean.getDramaName())) {
            String dramaName = dataBean.getDramaName();
            // Names longer than 10 characters are cut to their first 10 inside the title marks; a
            // 14-character name shows only its first 10. Names that StringUtils.isEmpty reports as
            // empty leave the text blank.
            if (dramaName.length() > 10) {
                publishDramaHolder.tvDramaname.setText("《"+dramaName.substring(0, 10) + "》");
            } else {
                publishDramaHolder.tvDramaname.setText("《"+dramaName+"》");
            }
        } else {
            publishDramaHolder.tvDramaname.setText("");
        }
        // Concatenating with an empty string turns a null description into the literal text null
        // instead of throwing.
        publishDramaHolder.ivScripte.setText("" + dataBean.getContent());/**视频简介*/
        // The play count is formatted by UiUtils.setPlayOrViewTimes and then followed by a viewers
        // label.
        publishDramaHolder.tvSeeNumber.setText(UiUtils.setPlayOrViewTimes(dataBean.getPlayTimes()) + "人观看");/*设置播放量*/
        publishDramaHolder.tvComment.setText("" + dataBean.getCommentNum());
        publishDramaHolder.tvClickCount.setText(UiUtils.setPlayOrViewTimes(dataBean.getClickNum()));
        GlideApp.with(mContext)
                .load(dataBean.getCover())
                .error(R.drawable.place_media)
                .placeholder(R.drawable.place_media)
                .centerCrop()
                .into(publishDramaHolder.ivCoverVedio);

        // Only the first tag is shown. An empty or null tag list throws inside the try, is logged,
        // and clears the text.
        try {
            publishDramaHolder.gtvType.setText("" + dataBean.getTag().get(0));
        } catch (Exception e) {
            e.printStackTrace();
            publishDramaHolder.gtvType.setText("");
        }

        // isDisplay 0 shows the public label; any other value shows the hidden label.
        if (beanList.get(position).getIsDisplay() == 0) {
            publishDramaHolder.attentionZan.setText("公开");
        } else {
            publishDramaHolder.attentionZan.setText("隐藏");
        }

        // Selection is read from the item on every bind, so a reused holder shows the mark only
        // while its current item is selected.
        if (beanList.get(position).getIsSelected()) {
            publishDramaHolder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            publishDramaHolder.ivSelected.setVisibility(View.GONE);
        }

        // position and dataBean are captured as they are during this bind, and the tap handler
        // reports those values.
        publishDramaHolder.ivCoverVedio.setOnClickListener(new OnClickEvent(500L) {
            @Override
            public void singleClick(View v) {
                // Along with the drama id and the current display flag, the subscriber receives
                // the actual ivSelected view of this holder.
                EventBus.getDefault().post(new ClickDramaEvent(1,
                        position,
                        publishDramaHolder.ivSelected,
                        dataBean.getDramaId(),
                        dataBean.getIsDisplay()
                        ));
            }
        });
    }

    public void addData(List<MicVedioBean.DataBean> beans) {
        // Stores the caller's list reference rather than a copy, so later edits the caller makes
        // to it show up on the next bind.
        this.beanList = beans;
    }

    public void setSelected(int position, boolean isSelected) {
        // Only the model flag changes here; the mark updates when this position is next bound.
        beanList.get(position).setIsSelected(isSelected);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from whichever list was last passed to addData.
        return beanList.size();
    }

    class PublishDramaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.iv_portrait)
        CircleImageView ivPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dramaname)
        TextView tvDramaname;
        @BindView(R.id.gtv_type)
        GradientTextView gtvType;
        @BindView(R.id.attention_zan)
        TextView attentionZan;
        @BindView(R.id.iv_cover_vedio)
        ImageView ivCoverVedio;
        @BindView(R.id.iv_scripte)
        TextView ivScripte;
        @BindView(R.id.tv_see_number)
        TextView tvSeeNumber;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_click_count)
        TextView tvClickCount;
        @BindView(R.id.ll_all_view)
        RelativeLayout llAllView;

        public PublishDramaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
