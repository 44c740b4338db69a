/*
 * Shows radio items as a single-column vertical list in an XRecyclerView under a title header,
 * with refresh and load-more turned off, fed by twenty generated strings through
 * StoreRadioAdapter. setData dereferences xrecy_radio, which RadioFragment_ViewBinding assigns, so
 * binding must happen first.
 */
package com.li.newhuangjinbo.store.fragment.search;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.store.adapter.StoreRadioAdapter;

import java.util.ArrayList;

public class RadioFragment extends BaseFragment {
    @BindView(R.id.xrecy_radio)
    XRecyclerView xrecy_radio;
    private StoreRadioAdapter mAdapter;
    private ArrayList<String> listData;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_radio;
    }

    @Override
    protected void setData() {
        // The list stays at twenty entries, so pull-to-refresh is off and the footer shows that
        // nothing more will load.
        xrecy_radio.setNoMore(true);
        xrecy_radio.setPullRefreshEnabled(false);
        listData = new ArrayList<>();
        for (int i = 0; i < 20 ; i++) {
            listData.add("item" + i);
        }
        // One column here, unlike the two-column grids of the goods and live lists.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecy_radio.setLayoutManager(manager);

        View mHeadView = LayoutInflater.from(mContext).inflate(R.layout.sd_title, null, false);
        xrecy_radio.addHeaderView(mHeadView);

        mAdapter = new StoreRadioAdapter(mContext, listData);
        xrecy_radio.setAdapter(mAdapter);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
