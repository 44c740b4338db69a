/*
 * Shows a page of hot live streams as large cover cards and, on a tap, hands the whole page to the
 * player screen. setData stores the list and its page number. onBindViewHolder fills each card
 * from its list entry and installs a click listener. The listener converts every entry into an
 * InnerLiveBean, posts a sticky LiveBean on the EventBus and then starts RootActivity. setData
 * must run before the RecyclerView asks for a count, because getItemCount and binding read the
 * list directly.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.widget.IsLiveLinerLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public HotFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Held by reference from setData; binding, the click listener and getItemCount all read it, so
     * it must be set before the adapter is used.
     */
    List<HotLiveBean.DataBean.ListBean> list;

    /**
     * Copied into LiveBean.pageNum on each tap, alongside the fixed page size of 10.
     */
    public int pageNumer;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false keeps the item root's layout attributes while
        // letting RecyclerView do the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.live_big_image_item, parent, false);
        return new MyViewHolder1(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {

        // onCreateViewHolder always returns MyViewHolder1, so this cast holds for every item.
        MyViewHolder1 holderItem = (MyViewHolder1) holder1;

        final HotLiveBean.DataBean.ListBean bean = list.get(position);
        holderItem.tv_name.setText(bean.getUserName());   //设置用户名字
        holderItem.tv_title.setText(bean.getTitle());
        holderItem.tv_viewcount.setText(bean.getViewsNum() + "人观看");
        bean.getName();
        // Concatenating with an empty string turns a null region into the text "null" instead of
        // passing null to setText.
        holderItem.tv_address.setText(bean.region + "");

        // A pay of 0 means free, and the badge and hint are hidden with INVISIBLE so their space
        // is kept; e.g. pay 50 shows "50金币". Both branches set visibility, so a recycled card does
        // not keep the previous item's badge.
        int pay = bean.getPay();
        if (pay == 0) {//免费
            holderItem.ll_paucount.setVisibility(View.INVISIBLE);
            holderItem.tv_momey_hint.setVisibility(View.INVISIBLE);
        } else {
            holderItem.ll_paucount.setVisibility(View.VISIBLE);
            holderItem.tv_momey_hint.setVisibility(View.VISIBLE);
            holderItem.tv_paycount.setText(pay + "金币");
        }

        //加载封面
        RequestOptions requestOption = new RequestOptions()
                .error(R.drawable.place_liveb)   //加载失败
                .placeholder(R.drawable.place_liveb)  //加载过程中
                .transform(new CenterCrop());

        // Glide is started with the application context, so the load is not tied to the lifecycle
        // of the screen hosting the list.
        GlideApp.with(GoldLivingApp.getContext())
                .load(bean.getCoverUrl())
                .apply(requestOption)
                .into(holderItem.iv_cover);

        //主播类型
        String actortype = bean.getActortype();
        // Only these three values change the badge; for any other value the badge keeps whatever
        // state the recycled view already had.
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
        if (bean.isReplay()) {
            holderItem.is_live.isBack();
        } else {
            holderItem.is_live.isLive();
        }
        // The listener captures position as it was at bind time, and that index is what the player
        // receives.
        holderItem.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveBean lliveBean = new LiveBean();
                ArrayList<InnerLiveBean> data = lliveBean.data;
                // Every entry of the page is copied, paid or not, so the index in data equals the
                // adapter position; e.g. a tap on the third card posts position 2 with all
                // entries.
                for (int i = 0; i < list.size(); i++) {
                    HotLiveBean.DataBean.ListBean listBean = list.get(i);

                    InnerLiveBean innerLiveBean = new InnerLiveBean();
                    innerLiveBean.achorId = listBean.getUuid();
                    innerLiveBean.livingId = listBean.getLivingid();
                    innerLiveBean.pullUrl = listBean.getPullUrl();
                    // isLive receives isReplay(), so it is true for a replay.
                    innerLiveBean.isLive = listBean.isReplay();
                    innerLiveBean.coverLive = listBean.getCoverUrl();
                    data.add(innerLiveBean);
                }

                lliveBean.data=data;
                lliveBean.position=position;
                lliveBean.pageSize=10;
                lliveBean.pageNum=pageNumer;
                // Type 0 separates a launch from this list from LiveApplyAdapter's launches, which
                // post 1, 2 or 5.
                lliveBean.type=0;
                // A sticky event stays available after posting, so a subscriber that registers
                // later in the started activity can still receive it.
                EventBus.getDefault().postSticky(lliveBean);
                Intent intent = new Intent(context, RootActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<HotLiveBean.DataBean.ListBean> list, int pageNumber) {
        this.list = list;
        pageNumer = pageNumber;
    }

    class MyViewHolder2 extends RecyclerView.ViewHolder {

        public MyViewHolder2(View view) {
            super(view);

        }
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_title;
        ImageView iv_cover;
        ImageView type;
        TextView tv_viewcount;
        TextView tv_paycount;
        LinearLayout ll_paucount;
        TextView tv_momey_hint;//付费图标
        IsLiveLinerLayout is_live; //是否是线上
        TextView tv_address;//直播归属地

        public MyViewHolder1(View view) {
            super(view);
            iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_viewcount = (TextView) view.findViewById(R.id.tv_viewcount);
            tv_paycount = (TextView) view.findViewById(R.id.tv_paycount);
            // The field names differ from the ids: ll_paucount reads ll_recircle and tv_momey_hint
            // reads tv_money_circle.
            ll_paucount = (LinearLayout) view.findViewById(R.id.ll_recircle);
            tv_momey_hint = (TextView) view.findViewById(R.id.tv_money_circle);
            type = (ImageView) view.findViewById(R.id.iv_type);//显示是什么身份
            is_live = (IsLiveLinerLayout) view.findViewById(R.id.ll_islive);
            tv_address = (TextView) view.findViewById(R.id.tv_address);

        }
    }
}
