/*
 * Lays out a fixed product detail screen of 15 rows whose kind depends only on position, and binds
 * no data to any of them. Each position maps to one of six view types, and onCreateViewHolder
 * inflates the matching layout. Only the fifth type does any setup: it places a vertical nested
 * list backed by CommentAdapter inside its row.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;

public class RecommendGoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; RecyclerView only needs them to be distinct.
     */
    public static final int ITEM1 = 0x001;
    public static final int ITEM2 = 0x002;
    public static final int ITEM3 = 0x003;
    public static final int ITEM4 = 0x004;
    public static final int ITEM5 = 0x005;
    public static final int ITEM6 = 0x006;
    Context mContext;

    public RecommendGoodsDetailAdapter(Context context) {
        mContext = context;
    }


    @Override
    public int getItemViewType(int position) {
        // With 15 rows, position 0 gives ITEM1 and 1 to 10 give ITEM2 (ten rows). Then 11 gives
        // ITEM3, 12 gives ITEM4 and 13 gives ITEM5. The only remaining position, 14, gives ITEM6.
        if (position == 0) {
            return ITEM1;
        } else if (position > 0 && position <= 10) {
            return ITEM2;
        } else if (position == 11) {
            return ITEM3;
        } else if (position == 12) {
            return ITEM4;
        } else if (position == 13) {
            return ITEM5;
        } else {
            return ITEM6;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than ITEM1 to ITEM5 falls through to the sixth layout,
        // recommend_goods_item6.
        if (viewType == ITEM1) {
            return new MyViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.recommend_goods_detail_item1, null));
        } else if (viewType == ITEM2) {
            return new MyViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.recommend_goods_detail_item2, null));
        } else if (viewType == ITEM3) {
            return new MyViewHolder3(LayoutInflater.from(mContext).inflate(R.layout.recommend_goods_detail_item3, null));
        } else if (viewType == ITEM4) {
            return new MyViewHolder4(LayoutInflater.from(mContext).inflate(R.layout.recommend_goods_detail_item4, null));
        } else if (viewType == ITEM5) {
            return new MyViewHolder5(LayoutInflater.from(mContext).inflate(R.layout.recommend_goods_detail_item5, null));
        } else {
            return new MyViewHolder6(LayoutInflater.from(mContext).inflate(R.layout.recommend_goods_item6, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Must agree with the position ranges in getItemViewType.
        return 15;
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {

        public MyViewHolder1(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder2 extends RecyclerView.ViewHolder {

        public MyViewHolder2(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder3 extends RecyclerView.ViewHolder {

        public MyViewHolder3(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder4 extends RecyclerView.ViewHolder {

        public MyViewHolder4(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder5 extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        /**
         * Setup runs in the constructor, so it happens once per created holder rather than on
         * every bind.
         */
        public MyViewHolder5(View itemView) {
            super(itemView);
            // The ITEM5 layout must contain a RecyclerView with id recyclerview, or the next line
            // fails on a null view.
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(new CommentAdapter(mContext));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Overwrites whatever the super call set. Every comment item gets 18dp above
                    // and 13dp below, converted by DimenUtils.dp2px, and nothing at the sides.
                    outRect.set(0, DimenUtils.dp2px(18), 0, DimenUtils.dp2px(13));
                }
            });
        }
    }

    class MyViewHolder6 extends RecyclerView.ViewHolder {

        public MyViewHolder6(View itemView) {
            super(itemView);
        }
    }
}
