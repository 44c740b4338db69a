/*
 * Shows published live entries in a RecyclerView and hands item taps to a registered
 * OnItemclickListener. setData supplies the list and setSelected flips an item's selected flag.
 * Each bind reads both, along with the cover, title, counts and display flag; the display flag
 * drives the state of the row's IsSmallLinerLayout. The whole row is the tap target.
 * setOnItemclickListener has to be called before rows are tapped, because the click handler calls
 * the listener directly.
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
import com.li.newhuangjinbo.mime.service.entity.MyPublishBean;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;

import java.util.ArrayList;
import java.util.List;

public class PublishLiveAdapter extends RecyclerView.Adapter<PublishLiveAdapter.PublishLiveHolder> {
    private final Context mContext;
    /**
     * The list starts empty, so getItemCount is 0 before setData is called.
     */
    private List<MyPublishBean.DataBean> arrayList = new ArrayList<>();
    private List<Integer> mHeights;
    OnItemclickListener onItemclickListener;

    public PublishLiveAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 瀑布流随机item高度
     */
    public void getRandomHeight(List<MyPublishBean.DataBean> beans) {
        // Builds one height per entry, each from 300 up to 699: 300 plus Math.random times 400,
        // truncated to an int. Each call replaces the previous list.
        mHeights = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            mHeights.add((int) (300 + Math.random() * 400));
        }
    }

    @Override
    public PublishLiveHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_live, null, false);
        return new PublishLiveHolder(view);

    }

    @Override
    public void onBindViewHolder(final PublishLiveHolder holder, final int position) {

        // Glide is asked to load only when StringUtils.isEmpty reports a non-empty cover string.
        String cover = arrayList.get(position).getCover();
        if (!StringUtils.isEmpty(cover)) {
            GlideApp.with(mContext)
                    .load(cover)
                    .error(R.drawable.place_lives)
                    .centerCrop()
                    .placeholder(R.drawable.place_lives)
                    .into(holder.ivCoverPublish);
        }
        arrayList.get(position).getPublishTime();
        // Concatenating with an empty string shows the literal text null for a missing count or
        // title instead of throwing.
        holder.tvClicknumber.setText("" + arrayList.get(position).getClickNum());
        holder.tvName.setText("" + arrayList.get(position).getTitle());
        // The play count is joined directly to a viewers label without any formatting.
        holder.tvCollect.setText(arrayList.get(position).getPlayTimes() + "人观看");
        holder.llIslive.setVisibility(View.VISIBLE);//装载状态的LinearLayout是否可见

        /*设置当前状态*/
        if (arrayList.get(position).getIsDisplay() == 0) {
            holder.llIslive.isOpen();
        } else {
            holder.llIslive.isPrivacy();
        }

        // Selection is re-read on every bind, so a reused holder shows the mark only for selected
        // items.
        if (arrayList.get(position).getIsSelected()) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }

        holder.ll_all_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is checked for null before it is read; when it is null, a toast is
                // shown and the listener is not called.
                if (arrayList != null) {
                    // position is the value captured at bind time, and the row's ivSelected view
                    // is passed so the receiver can reach it directly.
                    onItemclickListener.onItemClickListener(position, arrayList.get(position).getLivingId(), holder.ivSelected, arrayList.get(position).getIsDisplay());
                } else {
                    ToastUtils.s(mContext, "数据已经为空");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps the caller's list reference and does not notify the RecyclerView, so the caller
     * refreshes afterwards.
     */
    public void setData(List<MyPublishBean.DataBean> data) {
        arrayList = data;
    }

    /**
     * Changes only the model flag; the row shows it after that position is rebound.
     */
    public void setSelected(int position, boolean bSelected) {
        arrayList.get(position).setIsSelected(bSelected);
    }

    class PublishLiveHolder extends RecyclerView.ViewHolder {
        private IsSmallLinerLayout llIslive;
        private TextView tvName;
        private TextView tvClicknumber;
        private ImageView ivHeart;
        private TextView tvCollect;
        private ImageView ivCoverPublish;
        private ImageView ivSelected;
        LinearLayout ll_all_view;

        public PublishLiveHolder(View itemView) {
            super(itemView);
            // Views are looked up by id once per holder and then reused across every bind of that
            // holder.
            llIslive = itemView.findViewById(R.id.ll_islive);
            tvName = itemView.findViewById(R.id.tv_name);
            tvClicknumber = itemView.findViewById(R.id.tv_clicknumber);
            ivHeart = itemView.findViewById(R.id.iv_heart);
            tvCollect = itemView.findViewById(R.id.tv_collect);
            ivCoverPublish = itemView.findViewById(R.id.iv_cover_publish);
            ll_all_view = itemView.findViewById(R.id.ll_all_view);
            ivSelected = itemView.findViewById(R.id.iv_selected);
        }
    }

    public void setOnItemclickListener(OnItemclickListener onItemclickListener) {
        this.onItemclickListener = onItemclickListener;
    }

    public interface OnItemclickListener {
        /**
         * Receives the tapped position, the item's living id, the row's selection image view and
         * the item's isDisplay value.
         */
        void onItemClickListener(int position, int livid, ImageView ivSelected, int ildisplay);
    }
}
