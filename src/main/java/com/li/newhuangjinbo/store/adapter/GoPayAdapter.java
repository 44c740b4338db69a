/*
 * Builds a checkout list in which every row inflates the same shop item layout into a ShopHolder.
 * The row count is the count passed to the constructor, which also stores a total price. The
 * ShopHolder constructor looks up the shop, goods, delivery, message and coupon views and writes a
 * struck-through original price. Binding adds nothing, so each row keeps the content set when its
 * holder was built. Further holder classes look up the views for an address block, a payment
 * method choice and a total row.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.GradientTextView;

public class GoPayAdapter extends RecyclerView.Adapter {

        private static int TYPE1 = 1;
        private static int TYPE2 = 2;
        private static int TYPE3 = 3;
        private static int TYPE0 = 0;

        private final Context mContext;
        /**
         * getItemCount returns this value as it is; with 0 the list shows no rows.
         */
        private final int mtotalCount;
        private final double mtotalPrice;


        /**
         * The context is used only to inflate rows; count and price are final and fixed for the
         * adapter's lifetime.
         */
        public GoPayAdapter(Context context, int total_count,double total_price) {
            mContext = context;
            mtotalCount = total_count;
            mtotalPrice = total_price;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is not read, so every row gets the shop layout and a ShopHolder; passing
            // parent with attachToRoot false lets RecyclerView supply layout params and attach the
            // view itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop, parent, false);
            return new ShopHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mtotalCount;
        }

        /**
         * Looks up every view of the shop item by id once, when the holder is created, and keeps
         * them for the row's lifetime.
         */
        class ShopHolder extends RecyclerView.ViewHolder {

            private TextView tvNameStore;//店铺名称
            private GradientTextView tvConnect;//联系
            private ImageView goodsImage;//商品图片
            private LinearLayout goodsData;
            private TextView goodsName;//商品名称
            private TextView goodsSize;//商品图片大小
            private GradientTextView goodsPrice;//商品价格
            private TextView goodsPrimePrice;//商品原价
            private TextView goodsBuyNum;//商品数量
            private GradientTextView tvPsprice;//配送价格
            private TextView tvLiuyan;//买家留言
            private RelativeLayout rlIsisdiscounts;//是否有优惠券
            private TextView tvIsdiscounts;//"无可用"
            private GradientTextView tv_youhuiquan;//优惠券金额

            public ShopHolder(View itemView) {
                super(itemView);

                tvNameStore = itemView.findViewById(R.id.tv_name_store);
                tvConnect = itemView.findViewById(R.id.tv_connect);
                goodsImage = itemView.findViewById(R.id.goods_image);
                goodsData = itemView.findViewById(R.id.goods_data_shop);
                goodsName = itemView.findViewById(R.id.goods_name);
                goodsSize = itemView.findViewById(R.id.goods_size);
                goodsPrice = itemView.findViewById(R.id.goods_price);
                goodsPrimePrice = itemView.findViewById(R.id.goods_prime_price);
                goodsBuyNum = itemView.findViewById(R.id.goods_buyNum);
                tvPsprice = itemView.findViewById(R.id.tv_psprice);
                tvLiuyan = itemView.findViewById(R.id.tv_liuyan);
                rlIsisdiscounts = itemView.findViewById(R.id.rl_isisdiscounts);
                tvIsdiscounts = itemView.findViewById(R.id.tv_isdiscounts);
                tv_youhuiquan = itemView.findViewById(R.id.tv_youhuiquan);

                // The text is ￥ followed by 10000, six characters; the span end str.length()-1+1
                // equals str.length(), so the strikethrough covers all six, the currency sign
                // included.
                SpannableString str = new SpannableString("￥"+"10000");
                str.setSpan(new StrikethroughSpan(), 0, str.length()-1 + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // TextView.length() counts the characters already shown, so any text the layout
                // supplies is cleared before the struck price is set.
                if (goodsPrimePrice.length()>0){
                    goodsPrimePrice.setText("");
                }
                goodsPrimePrice.setText(str);

            }
        }

        /**
         * Looks up the delivery address views: a clickable container, the receiver's name, phone
         * and address, and an empty-state layout.
         */
        class AddressHolder extends RecyclerView.ViewHolder {

            private LinearLayout llAddressItem;//地址选择
            private TextView tvNameConnect;//收货人名称
            private TextView tvPhoneConnect;//收货人手机号
            private TextView tvAddress;//收货人地址
             RelativeLayout rl_empty_view;

            public AddressHolder(View itemView) {
                super(itemView);

                llAddressItem = itemView.findViewById(R.id.ll_address_item);
                tvNameConnect = itemView.findViewById(R.id.tv_name_connect);
                tvPhoneConnect =  itemView.findViewById(R.id.tv_phone_connect);
                tvAddress =  itemView.findViewById(R.id.tv_address);
                rl_empty_view =  itemView.findViewById(R.id.rl_empty_view);

            }
        }

        /**
         * Looks up three image views that serve as single-choice check marks for payment methods.
         */
        class PayTypeHolder extends RecyclerView.ViewHolder {

            private ImageView singleCheckBoxWeixin;//微信
            private ImageView singleCheckBoxZhifubao;//支付宝
            private ImageView singleCheckBoxYikatong;

            public PayTypeHolder(View itemView) {
                super(itemView);
                singleCheckBoxWeixin = itemView.findViewById(R.id.single_checkBox_weixin);
                singleCheckBoxZhifubao = itemView.findViewById(R.id.single_checkBox_zhifubao);
                singleCheckBoxYikatong = itemView.findViewById(R.id.single_checkBox_yikatong);
            }
        }

        /**
         * Keeps only the root view of the total row.
         */
        class TotalHolder extends RecyclerView.ViewHolder {

            public TotalHolder(View itemView) {
                super(itemView);
            }

        }

}
