/*
 * Fills a ListView of past and current broadcasts from a list of LivingsBean items. getView reuses
 * a ViewHolder kept under the tag_first key. It sets the view count, title and status text and
 * loads the cover image with Glide. It also builds a LiveBean from the same item and stores it
 * under tag_second, so whatever handles a row tap can read it from the view.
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
import com.li.newhuangjinbo.live.mvp.model.EndLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;

import java.util.List;

public class EndLiveAdapter extends GLBaseAdapter<EndLiveBean.DataBean.LivingsBean> {
    public EndLiveAdapter(List<EndLiveBean.DataBean.LivingsBean> list, Context context) {
        super(list, context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the item layout's own root layout parameters are not
            // applied from a parent.
            convertView = View.inflate(ctx, R.layout.item_endlive_view, null);
            holder = new ViewHolder(convertView);
            // Keyed tags let the holder and the LiveBean share one view without overwriting each
            // other.
            convertView.setTag(R.id.tag_first, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_first);
        }
        // Appending "" turns the number into text; for getName a null value would show as the text
        // "null".
        holder.tvNum.setText(list.get(position).getViewNum()+"");
        holder.tvTitle.setText(list.get(position).getName()+"");

        // Status 0 shows "回放" and 1 shows "直播中". Any other value leaves whatever text the recycled
        // row already had.
        if (list.get(position).getStatus() == 0){
            holder.tvStatus.setText("回放");
        }else if(list.get(position).getStatus() == 1){
            holder.tvStatus.setText("直播中");
        }

        // The application context is used for the load, and the memory cache is skipped, so each
        // bind reads from disk or network.
        GlideApp.with(ctx.getApplicationContext())
                .load(list.get(position).getImageUrl())
                .placeholder(R.drawable.default_bg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.ivBackg);

        LiveBean bean = new LiveBean();
        // The type value 7 is set on every bean this adapter builds.
        bean.type = 7;
        bean.achorId = list.get(position).getActorId();
        // Status 0 sets isLive true and 1 sets it false. Other values keep the LiveBean default.
        if (list.get(position).getStatus() == 0){
            bean.isLive = true;
        }else if(list.get(position).getStatus() == 1){
            bean.isLive = false;
        }
        bean.livingId = list.get(position).getLivingId();
        bean.pullUrl = list.get(position).getUrl();
        bean.coverLive = list.get(position).getImageUrl();

        // A new LiveBean replaces the old one on every bind, so the tag always matches the current
        // position.
        convertView.setTag(R.id.tag_second,bean);

        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.iv_backg)
        ImageView ivBackg;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
