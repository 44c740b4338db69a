/*
 * Shows a following feed in a two-column staggered list, topped by a header of people the user may
 * know, and switches between followed-user content and hot content. The follow count that comes
 * back through getAttentionNum picks the mode. Zero selects the hot feed with a four-cell grid
 * header; any other count selects the followed feed with a horizontal header strip.
 * isAttentionData remembers the choice so load-more asks the same source. View tags on the two
 * header lists record which header is active, and refreshKnowPeople reads them. Pull-to-refresh,
 * the first lazy load and an AttentionEvent all go back through the follow count.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.custom.recyclerview.BetterRecyclerView;
import com.li.newhuangjinbo.custom.recyclerview.CommonAdapter;
import com.li.newhuangjinbo.custom.recyclerview.HeaderAndFooterWrapper;
import com.li.newhuangjinbo.custom.recyclerview.MultiItemTypeAdapter;
import com.li.newhuangjinbo.custom.recyclerview.ViewHolder;
import com.li.newhuangjinbo.mime.service.entity.AttentionEvent;
import com.li.newhuangjinbo.mvp.Iview.IFragmentAttention;
import com.li.newhuangjinbo.mvp.adapter.NewAttentionAdapter;
import com.li.newhuangjinbo.mvp.event.CheckAttentionNum;
import com.li.newhuangjinbo.mvp.moudle.KnowPeopleBean;
import com.li.newhuangjinbo.mvp.moudle.NewHotBean;
import com.li.newhuangjinbo.mvp.presenter.FragmentAttentionPresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.L;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentAttention extends LazyLoadFragment<FragmentAttentionPresenter> implements IFragmentAttention {

    /**
     * Simple class name, used as the log tag.
     */
    private String tag = getClass().getSimpleName();
    @BindView(R.id.no_attention)
    RecyclerView recyclerview;
    @BindView(R.id.no_refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_love)
    TextView tv_attention;

    private boolean isAttentionData; //判断是否有关注数据，有关注的数据：只加载最新关注的数据；无关注数据：显示你可能感兴趣的人以及热门数据

    /**
     * Page size sent with every followed-feed request; hot requests send no size.
     */
    private int pageItemCount = 10;
    /**
     * Current page, shared by both feeds: load-more raises it before its request, getFirstDatas
     * resets it to 1, and showErrorView gives it back when a load-more fails.
     */
    private int pageNum = 1;
    private int knowPeoplePage = 1; //获取可能感兴趣的人的数据的起始页
    /**
     * Value returned with each hot page and sent back with the next getHotLive call; it starts as
     * "-1" and getFirstDatas does not reset it.
     */
    private String exceptId = "-1";
    private NewAttentionAdapter adapter;
    private HeaderAndFooterWrapper headerAndFooterWrapper;

    private View headerView; //头部布局
    private View headerIconLayout; //没有关注数据的情况下显示的头布局
    private View headerEmptyLayout; //没有关注且有可能感兴趣的人的数据的情况下显示的头布局
    private RecyclerView headerRecyclerView; //没有关注且有可能感兴趣的人时
    private BetterRecyclerView headerHorinzontalRecyclerView; //有关注且有可能感兴趣的人时
    private TextView headerCheckMore; //查看更多可能感兴趣的人的按钮
    /**
     * Single list behind both header adapters, so refreshKnowPeople updates it in place with clear
     * then addAll rather than replacing it.
     */
    private List<KnowPeopleBean.KnowPeopelInfo> knowPeopleList; //可能感兴趣的人的数据集合

    private CommonAdapter headerAdapterEmpty; //没有关注时头部网格RecyclerView的Adapter
    private CommonAdapter headerAdapterHorinzontal; //有关注时头部横向RecyclerView的Adapter

    @Override
    public int getLayoutId() {
        return R.layout.fragmentattention;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Feed data is not requested here; lazeLoad and pull-to-refresh start it through the
        // follow count.
        super.onViewCreated(view, savedInstanceState);
        //获取可能感兴趣的人
        mPresenter.maybeKnowPeople(knowPeoplePage);
        // Guarded because onViewCreated can run again on the same fragment instance, while
        // onDestroy, which unregisters, runs only once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initHeaderView();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered manager from moving items between columns to close
        // gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        adapter = new NewAttentionAdapter(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Half a dp on every side, so two neighbouring cells show a 1 dp gap between them.
                outRect.set(DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5), DimenUtils.dp2px(0.5));
            }
        });
        //头部布局的处理
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        // The RecyclerView observes the wrapper, so every data change below notifies
        // headerAndFooterWrapper rather than the inner adapter.
        recyclerview.setAdapter(headerAndFooterWrapper);
        refreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request: after page 1 the first load-more asks for page 2, and
                // showErrorView steps back to 1 if that request fails.
                pageNum++;
                // isAttentionData was last set by getAttentionNum or getNewAtten, so load-more
                // keeps asking the source that served page 1.
                if (isAttentionData) {
                    mPresenter.newAttention(pageItemCount, pageNum, false, true);
                } else {
                    mPresenter.getHotLive(pageNum, exceptId, false, true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getFirstDatas();
            }
        });
    }

    //初始页面,或者刷新获取首页数据
    private void getFirstDatas() {
        // Both counters restart at 1; exceptId and isAttentionData keep their values until the
        // follow count comes back.
        knowPeoplePage = 1;
        pageNum = 1;
        // Know-people data is fetched again only when the presenter holds none locally.
        if (mPresenter != null && !mPresenter.hasLocalKnowPeopleData()) {
            mPresenter.maybeKnowPeople(knowPeoplePage);
        }
        // The answer arrives in getAttentionNum(int), which chooses the mode and loads page 1.
        mPresenter.getAttentionNum(UiUtils.getToken(), UiUtils.getUserId());
    }

    //初始化首页头部视图
    private void initHeaderView() {
        // Header views are inflated once and kept; getAttentionNum attaches headerView to the
        // wrapper only while the wrapper has no header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_header11, null);
        headerIconLayout = headerView.findViewById(R.id.header8);
        headerEmptyLayout = headerView.findViewById(R.id.header9);
        headerHorinzontalRecyclerView = (BetterRecyclerView) headerView.findViewById(R.id.recyclerView_horizontal);
        // All three header sections start hidden; emptyFollowHeaderUI, hasFollowHeaderUI and
        // refreshKnowPeople show the one that fits the mode.
        headerIconLayout.setVisibility(View.GONE);
        headerEmptyLayout.setVisibility(View.GONE);
        headerHorinzontalRecyclerView.setVisibility(View.GONE);
        headerRecyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerView);
        headerCheckMore = (TextView) headerView.findViewById(R.id.tv_check_more);
        headerRecyclerView.setHasFixedSize(true);
        headerHorinzontalRecyclerView.setHasFixedSize(true);
        knowPeopleList = new ArrayList<>();
        //网格RecyclerView初始化
        GridLayoutManager headerManager = new GridLayoutManager(getContext(), 4);
        headerRecyclerView.setLayoutManager(headerManager);
        headerAdapterEmpty = new CommonAdapter<KnowPeopleBean.KnowPeopelInfo>(getContext(), R.layout.item_recommend, knowPeopleList) {
            @Override
            public int getItemCount() {
                // Caps the grid at one row of four: seven people show four, three people show
                // three.
                return knowPeopleList.size() < 4 ? knowPeopleList.size() : 4;
            }
            @Override
            protected void convert(ViewHolder holder, final KnowPeopleBean.KnowPeopelInfo o, int position) {
                // The bound item is stored on the holder so the click listener can read it back
                // without using the position.
                holder.value = o;
                ImageView iv_header = (ImageView) holder.getView(R.id.iv_header);
                holder.setText(R.id.tv_username, o.name);
                ImageLoader.loadCircleImage(o.image_url, iv_header);
            }
        };
        //头部两个RecyclerView共用的条目点击事件
        MultiItemTypeAdapter.OnItemClickListener headerHorinzontalRecyclerViewOnItemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // One listener serves both header lists, so it asks each RecyclerView which holder
                // contains the clicked view; the grid is tried first, and a view in neither list
                // is ignored.
                if (headerRecyclerView != null) {
                    RecyclerView.ViewHolder viewHolder = headerRecyclerView.findContainingViewHolder(view);
                    if (viewHolder != null) {
                        KnowPeopleBean.KnowPeopelInfo knowPeopelInfo = (KnowPeopleBean.KnowPeopelInfo) ((ViewHolder) viewHolder).value;
                        gotoPeopleInfo(knowPeopelInfo);
                        return;
                    }
                }
                if (headerHorinzontalRecyclerView != null) {
                    RecyclerView.ViewHolder viewHolder = headerHorinzontalRecyclerView.findContainingViewHolder(view);
                    if (viewHolder == null) return;
                    KnowPeopleBean.KnowPeopelInfo knowPeopelInfo = (KnowPeopleBean.KnowPeopelInfo) ((ViewHolder) viewHolder).value;
                    gotoPeopleInfo(knowPeopelInfo);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        };
        headerAdapterEmpty.setOnItemClickListener(headerHorinzontalRecyclerViewOnItemClickListener);
        headerRecyclerView.setAdapter(headerAdapterEmpty);
        //横向RecyclerView初始化
        DisplayMetrics dm = getResources().getDisplayMetrics();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerHorinzontalRecyclerView.setLayoutManager(linearLayoutManager);
        // This adapter has no item cap, so the strip lists every person in knowPeopleList.
        headerAdapterHorinzontal = new CommonAdapter<KnowPeopleBean.KnowPeopelInfo>(getContext(), R.layout.item_recommend, knowPeopleList) {
            @Override
            protected void convert(ViewHolder holder, final KnowPeopleBean.KnowPeopelInfo o, int position) {
                holder.value = o;
                ImageView iv_header = (ImageView) holder.getView(R.id.iv_header);
                holder.setText(R.id.tv_username, o.name);
                ImageLoader.loadCircleImage(o.image_url, iv_header);
            }
        };
        // Five cells per screen width; a display 1080 px wide gives items 216 px wide.
        headerAdapterHorinzontal.setItemWidth(dm.widthPixels / 5);
        headerHorinzontalRecyclerView.setAdapter(headerAdapterHorinzontal);
        headerAdapterHorinzontal.setOnItemClickListener(headerHorinzontalRecyclerViewOnItemClickListener);
        headerCheckMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已全部展示时提示没有更多
                if (!mPresenter.isEnd()) {
                    mPresenter.maybeKnowPelpleLocalWithEmpty();
                } else {
                    refreshKnowPeopleDone();
                }
            }
        });
    }

    //跳转到别人的个人首页
    private void gotoPeopleInfo(KnowPeopleBean.KnowPeopelInfo knowPeopelInfo) {
        // Ignores holders whose value was never set.
        if (knowPeopelInfo == null) return;
        Intent intent = new Intent(getActivity(), MineShowActivity.class);
        intent.putExtra("username", knowPeopelInfo.name);
        // The id is parsed as a decimal long; an id that is not numeric makes Long.parseLong throw
        // NumberFormatException.
        intent.putExtra("userid", Long.parseLong(knowPeopelInfo.id));
        startActivity(intent);
    }

    @Override
    public void showErrorView() {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (refreshlayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        // Both are finished, so the call ends whichever of refresh or load-more was running.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
    }

    @Override
    public FragmentAttentionPresenter getPresenter() {
        return new FragmentAttentionPresenter(this);
    }

    @Override
    public void lazeLoad() {
        // The first visible load runs the same follow-count step as a refresh, but without
        // resetting the page counters.
        mPresenter.getAttentionNum(UiUtils.getToken(), UiUtils.getUserId());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, "onResume");
        // Raises GoldLivingApp.count from 0 to 1 only; any other value is left unchanged.
        if (GoldLivingApp.count == 0) {
            GoldLivingApp.count++;
        }
    }

    //获取关注数量
    @Override
    public void getAttentionNum(int num) {
        // Without the getHeadersCount() check, each follow-count answer would insert headerView
        // again.
        if (headerAndFooterWrapper != null && headerView != null && headerAndFooterWrapper.getHeadersCount() == 0) {
            headerAndFooterWrapper.addHeaderView(headerView);
        }
        //没有关注直接获取热门数据
        if (num == 0) {
            //没有关注数据
            emptyFollowHeaderUI();
            isAttentionData = false;
            // Asks for the current pageNum, which is 1 after getFirstDatas and on the first lazy
            // load.
            mPresenter.getHotLive(pageNum, exceptId, false, false);
        } else {
            //有关注数据
            hasFollowHeaderUI();
            isAttentionData = true;
            mPresenter.newAttention(pageItemCount, pageNum, false, false);
        }
    }

    //更新没有关注时候的头部UI
    private void emptyFollowHeaderUI() {
        if (headerIconLayout != null) {
            headerIconLayout.setVisibility(View.VISIBLE);
        }
        if (headerHorinzontalRecyclerView != null) {
            // Clears the strip's tag and sets the grid's tag, so refreshKnowPeople sends later
            // batches to the grid.
            headerHorinzontalRecyclerView.setTag(null);
            headerHorinzontalRecyclerView.setVisibility(View.GONE);
        }
        headerEmptyLayout.setTag(1);
        if (mPresenter.hasLocalKnowPeopleData()) {
            headerEmptyLayout.setVisibility(View.VISIBLE);
            // With local data the grid is shown at once and a batch is requested, with the Init
            // call placed before the WithEmpty call that the check-more button also uses.
            mPresenter.maybeKnowPelpleLocalInit();
            mPresenter.maybeKnowPelpleLocalWithEmpty();
            return;
        }
        headerEmptyLayout.setVisibility(View.GONE);
    }

    //更新有关注时候的头部UI
    private void hasFollowHeaderUI() {
        if (headerIconLayout != null) {
            headerIconLayout.setVisibility(View.GONE);
        }
        if (headerEmptyLayout != null) {
            headerEmptyLayout.setTag(null);
            headerEmptyLayout.setVisibility(View.GONE);
        }
        // Marks the strip as active; refreshKnowPeople checks this tag before the grid's.
        headerHorinzontalRecyclerView.setTag(1);
        if (mPresenter.hasLocalKnowPeopleData()) {
            headerHorinzontalRecyclerView.setVisibility(View.VISIBLE);
            // Only the strip path calls maybeKnowPelpleLocal; the grid path uses the Init and
            // WithEmpty pair.
            mPresenter.maybeKnowPelpleLocal();
            return;
        }
        headerHorinzontalRecyclerView.setVisibility(View.GONE);
    }
    //网络请求错误的统一回调
    @Override
    public void onError(String message) {
        // Checked because the callback can arrive after unbind has set the views to null; unlike
        // showErrorView, this does not give pageNum back.
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadmore();
            t("网络错误");
        }
    }

    //获取没有关注数据时的热门数据后的回调
    @Override
    public void getHotData(String rexceptId, ArrayList<NewHotBean.AttentionData> dataList) {
        // Keeps the returned exceptId for the next hot page request.
        this.exceptId = rexceptId;
        adapter.setData(dataList, pageNum);
        headerAndFooterWrapper.notifyDataSetChanged();
        // Only refresh is finished here, so this callback answers first-page requests, including
        // the hot fallback from getNewAtten.
        refreshlayout.finishRefresh();
    }

    //获取没有关注数据时的热门数据的加载更多请求成功后的回调
    @Override
    public void loadmoreHotComplete(String exceptId, ArrayList<NewHotBean.AttentionData> dataList) {
        this.exceptId = exceptId;
        adapter.setData(dataList, pageNum);
        headerAndFooterWrapper.notifyDataSetChanged();
        // Ends load-more only, matching the request that produced this page.
        refreshlayout.finishLoadmore();
    }

    //获取没有关注数据时的热门数据的刷新请求成功后的回调
    @Override
    public void refreshHotComplete(String exceptId, ArrayList<NewHotBean.AttentionData> dataList) {
        this.exceptId = exceptId;
        adapter.setData(dataList, pageNum);
        headerAndFooterWrapper.notifyDataSetChanged();
        refreshlayout.finishRefresh();
    }

    //将可能感兴趣的人的数据更新到界面上
    @Override
    public void refreshKnowPeople(int knowPeoplePageNum, List<KnowPeopleBean.KnowPeopelInfo> localData) {
        L.e(tag, "refreshKnowPeople:" + knowPeoplePageNum);
        // Refilled in place because both header adapters hold this same list.
        knowPeopleList.clear();
        knowPeopleList.addAll(localData);
        // An empty batch hides both header lists, whatever the mode.
        if (knowPeopleList.size() == 0) {
            headerEmptyLayout.setVisibility(View.GONE);
            headerHorinzontalRecyclerView.setVisibility(View.GONE);
            return;
        }
        // The strip's tag is checked first; if neither tag is set, as before the first follow
        // count arrives, the data stays in the list and nothing is shown.
        if (headerHorinzontalRecyclerView != null && headerHorinzontalRecyclerView.getTag() != null) {
            headerHorinzontalRecyclerView.setVisibility(View.VISIBLE);
            // Goes back to the first person so a new batch is not shown from the middle.
            headerHorinzontalRecyclerView.scrollToPosition(0);
            headerAdapterHorinzontal.notifyDataSetChanged();
            return;
        } else if (headerEmptyLayout != null && headerEmptyLayout.getTag() != null) {
            headerEmptyLayout.setVisibility(View.VISIBLE);
            headerAdapterEmpty.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void refreshKnowPeopleStart() {
    }

    //可能感兴趣的人已全部展示时的提示
    @Override
    public void refreshKnowPeopleDone() {
        // The check-more button also calls this directly once the presenter reports isEnd.
        Toast.makeText(getContext(), "没有更多了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    //成功获取到开通关注数据后的回调
    @Override
    public void getNewAtten(ArrayList<NewHotBean.AttentionData> arrayList) {
        //关注数据为空时显示热门数据
        if (arrayList.size() == 0) {
            // An empty followed list switches to hot mode, so later load-more requests go to
            // getHotLive; the refresh stays open for the hot callback to finish.
            isAttentionData = false;
            mPresenter.getHotLive(pageNum, exceptId, false, false);
            return;
        }
        adapter.setData(arrayList, pageNum);
        headerAndFooterWrapper.notifyDataSetChanged();
        // Only refresh is finished here, so this serves first-page requests.
        refreshlayout.finishRefresh();
    }

    //开通关注数据的刷新成功后的回调
    @Override
    public void refreshNewAtten(ArrayList<NewHotBean.AttentionData> arrayList) {
        adapter.setData(arrayList, pageNum);
        headerAndFooterWrapper.notifyDataSetChanged();
        refreshlayout.finishRefresh();
    }

    //开通关注数据的加载更多成功后的回调
    @Override
    public void loadMoreNewAtten(ArrayList<NewHotBean.AttentionData> arrayList) {
        adapter.setData(arrayList, pageNum);
        headerAndFooterWrapper.notifyDataSetChanged();
        // Ends load-more only.
        refreshlayout.finishLoadmore();
    }

    //收到关注事件后重新获取数据并回到顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(AttentionEvent event) {
        L.e(tag, "onReceiveEvent");
        // A follow change restarts the page counters and the mode choice, then scrolls back to the
        // top so page 1 is in view.
        getFirstDatas();
        if (recyclerview != null) {
            recyclerview.scrollToPosition(0);
        }
    }

    //检查关注数量，不处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkAttenNum(CheckAttentionNum checkAttentionNum) {
    }

}
