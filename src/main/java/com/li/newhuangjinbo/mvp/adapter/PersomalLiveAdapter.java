/*
 * Binds a list of personal live and replay records to cards that show a cover, a time, a click
 * count, a lock icon, a live/replay badge and a gold-bean price tag. A click is routed by the
 * item. Password-protected items build a LiveBean for a ConfimPwdDialog, and paid items build one
 * for a PayGoldBeanDialog. Free, unlocked items rebuild the list of every free, unlocked entry,
 * find the clicked entry's index in it, post the result as a sticky EventBus LiveBean and start
 * RootActivity. setData must supply the list before the RecyclerView queries the adapter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.PersonalLiveMoudle;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.ConfimPwdDialog;
import com.li.newhuangjinbo.widget.IsSmallLinerLayout;
import com.li.newhuangjinbo.widget.PayGoldBeanDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersomalLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Page number from setData, starting at 1. It is forwarded unchanged as pageNum in the
     * free-item event.
     */
    private int pageNumer = 1;
    /**
     * Index of the clicked item within noPayList. It is recomputed on each free-item click.
     */
    private int currentPosition;
    private  String playurl;
    List<PersonalLiveMoudle.DataBean> myData;
    /**
     * A single list instance. It is cleared on every bind and refilled on each free-item click,
     * and the same reference is assigned to the posted LiveBean.
     */
    ArrayList<InnerLiveBean> noPayList = new ArrayList<>();
    private PersonalLiveMoudle.DataBean dataBean;
    private GradientDrawable circleDrwable;
    private GradientDrawable recCircleDrawable;
    public PersomalLiveAdapter(Context mContext){
        this.mContext = mContext;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The view is inflated against the parent for its layout params, but not attached, because
        // the RecyclerView adds item views itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_vedio_item,viewGroup,false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        noPayList.clear();
        // Both drawables are rebuilt on every bind from the half-transparent colour, with 19dp for
        // the circle badge and 13dp for the price rectangle.
        circleDrwable = UiUtils.setTextView(mContext.getResources().getColor(R.color.halftransparent), DimenUtils.dp2px(19));
        recCircleDrawable = UiUtils.setTextView(mContext.getResources().getColor(R.color.halftransparent), DimenUtils.dp2px(13));
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // This local shadows the dataBean field, and the click listener below captures this local,
        // not the field.
        PersonalLiveMoudle.DataBean dataBean = myData.get(position);
        GlideApp.with(mContext).load(dataBean.getCover()).centerCrop().placeholder(R.drawable.place_lives).error(R.drawable.place_lives).into(holder.iv_icon);
        holder.tv_time.setText(dataBean.getTime());
        // Appending "" makes the count a String, so setText(CharSequence) is used rather than
        // setText(int), which treats an int as a resource id.
        holder.tv_count.setText(dataBean.getClickNum()+"");
        holder.is_live.setVisibility(View.VISIBLE);
        // pwdStatus must be non-null here and in the click handler. INVISIBLE hides the lock but
        // keeps its space in the layout.
        if (dataBean.pwdStatus.equals("PWD")){
            holder.iv_suozi.setVisibility(View.VISIBLE);
            holder.iv_suozi.setImageResource(R.drawable.suozi);
        }else {
            holder.iv_suozi.setVisibility(View.INVISIBLE);
        }
            // Status 0 calls isSmallLive and status 1 calls isSmallBack. Any other value calls
            // neither.
            if (dataBean.getStatus()==0){
                holder.is_live.isSmallLive();
            }else if (dataBean.getStatus()==1){
                holder.is_live.isSmallBack();
            }

        int pay = dataBean.getPay();

        // A pay of 0 hides the price badge. Otherwise the tag reads, for example, "50金豆" for pay
        // 50.
        if (pay==0){
            holder.rl_isNeedMoney.setVisibility(View.INVISIBLE);
        }else {
            holder.rl_isNeedMoney.setVisibility(View.VISIBLE);
            holder.tv_payCount.setText(pay + "金豆");
            holder.tv_circle.setBackgroundDrawable(circleDrwable);
            holder.ll_rectange.setBackgroundDrawable(recCircleDrawable);
        }
        holder.itemView.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                LiveBean liveBean = new LiveBean();
                PersonalLiveMoudle.DataBean clickedBean = myData.get(position);
                // The password check runs before the price check, so a locked item goes to the
                // password dialog even if it also has a price. isLive is false only for status 0.
                if (dataBean.pwdStatus.equals("PWD")) {
                    liveBean.type = 1;
                    liveBean.pullUrl = myData.get(position).getPlayurl();
                    liveBean.livingId = myData.get(position).getVideoId();
                    liveBean.achorId = myData.get(position).getUuid();
                    liveBean.coverLive = myData.get(position).getCover();
                    if (myData.get(position).getStatus() == 0) {
                        liveBean.isLive = false;
                    } else {
                        liveBean.isLive = true;
                    }
                    ConfimPwdDialog mConfimPwdDialog = new ConfimPwdDialog(mContext, liveBean);
                } else if (clickedBean.getPay() == 0) {
                    // rebuild the list of free, unlocked lives on every click
                    noPayList.clear();
                    currentPosition = 0;
                    // The scan covers all of myData in order and keeps only entries with pay 0
                    // that are not "PWD", so noPayList indices differ from adapter positions. For
                    // example, with myData = [free, paid, free (clicked)], noPayList gets two
                    // entries and currentPosition becomes 1 while the adapter position is 2.
                    for (int i = 0; i < myData.size(); i++) {
                        PersonalLiveMoudle.DataBean itemBean = myData.get(i);
                        if (itemBean.getPay()==0 && !(itemBean.pwdStatus.equals("PWD"))) {
                            PersonalLiveMoudle.DataBean dataBean1 = myData.get(i);
                            InnerLiveBean innerLiveBean = new InnerLiveBean();
                            innerLiveBean.achorId = dataBean1.getUuid();
                            innerLiveBean.livingId = dataBean1.getVideoId();
                            innerLiveBean.pullUrl = dataBean1.getPlayurl();
                            innerLiveBean.coverLive = dataBean1.getCover();
                            if (itemBean.getStatus() == 0) {
                                innerLiveBean.isLive = false;
                            } else {
                                innerLiveBean.isLive = true;
                            }
                            noPayList.add(innerLiveBean);
                           // playurl comes from the bound item, with a null URL stored as "".
                           if (dataBean.getPlayurl()==null){
                               playurl = "";
                           }else {
                               playurl = dataBean.getPlayurl();
                           }
                           // The clicked item is matched by identity and its index in noPayList is
                           // kept. currentPosition is reset on every click, so it is 0 when nothing
                           // matches.
                           try {
                               if (dataBean1 == clickedBean) {
                                   currentPosition = noPayList.size() - 1;
                               }
                                } catch (Exception e) {
                               e.printStackTrace();
                           }
                        }
                    }
                    liveBean.data = noPayList;
                    Log.e("htt","免费的数量=="+noPayList.size());
                    liveBean.position = currentPosition;
                    // pageSize is fixed at 10, and type 10 marks this free-list event, apart from
                    // the type 1 beans built for the dialogs.
                    liveBean.pageSize = 10;
                    liveBean.pageNum = pageNumer;
                    liveBean.type = 10;
                    // The event is posted sticky before the activity starts, so EventBus keeps it
                    // for any subscriber that registers afterwards.
                    EventBus.getDefault().postSticky(liveBean);
                    Intent mIntent = new Intent(mContext, RootActivity.class);
                    mContext.startActivity(mIntent);
                } else {
                    // The paid branch fills the same fields as the password branch and also passes
                    // the price captured at bind time as a string.
                    liveBean.type = 1;
                    liveBean.pullUrl = myData.get(position).getPlayurl();
                    liveBean.livingId = myData.get(position).getVideoId();
                    liveBean.achorId = myData.get(position).getUuid();
                    liveBean.coverLive = myData.get(position).getCover();
                    if (myData.get(position).getStatus() == 0) {
                        liveBean.isLive = false;
                    } else {
                        liveBean.isLive = true;
                    }

                    PayGoldBeanDialog payGoldBeanDialog = new PayGoldBeanDialog(mContext,liveBean,pay+"");

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // myData is null until setData runs, so this would throw if the adapter were queried
        // first.
        return myData.size();
    }
    /**
     * This stores the caller's list reference and page number but does not notify the
     * RecyclerView, so refreshing is left to the caller.
     */
    public void setData(List<PersonalLiveMoudle.DataBean> myData,int pageNumber){
        this.myData = myData;
        this.pageNumer = pageNumber;

    }
    /**
     * Caches the item's view lookups once per inflated view, so rebinding does not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_icon,iv_suozi;
        TextView tv_time,tv_count,tv_payCount;
        IsSmallLinerLayout is_live;
        RelativeLayout rl_isNeedMoney;
        LinearLayout ll_rectange;
        TextView tv_circle;
        public MyViewHolder(View itemView) {

            super(itemView);
            iv_suozi = itemView.findViewById(R.id.iv_suozi);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_count = itemView.findViewById(R.id.tv_count);
            is_live = itemView.findViewById(R.id.islive);
            rl_isNeedMoney = itemView.findViewById(R.id.rl_is_need_money);
            tv_payCount = itemView.findViewById(R.id.tv_paycount);
            ll_rectange = itemView.findViewById(R.id.ll_recircle);
            tv_circle = itemView.findViewById(R.id.tv_money_circle);
        }
    }
}
