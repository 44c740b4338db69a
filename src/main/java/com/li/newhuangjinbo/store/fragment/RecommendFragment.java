/*
 * Recommend tab page. getLayoutResId gives the fragment_recommend layout. setData finds its
 * RecyclerView in thisView, fills twenty strings "item0" to "item19", and hands them to
 * MoreRecommedAdapter in a vertical list.
 */
package com.li.newhuangjinbo.store.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.store.adapter.MoreRecommedAdapter;

import java.util.ArrayList;

/**
 * 更多店铺页的推荐标签页：推荐列表
 */
public class RecommendFragment extends BaseFragment {
    private RecyclerView rvRecommend;
    private MoreRecommedAdapter mAdapter;
    private ArrayList<String> listData;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void setData() {
        // rv_recommend has to be inside thisView; if it is not, findViewById returns null and the
        // next line throws.
        rvRecommend = (RecyclerView) thisView.findViewById(R.id.rv_recommend);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        listData = new ArrayList<>();
        // Runs for i = 0 to 19, so the list holds twenty entries.
        for (int i = 0; i < 20; i++) {
            listData.add("item" + i);
        }
        mAdapter = new MoreRecommedAdapter(mContext, listData);
        rvRecommend.setAdapter(mAdapter);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
