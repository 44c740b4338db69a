/*
 * Supplies a RecyclerView with one row per string in the list handed to the constructor. Each row
 * is inflated from recyclerview_header_end and wrapped in a StoreHolderEnd, which caches two text
 * views and a nested RecyclerView. Every view type gets the same single holder kind. Several fixed
 * resource tables and section type codes are held alongside.
 */
package com.li.newhuangjinbo.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreHolderEnd> {


    /**
     * Integer type codes 0 through 7, one per section name; currentType starts at BANNER.
     */
    public static final int BANNER = 0;
    public static final int CHANNEL = 1;
    public static final int ACT = 2;
    public static final int NEW = 3;
    public static final int HISTORY = 4;
    public static final int SPECIAL = 5;
    public static final int RECOMMEND = 6;
    public static final int END = 7;

    public int currentType = BANNER;

    private List<Map<String, Object>> data_list;
    private SimpleAdapter sim_adapter;
    /**
     * Parallel to iconName: entry i of this ten-element drawable array pairs with label i, so both
     * arrays must change together.
     */
    private int[] icon = {
            R.drawable.nvzhuang, R.drawable.nanzhuang, R.drawable.hufumeiguang,
            R.drawable.tushu, R.drawable.shipin, R.drawable.liangyou, R.drawable.lvyou,
            R.drawable.xiangbaoa, R.drawable.gongyia,R.drawable.quanbu
    };
    private String[] iconName = {"女装", "男装", "护肤彩妆", "图书", "食物", "农产品", "旅游", "箱包", "寻人","全部"};
    /**
     * Six entries, all the same mipmap.
     */
    private int[] imgs = new int[]{
            R.mipmap.img1,
            R.mipmap.img1,
            R.mipmap.img1,
            R.mipmap.img1,
            R.mipmap.img1,
            R.mipmap.img1
    };
    /**
     * Wrapped in a new ArrayList so the nine-entry list can grow or shrink, which the fixed-size
     * Arrays.asList view alone would not allow.
     */
    private List<Integer> mDatas = new ArrayList<>(Arrays.asList(
            R.mipmap.img1, R.mipmap.img1,
            R.mipmap.img1, R.mipmap.img1,
            R.mipmap.img1, R.mipmap.img1,
            R.mipmap.img1, R.mipmap.img1,
            R.mipmap.img1));
    private final Context mContext;
    private final ArrayList<String> listData;


    public StoreAdapter(Context mContext, ArrayList<String> listData) {
        this.mContext = mContext;
        this.listData = listData;

    }

    @Override
    public StoreHolderEnd onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_header_end, null, false);


        return new StoreHolderEnd(view);
    }

    @Override
    public void onBindViewHolder(StoreHolderEnd holder, int position) {


        StoreHolderRvEndAdapter adapter = new StoreHolderRvEndAdapter(mContext, listData);
    }

    @Override
    public int getItemCount() {
        // Row count follows listData, so a null list passed to the constructor fails here.
        return listData.size();
    }


    /**
     * Looks up its three child views once, so binding does not search the view tree again.
     */
    class StoreHolderEnd extends RecyclerView.ViewHolder {
        TextView banyuajiao;
        TextView tvmore;
        RecyclerView rv_end;

        public StoreHolderEnd(View itemView) {
            super(itemView);
            banyuajiao = itemView.findViewById(R.id.banyuajiao);
            tvmore = itemView.findViewById(R.id.tv_more);
            rv_end = itemView.findViewById(R.id.rv_end);
        }
    }
}
