/*
 * Shows the user's collected short videos in a two-column grid, fetched page by page through
 * MicTvPresenter and delivered to the anonymous IMicTvView callbacks. onResume attaches that view
 * each time and, unless the user has just opened a video, reloads page 1; pull-to-refresh also
 * restarts at page 1, while pull-up and reaching the bottom append the next page, guarded by
 * isLoadingData. Tapping an item posts a sticky VisionEvents carrying the whole list converted to
 * WeiShiBean entries and opens VideoPlayActivity. Cancelling a collection removes the row locally,
 * and LoadMoreEvent messages either reload page 1 or drop a video by id.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.adapter.MicTvAdapter;
import com.li.newhuangjinbo.mime.service.entity.CollectWeishiBean;
import com.li.newhuangjinbo.mime.service.entity.DeletePublishBean;
import com.li.newhuangjinbo.mime.service.entity.LoadMoreEvent;
import com.li.newhuangjinbo.mime.service.presenter.MicTvPresenter;
import com.li.newhuangjinbo.mime.service.view.IMicTvView;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.OnRcvScrollListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicShiFragment extends BaseFragment {


    @BindView(R.id.recy_mic_tv)
    RecyclerView recyMicTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.elphent)
    ImageView elphent;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    Unbinder unbinder;
    ArrayList<String> arrayList = new ArrayList<>();
    private int topBottom = 6;
    private int leftRight = 3;
    /**
     * Created with the field initializers and kept for the fragment's life; onCreate and onResume
     * call its onCreate, and onStop calls its onStop.
     */
    MicTvPresenter micTvPresenter = new MicTvPresenter(mContext);
    /**
     * pageNumber is 1-based, with 20 items per request.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private MicTvAdapter micTvAdapter;
    /**
     * True except between an item tap and the next onResume; while false, onResume skips the
     * reload and status-4 LoadMoreEvents may remove items.
     */
    private boolean isSkip = true;
    /**
     * Id taken from the last status-4 event, sent back in the LoadMoreEvent that cancleSuccess
     * posts.
     */
    private int videoId = 0;
    private boolean isloadmore, isrefresh;
    /**
     * Set before each load-more request and cleared by onError, onLoadMore, showEmptyView and
     * every onResume; while set, further load-more requests are skipped.
     */
    private boolean isLoadingData = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        micTvPresenter.onCreate();
        // Stays registered for the whole fragment lifetime, until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        micTvPresenter.onStop();
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void setData() {
        lazeLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached again on every resume, so callbacks reach this fragment after it
        // comes back from being stopped.
        micTvPresenter.onCreate();
        micTvPresenter.attachView(iMicTvView);
        isLoadingData = false;
        // Returning from VideoPlayActivity leaves isSkip false, so the list and page position are
        // kept; any other resume clears data and asks for page 1 with both flags false.
        if (isSkip) {
            data.clear();
            pageNumber = 1;
            micTvPresenter.getMyAttentionMV(token, userId, 1, pageSize, false, false);
        }
        isSkip = true;

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mic_tv;
    }

    /**
     * List currently shown by the adapter; first loads and refreshes replace the reference,
     * load-more appends to it.
     */
    List<CollectWeishiBean.DataBean> data = new ArrayList<>();

    IMicTvView iMicTvView = new IMicTvView() {
        @Override
        public void onSuccess(CollectWeishiBean collectWeishiBean) {

            // A non-zero error code leaves the list and adapter unchanged.
            if (collectWeishiBean.getErrCode() == 0) {

                List<CollectWeishiBean.DataBean> data = collectWeishiBean.getData();
                // A null data field becomes an empty list, so setData and size() always get a
                // list.
                if (data == null) {
                    data = new ArrayList<>();
                }
                MicShiFragment.this.data.clear();
                MicShiFragment.this.data = data;
                LogUtil.e("TAGD", "MicShiFragment data " + MicShiFragment.this.data.size());
                micTvAdapter.setData(data);
                // The adapter is set on the RecyclerView here, once the first data arrives, rather
                // than in lazeLoad.
                recyMicTv.setAdapter(micTvAdapter);
                emptyView.setVisibility(View.GONE);


            }
        }

        @Override
        public void onError(String message) {
            LogUtil.e("TAGD", message);
            isLoadingData = false;
            t("请求失败");
        }


        @Override
        public void onRefreshComplete(CollectWeishiBean collectWeishiBean) {
            if (collectWeishiBean.getErrCode() == 0) {
                if (collectWeishiBean != null) {
                    if (collectWeishiBean.getData() != null) {
                        // A null payload keeps the previous list; otherwise the list is replaced
                        // by the new page 1.
                        data.clear();
                        data = collectWeishiBean.getData();
                    }
                }
                micTvAdapter.setData(data);
                micTvAdapter.notifyDataSetChanged();
            }
            if (refreshLayout != null)
                refreshLayout.finishRefresh();

            // The empty view follows the list size after a refresh, also when the response carried
            // an error code.
            if (data.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onLoadMore(CollectWeishiBean collectWeishiBean) {
            if (collectWeishiBean.getErrCode() == 0) {


                if(collectWeishiBean!=null)
                {
                    if(collectWeishiBean.getData()!=null)
                    {
                        Log.i("isloadmore", "onLoadMore: "+collectWeishiBean.getErrCode()+pageNumber+pageSize);
                        Log.i("isloadmore", "onLoadMore: "+collectWeishiBean.getData().size());
                        // The new page is appended, for example 20 rows plus 7 new items gives 27
                        // rows.
                        data.addAll(collectWeishiBean.getData());
                    }
                }
                micTvAdapter.setData(data);
                micTvAdapter.notifyDataSetChanged();
            }
            isLoadingData = false;
            if (refreshLayout != null)
                refreshLayout.finishLoadmore();
        }


        @Override
        public void showEmptyView() {
            // Also ends any load-more in progress, so the next scroll can request again.
            isLoadingData = false;
            emptyView.setVisibility(View.VISIBLE);
        }


        @Override
        public void cancleSuccess(int position, DeletePublishBean message) {
            if (message.getErrCode() == 0) {
                t("取消成功");
                // position comes from the adapter's delete callback and indexes data directly.
                data.remove(position);
                micTvAdapter.setData(data);
                Log.i("isloadmore", "cancleSuccess:" + "micTvAdapter.getItemCount() " + micTvAdapter.getItemCount());
                // At exactly two remaining rows a status-1 LoadMoreEvent is posted, which this
                // fragment's loadMoreMicvideo answers by requesting page 1; going from 3 rows to 2
                // triggers it, from 2 to 1 does not.
                if (micTvAdapter.getItemCount() == 2) {
                    EventBus.getDefault().post(new LoadMoreEvent(1, videoId));
                }
                if (micTvAdapter.getItemCount() == 0)
                    emptyView.setVisibility(View.VISIBLE);
            } else {
                t("取消失败");
            }
            // Closes the dialog opened in ondeleteListener for both outcomes.
            dismissCustomDialog();//取消收藏完成后去掉loading的dialog

        }
    };


    public void lazeLoad() {
        emptyView.setVisibility(View.GONE);
        // Two-column grid; the adapter is built here but attached to the RecyclerView only in
        // onSuccess.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyMicTv.setLayoutManager(gridLayoutManager);
        recyMicTv.setHasFixedSize(true);
        micTvAdapter = new MicTvAdapter(mContext);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is skipped while a request is marked in progress; the refresh path has
                // no such check.
                if (!isLoadingData) {
                    isLoadingData = true;
                    MicShiFragment.this.isrefresh = false;
                    MicShiFragment.this.isloadmore = true;
                    pageNumber++;
                    micTvPresenter.getMyAttentionMV(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                MicShiFragment.this.isrefresh = true;
                MicShiFragment.this.isloadmore = false;
                pageNumber = 1;
                micTvPresenter.getMyAttentionMV(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }
        });
        micTvAdapter.setDelterListener(new MicTvAdapter.OndeletePublishListener() {
            @Override
            public void ondeleteListener(int position, long id) {
                // The dialog stays open until cancleSuccess or onNetworkDisConnected dismisses it.
                showCustomDiaolog();
                micTvPresenter.cancleCollectweishi(position, token, userId, id);

            }
        });

        micTvAdapter.setOnItemclickListener(new MicTvAdapter.OnItemclickListener() {
            @Override
            public void onItemClickListener(int currentposition, int viewid) {
                // Marks that the user is leaving for the player, so the next onResume keeps the
                // list instead of reloading it.
                isSkip = false;
                List<WeiShiBean.DataBean> weishidata = new ArrayList<>();
                Intent intent = new Intent(mContext, VideoPlayActivity.class);

                if (data != null) {
                    // Copies each item's cover, id, url, name and red-package flag into a
                    // WeiShiBean.DataBean in the same order, so currentposition still points at
                    // the tapped item.
                    for (int i = 0; i < data.size(); i++) {
                        WeiShiBean.DataBean dataBean = new WeiShiBean.DataBean();
                        CollectWeishiBean.DataBean bean = data.get(i);
                        dataBean.setCover(bean.getImageUrl());
                        dataBean.setViewId(bean.getViewId());
                        dataBean.setViewurl(bean.getViewUrl());
                        dataBean.setViewName(bean.getViewname());
                        dataBean.setRedPackage(bean.isHasRedpackage());
                        weishidata.add(dataBean);
                    }
                }


                // Posted sticky so VideoPlayActivity can still receive it after it starts; type 5
                // and pagesize 10 are fixed, and pagenum is the current page.
                VisionEvents events = new VisionEvents();
                events.viewid = viewid;
                events.pagenum = pageNumber;
                events.pagesize = 10;
                events.currentposition = currentposition;
                events.datalist = weishidata;
                events.type = 5;
                EventBus.getDefault().postSticky(events);
                mContext.startActivity(intent);
            }
        });
        recyMicTv.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                if (!isLoadingData) {
                    isLoadingData = true;
                    MicShiFragment.this.isrefresh = false;
                    MicShiFragment.this.isloadmore = true;
                    pageNumber++;
                    micTvPresenter.getMyAttentionMV(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
                }
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        // Closes any loading dialog left open by a pending cancel request.
        dismissCustomDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMoreMicvideo(LoadMoreEvent loadMoreEvent) {
        // Status 1 requests page 1 with the refresh flag set; pageNumber itself is left unchanged.
        if (loadMoreEvent.status == 1) {
            MicShiFragment.this.isrefresh = true;
            MicShiFragment.this.isloadmore = false;
            micTvPresenter.getMyAttentionMV(token, userId, 1, pageSize, isrefresh, isloadmore);
        } else if (loadMoreEvent.status == 4) {
            Log.i("isSkip", "loadMoreMicvideo: "+loadMoreEvent.getItemId());
            try {
                // Removals apply only while isSkip is false, that is after an item was tapped and
                // before the next onResume.
                if (!isSkip) {
                    videoId = loadMoreEvent.getItemId();
                    for (int i = 0; i < data.size(); i++) {
                        if (videoId == data.get(i).getViewId()) {
                            data.remove(i);
                            // Stepping i back after a removal rechecks the index that the next
                            // element moved into; for example ids [7, 9, 7] with videoId 7 end as
                            // [9].
                            i--;
                            micTvAdapter.setData(data);
                            micTvAdapter.notifyDataSetChanged();
                        }
                    }

                    // Only shows the empty view; it is not hidden here when items remain.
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
