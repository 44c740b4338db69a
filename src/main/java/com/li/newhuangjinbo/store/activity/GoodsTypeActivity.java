/*
 * Two-pane category screen. The left RecyclerView lists ten fixed category names through
 * SortAdapter. The right pane is a RecyclerView created in code and added to the FrameLayout,
 * showing the details list. Tapping a category marks it checked and rebuilds the details list into
 * one title row and three item rows. The details list is the same object ClassifyDetailAdapter
 * reads, so it is changed in place and the adapter is then notified.
 */
package com.li.newhuangjinbo.store.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.store.adapter.ClassifyDetailAdapter;
import com.li.newhuangjinbo.store.adapter.RvListener;
import com.li.newhuangjinbo.store.adapter.SortAdapter;
import com.li.newhuangjinbo.store.bean.RightBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品分类：左边分类列表，右边所选分类的明细
 */
public class GoodsTypeActivity extends BaseActivityNoToobar {

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.lin_fragment)
    FrameLayout linFragment;

    /**
     * A fixed-size list, so valid positions are 0–9.
     */
    private final List<String> sorts = Arrays.asList("女装", "男装", "护肤", "图书", "食品", "农产品", "旅游", "箱包", "工艺", "家装");
    /**
     * Passed to detailAdapter as this same instance. Replacing it with a new list would leave the
     * adapter showing the old rows.
     */
    private final List<RightBean> details = new ArrayList<>();
    private SortAdapter sortAdapter;
    private ClassifyDetailAdapter detailAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type);
        ButterKnife.bind(this);
        rvSort.setLayoutManager(new LinearLayoutManager(this));
        sortAdapter = new SortAdapter(this, sorts, new RvListener() {
            @Override
            public void onItemClick(int viewId, int position) {
                // Marks the tapped category as checked before its details are rebuilt.
                sortAdapter.setCheckedPosition(position);
                showDetail(position);
            }
        });
        rvSort.setAdapter(sortAdapter);

        RecyclerView rvDetail = new RecyclerView(this);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new ClassifyDetailAdapter(this, details, new RvListener() {
            @Override
            public void onItemClick(int viewId, int position) {
            }
        });
        rvDetail.setAdapter(detailAdapter);
        linFragment.addView(rvDetail);
        // Fills the right pane with the first category's details at start, so it is never empty.
        showDetail(0);
    }

    private void showDetail(int position) {
        // Example: position 0 gives a title row "女装", then the rows "热卖女装", "新品女装" and "精选女装".
        String sort = sorts.get(position);
        details.clear();
        details.add(new RightBean(sort, true));
        details.add(new RightBean("热卖" + sort, false));
        details.add(new RightBean("新品" + sort, false));
        details.add(new RightBean("精选" + sort, false));
        detailAdapter.notifyDataSetChanged();
    }
}
