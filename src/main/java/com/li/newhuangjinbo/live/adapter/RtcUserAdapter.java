/*
 * Lists RTC link users, each row showing a round head image, the user's name and a button.
 * Clicking the button posts an RTCMsgEvent of type 4 with that user's id to the default EventBus,
 * for subscribers to act on. Row views are reused through the holder kept in the view tag, and the
 * listener is replaced on every bind.
 */
package com.li.newhuangjinbo.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.GLBaseAdapter;
import com.li.newhuangjinbo.live.mvp.model.RTCMsgEvent;
import com.li.newhuangjinbo.live.mvp.model.RTCUserInfoBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * rtc连麦列表
 */

public class RtcUserAdapter extends GLBaseAdapter<RTCUserInfoBean> {

	public RtcUserAdapter(List<RTCUserInfoBean> userStatuses, Context mContext) {
		super(userStatuses, mContext);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.rtc_userinfo_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GlideApp.with(ctx)
				.load(list.get(position).getUserHead())
				.placeholder(R.drawable.default_head)
				.fitCenter()
				.transform(new CropCircleTransformation())
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.into(holder.ivRtcHead);
		holder.tvRtcName.setText(list.get(position).getUserName());
		// A new listener replaces the old one on each bind, so a recycled row's button acts on its
		// current position. The list is read at click time, so if it changed after binding, the id
		// comes from whatever entry now sits at that index, or the call throws if the index is out
		// of range.
		holder.btnOffRtc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 事件类型 4：断开该用户的连麦
				EventBus.getDefault().post(new RTCMsgEvent(4, list.get(position).getUserId()));
			}
		});
		return convertView;
	}


	/**
	 * Holds the row's head image, name and disconnect button, filled by ButterKnife from the row
	 * view in the constructor.
	 */
	static class ViewHolder {
		@BindView(R.id.iv_rtc_head)
		ImageView ivRtcHead;
		@BindView(R.id.tv_rtc_name)
		TextView tvRtcName;
		@BindView(R.id.btn_off_rtc)
		Button btnOffRtc;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
