/*
 * Shows live stream cards for one of three lists chosen by a type string and routes a tap to a
 * payment dialog, a password dialog or straight to the player. setData stores the list, page
 * number and type. For "apply" a tap always constructs a PayGoldBeanDialog; "tongcheng" also shows
 * a lock icon and checks the password before the price; any other value checks only the price. For
 * a free stream, free entries are gathered into a filtered list, the tapped stream's index in it
 * is found, a sticky LiveBean is posted on the EventBus and RootActivity is started.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.ConfimPwdDialog;
import com.li.newhuangjinbo.widget.IsLiveLinerLayout;
import com.li.newhuangjinbo.widget.PayGoldBeanDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Page entries, read by binding and again on every tap to rebuild the playable list.
     */
    List<HotLiveBean.DataBean.ListBean> list;
    /**
     * Selects the click route: "apply", "tongcheng", or any other value for the general list. It
     * is compared with equals during binding, so setData must be called first.
     */
    private String type;
    private int pageNum;
    /**
     * A field rather than a local, so its value persists between taps and is only overwritten when
     * a matching pull URL is found.
     */
    private int curerntPosition = 0;

    private Context context;

    public LiveApplyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent the item root's layout attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.live_big_image_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder holderItem = (MyViewHolder) holder;

        final HotLiveBean.DataBean.ListBean liveBean = list.get(position);

        holderItem.tv_name.setText(liveBean.getUserName());   //设置用户名字
        holderItem.tv_title.setText(liveBean.getTitle());
        holderItem.tv_viewcount.setText(liveBean.getViewsNum() + "人观看");


        // The pay label's background is rebuilt on every bind from the halfparent color and a 13dp
        // value; its visibility is set again below from the price.
        holderItem.tv_fufei.setVisibility(View.VISIBLE);
        GradientDrawable drawable = UiUtils.setTextView(context.getResources().getColor(R.color.halfparent), DimenUtils.dp2px(13));
        holderItem.tv_fufei.setBackgroundDrawable(drawable);


        // The lock icon is only updated for the local list; for other types iv_suozi keeps
        // whatever state the layout or a recycled card left.
        if (type.equals("tongcheng")) {
            if (liveBean.pwdStatus.equals("PWD")) {
                holderItem.iv_suozi.setVisibility(View.VISIBLE);
                holderItem.iv_suozi.setImageResource(R.drawable.suozi);
            } else {
                holderItem.iv_suozi.setVisibility(View.INVISIBLE);
            }
        }

        // pay is final so the click listener can pass it to the dialogs; 0 hides the label,
        // otherwise e.g. 30 shows "付费  30金豆".
        final int pay = liveBean.getPay();
        if (pay == 0) {
            holderItem.tv_fufei.setVisibility(View.INVISIBLE);
        } else {
            holderItem.tv_fufei.setVisibility(View.VISIBLE);
            holderItem.tv_fufei.setText("付费  " + pay + "金豆");
        }

        //加载封面
        GlideApp.with(context)
                .load(liveBean.getCoverUrl())
                .placeholder(R.drawable.place_liveb)  //加载过程中
                .error(R.drawable.place_liveb)   //加载失败

                .centerCrop()
                .into(holderItem.iv_cover);

        //主播类型
        String actortype = liveBean.getActortype();
        // Only these three values touch the badge; any other value leaves the recycled view's
        // badge as it was.
        if (actortype.equals("ORDINARY")) {//普通用户
            holderItem.type.setVisibility(View.INVISIBLE);
        } else if (actortype.equals("OFFICIAL")) { //官方
            holderItem.type.setVisibility(View.VISIBLE);
            holderItem.type.setImageResource(R.drawable.guan);
        } else if (actortype.equals("MERCHANTS")) { //商家
            holderItem.type.setVisibility(View.VISIBLE);
            holderItem.type.setImageResource(R.drawable.shang);
        }

        //线上还是回放
        if (liveBean.isReplay()) { //回放
            holderItem.is_live.isBack();
        } else {//线上
            holderItem.is_live.isLive();
        }

        // Concatenating with an empty string shows a null region as the text "null".
        String addr = liveBean.region;  //直播归属地
        holderItem.tv_addrress.setText(addr + "");


        holderItem.itemView.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // In the apply list every tap goes to payment, whatever the price. Type 1 is used
                // for each single-stream bean handed to a dialog, with no list or position set.
                if (type.equals("apply")) {//付费约播
                    PayGoldBeanDialog payGoldBeanDialog;
                    LiveBean liveBeant = new LiveBean();
                    liveBeant.type = 1;
                    liveBeant.achorId = liveBean.getUuid();
                    liveBeant.livingId = liveBean.getLivingid();
                    liveBeant.pullUrl = liveBean.getPullUrl();
                    liveBeant.isLive = liveBean.isReplay();
                    liveBeant.coverLive = liveBean.getCoverUrl();
                    payGoldBeanDialog = new PayGoldBeanDialog(context, liveBeant, String.valueOf(pay));
                } else if (type.equals("tongcheng")) { //同城  是否有密码 需要付费
                    ConfimPwdDialog confimPwdDialog;
                    {
                        // data is taken from the new bean, so entries added below go into the list
                        // this bean will carry.
                        LiveBean liveBeant = new LiveBean();
                        ArrayList<InnerLiveBean> data = liveBeant.data;
                        Log.e("htt", "liveid==" + liveBean.getLivingid() + "     position==" + position);
                        //判断是否有密码 有的话确定密码 然后进直播
                        if (liveBean.pwdStatus.equals("PWD")) { //有密码
                            LiveBean payLiveBean = new LiveBean();
                            payLiveBean.type = 1;
                            payLiveBean.achorId = liveBean.getUuid();
                            payLiveBean.livingId = liveBean.getLivingid();
                            payLiveBean.pullUrl = liveBean.getPullUrl();
                            payLiveBean.isLive = liveBean.isReplay();
                            payLiveBean.coverLive = liveBean.getCoverUrl();
                            confimPwdDialog = new ConfimPwdDialog(context, payLiveBean);
                        } else { //没有密码 判断是不是付费
                            // For a free, open local stream, the player list holds only entries
                            // that are free and have no password, so paid or locked streams are
                            // left out of what the player receives.
                            if (liveBean.getPay() == 0) {//同城、非密码、不付费
                                for (int i = 0; i < list.size(); i++) {
                                    HotLiveBean.DataBean.ListBean listBean = list.get(i);
                                    if (listBean.getPay() == 0) {  //同城、非密码、不付费
                                        if (!listBean.pwdStatus.equals("PWD")) {
                                            InnerLiveBean innerLiveBean = new InnerLiveBean();
                                            innerLiveBean.achorId = listBean.getUuid();
                                            innerLiveBean.livingId = listBean.getLivingid();
                                            innerLiveBean.pullUrl = listBean.getPullUrl();
                                            innerLiveBean.isLive = listBean.isReplay();
                                            innerLiveBean.coverLive = listBean.getCoverUrl();
                                            data.add(innerLiveBean);
                                        }

                                    }

                                }
                                // The tapped stream's index is found by matching pull URLs in the
                                // filtered list; e.g. with [open free A, locked B, open free C], a
                                // tap on C at adapter position 2 gives index 1. If two entries
                                // share a pull URL, the last match wins.
                                for (int j = 0; j < data.size(); j++) {
                                    String liveurl = data.get(j).pullUrl;
                                    if (liveBean.getPullUrl().equals(liveurl)) {
                                        curerntPosition = j;
                                    }
                                }
                                liveBeant.data = data;
                                liveBeant.position = curerntPosition;
                                liveBeant.pageSize = 10;
                                liveBeant.pageNum = pageNum;
                                // Type 5 marks a launch from the local list, next to 2 from the
                                // general list and 0 from HotFragmentAdapter.
                                liveBeant.type = 5;
                                EventBus.getDefault().postSticky(liveBeant);
                                Log.e("htt", "curerntPosition==" + curerntPosition + "   currentid==" + data.get(curerntPosition).livingId);
                                Intent intent = new Intent(context, RootActivity.class);
                                context.startActivity(intent);

                            } else {//同城、付费、无密码 弹出付费窗口直接进直播
                                PayGoldBeanDialog payGoldBeanDialog;
                                LiveBean payLiveBean = new LiveBean();
                                payLiveBean.type = 1;
                                payLiveBean.pullUrl = list.get(position).getPullUrl();
                                payLiveBean.livingId = list.get(position).getLivingid();
                                payLiveBean.achorId = list.get(position).getUuid();
                                payLiveBean.coverLive = list.get(position).getCoverUrl();
                                payLiveBean.isLive = liveBean.isReplay();
                                payGoldBeanDialog = new PayGoldBeanDialog(context, payLiveBean, String.valueOf(pay));
                            }
                        }
                    }

                } else {//直播大厅
                    //是否是付费
                    {
                        LiveBean liveBeant = new LiveBean();
                        ArrayList<InnerLiveBean> data = liveBeant.data;
                        // General list: only free entries enter the player list, and the index is
                        // data.size() - 1 at the moment the tapped entry is added; e.g. with [free
                        // A, paid B, free C], a tap on C gives index 1.
                        if (liveBean.getPay() == 0) {
                            for (int i = 0; i < list.size(); i++) {
                                HotLiveBean.DataBean.ListBean listBean = list.get(i);//获取当前的数据
                                // Unlike the local list, password status is not checked here, so a
                                // free locked entry is still included.
                                if (listBean.getPay() == 0) {  //只找免费的人进行播放
                                    InnerLiveBean innerLiveBean = new InnerLiveBean();
                                    innerLiveBean.achorId = listBean.getUuid();
                                    innerLiveBean.livingId = listBean.getLivingid();
                                    innerLiveBean.pullUrl = listBean.getPullUrl();
                                    innerLiveBean.isLive = listBean.isReplay();
                                    innerLiveBean.coverLive = listBean.getCoverUrl();
                                    data.add(innerLiveBean);
                                    if (liveBean.getPullUrl().equals(listBean.getPullUrl())) {
                                        // position within the filtered free list
                                        curerntPosition = data.size() - 1;
                                    }

                                }

                            }
                            liveBeant.data = data;
                            liveBeant.position = curerntPosition;
                            liveBeant.pageSize = 10;
                            liveBeant.pageNum = pageNum;
                            // Type 2 marks a free launch from the general list.
                            liveBeant.type = 2;
                            EventBus.getDefault().postSticky(liveBeant);
                            Intent intent = new Intent(context, RootActivity.class);
                            context.startActivity(intent);
                        } else {//付费的话不管是否是同城 都弹出付费的框进直播
                            PayGoldBeanDialog payGoldBeanDialog;
                            LiveBean payLiveBean = new LiveBean();
                            payLiveBean.type = 1;
                            payLiveBean.pullUrl = list.get(position).getPullUrl();
                            payLiveBean.livingId = list.get(position).getLivingid();
                            payLiveBean.achorId = list.get(position).getUuid();
                            payLiveBean.isLive = liveBean.isReplay();
                            payLiveBean.coverLive = list.get(position).getCoverUrl();
                            payGoldBeanDialog = new PayGoldBeanDialog(context, payLiveBean,String.valueOf(pay));
                        }

                    }

                }
            }


        });

    }

    @Override
    public int getItemCount() {
        // Reads list directly, so setData must have been called before the adapter is attached.
        return list.size();
    }

    /**
     * The third argument becomes the type string that picks the click route; all three fields are
     * replaced together, with no change notification here.
     */
    public void setData(List<HotLiveBean.DataBean.ListBean> list, int pageNum, String shopping) {
        this.pageNum = pageNum;
        type = shopping;
        this.list = list;
    }

    /**
     * Looks up each child view once per inflated card; tv_addrress reads the tv_address id and
     * ll_paucount reads ll_recircle.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_title;
        ImageView iv_cover;
        ImageView type;
        TextView tv_viewcount;
        TextView tv_paycount;
        LinearLayout ll_paucount;
        TextView tv_momey_hint;//付费图标
        IsLiveLinerLayout is_live; //是否是线上
        TextView tv_addrress;
        ImageView iv_portrait;
        ImageView iv_suozi;
        TextView tv_fufei;

        public MyViewHolder(View view) {
            super(view);
            iv_portrait = (ImageView) view.findViewById(R.id.iv_portrait);
            iv_suozi = (ImageView) view.findViewById(R.id.iv_suozi);
            tv_fufei = (TextView) view.findViewById(R.id.tv_fufei);
            iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_viewcount = (TextView) view.findViewById(R.id.tv_viewcount);
            tv_paycount = (TextView) view.findViewById(R.id.tv_paycount);
            ll_paucount = (LinearLayout) view.findViewById(R.id.ll_recircle);
            tv_momey_hint = (TextView) view.findViewById(R.id.tv_money_circle);
            type = (ImageView) view.findViewById(R.id.iv_type);
            is_live = (IsLiveLinerLayout) view.findViewById(R.id.ll_islive);

            tv_addrress = (TextView) view.findViewById(R.id.tv_address);

        }
    }
}
