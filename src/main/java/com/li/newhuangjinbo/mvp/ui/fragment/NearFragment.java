/*
 * Shows a vertical list in an XRecyclerView whose adapter depends on type: 1 gives NearAllAdapter,
 * 0 gives NearAdapter1, and any other value leaves the list with no adapter. The choice is made
 * once, when the view is created, so setType must be called first. The presenter, lazy load and
 * state views are left empty.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.INearFragment;
import com.li.newhuangjinbo.mvp.adapter.NearAdapter1;
import com.li.newhuangjinbo.mvp.adapter.NearAllAdapter;
import com.li.newhuangjinbo.mvp.presenter.NearFragmentPresenter;

public class NearFragment extends LazyLoadFragment<NearFragmentPresenter> implements INearFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Defaults to -1, which matches neither branch in initRecyclerView.
     */
    public int type = -1;
    @Override
    public int getLayoutId() {
        return R.layout.near_fragment;
    }

    @Override
    public NearFragmentPresenter getPresenter() {
        // Returns null, so this fragment runs without a presenter.
        return null;
    }
    @Override
    public void lazeLoad() {
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView dereferences recyclerview, so it must already be bound here. A setType
        // call after this point does not rebuild the adapter.
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        if(type==1){
            NearAllAdapter adapter = new NearAllAdapter(mContext);
            recyclerview.setAdapter(adapter);
        }
        if(type==0){
            NearAdapter1 adapter = new NearAdapter1(mContext);
            recyclerview.setAdapter(adapter);
        }
    }
    public void setType(int type){
        this.type=type;
    }

    @Override
    public void showLoadingView() {

    }
    @Override
    public void showErrorView() {

    }
    @Override
    public void showNoNetView() {
    }
    @Override
    public void showEmptyView() {
    }
}
