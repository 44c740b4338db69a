/*
 * Fills each row of a recommended-user list from one BookListBean.DataBean: circular avatar, level
 * badge and number, gender icon, signature, fan and follow counts, name, time and a follow button.
 * setData swaps in the list and redraws every row, and onBindViewHolder reads the item at the
 * row's position. The follow button flips its own look between the followed and unfollowed states.
 * It posts an AttenEvent on the default EventBus with code 2 when leaving the followed state and 1
 * when entering it, and a tap elsewhere on the row posts code 3.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.event.AttenEvent;
import com.li.newhuangjinbo.mvp.moudle.BookListBean;
import com.li.newhuangjinbo.util.LevelUtils;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class RecommendFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Starts empty, so the list shows zero rows until setData replaces it.
     */
    public List<BookListBean.DataBean>list=new ArrayList<>();
    public RecommendFriendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
       // params while RecyclerView attaches it itself.
       View view=LayoutInflater.from(context).inflate(R.layout.recommend_friend_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        Log.i("default_head", "onBindViewHolder: "+list.get(position).getHeaderImage());
        // Shows default_head until the image loads, then crops it to a circle. Skipping the memory
        // cache means each bind loads again from the disk cache or the source.
        GlideApp.with(context).load(list.get(position).getHeaderImage()).placeholder(R.drawable.default_head).fitCenter().transform(new CropCircleTransformation()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.ivIcon);
        viewHolder.ivLevel.setImageResource(LevelUtils.getLevelBackground(list.get(position).getLevel()));
        // Appending an empty string turns the number into text; a bare int passed to setText would
        // be read as a string resource id.
        viewHolder.tvLevel.setText(list.get(position).getLevel()+"");
        // Only the exact values MAN and WOMAN show an icon; any other value hides it with
        // INVISIBLE, which keeps its space in the row.
        if(list.get(position).getSex().equals("MAN")){
            viewHolder.ivSex.setImageResource(R.drawable.menicon);
            viewHolder.ivSex.setVisibility(View.VISIBLE);
        }else if(list.get(position).getSex().equals("WOMAN")){
            viewHolder.ivSex.setImageResource(R.drawable.womenicon);
            viewHolder.ivSex.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivSex.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvSignature.setText(list.get(position).getSignature());

        viewHolder.tvFans.setText(list.get(position).getFans()+"");
        viewHolder.tvFollows.setText(list.get(position).getAtten()+"");
        viewHolder.tvName.setText(list.get(position).getName());//显示昵称
        viewHolder.tvTime.setText(list.get(position).getTime());//显示时间
        boolean isAttention=list.get(position).isAttenStatus();
        Log.i("atten", "onBindViewHolder: " + isAttention);
        // Both branches set the same four things (text colour, text, left drawable and background)
        // because holders are reused, and a row must not keep the previous item's follow look.
        if(isAttention){
            viewHolder.tvAttention.setTextColor(holder.itemView.getResources().getColor(R.color.gray_33));
            viewHolder.tvAttention.setText("已关注");
            viewHolder.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            viewHolder.tvAttentionLay.setBackgroundResource(R.drawable.shape_word_bg_cc);
        }else{
            //没有关注，显示文字和图片

            viewHolder.tvAttention.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            viewHolder.tvAttention.setText("关注");
            //设置文字左边的图片
            Drawable leftDrawable = context.getResources().getDrawable(R.drawable.adduser);
            viewHolder.tvAttention.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            viewHolder.tvAttentionLay.setBackgroundResource(R.drawable.shape_solid_gradient_background_5);
        }
        viewHolder.tvAttentionLay.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                AttenEvent event=null;
                // The state is read from the label text, not from the bean, and the bean's
                // attenStatus is left unchanged here.
                if(viewHolder.tvAttention.getText().toString().equals("已关注")){
                    viewHolder.tvAttention.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                    // Code 2 goes out with the user id, nickname, the label view and the position,
                    // and the label is then switched to the unfollowed look.
                    event= new AttenEvent(2,list.get(position).getUserId(),list.get(position).getNickName(),viewHolder.tvAttention,position);
                    EventBus.getDefault().post(event);
                    viewHolder.tvAttention.setText("关注");
                    //设置文字左边的图片
                    Drawable leftDrawable = context.getResources().getDrawable(R.drawable.adduser);
                    viewHolder.tvAttention.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                    viewHolder.tvAttentionLay.setBackgroundResource(R.drawable.shape_solid_gradient_background_5);
                }else{
                    viewHolder.tvAttention.setTextColor(holder.itemView.getResources().getColor(R.color.gray_33));
                    // Code 1 marks entering the followed state and carries the same payload as
                    // above.
                    event= new AttenEvent(1,list.get(position).getUserId(),list.get(position).getNickName(),viewHolder.tvAttention,position);
                    EventBus.getDefault().post(event);
                    viewHolder.tvAttention.setText("已关注");
                    viewHolder.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    viewHolder.tvAttentionLay.setBackgroundResource(R.drawable.shape_word_bg_cc);
                }
            }
        });
       // A tap on the follow area is handled by that area's own listener and does not reach this
       // one, so this covers the rest of the row.
       holder.itemView.setOnClickListener(new OnClickEvent(500) {
           @Override
           public void singleClick(View v) {
               AttenEvent event= new AttenEvent(3,list.get(position).getUserId(),list.get(position).getNickName(),viewHolder.tvAttention,position);
               EventBus.getDefault().post(event);

           }
       });
    }
public void setData(List<BookListBean.DataBean> bookLists){
        // Keeps the caller's list itself rather than a copy; notifyDataSetChanged then rebinds all
        // rows.
        this.list=bookLists;
        notifyDataSetChanged();
}
public List<BookListBean.DataBean> getData(){
        // Returns the live list; changes made through it show only after the adapter is notified.
        return list;
}
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through this holder's binding class. The fields
     * must stay non-private, and their ids must exist in recommend_friend_item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_signature)
        TextView tvSignature;
        @BindView(R.id.tv_time)
        GradientTextView tvTime;
        @BindView(R.id.tv_fans)
        TextView tvFans;
        @BindView(R.id.tv_follows)
        TextView tvFollows;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.tv_attention_lay)
        RelativeLayout tvAttentionLay;
        public MyViewHolder(View itemView) {
            super(itemView);
           ButterKnife.bind(this,itemView);
        }
    }
}
