/*
 * Shows an anchor's short videos in a two-column grid, fetched page by page with pull-to-refresh
 * and load-more. onCreate reads the anchor id from the intent, configures the grid, registers the
 * refresh listener and starts the first request. Every request goes through getDataFromNet. Its
 * callback reads the isRefresh and isLoadMore flags set by the listener to decide whether to
 * replace or extend the shared data list. pageNum is advanced before a load-more request and
 * stepped back if that request fails, and onDestroy cancels the latest subscription.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.mvp.adapter.PersonalVisionAdapter;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.PersonalVedioBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人视频
 */
public class ActPersonalVision extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    public PersonalVisionAdapter vesionAdapter;
    /**
     * Items requested per page. pageNum is 1-based and is sent with it to the server and also
     * passed to the adapter.
     */
    public int pageSize=10;
    public int pageNum=1;
    /**
     * When both flags are false, this is the first load from onCreate. The adapter is attached to
     * the list on the first successful response.
     */
    public boolean isRefresh;
    public boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_personal_vision;
    }

    @Override
    protected void setData() {

    }

    private List<PersonalVedioBean.DataBean> data;
    /**
     * Anchor id from the intent extra achorid, 0 when the extra is absent. It is sent with every
     * request and given to the adapter.
     */
    private int achorId=0;
    /**
     * Only the most recent request is held here, so onDestroy can cancel only that one.
     */
    private Subscription subscription;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("小视频");
        empty_view.setVisibility(View.GONE);
        achorId = getIntent().getIntExtra("achorid", 0);
        recyclerview.setFocusable(false);
        recyclerview.setFocusableInTouchMode(false);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 1 pixel of space on its left and bottom, which leaves thin gaps
                // between the two columns and between rows.
                outRect.set(1, 0, 0, 1);
            }
        });
        refreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh=false;
                isLoadMore=true;
                // The page moves forward before the request. For example, from page 1 it asks for
                // page 2, and onNetError steps it back to 1 if that request fails.
                pageNum+=1;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh=true;
                isLoadMore=false;
                // A refresh restarts at page 1, and onSuccess then replaces the list instead of
                // appending to it.
                pageNum=1;
                getDataFromNet();
            }
        });
        getDataFromNet();
    }

    public void getDataFromNet() {
        // The request runs on the io scheduler and the callback on the main thread, so onSuccess
        // and onNetError can update views directly. Each call overwrites subscription, including
        // while an earlier request is still running.
        subscription = ApiClient.retrofit().create(ApiService.class).getPersonVedio(UiUtils.getToken(),achorId, UiUtils.getUserId(),pageNum,pageSize).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiMyCallBack<PersonalVedioBean>() {
            @Override
            public void onSuccess(PersonalVedioBean vedioBean) {
                if (vesionAdapter==null)
                    vesionAdapter=new PersonalVisionAdapter(mContext,achorId);
                if (recyclerview.getAdapter()==null)
                    recyclerview.setAdapter(vesionAdapter);
                if (isRefresh) {
                    // A refresh keeps the response's own list as data, so later load-more pages
                    // are appended to that same list object.
                    data = vedioBean.getData();
                    vesionAdapter.setData(data,pageNum);
                    vesionAdapter.notifyDataSetChanged();
                    refreshlayout.finishRefresh();
                }
                if (isLoadMore) {
                    // If no list has been kept yet, an empty one is created so the new page can
                    // still be appended.
                    if (data==null)
                        data=new ArrayList<>();
                    data.addAll(vedioBean.getData());
                    vesionAdapter.setData(data,pageNum);
                    vesionAdapter.notifyDataSetChanged();
                    refreshlayout.finishLoadmore();
                }
                if (!isRefresh&&!isLoadMore) {
                    data = vedioBean.getData();
                    vesionAdapter.setData(data,pageNum);
                    recyclerview.setAdapter(vesionAdapter);
                }
                // An empty list shows the empty view and a non-empty one hides it. When data is
                // null the empty view keeps its current state.
                if (data!=null&&data.size()==0) {
                    empty_view.setVisibility(View.VISIBLE);
                } else if (data!=null) {
                    empty_view.setVisibility(View.GONE);
                }

            }
            @Override
            public void onNetError(String msg) {
                // Every network failure shows the empty view, whether or not earlier pages are
                // still in the grid.
                empty_view.setVisibility(View.VISIBLE);
                if (isRefresh) {
                    refreshlayout.finishRefresh();
                }
                if (isLoadMore) {
                    // Undoes the increment made in onLoadmore, so the next load-more asks for the
                    // same page again.
                    pageNum-=1;
                    refreshlayout.finishLoadmore();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
    @Override
    public void onDestroy() {
        // Cancelling here keeps a late response from updating the views of the destroyed activity.
        if (subscription!=null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void addListeners() {

    }

}
