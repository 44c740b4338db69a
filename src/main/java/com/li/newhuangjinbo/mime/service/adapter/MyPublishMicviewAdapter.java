/*
 * RecyclerView adapter that shows my published micro videos: each row gets a cover, a title, a
 * play count, a public-or-private badge and a selected marker. Rows come from the list given to
 * setData, and taps are passed with the row's id and display flag to the listener from
 * setOnItemclickListener. Selection is kept in the data items through setIsSelected, and
 * onBindViewHolder turns that flag into the marker's visibility. setData and setIsSelected leave
 * the refresh call to the caller.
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
import com.li.newhuangjinbo.mime.service.entity.MyMicViewBean;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for my published micro videos. Clicks are passed to the
 * OnItemclickListener given through setOnItemclickListener.
 */
public class MyPublishMicviewAdapter extends RecyclerView.Adapter<MyPublishMicviewAdapter.MicTvViewHolder> {
    private final Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any setData call.
     */
    private List<MyMicViewBean.DataBean> arrayList = new ArrayList<>();
    private List<Integer> mHeights;
    OnItemclickListener onItemclickListener;

    public MyPublishMicviewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 瀑布流随机item高度
     */
    public void getRandomHeight(List<MyMicViewBean.DataBean> beans) {
        // Builds a fresh list with one height per bean, replacing any earlier one.
        mHeights = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // Math.random is in [0, 1), so after the int cast each height falls between 300 and
            // 699; a draw of 0.5 gives 500.
            mHeights.add((int) (300 + Math.random() * 400));
        }
    }

    @Override
    public MicTvViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mic_publish_adapter, viewGroup, false);
        return new MicTvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MicTvViewHolder holder, final int position) {
        MyMicViewBean.DataBean bean = arrayList.get(position);
        // The raw play count is formatted by UiUtils before display.
        holder.tvNumber.setText(UiUtils.setPlayOrViewTimes(bean.getPlayTimes()));
        holder.tvTitle.setText(bean.getViewname());
        GlideApp.with(mContext).load(bean.getCover()).centerCrop().error(R.drawable.place_video)
                .placeholder(R.drawable.place_video).into(holder.iv_cover_mictv);
        holder.tvGuanzhu.setVisibility(View.VISIBLE);
        // isDisplay 0 shows the open badge; any other value shows the private one.
        if (bean.getIsDisplay() == 0) {
            holder.tvGuanzhu.isOpen();
        } else {
            holder.tvGuanzhu.isPrivacy();
        }
        // GONE rather than INVISIBLE, so an unselected row lays out as if the marker were absent.
        holder.ivSelected.setVisibility(bean.getIsSelected() ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, capturing this bind's position and holder, so a
        // recycled row never reports its earlier item.
        holder.ll_all_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrayList != null) {
                    // setOnItemclickListener must have been called before any tap, since the
                    // listener is used without a check.
                    onItemclickListener.onItemClickListener(position, arrayList.get(position).getViewId(), holder.ivSelected, arrayList.get(position).getIsDisplay());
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
     * Replaces the list reference and does not notify, so the caller refreshes the adapter.
     */
    public void setData(List<MyMicViewBean.DataBean> data) {
        // The list is shared, not copied, so later changes by the caller show through; it must be
        // non-null because getItemCount calls size on it.
        arrayList = data;
    }

    /**
     * Changes only the model flag; the marker's visibility follows on the next bind.
     */
    public void setIsSelected(int position, boolean isSelected) {
        // position must be within the current list.
        arrayList.get(position).setIsSelected(isSelected);
    }

    class MicTvViewHolder extends RecyclerView.ViewHolder {
        private IsSmallLinerLayout tvGuanzhu;
        private TextView tvNumber;
        private TextView tvTitle;
        private ImageView iv_cover_mictv, ivSelected;
        RelativeLayout ll_all_view;

        public MicTvViewHolder(View itemView) {
            super(itemView);
            tvGuanzhu = itemView.findViewById(R.id.tv_guanzhu);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvNumber = itemView.findViewById(R.id.tv_number);
            iv_cover_mictv = itemView.findViewById(R.id.iv_cover_mictv);
            ivSelected = itemView.findViewById(R.id.iv_selected);
            ll_all_view = itemView.findViewById(R.id.ll_all_view);
        }
    }

    public interface OnItemclickListener {
        void onItemClickListener(int position, int viewId, ImageView imageView, int isDisplay);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnItemclickListener(OnItemclickListener onItemclickListener) {
        this.onItemclickListener = onItemclickListener;
    }
}
