/*
 * Shows an anchor's live sessions in a two-column grid with pull-to-refresh and load-more, and
 * requests the first page when the view is created. The anchor id is read from the static
 * ActPersonalLive.anchorId, not from fragment arguments. getLiveList sends the request through the
 * ApiService Retrofit interface on the io scheduler and delivers the result to an ApiMyCallBack on
 * the main thread. pageNum, isRefresh and isLoadMore hold paging state that the refresh listener
 * updates.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.PersonalLiveMoudle;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLive;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalLiveFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Ten items per page; pages are numbered from 1.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private int anchorId;
    /**
     * isRefresh and isLoadMore are set as an opposite pair by the listener, so at most one of them
     * is true.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(),R.layout.personal_live,null);
        refreshLayout = view.findViewById(R.id.refreshlayout);
        recyclerView = view.findViewById(R.id.recyclerview);
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 4dp on each side of every cell, so two adjacent columns end up 8dp apart.
                outRect.set(DimenUtils.dp2px(4),0,DimenUtils.dp2px(4),0);
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more moves to the next page, for example from 1 to 2.
                isLoadMore = true;
                isRefresh = false;
                pageNum++;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore = false;
                isRefresh = true;
                // Refresh goes back to the first page.
                pageNum = 1;
            }
        });

        ActPersonalLive activity = (ActPersonalLive) getActivity();
        // The first request runs with pageNum 1 and both flags false.
        getLiveList(UiUtils.getToken(),ActPersonalLive.anchorId,pageNum,pageSize,isLoadMore,isRefresh);
        return view;
    }

    /**
     * The flags are final so the anonymous callback could read them. Both subscribing and
     * unsubscribing run on the io scheduler, and the callbacks run on the main thread, where views
     * may be touched.
     */
    public void getLiveList(String token,long anchirId,int pageNum,int pageSize,final boolean isLoadMore,final boolean isRefresh){
        ApiClient.retrofit().create(ApiService.class)
                .getPersonalLive(UiUtils.getToken(),anchirId,pageNum,pageSize)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<PersonalLiveMoudle>(){

                    @Override
                    public void onSuccess(PersonalLiveMoudle moudle) {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
