/*
 * Feeds a RecyclerView with a user's published entries, or with one placeholder row when the list
 * holds nothing. setData fills the backing list, onBindViewHolder draws each entry's cover, click
 * count and visibility badge, and row taps go out through the registered OnItemclickListener with
 * the entry's view id. Edit mode, switched by isEdit, shows a per-row checkbox that writes
 * straight into the entry's selected flag, which the caller reads back through getDatas. The badge
 * appears only when isMe, fixed at construction, is true.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPublishMicviewShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Placeholder view type; content rows get the base class's default type 0.
     */
    private final int EMPTY_VIEW = 1;
    private final Context mContext;
    private List<UserPublishBean.UserPublish> arrayList = new ArrayList<>();
    private int mEmptyType = EMPTY_VIEW;

    int lazyTime = 0;
    OnItemclickListener onItemclickListener;
    private boolean isEdit=false;
    private boolean isMe;


    public MyPublishMicviewShowAdapter(Context mContext,boolean isMe) {
        this.mContext = mContext;
        this.isMe=isMe;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (EMPTY_VIEW != viewType) {
            // Inflated against the parent with attachToRoot false, so the layout's size parameters
            // apply while RecyclerView does the attaching itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_mic_publish_adapter, viewGroup, false);
            return new MicTvViewHolder(view);
        } else {
            return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.emptyview, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // With an empty list the only row is the placeholder, which has nothing to bind.
        if (EMPTY_VIEW == getItemViewType(position)) {
            return;
        } else {
            final MicTvViewHolder holder = (MicTvViewHolder) viewHolder;

            if (isEdit){
                holder.mic_publish_ck.setVisibility(View.VISIBLE);
            }else {
                holder.mic_publish_ck.setVisibility(View.GONE);
            }

            // The listener is replaced before the setChecked call further down, so restoring a
            // recycled holder's checkbox cannot write into the entry that holder last showed. The
            // size check keeps a late callback from indexing past a list that has since shrunk.
            holder.mic_publish_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(arrayList.size() > position){
                        arrayList.get(position).setSelected(b);

                    }
                }
            });

            UserPublishBean.UserPublish userPublish = arrayList.get(position);

            holder.tvNumber.setText(UiUtils.setPlayOrViewTimes(userPublish.getClickNum()));

            // The cover is cropped to fill the view, with place_video shown while loading and when
            // the load fails; the URL is passed on without an emptiness check.
            GlideApp.with(mContext).load(arrayList.get(position).getImageUrl()).centerCrop().error(R.drawable.place_video).placeholder(R.drawable.place_video).into(holder.iv_cover_mictv);
            holder.tvGuanzhu.setVisibility(View.VISIBLE);
            holder.mic_publish_ck.setChecked(arrayList.get(position).isSelected());


            // Only the owner sees the badge: display 0 gives the open style and any other value
            // the privacy style; for visitors it is hidden.
            if (isMe==true){//是自己
                holder.tvGuanzhu.setVisibility(View.VISIBLE);


                if (arrayList.get(position).getDisplay() == 0) {//是否可见
                    holder.tvGuanzhu.isOpen();

                } else {
                    holder.tvGuanzhu.isPrivacy();

                }


            }else {
                holder.tvGuanzhu.setVisibility(View.GONE);

            }






            // Reports the position captured at bind time and the entry's view id as a long; a
            // listener must be set through setOnItemclickListener before rows are tapped.
            holder.ll_all_view.setOnClickListener(new OnClickEvent(800) {
                @Override
                public void singleClick(View v) {
                    if (arrayList != null) {
                        onItemclickListener.onItemClickListener(position, arrayList.get(position).getViewId(),holder.ivSelected,arrayList.get(position).getDisplay());
                    } else {
                        ToastUtils.s(mContext, "数据已经为空");
                    }
                }
            });
        }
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

    public UserPublishBean.UserPublish getItem(int pos) {
        return arrayList.get(pos);
    }

    /**
     * Returns the backing list itself, so checkbox selections can be read from it and changes made
     * to it reach the adapter.
     */
    public List<UserPublishBean.UserPublish> getDatas() {
        return arrayList;
    }



    /**
     * Sets one entry's flag, then redraws all rows, which also re-syncs every checkbox from its
     * entry.
     */
    public void setIsSelected(int positions,boolean isSelect) {
        arrayList.get(positions).setSelected(isSelect);
        notifyDataSetChanged();

    }

    /**
     * Leaving edit mode clears every entry's selection so the next edit session starts empty; the
     * full notify shows or hides the checkboxes on all rows.
     */
    public void isEdit(boolean isEdit){
        this.isEdit=isEdit;

        if (isEdit == false){
            for (UserPublishBean.UserPublish datas : arrayList) {
                datas.setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * With isRefresh false the list is replaced; with true the new entries are appended. No notify
     * is sent, so the caller must refresh the view afterwards.
     */
    public void setData(List<UserPublishBean.UserPublish> datas,boolean isRefresh) {
        if (!isRefresh){
            arrayList.clear();
        }


        arrayList.addAll(datas);


    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MicTvViewHolder extends RecyclerView.ViewHolder {

        private IsSmallLinerLayout tvGuanzhu;
        private TextView tvNumber;
        private TextView tvTitle;
        private ImageView iv_cover_mictv,ivSelected;
        private RelativeLayout rlBottom;
        RelativeLayout ll_all_view;
        private CheckBox mic_publish_ck;

        public MicTvViewHolder(View itemView) {
            super(itemView);
            tvGuanzhu = itemView.findViewById(R.id.tv_guanzhu);
            rlBottom = itemView.findViewById(R.id.rl_bottom);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvNumber = itemView.findViewById(R.id.tv_number);
            iv_cover_mictv = itemView.findViewById(R.id.iv_cover_mictv);
            ivSelected = itemView.findViewById(R.id.iv_selected);
            ll_all_view = itemView.findViewById(R.id.ll_all_view);
            mic_publish_ck = itemView.findViewById(R.id.mic_publish_ck);
        }
    }

    public interface OnItemclickListener {
        /**
         * id is the entry's view id and display its visibility value; v is the row's iv_selected
         * image.
         */
        void onItemClickListener(int position,  long id,ImageView v,int display);
    }
    public void setOnItemclickListener(OnItemclickListener onItemclickListener) {
        this.onItemclickListener = onItemclickListener;
    }
}
