/*
 * Lists drama items from MicVedioBean.DataBean beans. Binding fills the name, content, counts,
 * cover, first tag, display label and selection mark for one row. A tap on the cover posts a
 * ClickDramaEvent to the default EventBus and does not act on the row itself. Selection state
 * lives in each bean; setSelected changes it, and the mark follows on the next bind.
 */
package com.li.newhuangjinbo.views.mine.adapter;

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
import com.li.newhuangjinbo.util.GlideRoundTransform;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.CircleImageView;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPublishDramaShowAdapter extends RecyclerView.Adapter {
	private Context mContext;
	/**
	 * Holds the rows in display order. Its position index is also the one sent in click events and
	 * used by setSelected.
	 */
	private List<MicVedioBean.DataBean> beanList = new ArrayList<>();

	public MyPublishDramaShowAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_mic_vedio, null, false);
		return new PublishDramaHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PublishDramaHolder publishDramaHolder = (PublishDramaHolder) holder;
		MicVedioBean.DataBean dataBean = beanList.get(position);
		// A null or empty name leaves tvDramaname as it was.
		if (!StringUtils.isEmpty(dataBean.getDramaName())) {
			String dramaName = dataBean.getDramaName();
			// Names longer than 10 characters keep their first 10. A 12-character name shows
			// characters 0 to 9 inside the 《》 marks.
			if (dramaName.length() > 10) {
				publishDramaHolder.tvDramaname.setText("《" + dramaName.substring(0, 10) + "》");
			} else {
				publishDramaHolder.tvDramaname.setText("《" + dramaName + "》");
			}
		}
		publishDramaHolder.ivScripte.setText(dataBean.getContent() + "");
		// Play and click counts are formatted by UiUtils.setPlayOrViewTimes. The play count then
		// gets a suffix.
		publishDramaHolder.tvSeeNumber.setText(UiUtils.setPlayOrViewTimes(dataBean.getPlayTimes()) + "人看过");//播放人数
		publishDramaHolder.tvComment.setText(dataBean.getCommentNum() + "");
		publishDramaHolder.tvClickCount.setText(UiUtils.setPlayOrViewTimes(dataBean.getClickNum()));

		// The placeholder shows while loading and the same drawable shows on failure. The cover is
		// center-cropped, then rounded by GlideRoundTransform(5).
		GlideApp.with(mContext).load(dataBean.getCover())
				.error(R.drawable.place_media)
				.placeholder(R.drawable.place_media)
				.centerCrop()
				.transform(new GlideRoundTransform(5))
				.into(publishDramaHolder.ivCoverVedio);
		// A null or empty tag list throws here. The exception is printed and the type text is
		// cleared.
		try {
			publishDramaHolder.gtvType.setText(dataBean.getTag().get(0)+"");
		} catch (Exception e) {
			e.printStackTrace();
			publishDramaHolder.gtvType.setText("");
		}
		// isDisplay 0 selects the first label; any other value selects the second.
		if (beanList.get(position).getIsDisplay()==0){
			publishDramaHolder.attentionZan.setText("公开");
		}else{
			publishDramaHolder.attentionZan.setText("隐藏");
		}
		// The mark reflects the bean's stored flag, so it shows on the next bind after
		// setSelected.
		if (beanList.get(position).getIsSelected()){
			publishDramaHolder.ivSelected.setVisibility(View.VISIBLE);
		}else {
			publishDramaHolder.ivSelected.setVisibility(View.GONE);
		}
		// The event carries 1, the position and bean from this bind, the mark view, the drama id
		// and isDisplay. A listener subscribed to ClickDramaEvent handles it.
		publishDramaHolder.ivCoverVedio.setOnClickListener(new OnClickEvent(500L) {
			@Override
			public void singleClick(View v) {
				EventBus.getDefault().post(new ClickDramaEvent(1,position,publishDramaHolder.ivSelected,dataBean.getDramaId(),dataBean.getIsDisplay()));
			}
		});
	}

	/**
	 * isReset false clears the list first; true appends. With 3 rows held, passing 2 beans with
	 * false leaves 2 rows and with true leaves 5. Callers must notify the adapter.
	 */
	public void setData(List<MicVedioBean.DataBean> data, boolean isReset) {
		if (!isReset) {
			beanList.clear();
		}
		beanList.addAll(data);
	}

	@Override
	public int getItemCount() {
		return beanList.size();
	}

	/**
	 * Its views are bound by ButterKnife in the constructor, so every field is set before
	 * onBindViewHolder reads it.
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

		public PublishDramaHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Only the bean's flag changes here. The row shows it once the adapter is told that position
	 * changed. The position must be within beanList.
	 */
	public void setSelected(int position,boolean isSelected){
		beanList.get(position).setIsSelected(isSelected);
	}

}
