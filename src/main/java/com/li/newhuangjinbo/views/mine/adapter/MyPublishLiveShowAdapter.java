/*
 * Feeds a RecyclerView with a user's published live-show entries, or with a single placeholder row
 * when the list holds nothing. setData fills the backing list, onBindViewHolder draws each entry's
 * cover, counts, access badge and live marker, and row taps go out through the registered
 * OnItemclickListener. Edit mode, switched by isEdit, shows a checkbox per row whose state is
 * written straight into the entry's selected flag, so the caller can read the picked entries back
 * through getDatas. The isMe flag, fixed at construction, decides whether the badge shows the
 * owner's visibility setting or a visitor's pay and password state.
 */
package com.li.newhuangjinbo.views.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 */

public class MyPublishLiveShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type returned for the placeholder row; content rows get the base class's default type
     * 0, so the two never clash.
     */
    private final int EMPTY_VIEW = 1;
    private final Context mContext;
    private List<UserPublishBean.UserPublish> arrayList = new ArrayList<>();
    /**
     * Item count reported when the list is empty, so exactly one placeholder row is shown.
     */
    private int mEmptyType = EMPTY_VIEW;
    private List<Integer> mHeights;
    OnItemclickListener onItemclickListener;
    /**
     * True while rows show their selection checkbox; changed only through isEdit(boolean).
     */
    boolean isEdit;
    boolean isMe;

    public MyPublishLiveShowAdapter(Context mContext, boolean isMe) {
        this.mContext = mContext;
        this.isMe=isMe;
    }


    /**
     * Builds one random height per entry, from 300 up to 699: Math.random() is below 1, so 300 +
     * 0.999 × 400 truncates to 699 at most. The list is rebuilt on every call and sized to the
     * given data, not to the adapter's own list.
     */
    public void getRandomHeight(List<UserPublishBean.UserPublish> datas) {
        mHeights = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            mHeights.add((int) (300 + Math.random() * 400));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than EMPTY_VIEW gets a content row.
        if (EMPTY_VIEW != viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_live_show_adapter, null, false);
            return new PublishLiveHolder(view);
        } else {
            return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.emptyview, viewGroup, false));
        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // With an empty list the only row is the placeholder, which has nothing to bind.
        if (EMPTY_VIEW == getItemViewType(position)) {
            return;
        }
        final PublishLiveHolder holder = (PublishLiveHolder) viewHolder;


        if (isEdit){
            holder.mic_publish_ck.setVisibility(View.VISIBLE);
        }else {
            holder.mic_publish_ck.setVisibility(View.GONE);
        }

        // The listener is replaced before setChecked below, so restoring the checkbox of a
        // recycled holder does not write into the entry that holder was last bound to; the new
        // listener only writes the same value back to this entry. The size check keeps a late
        // callback from indexing past a list that has since shrunk.
        holder.mic_publish_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(arrayList.size() > position){
                        arrayList.get(position).setSelected(b);

                    }
            }
        });
        holder.mic_publish_ck.setChecked(arrayList.get(position).isSelected());

        String uri = arrayList.get(position).getImageUrl();
        // No load is started for an empty URL; otherwise Glide shows place_lives while loading and
        // when the load fails.
        if(!StringUtils.isEmpty(uri)) {
            GlideApp.with(mContext).load(uri).error(R.drawable.place_lives).placeholder(R.drawable.place_lives).into(holder.ivCoverPublish);
        }

        holder.tvClicknumber.setText(UiUtils.setPlayOrViewTimes(arrayList.get(position).getClickNum()));
        holder.tvCollect.setText(UiUtils.setPlayOrViewTimes(arrayList.get(position).getViewsNum()));
        // The badge starts visible and the branches below then settle it.
        holder.llIslive.setVisibility(View.VISIBLE);
        // Owner view: display 0 hides the badge, and any other value shows it in the privacy
        // style.
        if (isMe){
            if (arrayList.get(position).getDisplay() == 0) {//是否可见
                holder.llIslive.setVisibility(View.GONE);
                holder.llIslive.isOpen();
            } else {
                holder.llIslive.setVisibility(View.VISIBLE);
                holder.llIslive.isPrivacy();
            }
        }else {

            // Visitor view: a non-zero pay value shows the paid style; with pay 0, pwdStatus 0
            // shows the password style and any other pwdStatus hides the badge, so pay 0 with
            // pwdStatus 1 shows nothing.
            if (arrayList.get(position).getPay() == 0){


                if(arrayList.get(position).getPwdStatus() == 0){
                    holder.llIslive.setVisibility(View.VISIBLE);
                    holder.llIslive.isPwd();

                }else {
                    holder.llIslive.setVisibility(View.GONE);
                }

            }else {
                holder.llIslive.setVisibility(View.VISIBLE);
                holder.llIslive.isPay();

            }
        }

        // Status 2 is the only value that shows the live marker.
        if(arrayList.get(position).getStatus() == 2){
            holder.iv_liveon.setVisibility(View.VISIBLE);
        }else {
            holder.iv_liveon.setVisibility(View.GONE);

        }

        // Reports the position captured at bind time and the living id narrowed to int, which
        // drops the high bits of ids beyond the int range. A listener must be set through
        // setOnItemclickListener before rows are tapped.
        holder.ll_all_view.setOnClickListener(new OnClickEvent(800) {
            @Override
            public void singleClick(View v) {
                if (arrayList != null) {
                    onItemclickListener.onItemClickListener(position, (int) arrayList.get(position).getLivingId(),holder.ivSelected,arrayList.get(position).getDisplay());
                } else {
                    ToastUtils.s(mContext, "数据已经为空");
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (arrayList.size() == 0) {
            return EMPTY_VIEW;
        }

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list reports mEmptyType (1) so the placeholder row still appears;
        // getItemViewType turns that single row into EMPTY_VIEW.
        return arrayList.size() > 0 ? arrayList.size() : mEmptyType;
    }

    /**
     * With isRefresh false the list is replaced; with true the new entries are appended after the
     * old ones. No notify is sent here, so the caller must refresh the view afterwards.
     */
    public void setData(List<UserPublishBean.UserPublish> datas, boolean isRefresh) {
        if (!isRefresh) {
            arrayList.clear();
        }
        arrayList.addAll(datas);

    }

    public UserPublishBean.UserPublish getItem(int pos) {
        return arrayList.get(pos);
    }
    /**
     * Returns the backing list itself, so the selected flags set by the checkboxes can be read
     * from it and changes made to it reach the adapter.
     */
    public List<UserPublishBean.UserPublish> getDatas() {
        return arrayList;
    }




    /**
     * Leaving edit mode clears every entry's selection so the next edit session starts empty; the
     * full notify redraws all rows to show or hide their checkboxes.
     */
    public void isEdit(boolean isEdit){
        this.isEdit=isEdit;
         if (isEdit==false){//不可以编辑
             for (UserPublishBean.UserPublish UserPublish : arrayList) {
                UserPublish.setSelected(false);
             }
         }
        notifyDataSetChanged();
    }

    public boolean getEdit(){
        return isEdit;
    }
    /**
     * 设置选中或者未选中的状态
     *
     * @param positions
     */
    public void setSelect(int positions, boolean isSelect) {
        arrayList.get(positions).setSelected(isSelect);
        // Redraws every row, which also re-syncs each checkbox from its entry.
        notifyDataSetChanged();
    }
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class PublishLiveHolder extends RecyclerView.ViewHolder {

        private IsSmallLinerLayout llIslive;//付费、密码、公开或私密标记
        private TextView tvName, tvClicknumber, tvCollect;
        private ImageView iv_liveon, ivCoverPublish,ivSelected;
        private CheckBox mic_publish_ck;
        LinearLayout ll_all_view;
        public PublishLiveHolder(View itemView) {
            super(itemView);
            llIslive = itemView.findViewById(R.id.ll_islive);
            tvName = itemView.findViewById(R.id.tv_name);
            tvClicknumber = itemView.findViewById(R.id.tv_clicknumber);
            iv_liveon = itemView.findViewById(R.id.iv_liveon);
            tvCollect = itemView.findViewById(R.id.tv_collect);
            ivCoverPublish = itemView.findViewById(R.id.iv_cover_publish);
            ll_all_view = itemView.findViewById(R.id.ll_all_view);
            ivSelected = itemView.findViewById(R.id.iv_selected);
            mic_publish_ck = itemView.findViewById(R.id.mic_publish_ck);


        }
    }


    /*单击事件回调*/
    public interface OnItemclickListener {
        /**
         * display carries the entry's visibility value, and v is the row's iv_selected image.
         */
        void onItemClickListener(int position, int id,ImageView v,int display);
    }

    public void setOnItemclickListener(OnItemclickListener onItemclickListener){
        this.onItemclickListener=onItemclickListener;
    }
}
