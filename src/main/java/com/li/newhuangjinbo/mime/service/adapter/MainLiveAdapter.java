/*
 * Binds a list of MyAttenyionBean.DataBean users into rows showing a sex icon, an avatar, a name,
 * a signature, fan and attention counts, and a level badge whose icon and gradient depend on the
 * level range. The list comes from setData and the unfollow callback from setonAttentionListener;
 * both are read without checks, so they must be set first. Tapping tv_guanzhu reports the user id
 * to the callback and then removes that user from the shared list. Tapping the message area
 * instead posts an ItemInfoEvent on the default EventBus, through an OnClickEvent built with 500.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.ItemInfoEvent;
import com.li.newhuangjinbo.mime.service.entity.MyAttenyionBean;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.widget.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainLiveAdapter extends RecyclerView.Adapter {
    Context mcontext;
    /**
     * This is the same list the caller passed to setData, and the unfollow click removes entries
     * from it in place, so the caller's list shrinks as well.
     */
    List<MyAttenyionBean.DataBean> data;

    public MainLiveAdapter(Context context){
        this.mcontext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching the row to the RecyclerView.
        View inflate = LayoutInflater.from(mcontext).inflate(R.layout.item_main_live_layout, parent, false);
        return new MyAttentionHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyAttentionHolder myholder = (MyAttentionHolder) holder;
        MyAttenyionBean.DataBean listBean = data.get(position);
        // equals is called on getSex, so every entry needs a non-null sex. SECRECY hides the icon
        // but keeps its space, MAN shows menicon, and any other value shows womenicon.
        if(listBean.getSex().equals("SECRECY")){
            myholder.ivSignedanchorSex.setVisibility(View.INVISIBLE);
        }else{
            myholder.ivSignedanchorSex.setVisibility(View.VISIBLE);
            if(listBean.getSex().equals("MAN")){
                myholder.ivSignedanchorSex.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.menicon));
            }else{
                myholder.ivSignedanchorSex.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.womenicon));
            }
        }
        myholder.tvSignedanchorName.setText(listBean.getName()+"");
        GlideApp.with(mcontext).load(listBean.getHeaderImage()).error(R.drawable.default_new).centerCrop().into(myholder.ivSignedanchorPhoto);
        myholder.tvScripte.setText(listBean.getSignature()+"");
        myholder.tvSignedanchorFansnum.setText(listBean.getFans()+"");
        myholder.tvSignedanchorFocusnum.setText(listBean.getAttention()+"");
        int level = listBean.getLevel();
        // Appending "" passes text to setText; passing the int alone would select setText(int),
        // which treats the number as a string resource id.
        myholder.tvItemSignedAnchorLevel.setText(level+"");
        // The level range picks the badge and gradient: 1 to 10 gives green, up to 20 blue, up to
        // 30 red, up to 40 yellow, and anything above 40 purple. Only the first test checks the
        // lower bound, so a level of 0 or below fails it and lands in the blue branch. For
        // example, level 25 fails 1 to 10 and <= 20, then matches <= 30 and gets red.
        if(level>=1 && level <= 10){
            myholder.ivHuangguan.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.g_m_taoxin));
            myholder.rl_bg.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_jianbian_green));
        }else if(level<= 20) {
            myholder.ivHuangguan.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.g_m_star));
            myholder.rl_bg.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_jianbian_blue));
        }else if (level<=30){
            myholder.ivHuangguan.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.g_m_yueliang));
            myholder.rl_bg.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_jianbian_red));
        }else if (level<=40){
            myholder.ivHuangguan.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.g_m_taiyang));
            myholder.rl_bg.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_jianbian_yellow));
        }else {
            myholder.ivHuangguan.setBackgroundDrawable(mcontext.getResources().getDrawable(R.drawable.g_m_huangguan));
            myholder.rl_bg.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_jianbian_purple));
        }
        // Re-enabled on every bind, because a recycled holder can still carry the disabled state
        // left by an earlier click.
        myholder.tvGuanzhu.setClickable(true);
        myholder.tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the callback so a second tap on this view cannot fire again
                // before the refresh rebinds it.
                myholder.tvGuanzhu.setClickable(false);
                // The user id is read before the entry is removed. notifyDataSetChanged then
                // rebinds all rows, so the remaining ones pick up their shifted positions and
                // data.
                onAttentionListener.onAttention(position,data.get(position).getUserId());
                data.remove(position);
                notifyDataSetChanged();
            }
        });
        //短时间不能连续点击进入开播间
        myholder.llSignedanchorMessage.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // The event carries the bound position together with the user id and name, looked
                // up from the list when the click happens.
                EventBus.getDefault().post(new ItemInfoEvent(position,data.get(position).getUserId(),data.get(position).getName()));

            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public interface OnAttentionListener{
        void onAttention(int position,long id);
    }
    public void setData(List<MyAttenyionBean.DataBean> data){
        this.data =data;
    }
    /**
     * Set through setonAttentionListener and called only from the tv_guanzhu click, with the
     * position and user id.
     */
    MainLiveAdapter.OnAttentionListener onAttentionListener;

    public void setonAttentionListener(MainLiveAdapter.OnAttentionListener onAttentionListener) {
        this.onAttentionListener = onAttentionListener;
    }

    /**
     * Finds every row view once when the holder is created, so binding only has to set content and
     * listeners.
     */
    class  MyAttentionHolder extends  RecyclerView.ViewHolder{

        RelativeLayout rl_bg;
        private LinearLayout llSignedanchorMessage;
        private CircleImageView ivSignedanchorPhoto;
        private TextView tvSignedanchorName;
        private ImageView ivSignedanchorSex;
        private ImageView ivHuangguan;
        private TextView tvItemSignedAnchorLevel;
        private TextView tvGuanzhu;
        private TextView tvScripte;
        private TextView tvSignedanchorFansnum;
        private TextView tvSignedanchorFocusnum;

        public MyAttentionHolder(View inflate) {
            super(inflate);
            rl_bg = inflate.findViewById(R.id.rl_bg);
            llSignedanchorMessage = inflate.findViewById(R.id.ll_signedanchor_message);
            ivSignedanchorPhoto = inflate.findViewById(R.id.iv_signedanchor_photo);
            tvSignedanchorName = inflate.findViewById(R.id.tv_signedanchor_name);
            ivSignedanchorSex = inflate.findViewById(R.id.iv_signedanchor_sex);
            ivHuangguan = inflate.findViewById(R.id.iv_huangguan);
            tvItemSignedAnchorLevel = inflate.findViewById(R.id.tv_item_signed_anchor_level);
            tvScripte = inflate.findViewById(R.id.tv_scripte);
            tvSignedanchorFansnum = inflate.findViewById(R.id.tv_signedanchor_fansnum);
            tvSignedanchorFocusnum = inflate.findViewById(R.id.tv_signedanchor_focusnum);
            tvGuanzhu = inflate.findViewById(R.id.tv_guanzhu);
        }
    }
}
