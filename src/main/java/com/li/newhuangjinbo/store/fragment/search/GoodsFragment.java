/*
 * Shows goods as a two-column vertical grid in an XRecyclerView with a title header, fed by twenty
 * generated strings through StoreHolderRvEndAdapter. The xrecy_goods field is filled by
 * GoodsFragment_ViewBinding, and setData dereferences it, so binding must happen before setData
 * runs.
 */
package com.li.newhuangjinbo.store.fragment.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.store.adapter.StoreHolderRvEndAdapter;

import java.util.ArrayList;

public class GoodsFragment extends BaseFragment {
    @BindView(R.id.xrecy_goods)
    XRecyclerView xrecy_goods;
    private StoreHolderRvEndAdapter mAdapter;
    private ArrayList<String> listData;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void setData() {
        // Twenty entries, item0 through item19, make up the adapter's data.
        listData = new ArrayList<>();
        for (int i = 0; i < 20 ; i++) {
            listData.add("item" + i);
        }

        GridLayoutManager manager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        xrecy_goods.setLayoutManager(manager);

        mAdapter = new StoreHolderRvEndAdapter(mContext,listData);
        xrecy_goods.setAdapter(mAdapter);
        // The header is inflated with no parent, so its root layout params are not resolved
        // against the list, and it is added only after the adapter has been set.
        View view = LayoutInflater.from(mContext).inflate(R.layout.sd_title, null, false);
        xrecy_goods.addHeaderView(view);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
