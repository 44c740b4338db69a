/*
 * Renders each manager as a row with a round head image, name, numeric level drawn over a
 * background chosen by LevelUtils from that level, and a sex icon. Row views are reused through
 * the holder kept in the view tag, and every view is written on each call so a recycled row shows
 * no data from its earlier position.
 */
package com.li.newhuangjinbo.live.adapter;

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
import com.li.newhuangjinbo.live.mvp.model.GetManagerListBean;
import com.li.newhuangjinbo.util.LevelUtils;

import java.util.List;

/*
 * 管理员列表适配器
 */

public class ManagerListAdapter extends GLBaseAdapter<GetManagerListBean.DataBean> {

    public ManagerListAdapter(List<GetManagerListBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row and stores its holder only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = View.inflate(ctx, R.layout.item_manager_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideApp.with(ctx)
                .load(list.get(position).getHeadImage())
                .placeholder(R.drawable.default_head)
                .fitCenter()
                .circleCrop() // 圆形裁剪
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.ivHead);
        holder.tvManagerName.setText(list.get(position).getName());
        // Appending "" turns the level into a String; passing an int directly would select the
        // resource-id overload of setText.
        holder.tvManagerLevel.setText(list.get(position).getLevel() + "");
        holder.ivManagerLevel.setImageResource(LevelUtils.getLevelBackground(list.get(position).getLevel()));
        // Only the exact string "WOMAN" selects the women icon; null, other casing and any other
        // value fall through to the men icon. Calling equals on the literal avoids a
        // NullPointerException when getSex() returns null.
        if("WOMAN".equals(list.get(position).getSex())){
            holder.ivManagerSex.setImageResource(R.drawable.womenicon);
        } else {
            holder.ivManagerSex.setImageResource(R.drawable.menicon);
        }
        return convertView;
    }


    /**
     * Holds the row's five views, filled by ButterKnife from the row view in the constructor.
     */
    public static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_manager_name)
        TextView tvManagerName;
        @BindView(R.id.iv_manager_sex)
        ImageView ivManagerSex;
        @BindView(R.id.iv_manager_level)
        ImageView ivManagerLevel;
        @BindView(R.id.tv_manager_level)
        TextView tvManagerLevel;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
