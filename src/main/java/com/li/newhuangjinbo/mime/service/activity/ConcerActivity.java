/*
 * Shows a paged list of followed accounts and lets the user unfollow them or open one. onCreate
 * binds the views, registers this screen on EventBus, attaches a MainLivePresenter to the
 * iMainLiveView callbacks, and then calls setData, which sets up the list and starts an automatic
 * refresh. Refresh, load-more and reaching the list bottom all call getMyAttentionActors with the
 * shared pageNumber. The callbacks then replace or extend the shared data list and clear
 * isLoadingData. An ItemInfoEvent records the tapped row and opens MineShowActivity, and a later
 * AttentionEvent with status 2 removes that recorded row.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpNoToolbarBaseActivity;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mime.service.adapter.CollectAdapter;
import com.li.newhuangjinbo.mime.service.adapter.MainLiveAdapter;
import com.li.newhuangjinbo.mime.service.entity.AttentionEvent;
import com.li.newhuangjinbo.mime.service.entity.CollectBean;
import com.li.newhuangjinbo.mime.service.entity.ItemInfoEvent;
import com.li.newhuangjinbo.mime.service.entity.MyAttenyionBean;
import com.li.newhuangjinbo.mime.service.presenter.MainLivePresenter;
import com.li.newhuangjinbo.mime.service.view.IMainLiveView;
import com.li.newhuangjinbo.util.JPushSetAialsUtil;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.OnRcvScrollListener;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConcerActivity extends MvpNoToolbarBaseActivity implements View.OnClickListener {


    @BindView(R.id.recy_collect)
    RecyclerView recyCollect;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.elphent)
    ImageView elphent;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_recy)
    RelativeLayout rlRecy;
    CollectAdapter collectAdapter;
    boolean isEidt;
    public MainLiveAdapter mainLiveAdapter;
    /**
     * Sent with every request; showEmptyView reads isloadmore to decide whether the page counter
     * must be rolled back.
     */
    private boolean isrefresh, isloadmore;
    private MainLivePresenter mainLivePresenter;
    /**
     * One-based page index: reset to 1 on refresh, raised before each load-more, and lowered again
     * when a load-more returns nothing.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * True from the moment an item opens the profile screen until this screen resumes; while true,
     * onStop leaves the presenter running and AttentionEvent removals are applied.
     */
    private boolean isSkip = false;

    /**
     * Shared row list handed to the adapter; the refresh and load-more callbacks mutate it in
     * place, while onSuccess swaps in the response list.
     */
    private List<MyAttenyionBean.DataBean> data = new ArrayList<>();
    /**
     * Index in data of the row last opened, used by receiveAttentionStatus to remove it.
     */
    private int positions = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concer);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it neither @Subscribe method below is
        // called.
        EventBus.getDefault().register(this);
        mainLiveAdapter = new MainLiveAdapter(this);
        mainLivePresenter = new MainLivePresenter(this);
        mainLivePresenter.onCreate();
        // Must run before setData, because setData ends with autoRefresh, whose callback
        // immediately uses the presenter.
        mainLivePresenter.attachView(iMainLiveView);
        setData();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the presenter active while the profile screen opened from this list is in front.
        if (!isSkip) {
            mainLivePresenter.onStop();
        }
    }

    @Override
    public BasePresenter creatPresenter() {
        // No base-class presenter; this screen creates and drives its own MainLivePresenter in
        // onCreate.
        return null;
    }

    ArrayList<CollectBean> arrayList = new ArrayList<>();


    private void setData() {
        emptyView.setVisibility(View.GONE);
        rlRecy.setVisibility(View.VISIBLE);
        tvTitle.setText("我的关注");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyCollect.setLayoutManager(manager);
        refreshLayout.setEnableAutoLoadmore(true);//开启自动加载功能（非必须）
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        // Load-more and the bottom-scroll listener share the isLoadingData guard, so when both
        // fire at page 2 only the first advances to page 3 and sends a request.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Log.i("onLoadmore", "onLoadmore: ");
                if (isLoadingData) {
                    return;
                }
                isLoadingData = true;
                isrefresh = false;
                isloadmore = true;
                pageNumber++;
                mainLivePresenter.getMyAttentionActors(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isrefresh = false;
                isloadmore = false;
                pageNumber = 1;
                mainLivePresenter.getMyAttentionActors(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }
        });
        mainLiveAdapter.setonAttentionListener(new MainLiveAdapter.OnAttentionListener() {
            @Override
            public void onAttention(int position, long id) {
                mainLivePresenter.setAttention(token, "" + userId, id + "");
                new JPushSetAialsUtil(ConcerActivity.this, id + "", false);
            }
        });

        // Second route into load-more, taken when the list is scrolled to its bottom even if the
        // refresh layout does not trigger one.
        recyCollect.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                if (!isLoadingData) {
                    isLoadingData = true;
                    isrefresh = false;
                    isloadmore = true;
                    pageNumber++;
                    mainLivePresenter.getMyAttentionActors(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
                }
            }

        });
        //自动刷新
        refreshLayout.autoRefresh();
    }

    /**
     * Set before a load-more request and cleared by every success or empty callback; onError
     * leaves it set.
     */
    private boolean isLoadingData = false;

    @Override
    protected void onResume() {
        super.onResume();
        isSkip = false;
        emptyView.setVisibility(View.GONE);
        rlRecy.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to the back icon through the binding class; any other id does nothing.
     */
    @OnClick({R.id.ivBack})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        }
    }

    /**
     * Presenter callbacks that write results into the shared data list, adapter and refresh
     * layout.
     */
    IMainLiveView iMainLiveView = new IMainLiveView() {

        @Override
        public void onSuccess(MyAttenyionBean myAttenyionBean) {
            isLoadingData = false;
            if (myAttenyionBean.getErrCode() == 0) {
                data = myAttenyionBean.getData();
                mainLiveAdapter.setData(data);
                recyCollect.setAdapter(mainLiveAdapter);
                mainLiveAdapter.notifyDataSetChanged();
            }
            if (refreshLayout != null) {

                refreshLayout.finishRefresh();
            }
        }

        @Override
        public void onError(String e) {
            dissProgressDialog();
            LogUtil.e("TAGD", "ConcerActivity" + e);
        }

        @Override
        public void onRefreshComplete(List<MyAttenyionBean.DataBean> items) {
            if (mainLiveAdapter == null) {
                mainLiveAdapter = new MainLiveAdapter(ConcerActivity.this);
            }
            isLoadingData = false;
            data.clear();
            data.addAll(items);
            mainLiveAdapter.setData(data);
            mainLiveAdapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                dissProgressDialog();
            }

        }

        @Override
        public void onLoadMore(List<MyAttenyionBean.DataBean> items) {
            if (mainLiveAdapter == null) {
                mainLiveAdapter = new MainLiveAdapter(ConcerActivity.this);
            }
            isLoadingData = false;
            data.addAll(items);
            mainLiveAdapter.setData(data);
            mainLiveAdapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
                dissProgressDialog();
            }

        }

        @Override
        public void showEmptyView() {
            if (isloadmore && isLoadingData) {
                pageNumber--;
            }
            isLoadingData = false;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
            emptyView.setVisibility(View.VISIBLE);
            rlRecy.setVisibility(View.GONE);
            dissProgressDialog();
        }

        @Override
        public void onattentionSuccess(AddFollowBean addFollowBean) {
            if (addFollowBean.getErrCode() == 0) {
                EventBus.getDefault().post(new AttentionEvent(2));
            } else {
                t("取消失败");
            }
            dissProgressDialog();
        }

        @Override
        public void onattentionError(String e) {
            dissProgressDialog();
            LogUtil.e(e);
        }
    };

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        dissProgressDialog();
    }

    // Drops the item opened from this list once its follow status is cancelled
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAttentionStatus(AttentionEvent statusEvent) {
        // Applies only while a profile opened from this list is active; positions must still be a
        // valid index, or remove throws IndexOutOfBoundsException.
        if (isSkip && statusEvent.status == 2) {
            data.remove(positions);
            mainLiveAdapter.setData(data);
            mainLiveAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveClickStatus(ItemInfoEvent itemInfoEvent) {
        isSkip = true;
        positions = itemInfoEvent.position;
        Intent intent = new Intent(ConcerActivity.this, MineShowActivity.class);
        intent.putExtra("username", itemInfoEvent.userName);
        // Cast so that the extra is stored as a long value.
        intent.putExtra("userid", (long) itemInfoEvent.userId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
