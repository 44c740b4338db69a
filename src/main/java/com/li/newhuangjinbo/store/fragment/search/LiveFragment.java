/*
 * Shows live items as a two-column vertical grid in an XRecyclerView under a title header, with
 * refresh and load-more turned off, fed by twenty generated strings through StoreLiveAdapter.
 * setData dereferences xrecy_live, which LiveFragment_ViewBinding assigns, so binding must happen
 * first.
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
import com.li.newhuangjinbo.store.adapter.StoreLiveAdapter;

import java.util.ArrayList;

public class LiveFragment extends BaseFragment {
    @BindView(R.id.xrecy_live)
    XRecyclerView xrecy_live;
    private StoreLiveAdapter mAdapter;
    private ArrayList<String> listData;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void setData() {
        // The list stays at twenty entries, so pull-to-refresh is disabled and the footer reports
        // that no more items follow.
        xrecy_live.setNoMore(true);
        xrecy_live.setPullRefreshEnabled(false);
        listData = new ArrayList<>();
        for (int i = 0; i < 20 ; i++) {
            listData.add("item" + i);
        }
        // Unlike the goods grid, the header here is added before the layout manager and adapter
        // are set.
        View mHeadView = LayoutInflater.from(mContext).inflate(R.layout.sd_title, null, false);
        xrecy_live.addHeaderView(mHeadView);

        GridLayoutManager manager = new GridLayoutManager(mContext, 2,LinearLayoutManager.VERTICAL, false);
        xrecy_live.setLayoutManager(manager);
        mAdapter = new StoreLiveAdapter(mContext,listData);
        xrecy_live.setAdapter(mAdapter);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
