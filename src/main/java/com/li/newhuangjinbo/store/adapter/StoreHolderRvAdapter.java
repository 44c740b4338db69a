/*
 * Lists stores: setData copies StoreBean.DataBean entries into an internal list, and each position
 * becomes a store_item row in a RecommendHolder. Binding loads the logo and cover with Glide and
 * sets the store name. A tap on a row passes that store's URL and id to the OnitemclickListener.
 * For view type 0, the bind step instead builds a five-column category grid from setIconData
 * through a StoreHeader2Adapter and forwards its taps to OnTypeItemClickListener. Neither setter
 * notifies the RecyclerView.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.store.bean.StoreBean;
import com.li.newhuangjinbo.store.bean.StoreTypeBean;
import com.li.newhuangjinbo.util.GlideRoundTransform;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StoreHolderRvAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private List<StoreBean.DataBean> listData = new ArrayList<>();
    private List<StoreTypeBean.DataBean> icondata = new ArrayList<>();

    /**
     * Clears first and then copies the given entries, so the adapter owns its list; a null
     * argument leaves it empty rather than failing.
     */
    public void setData(List<StoreBean.DataBean> listData) {
        this.listData.clear();
        if (listData!=null){
            this.listData.addAll(listData);
        }
    }

    public StoreHolderRvAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.store_item, parent, false);
        // Every row gets a RecommendHolder, which is what the type 2 branch casts to.
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Type 0 path: sets up a five-column grid, attaches a new StoreHeader2Adapter over
        // icondata, and relays a category tap as its id and name.
        if (getItemViewType(position) == 0) {

            Header0Holder header0Holder = (Header0Holder) holder;

            GridLayoutManager gridLayout = new GridLayoutManager(mContext, 5);
            header0Holder.recy_header1.setLayoutManager(gridLayout);

            storeHeader2Adapter = new StoreHeader2Adapter(mContext);

            storeHeader2Adapter.setData(icondata);

            header0Holder.recy_header1.setAdapter(storeHeader2Adapter);

            storeHeader2Adapter.setOnitemclickListener(new StoreHeader2Adapter.OnitemclickListener() {
                @Override
                public void onItemClickListener(int typeId,String typeName) {
                    // onTypeItemClickListene must have been set before a category is tapped.
                    onTypeItemClickListene.setOnclickListner(typeId,typeName);


                }
            });

        }

        if (getItemViewType(position) == 2) {

            RecommendHolder recommendHolder = (RecommendHolder) holder;
            // On a failed load the logo falls back to default_bg.
            GlideApp.with(mContext).load(listData.get(position).getStoreLogo()).error(R.drawable.default_bg)//加载失败默认背景
                    .centerCrop()
                    .into(recommendHolder.ivHeadStore);

            LogUtil.e("TAGD","getStoreUrl::::"+listData.get(position).getStoreUrl());

            // The cover shows place_shop while loading and on failure. It is then center-cropped
            // and passed through GlideRoundTransform with argument 5.
            GlideApp.with(mContext).load(listData.get(position).getCover()).placeholder(R.drawable.place_shop).error(R.drawable.place_shop)//加载失败默认背景
                    .centerCrop().transform(new GlideRoundTransform(5))
                    .into(recommendHolder.ivStoreBg);
            recommendHolder.tvNameStore.setText(listData.get(position).getStoreName());

            // position is final, so the click handler looks up the entry at the position this row
            // was bound to.
            recommendHolder.rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from the lookup or the listener call, including a listener
                    // that was never set, is caught and its stack trace printed, so the tap does
                    // not crash.
                    try {
                        onitemclickListener.onItemClickListener(listData.get(position).getStoreUrl(), listData.get(position).getStoreId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });


        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 2, so onBindViewHolder takes the store-row branch for each
        // row.
        return 2;
    }


    @Override
    public int getItemCount() {
        // Count follows the copied list, so it is 0 until setData supplies entries.
        return listData.size();
    }


    /**
     * Replaced by a new instance each time the type 0 branch binds.
     */
    private StoreHeader2Adapter storeHeader2Adapter;

    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View view) {
            super(view);


        }
    }

    //分类的数据
    public void setIconData(List<StoreTypeBean.DataBean> icondata) {
        // Stores the caller's list by reference, unlike setData, which copies.
        this.icondata = icondata;
    }

    /**
     * Holds the nested category grid for the type 0 row.
     */
    class Header0Holder extends RecyclerView.ViewHolder {

        RecyclerView recy_header1;

        public Header0Holder(View view) {
            super(view);
            recy_header1 = view.findViewById(R.id.recy_header1);

        }
    }


    /**
     * Caches the logo, cover, name and clickable root layout of a store_item row.
     */
    class RecommendHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivHeadStore;
        private ImageView ivStoreBg;
        private TextView tvNameStore;
        RelativeLayout rl_all;

        public RecommendHolder(View view) {
            super(view);
            ivStoreBg = view.findViewById(R.id.iv_store_bg);
            tvNameStore = view.findViewById(R.id.tv_name_store);
            ivHeadStore = view.findViewById(R.id.iv_head_store);
            rl_all = view.findViewById(R.id.rl_all);

        }
    }


    OnitemclickListener onitemclickListener;

    public void setOnitemclickListener(OnitemclickListener onitemclickListener) {
        this.onitemclickListener = onitemclickListener;
    }


    /**
     * Receives the tapped store's URL and id.
     */
    public interface OnitemclickListener {
        void onItemClickListener(String url, int storeId);
    }


    OnTypeItemClickListener onTypeItemClickListene;

    public void setOnTypeItemClickListene(OnTypeItemClickListener typeItemClickListene) {
        this.onTypeItemClickListene = typeItemClickListene;
    }


    /**
     * Receives the id and name of a category tapped in the nested grid.
     */
    public interface OnTypeItemClickListener {
        void setOnclickListner(int typeId,String typeName);
    }
}
