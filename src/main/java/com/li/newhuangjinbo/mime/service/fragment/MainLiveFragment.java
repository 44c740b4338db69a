/*
 * Sets up a fragment with a RecyclerView from the main-live layout and no base presenter. On each
 * lazy load it appends twenty strings, "iiiii0" to "iiiii19", to arrayList and gives the
 * RecyclerView a vertical LinearLayoutManager. getPresenter returns null.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mime.service.presenter.MainLivePresenter;

import java.util.ArrayList;

/**
 * 功能描述：直播
 */
public class MainLiveFragment extends LazyLoadFragment {

    ArrayList<String> arrayList = new ArrayList<>();
    @BindView(R.id.recy_main_live)
    RecyclerView recyMainLive;
    MainLivePresenter mainLivePresenter =new MainLivePresenter(mContext);

    @Override
    public void lazeLoad() {
        // Every call adds another twenty entries, so two lazy loads leave forty in the list.
        for (int i = 0; i < 20; i++) {
            arrayList.add("iiiii" + i);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyMainLive.setLayoutManager(linearLayoutManager);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_live;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

}
