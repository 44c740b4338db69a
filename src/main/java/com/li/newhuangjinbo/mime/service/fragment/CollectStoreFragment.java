/*
 * Lists the stores the user has collected in a pull-to-refresh RecyclerView, paged 20 at a time
 * through CollectStorePresenter, whose results come back through the iCollectStoreView callbacks.
 * onResume attaches that view and, unless the user has just opened a store page, reloads page 1. A
 * refresh replaces the shared data list, while load-more appends to it; load-more starts from the
 * refresh layout or from scrolling to the bottom. The isLoadingData flag stops a second load-more
 * until a response, an error or an empty result arrives. EventBus events either force a refresh or
 * drop the store whose id the event carries.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.adapter.ConcerStoreAdapter;
import com.li.newhuangjinbo.mime.service.entity.CollectStoreBean;
import com.li.newhuangjinbo.mime.service.entity.DeletePublishBean;
import com.li.newhuangjinbo.mime.service.entity.LoadMoreEvent;
import com.li.newhuangjinbo.mime.service.presenter.CollectStorePresenter;
import com.li.newhuangjinbo.mime.service.view.ICollectStoreView;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.OnRcvScrollListener;
import com.li.newhuangjinbo.util.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectStoreFragment extends BaseFragment {

    @BindView(R.id.recy_concer_store)
    RecyclerView recyConcerStore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    private ConcerStoreAdapter concerstoreAdapter;
    /**
     * Request flags forwarded with each presenter call to tell refresh requests from load-more
     * requests.
     */
    private boolean isloadmore;
    private boolean isrefresh;
    /**
     * A one-based page index that refresh and onResume reset to 1. Each load-more raises it before
     * requesting, so the first scroll to the bottom asks for page 2 and the next for page 3.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    CollectStorePresenter collectStorePresenter = new CollectStorePresenter(mContext);
    /**
     * True except between an item click and the next onResume. While it is false, onResume skips
     * its reload and a status 5 event may remove a store from the list.
     */
    private boolean isSkip = true;
    private int storeId = 0;


    @Override
    public void onStop() {
        super.onStop();
        // Paired with the onCreate and attachView calls in onResume, so the presenter restarts
        // each time the fragment returns to the foreground.
        collectStorePresenter.onStop();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, and the view can be recreated
        // without a new fragment instance. Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setData() {
        lazeLoad();

    }
    @Override
    public void onResume() {
        super.onResume();
        collectStorePresenter.onCreate();
        collectStorePresenter.attachView(iCollectStoreView);
        // Resets the load-more guard, because onSuccess never clears it.
        isLoadingData = false;
        // Empties data before a full page-1 reload with both flags false, so a later load-more
        // appends to the fresh list.
        if (isSkip) {
            data.clear();
            pageNumber = 1;
            collectStorePresenter.getMyAttentionStore(token,userId,1,pageSize,false,false);
        }
        // Re-armed so the next resume reloads, unless another item click clears it again.
        isSkip =true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectStorePresenter.onCreate();
    }

    @Override
    protected void addListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_concer_store;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private boolean isLoadingData = false;
    List<CollectStoreBean.DataBean> data = new ArrayList<>();
    /**
     * Builds the list, the adapter and all the listeners once the view exists; it is called from
     * setData. The adapter is attached to the RecyclerView only later, in onSuccess.
     */
    public void lazeLoad() {
        emptyView.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyConcerStore.setLayoutManager(manager);
        concerstoreAdapter = new ConcerStoreAdapter(mContext);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The same guard is used by onBottom, because the refresh layout and the scroll
                // listener can both fire at the same bottom position; only the first one starts a
                // request.
                if (isLoadingData) {
                    return;
                }
                isLoadingData = true;
                isrefresh = false;
                isloadmore = true;
                pageNumber++;
                collectStorePresenter.getMyAttentionStore(token, userId, pageNumber,
                        pageSize, isrefresh, isloadmore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh neither checks nor sets isLoadingData, so it can run while a load-more
                // is still pending.
                isrefresh = true;
                isloadmore = false;
                pageNumber = 1;
                collectStorePresenter.getMyAttentionStore(token, userId, pageNumber,
                        pageSize, isrefresh, isloadmore);
            }

        });
        concerstoreAdapter.setDelterListener(new ConcerStoreAdapter.OndeletePublishListener() {
            @Override
            public void ondeleteListener(int position, long id) {
                dismissCustomDialog();

                // The dialog is dismissed again in cancleSuccess once the cancel response arrives.
                collectStorePresenter.cancleCollectstore(token, userId,id);

            }

        });


        concerstoreAdapter.setOnitemclickListener(new ConcerStoreAdapter.OnitemclickListener() {
            @Override
            public void onItemClickListener(String url, int storeId) {
                // Marks the coming resume as a return from the store page, so the list is kept and
                // the store is removed only if a status 5 event names it.
                isSkip = false;
                Intent  intent =new Intent(mContext, StoreH5Activity.class);
                intent.putExtra("storeUrl",url);
                intent.putExtra("isCollect",true);
                intent.putExtra("storeId",storeId);
                startActivity(intent);
            }
        });
        recyConcerStore.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();

                // Same paging steps as onLoadmore, reached by scrolling instead of the refresh
                // layout's footer.
                if (!isLoadingData) {
                    isLoadingData = true;
                    isrefresh = false;
                    isloadmore = true;
                    pageNumber++;
                    collectStorePresenter.getMyAttentionStore(token, userId, pageNumber,
                            pageSize, isrefresh, isloadmore);
                }

            }

        });

    }

    @Override
    public void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        dismissCustomDialog();
    }

    /**
     * Receives presenter results; every callback works on the shared data list and on
     * concerstoreAdapter.
     */
    ICollectStoreView iCollectStoreView = new ICollectStoreView() {
        @Override
        public void onSuccess(CollectStoreBean collectStoreBean) {
            if (collectStoreBean.getErrCode() == 0) {
                List<CollectStoreBean.DataBean> data = collectStoreBean.getData();
              // Replaces the list rather than appending, and installs the adapter on the
              // RecyclerView here.
              CollectStoreFragment.this.data =data;
                concerstoreAdapter.setData(data);
                recyConcerStore.setAdapter(concerstoreAdapter);
                emptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(String msg) {
            // Clears the guard so another load-more can start.
            isLoadingData = false;
            Tools.showToast(msg);
        }

        @Override
        public void onRefreshComplete(CollectStoreBean collectStoreBean) {
            if (collectStoreBean.getErrCode() == 0) {
                // A null payload keeps the previous list, so the empty-view check below uses the
                // old contents.
                if (collectStoreBean.getData()!=null){
                    CollectStoreFragment.this.data = collectStoreBean.getData();

                }
                concerstoreAdapter.setData(data);
                concerstoreAdapter.notifyDataSetChanged();

            }
            // The binding's unbind sets refreshLayout to null, so a response arriving afterwards
            // skips finishing the animation.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (data.size()==0){
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadMore(CollectStoreBean collectStoreBean) {
            // Cleared before the error-code check, so a non-zero code still lets the next page be
            // requested.
            isLoadingData = false;
            if (collectStoreBean.getErrCode() == 0) {
                if (collectStoreBean!=null&&collectStoreBean.getData() != null){
                    data.addAll(collectStoreBean.getData());
                }
                concerstoreAdapter.setData(data);
                concerstoreAdapter.notifyDataSetChanged();
            }
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }

        @Override
        public void showEmptyView() {
            isLoadingData = false;
            emptyView.setVisibility(View.VISIBLE);
        }

        @Override
        public void cancleSuccess(DeletePublishBean deletePublish) {

            if (deletePublish.getErrCode() == 0) {
                t("取消成功");
                // Reads the adapter's count as it stands when the response arrives, and shows the
                // empty view only if that count is already zero.
                if (concerstoreAdapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {

                t("取消失败");
            }

            dismissCustomDialog();
        }

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMoreMicMe(LoadMoreEvent eventData) {

        // Status 3 reloads page 1 with the refresh flags set.
        if (eventData.status == 3) {
            isrefresh = true;
            isloadmore = false;

            collectStorePresenter.getMyAttentionStore(token, userId, 1,
                    pageSize, isrefresh, isloadmore);
        }
        else if (eventData.status == 5) {
try {

    // Acts only between an item click and the next onResume; a status 5 event at any other time is
    // ignored.
    if (!isSkip) {
        storeId = eventData.getItemId();
        // Each entry whose store id equals the event's item id is removed and the adapter
        // refreshed. The empty view appears if nothing is left.
        for (int i = 0; i < data.size(); i++) {
            if (storeId == data.get(i).getStoreId()) {

                data.remove(i);
                concerstoreAdapter.setData(data);
                concerstoreAdapter.notifyDataSetChanged();
            }



        }
        if (data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        }

      } catch (Exception e) {
        e.printStackTrace();
      }


        }

    }
    }
