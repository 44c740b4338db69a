/*
 * Binds a list of fan users (MyFansBean.DataBean) to item_fans rows in a RecyclerView. setData
 * supplies the list and triggers a full rebind. Each bind fills in the name, the Glide-loaded
 * avatar, the signature and counts, a level badge and a background chosen by level band, the
 * follow button's state and a frame chosen by sex. A tap on the follow button is passed to the
 * OnAttentionListener registered through setonAttentionListener. A tap on the message area posts
 * an ItemInfoEvent on the default EventBus. data starts null, so setData must run before the
 * RecyclerView asks for the count.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.ItemInfoEvent;
import com.li.newhuangjinbo.mime.service.entity.MyFansBean;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.widget.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FansAdapter extends RecyclerView.Adapter {
    private final Context mcontext;
    private List<MyFansBean.DataBean> data;

    /**
     * Only the context is taken here; rows appear once setData provides the list.
     */
    public FansAdapter(Context mcontext) {
        this.mcontext = mcontext;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_fans, parent, false);

        return new FansHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final FansHolder holder = (FansHolder) viewHolder;
        // Concatenating with "" converts each value to text, so a null name shows as the word null
        // rather than failing.
        holder.tvSignedanchorName.setText("" + data.get(position).getName());
        // Loads the avatar centre-cropped, showing default_new while loading and again if the load
        // fails.
        GlideApp.with(mcontext).load(data.get(position).getHeaderImage()).centerCrop()
                .placeholder(R.drawable.default_new).error(R.drawable.default_new).into(holder.ivSignedanchorPhoto);

        holder.tvScripte.setText("" + data.get(position).getSignature());
        holder.tvSignedanchorFansnum.setText("" + data.get(position).getFans());
        holder.tvSignedanchorFocusnum.setText("" + data.get(position).getAttention());
        int level = data.get(position).getLevel();
        holder.tvItemSignedAnchorLevel.setText("" + level);

        // A level from 1 to 10 gets the first band, and each later branch covers the next ten
        // levels up to 40. A level below 1 fails the first test but passes level <= 20, so 0 gets
        // the 11–20 badge and blue background. Only levels above 40 reach the last branch.
        if (level >= 1 && level <= 10) {
            holder.ivHuangguan.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.g_m_taoxin));
            holder.rl_bg.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_jianbian_green));
        } else if (level <= 20) {
            holder.ivHuangguan.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.g_m_star));
            holder.rl_bg.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_jianbian_blue));
        } else if (level <= 30) {
            holder.ivHuangguan.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.g_m_yueliang));
            holder.rl_bg.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_jianbian_red));
        } else if (level <= 40) {
            holder.ivHuangguan.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.g_m_taiyang));
            holder.rl_bg.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_jianbian_yellow));
        } else {
            holder.ivHuangguan.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.g_m_huangguan));
            holder.rl_bg.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_jianbian_purple));
        }


        // When isStatus is true the button reads 已关注 in gray on a gray frame; otherwise it reads
        // 关注 in white on a gradient. Both branches set all three properties, so a recycled row
        // never keeps the previous user's state.
        if (data.get(position).isStatus()) {
            // 关注
            holder.tvGuanzhu.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.shape_gray_kuang));
            holder.tvGuanzhu.setText("已关注");
            holder.tvGuanzhu.setTextColor(mcontext.getResources().getColor(R.color.gray));
        } else {
            holder.tvGuanzhu.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.shape_jianbian));
            holder.tvGuanzhu.setText("关注");
            holder.tvGuanzhu.setTextColor(mcontext.getResources().getColor(R.color.white));
        }

        // Visibility is reset first because a recycled row may have been made INVISIBLE by an
        // earlier bind for a user of unknown sex.
        holder.ivSignedanchorLevelimg.setVisibility(View.VISIBLE);
        // getSex must not return null, since equals is called on it. Only the exact strings WOMAN
        // and MAN get a frame; any other value hides the frame.
        if (data.get(position).getSex().equals("WOMAN")) {
            holder.ivSignedanchorLevelimg.setBackground(mcontext.getResources().getDrawable(R.drawable.kuang_nv));
        } else if (data.get(position).getSex().equals("MAN")) {
            holder.ivSignedanchorLevelimg.setBackground(mcontext.getResources().getDrawable(R.drawable.kuang_nan));
        } else {
            holder.ivSignedanchorLevelimg.setVisibility(View.INVISIBLE);
        }


        // A new listener is attached on every bind and captures this bind's position. It reads
        // isStatus when the tap happens, so the listener receives the current follow state.
        // onAttentionListener is called without a null check, so it must be registered before the
        // first tap.
        holder.tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAttentionListener.onAttention(data.get(position).isStatus(), position, data.get(position).getUserId());
            }
        });
        // Posts the position, user id and name of the tapped fan as an ItemInfoEvent to whichever
        // EventBus subscribers are registered; 500 is passed to OnClickEvent.
        holder.llSignedanchorMessage.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                EventBus.getDefault().post(new ItemInfoEvent(position, data.get(position).getUserId(), data.get(position).getName()));

            }
        });
    }

    /**
     * Caches every view a bind touches, so lookups happen once per inflated row.
     */
    public class FansHolder extends RecyclerView.ViewHolder {

        private AutoLinearLayout llSignedanchorMessage;
        private CircleImageView ivSignedanchorPhoto;
        private TextView tvSignedanchorName;
        private ImageView ivSignedanchorLevelimg;
        private ImageView ivHuangguan;
        private TextView tvItemSignedAnchorLevel;
        private TextView tvScripte;
        private TextView tvSignedanchorFansnum;
        private TextView tvSignedanchorFocusnum;
        private TextView tvGuanzhu;
        private AutoRelativeLayout rl_bg;

        public FansHolder(View itemView) {
            super(itemView);
            llSignedanchorMessage = (AutoLinearLayout) itemView.findViewById(R.id.ll_signedanchor_message);
            ivSignedanchorPhoto = (CircleImageView) itemView.findViewById(R.id.iv_signedanchor_photo);
            tvSignedanchorName = (TextView) itemView.findViewById(R.id.tv_signedanchor_name);
            ivSignedanchorLevelimg = (ImageView) itemView.findViewById(R.id.iv_signedanchor_levelimg);
            ivHuangguan = (ImageView) itemView.findViewById(R.id.iv_huangguan);
            tvItemSignedAnchorLevel = (TextView) itemView.findViewById(R.id.tv_item_signed_anchor_level);
            tvScripte = (TextView) itemView.findViewById(R.id.tv_scripte);
            tvSignedanchorFansnum = (TextView) itemView.findViewById(R.id.tv_signedanchor_fansnum);
            tvSignedanchorFocusnum = (TextView) itemView.findViewById(R.id.tv_signedanchor_focusnum);
            tvGuanzhu = (TextView) itemView.findViewById(R.id.tv_guanzhu);
            rl_bg = (AutoRelativeLayout) itemView.findViewById(R.id.rl_bg);
        }
    }

    @Override
    public int getItemCount() {
        // data is null until setData runs, so this throws if it is called before then.
        return data.size();
    }

    /**
     * Keeps a reference to the caller's list itself, then notifyDataSetChanged rebinds every
     * visible row. Later changes the caller makes to that list show up only after the next notify.
     */
    public void setData(List<MyFansBean.DataBean> data) {

        this.data = data;
        notifyDataSetChanged();

    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setonAttentionListener(OnAttentionListener onAttentionListener) {
        this.onAttentionListener = onAttentionListener;
    }

    OnAttentionListener onAttentionListener;

    /**
     * attAnchor carries the tapped fan's follow status at click time, along with its position and
     * user id.
     */
    public interface OnAttentionListener {
        void onAttention(boolean attAnchor, int position, long userId);
    }
}
