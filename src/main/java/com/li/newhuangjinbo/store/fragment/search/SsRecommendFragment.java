/*
 * Lists twenty generated strings, item0 to item19, in a plain vertical RecyclerView through
 * SsRecommedAdapter, with no header, refresh or paging. setData dereferences rvSsRecommend, which
 * SsRecommendFragment_ViewBinding assigns, so binding must run first.
 */
package com.li.newhuangjinbo.store.fragment.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.store.adapter.SsRecommedAdapter;

import java.util.ArrayList;

public class SsRecommendFragment extends BaseFragment {
    @BindView(R.id.rv_ss_recommend)
    RecyclerView rvSsRecommend;
    private SsRecommedAdapter mAdapter;
    private ArrayList<String> listData;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ssrecommmend;
    }

    @Override
    protected void setData() {
        // LinearLayoutManager is vertical by default, so no setOrientation call is needed.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvSsRecommend.setLayoutManager(manager);
        listData = new ArrayList<>();
        for (int i = 0; i < 20 ; i++) {
            listData.add("item" + i);
        }
        // The adapter is attached last, once the layout manager and the data are in place.
        mAdapter = new SsRecommedAdapter(mContext,listData);
        rvSsRecommend.setAdapter(mAdapter);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
