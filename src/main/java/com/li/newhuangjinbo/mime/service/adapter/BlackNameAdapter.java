/*
 * Shows blacklist rows, each with a nickname, a round head image and a button, reusing row views
 * through a tag-held ViewHolder. A button tap posts a BlackInfoEvent to the default EventBus,
 * leaving its handling to that event's subscribers rather than to the adapter.
 */
package com.li.newhuangjinbo.mime.service.adapter;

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
import com.li.newhuangjinbo.mime.service.entity.BlackInfoEvent;
import com.li.newhuangjinbo.mime.service.entity.BlackListBean;
import com.li.newhuangjinbo.util.OnClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BlackNameAdapter extends GLBaseAdapter<BlackListBean.DataBean> {

    public BlackNameAdapter(List<BlackListBean.DataBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout and stores its holder as the tag; a recycled row reuses
        // the holder, so view lookups run once per row view.
        if (convertView == null) {
            convertView = View.inflate(ctx, R.layout.item_black_name_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.blackNameNicename.setText(list.get(position).getUserName());
        // Skips the memory cache but still uses the disk cache, shows default_head until loading
        // finishes, and crops the result to a circle.
        GlideApp.with(ctx).load(list.get(position).getHeaderImage())
                .placeholder(R.drawable.default_head)
                .fitCenter()
                .circleCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.blackNameHeadimg);

        // The listener is replaced on each bind and captures this call's position, so the event
        // carries 1, the user id and the position of the row as last bound.
        holder.blackNameBtn.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                EventBus.getDefault().post(new BlackInfoEvent(1, list.get(position).getUserId(), position));
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.black_name_headimg)
        ImageView blackNameHeadimg;
        @BindView(R.id.black_name_nicename)
        TextView blackNameNicename;
        @BindView(R.id.black_name_btn)
        Button blackNameBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
