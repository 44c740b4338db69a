/*
 * RecyclerView adapter for a user's published dramas, drawing one placeholder row when the list is
 * empty and one drama row per item otherwise. Data enters through addData, which adopts the
 * caller's list, or setData, which appends and first clears unless more pages are coming. An edit
 * flag toggled by isEdit shows a checkbox per row whose state lives in each item's selected flag.
 * In normal mode a tap on the cover posts a ClickDramaEvent on the default EventBus, while in edit
 * mode it toggles that item's selection and redraws. isMe decides whether a public/private label
 * is shown.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.mime.service.entity.ClickDramaEvent;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.CircleImageView;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishDramaShowAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, but addData replaces it with the caller's own list, so later
     * setData calls clear or extend that shared list.
     */
    private List<UserPublishBean.UserPublish> beanList = new ArrayList<>();

    private Context mContext;

    /**
     * When true, each row shows the item's public/private label; otherwise the label is hidden.
     */
    boolean isMe;


    public PublishDramaShowAdapter(Context context, boolean isMe) {
        this.mContext = context;
        this.isMe = isMe;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than EMPTY_VIEW gets a drama row; the base adapter's default type is 0,
        // so every real row lands here.
        if (EMPTY_VIEW != i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_drama_vedio_show_adapter, viewGroup, false);
            return new PublishDramaHolder(view);
        } else {
            return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.emptyview, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // The placeholder row has no backing item, and beanList.get(i) would throw on the empty
        // list.
        if(EMPTY_VIEW ==getItemViewType(i)){
            return;
        }

        final UserPublishBean.UserPublish dataBean = beanList.get(i);
        final PublishDramaHolder publishDramaHolder = (PublishDramaHolder) viewHolder;


        // Rebinding covers both cases explicitly because holders are recycled and may still carry
        // the other visibility.
        if (isEdit) {
            publishDramaHolder.mic_publish_ck.setVisibility(View.VISIBLE);
        } else {
            publishDramaHolder.mic_publish_ck.setVisibility(View.GONE);}
            // The new listener is attached before setChecked below, so the callback that
            // setChecked may fire writes into this row's item rather than the item the recycled
            // holder last showed; the size check guards a position captured at bind time after the
            // list has shrunk.
            publishDramaHolder.mic_publish_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (beanList.size() > i)
                        beanList.get(i).setSelected(isChecked);
                }
            });
        publishDramaHolder.mic_publish_ck.setChecked(beanList.get(i).isSelected());

        if (!StringUtils.isEmpty(dataBean.getDramaName())) {
            String dramaName = dataBean.getDramaName();
            publishDramaHolder.tvDramaname.setText(dramaName);
        } else {
            publishDramaHolder.tvDramaname.setText("");
        }
        // Both count views show the same formatted click number.
        publishDramaHolder.tvClickCount.setText(UiUtils.setPlayOrViewTimes(dataBean.getClickNum()));
        publishDramaHolder.tvSeeNumber.setText(UiUtils.setPlayOrViewTimes(dataBean.getClickNum())+"");
        // Cover image is center-cropped, with place_media shown while loading and on load failure.
        GlideApp.with(mContext).load(dataBean.getImageUrl()).error(R.drawable.place_media).placeholder(R.drawable.place_media).centerCrop().into(publishDramaHolder.ivCoverVedio);
        if(isMe){
            publishDramaHolder.attentionZan.setVisibility(View.VISIBLE);
            // A display value of 0 shows the public label and any other value shows the private
            // label.
            if (beanList.get(i).getDisplay()==0){
                publishDramaHolder.attentionZan.setText("公开");
            }else {
                publishDramaHolder.attentionZan.setText("私密");
            }
        }else{
            publishDramaHolder.attentionZan.setVisibility(View.GONE);
        }

        // In edit mode the tap flips the item's selection and redraws all rows so the checkbox
        // follows; otherwise it posts an event with 1, the position, the selected-marker view, the
        // drama id narrowed to int and the display value.
        publishDramaHolder.ivCoverVedio.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                if (isEdit) {
                    getItem(i).setSelected(!getItem(i).isSelected());
                    notifyDataSetChanged();
                } else {
                    EventBus.getDefault().post(new ClickDramaEvent(1, i, publishDramaHolder.ivSelected, (int) dataBean.getDramaId(), dataBean.getDisplay()));
                }
            }
        });
    }


    /**
     * Stores the given list itself and does not notify, so the caller must refresh the view
     * afterwards.
     */
    public void addData(List<UserPublishBean.UserPublish> beanList) {
        this.beanList = beanList;
    }

    public UserPublishBean.UserPublish getItem(int i) {
        return beanList.get(i);
    }

    /**
     * Edit-mode flag, changed through isEdit(boolean) and read on every bind and cover tap.
     */
    boolean isEdit;

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind through the generated
     * binding class.
     */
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

        @BindView(R.id.mic_publish_ck)
        CheckBox mic_publish_ck;

        public PublishDramaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * View type of the placeholder row; mEmptyType is the row count reported while the list is
     * empty.
     */
    private final int EMPTY_VIEW = 1;
    private int mEmptyType = EMPTY_VIEW;

    @Override
    public int getItemViewType(int position) {
        // Example: with no items, getItemCount returns 1 and this returns 1, giving a single
        // EmptyViewHolder; with three items the count is 3 and each type is the base default.
        if (beanList.size() == 0) {
            return EMPTY_VIEW;
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public int getItemCount() {
        return beanList.size() > 0 ? beanList.size() : mEmptyType;
    }

    public List<UserPublishBean.UserPublish> getDatas() {
        return beanList;
    }

    /**
     * Leaving edit mode clears every item's selection before redrawing, so stale checks do not
     * reappear next time edit mode is entered.
     */
    public void isEdit(boolean edit) {
        isEdit = edit;
        if (!edit) {
            for (UserPublishBean.UserPublish m : beanList) {
                m.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Example: with 10 items held, setData(five, true) leaves 15, while setData(five, false)
     * leaves 5; no refresh is triggered here.
     */
    public void setData(List<UserPublishBean.UserPublish> list, boolean hasMore) {
        if (!hasMore) {
            beanList.clear();
        }
        beanList.addAll(list);
    }

    /**
     * Changes only the item's flag; the row shows it after the next rebind.
     */
    public void setSelected(int i, boolean b) {
        beanList.get(i).setSelected(b);
    }
}
