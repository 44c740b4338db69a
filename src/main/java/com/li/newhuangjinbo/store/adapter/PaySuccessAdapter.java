/*
 * Fills a list of eight rows, a fixed count. Each row is inflated from the interest item layout
 * into a PaySuccessHolder that looks up the image, name, shipping tag, location, price and sales
 * views. Binding only casts the holder, so the rows show the layout's own content.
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

public class PaySuccessAdapter extends RecyclerView.Adapter {
     private final Context mContext;

    public PaySuccessAdapter(Context context) {

        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_interest, parent, false);

        return new PaySuccessHolder(view);
    }

    /**
     * Overrides the adapter method through its matching signature even without the annotation; the
     * cast always holds because onCreateViewHolder creates no other holder type.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PaySuccessHolder interestedHolder = (PaySuccessHolder) holder;

        }

    public int getItemCount() {
        // Eight rows regardless of any data, since the adapter keeps none.
        return 8;
    }

    class PaySuccessHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItemInterest; //利用它点击Item
        private ImageView ivImagInterest;//商品图片
        private TextView tvScripInterest;//商品名称
        private GradientTextView tvBaoyou;//是否包邮
        private TextView tvLocation;//所在地区
        private TextView tvNewPriceInterest;//现价
        private TextView tvOldPriceInterest;//原价，中划线
        private TextView tvNum;//销量

        public PaySuccessHolder(View itemView) {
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
