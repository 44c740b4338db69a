/*
 * Lists accounts in a ListView-style adapter, each row with an avatar, a name, a fan count and a
 * switch. The switch shows the item's status: 0 means on. Toggling it writes the new status into
 * the shared list and posts a JPushEvent carrying the item's user id over EventBus, so subscribers
 * elsewhere act on the change. Rows get data only from the list handed to the GLBaseAdapter
 * constructor.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.GLBaseAdapter;
import com.li.newhuangjinbo.mime.service.entity.JPushEvent;
import com.li.newhuangjinbo.mvp.moudle.JTagListBean;
import com.suke.widget.SwitchButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OpenLiveRemindAdapter extends GLBaseAdapter<JTagListBean.DataBean> {
    public OpenLiveRemindAdapter(List<JTagListBean.DataBean> list, Context ctx) {
        super(list, ctx);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates its own row and binds a new ViewHolder to it. The holder is kept as
        // the view's tag.
        View inflate = View.inflate(ctx, R.layout.item_openlive_layout, null);
        ViewHolder mHoler = new ViewHolder(inflate);
        inflate.setTag(mHoler);
        // The fan count is appended to a fixed label, so a count of 12 is shown right after that
        // label.
        mHoler.openliveFans.setText("粉丝：" + list.get(position).getFans());
        mHoler.openliveNicenameTv.setText(list.get(position).getName());
        // The avatar is cropped to a circle and shows default_head while it loads. It skips the
        // memory cache, so every bind reads it through the disk cache or from the source.
        GlideApp.with(ctx).
                load(list.get(position).getHeadImage()).
                placeholder(R.drawable.default_head).
                fitCenter().
                circleCrop().
                skipMemoryCache(true).
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
                into(mHoler.openliveHeadimg);
        // The initial state is set before the listener is attached, so showing a row posts no
        // event. Status 0 turns the switch on; any other value, for example 1, turns it off.
        if (list.get(position).getStatus()==0) {
            mHoler.btnSwitch.setChecked(true);
        } else {
            mHoler.btnSwitch.setChecked(false);
        }
        mHoler.btnSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // A toggle flips the status to match the switch, on to 0 and off to 1. It then
                // posts event code 5 or 6 with this item's user id.
                JTagListBean.DataBean dataBean = list.get(position);
                if (isChecked) {
                    dataBean.setStatus(0);
                    EventBus.getDefault().post(new JPushEvent(5, list.get(position).getUserId()));

                } else {
                    dataBean.setStatus(1);
                    EventBus.getDefault().post(new JPushEvent(6, list.get(position).getUserId()));

                }
                // This puts back the same object that was already changed in place, so the list
                // keeps its entry.
                list.set(position, dataBean);

            }
        });

        return inflate;
    }

    static class ViewHolder {
        @BindView(R.id.openlive_headimg)
        ImageView openliveHeadimg;
        @BindView(R.id.openlive_nicename_tv)
        TextView openliveNicenameTv;
        @BindView(R.id.openlive_fans)
        TextView openliveFans;
        @BindView(R.id.btn_switch)
        SwitchButton btnSwitch;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
