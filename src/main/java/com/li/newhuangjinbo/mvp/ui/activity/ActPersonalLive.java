/*
 * Shows an anchor's live records in a two-column grid, with pull-to-refresh and load-more,
 * fetching pages of ten. onCreate reads the anchor id from the intent, builds the grid and the
 * refresh listener, then makes the first request with both mode flags false. getLiveList sends the
 * request on an IO thread and handles the result on the main thread. There, the flags captured for
 * that call choose between three paths: replace the list, append to it, or attach the adapter for
 * the first time. The page number and the list are state shared across these callbacks.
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
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.IPersonalLive;
import com.li.newhuangjinbo.mvp.adapter.PersomalLiveAdapter;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.PersonalLiveMoudle;
import com.li.newhuangjinbo.mvp.presenter.PersonalLivePresenter;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActPersonalLive extends MvpBaseActivity<PersonalLivePresenter> implements IPersonalLive {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PersomalLiveAdapter persomalLiveAdapter;
    private int pageSize = 10;
    /**
     * 1-based page number: refresh resets it to 1, and load-more adds one before asking, e.g. 1
     * then 2 then 3.
     */
    private int pageNum = 1;

    /**
     * The list handed to the adapter; the first load and each refresh replace it, while load-more
     * appends to it in place.
     */
    private List<PersonalLiveMoudle.DataBean> data;

    /**
     * Static, so every instance of this activity shares one value, which is overwritten from the
     * intent in each onCreate.
     */
    public static int anchorId;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;

    @Override
    protected void addListeners() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_personal_live;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("直播记录");
        // Stays in the loading state until the first response calls showContent or showError.
        multipleStatusView.showLoading();
        empty_view.setVisibility(View.GONE);
        // Falls back to 0 when the intent carries no "id" extra.
        anchorId = getIntent().getIntExtra("id", 0);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        GridLayoutManager manager = new GridLayoutManager(ActPersonalLive.this, 2);
        recyclerView.setLayoutManager(manager);
        persomalLiveAdapter = new PersomalLiveAdapter(ActPersonalLive.this);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 1px on the left and right of each cell and nothing above or below, leaving
                // a thin gap between the two columns.
                outRect.set(1, 0, 1, 0);
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                isRefresh = false;
                // Asks for the next page; if the request fails, onNetError steps this field back
                // by one.
                pageNum += 1;
                getLiveList(UiUtils.getToken(), anchorId,pageNum, pageSize, isLoadMore, isRefresh);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore = false;
                isRefresh = true;
                pageNum = 1;
                getLiveList(UiUtils.getToken(), anchorId,pageNum, pageSize, isLoadMore, isRefresh);
            }
        });
        // Both flags still hold their default false here, so the response takes the first-load
        // path that attaches the adapter.
        getLiveList(UiUtils.getToken(), anchorId,pageNum, pageSize, isLoadMore, isRefresh);
    }

    private boolean isLoadMore;
    private boolean isRefresh;

    @Override
    public PersonalLivePresenter creatPresenter() {
        return new PersonalLivePresenter(this);
    }

    /**
     * pageNum, isLoadMore and isRefresh are final copies, so the callback sees the values of this
     * call even if a later scroll or pull changes the fields.
     */
    public void getLiveList(String token,long anchorId,final int pageNum,int pageSize, final boolean isLoadMore, final boolean isRefresh){
        ApiClient.retrofit().create(ApiService.class).getPersonalLive(UiUtils.getToken(), anchorId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<PersonalLiveMoudle>() {
                    @Override
                    public void onSuccess(PersonalLiveMoudle personalLiveMoudle) {
                        // Refresh swaps in page 1 as the whole list and closes the refresh header.
                        if (isRefresh) {
                            data = personalLiveMoudle.getData();
                            persomalLiveAdapter.setData(data, pageNum);
                            persomalLiveAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }

                        // Load-more adds the new page to the end of the existing list and closes
                        // the footer.
                        if (isLoadMore){
                            data.addAll(personalLiveMoudle.getData());
                            persomalLiveAdapter.setData(data, pageNum);
                            persomalLiveAdapter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        }
                        // First load: the adapter is set on the recycler only on this path, and
                        // the loading view gives way to the content.
                        if (isRefresh==false && isLoadMore==false) {
                            data = personalLiveMoudle.getData();
                            persomalLiveAdapter.setData(data, pageNum);
                            recyclerView.setAdapter(persomalLiveAdapter);
                            multipleStatusView.showContent();
                        }
                        // Shown when the resulting list has no items, such as an anchor with no
                        // records; a null list leaves the view unchanged.
                        if (data != null && data.size() == 0) {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNetError(String message) {
                        // Any network failure shows the empty view, whichever mode the request was
                        // made in.
                        empty_view.setVisibility(View.VISIBLE);
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        }
                        if (isLoadMore) {
                            // Gives back the page this call asked for, so the next load-more asks for it again.
                            ActPersonalLive.this.pageNum = pageNum - 1;
                            refreshLayout.finishLoadmore();
                        }
                        // A failed first load ends the loading view as well.
                        if (isRefresh==false && isLoadMore==false) {
                            multipleStatusView.showError();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
