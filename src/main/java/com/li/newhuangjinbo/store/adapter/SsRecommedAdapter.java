/*
 * Shows one recommended item per string in the given list, inflated from the recommend item
 * layout. The holder exposes its container, image, name, price and count views as public fields.
 * Each bind sets a click handler on the container that opens ShopDetailsActivity. The intent
 * carries no extras, so every row opens the same screen.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.store.activity.ShopDetailsActivity;

import java.util.ArrayList;

/**
 * des:商品详情推荐搭配 适配器
 */
public class SsRecommedAdapter extends RecyclerView.Adapter<SsRecommedAdapter.SsRecommendHolder> {
    private final Context mContext;
    private  final ArrayList<String> listData;

    public SsRecommedAdapter(Context context, ArrayList<String> list) {
        mContext = context;
        listData = list;
    }

    @Override
    public SsRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.ssrecommend_item, parent, false);

        return new SsRecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(SsRecommendHolder holder, int position) {

        // A new listener is set on every bind and replaces the one from the row's earlier use, so
        // a recycled row never keeps an old handler.
        holder.llSsreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context must be an Activity for startActivity to work without
                // FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per list entry; a null list throws here.
        return listData.size();
    }

    class SsRecommendHolder extends RecyclerView.ViewHolder {

       public LinearLayout llSsreItem;
       public  ImageView ivSsreItem;
       public TextView tvNameSsre;
       public TextView tvPriceSsre;
       public TextView tvNumSsre;


        /**
         * The views are found once per holder and stay public so that onBindViewHolder can reach
         * them directly.
         */
        public SsRecommendHolder(View itemView) {
            super(itemView);
            llSsreItem = itemView.findViewById(R.id.ll_ssre_item);
            ivSsreItem = itemView.findViewById(R.id.iv_ssre_item);
            tvNameSsre = itemView.findViewById(R.id.tv_name_ssre);
            tvPriceSsre = itemView.findViewById(R.id.tv_price_ssre);
            tvNumSsre = itemView.findViewById(R.id.tv_num_ssre);


        }
    }



}
