/*
 * Inflates the interest item layout for exactly four rows and wraps each row in an
 * InterestedHolder. The holder looks up the image, name, free-shipping tag, location, current
 * price, original price and sales views. The size of the list passed in does not affect the row
 * count. Binding sets nothing, so every row shows the layout's own content.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

/**
 * des:可能感兴趣列表适配器
 */
public class InterestedAdapter extends RecyclerView.Adapter<InterestedAdapter.InterestedHolder> {
    private final Context mContext;
    private  final ArrayList<String> listData;

    public InterestedAdapter(Context context,ArrayList<String> list) {
        mContext = context;
        listData = list;
    }

    @Override
    public InterestedHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets RecyclerView apply the layout's params and
        // attach the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_interest, parent, false);
        return new InterestedHolder(view);
    }

    @Override
    public void onBindViewHolder(InterestedHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always four rows, whatever the list holds; an empty or null list still gives four, since
        // the list is not read here.
        return 4;
    }

    class InterestedHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItemInterest; //利用它点击Item
        private ImageView ivImagInterest;//商品图片
        private TextView tvScripInterest;//商品名称
        private GradientTextView tvBaoyou;//是否包邮
        private TextView tvLocation;//所在地区
        private TextView tvNewPriceInterest;//现价
        private TextView tvOldPriceInterest;//原价，中划线
        private TextView tvNum;//销量

        /**
         * Each view is found once per holder and reused whenever RecyclerView recycles this row.
         */
        public InterestedHolder(View itemView) {
            super(itemView);
            llItemInterest = itemView.findViewById(R.id.ll_item_interest);
            ivImagInterest = itemView.findViewById(R.id.iv_imag_interest);
            tvScripInterest = itemView.findViewById(R.id.tv_scrip_interest);
            tvBaoyou = itemView.findViewById(R.id.tv_baoyou);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvNewPriceInterest = itemView.findViewById(R.id.tv_new_price_interest);
            tvOldPriceInterest = itemView.findViewById(R.id.tv_old_price_interest);
            tvNum = itemView.findViewById(R.id.tv_num);


        }
    }

}
