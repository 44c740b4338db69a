/*
 * Shows the user's own published lives in a two-column grid with pull-to-refresh and paging, and
 * lets a tap either open a live or, in edit mode, select items for a batch delete, hide or
 * publish. lazeLoad wires the adapter, the refresh listener, item clicks and a confirm dialog,
 * then asks for page 1. The presenter answers through onSuccess, onRefreshComplete, onLoadMore or
 * onError, which replace or append to data. EventBus drives editing: PublishEventbean sets type
 * and tab, and OperationMicEvent checks the selection in sList, joins its ids and opens the
 * dialog. The dialog's confirm button sends updateLiving, and the presenter's updateLiving
 * callback patches data locally and clears the selection.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mime.service.adapter.PublishLiveAdapter;
import com.li.newhuangjinbo.mime.service.entity.MyPublishBean;
import com.li.newhuangjinbo.mime.service.entity.OperationMicEvent;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;
import com.li.newhuangjinbo.mime.service.entity.PublishEventbean;
import com.li.newhuangjinbo.mime.service.entity.TabEvent;
import com.li.newhuangjinbo.mime.service.presenter.MyLivingPresenter;
import com.li.newhuangjinbo.mime.service.view.MyLivingView;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishLiveFragment extends BaseFragment<MyLivingPresenter> implements MyLivingView {


    /**
     * Confirm button of the shared dialog; it is not view-bound and is only assigned in lazeLoad
     * from the inflated dialog layout.
     */
    public TextView tvConfirm;
    @BindView(R.id.recy_live_publish)
    RecyclerView recyLivePublish;
    PublishLiveAdapter publishLiveAdapter;
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Presenter used for every request in this class; its results come back through the
     * MyLivingView callbacks below.
     */
    private MyLivingPresenter mPresenter = new MyLivingPresenter(this);
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page index: onLoadmore increments it before requesting, onRefresh resets it to 1,
     * and onError rolls back a failed load-more.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Passed to the presenter with each request; isloadmore also tells onError whether pageNumber
     * must be rolled back.
     */
    private boolean isrefresh;
    private boolean isloadmore;
    /**
     * Items currently shown, in adapter order. PublishBean positions index into this list, so
     * updateLiving relies on it not having been reordered since selection.
     */
    List<MyPublishBean.DataBean> data = new ArrayList<>();
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    private Dialog confirmDialog;
    private TextView tvTitle;
    private TextView tvClose;
    /**
     * Set by PublishEventbean; 1 makes a tap open the player, and any other value makes a tap
     * toggle selection.
     */
    private int type = 1;
    /**
     * Stays -1 until PublishEventbean arrives; batch operations and their checks only run when it
     * is 0.
     */
    private int tab = -1;
    /**
     * Current selection: one PublishBean per checked tile, holding its position, id string,
     * display flag and check-mark view.
     */
    private List<PublishBean> sList = new ArrayList<>();
    /**
     * Comma-joined ids of sList, rebuilt by upDateMicvideo, sent by the confirm button, and
     * emptied after each operation or failed check.
     */
    private String ids = "";
    /**
     * Operation picked by the last OperationMicEvent that opened the dialog (3, 2 or 1).
     */
    private int operationType = 0;
    private boolean isSkip = true;

    public PublishLiveFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_publish;
    }


    @Override
    public MyLivingPresenter getPresenter() {
        return new MyLivingPresenter(this);
    }

    @Override
    protected void setData() {
        lazeLoad();
    }

    /**
     * Dereferences tvConfirm and tvClose, which are only assigned in lazeLoad, so setData must
     * have run before this.
     */
    @Override
    protected void addListeners() {
        tvConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {

                // Shows the loading dialog and sends the pending operation; updateLiving or
                // onNetworkDisConnected hides it, while the confirm dialog closes at once.
                showCustomDiaolog();
                mPresenter.updateLiving(token, operationType, ids, sList, operationType);

                confirmDialog.dismiss();
            }
        });
        tvClose.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the grid, refresh handling, item clicks and confirm dialog, requests page 1 directly,
     * and then starts an automatic refresh, which goes through onRefresh.
     */
    public void lazeLoad() {
        empty_view.setVisibility(View.GONE);

        // Two columns; the item decoration in onActivityCreated relies on this by splitting
        // positions with % 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyLivePublish.setLayoutManager(gridLayoutManager);
        publishLiveAdapter = new PublishLiveAdapter(mContext);

        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isrefresh = false;
                isloadmore = true;
                pageNumber++;
                mPresenter.getMyPublishLive(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isrefresh = true;
                isloadmore = false;
                pageNumber = 1;
                mPresenter.getMyPublishLive(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }
        });
        publishLiveAdapter.setOnItemclickListener(new PublishLiveAdapter.OnItemclickListener() {
            @Override
            public void onItemClickListener(int position, int id, ImageView imageView, int isDisplay) {
                // Open mode: copies every loaded item into a LiveBean so the player can move
                // through the whole list from the tapped one. Tapping the third of 5 loaded items
                // posts 5 entries with position 2.
                if (type == 1) {
                    isSkip = false;
                    LiveBean liveBean = new LiveBean();
                    ArrayList<InnerLiveBean> dataBeans = liveBean.data;
                    for (int i = 0; i < data.size(); i++) {
                        MyPublishBean.DataBean dataBean = data.get(i);
                        InnerLiveBean dataBean1 = new InnerLiveBean();
                        dataBean1.achorId = (int) userId;
                        dataBean1.livingId = dataBean.getLivingId();
                        dataBean1.pullUrl = dataBean.getUrl();
                        // isLive starts true; status 4 turns it false, and status 2 or any other
                        // status leaves it true.
                        dataBean1.isLive = true;
                        dataBean1.coverLive = dataBean.getCover();
                        if (dataBean.status == 2) {
                            dataBean1.isLive = true;

                        }
                        if (dataBean.status == 4) {
                            dataBean1.isLive = false;
                        }
                        dataBean1.isRead = dataBean.see;
                        dataBean1.pay = dataBean.pay;
                        dataBeans.add(dataBean1);
                    }
                    liveBean.data = dataBeans;
                    liveBean.position = position;
                    liveBean.pageSize = 10;
                    liveBean.pageNum = pageNumber;
                    liveBean.type = 6;
                    // Posted sticky so RootActivity, started on the next lines, still receives it
                    // when it subscribes after being created.
                    EventBus.getDefault().postSticky(liveBean);
                    Intent intent = new Intent(mContext, RootActivity.class);
                    mContext.startActivity(intent);

                } else {
                    // Selection mode: the check-mark view's visibility is the selection state.
                    // Visible means deselect and drop the matching id from sList; gone means
                    // select and add.
                    if (imageView.getVisibility() == View.VISIBLE) {
                        imageView.setVisibility(View.GONE);
                        publishLiveAdapter.setSelected(position, false);
                        if (sList.size() != 0) {
                            for (int i = 0; i < sList.size(); i++) {
                                // Compares id strings because sList stores String.valueOf(id).
                                if (sList.get(i).getIds().equals(String.valueOf(id))) {
                                    sList.remove(i);
                                }
                            }
                        }
                    } else if (imageView.getVisibility() == View.GONE) {
                        imageView.setVisibility(View.VISIBLE);
                        publishLiveAdapter.setSelected(position, true);
                        // Keeps the view so updateLiving and the cancel event can hide this check
                        // mark later.
                        PublishBean publishBean = new PublishBean(position, String.valueOf(id), isDisplay, imageView);
                        sList.add(publishBean);
                    }
                }
            }
        });

        // One dialog shared by delete, hide and publish; upDateMicvideo sets its title for each
        // operation.
        confirmDialog = new Dialog(mContext, R.style.NiceDialog);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置没有标题
        View contentView = View.inflate(mContext, R.layout.custom_dialog, null);
        confirmDialog.setContentView(contentView);
        confirmDialog.setCanceledOnTouchOutside(true);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvClose = contentView.findViewById(R.id.tv_close);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);

        mPresenter.getMyPublishLive(token, userId, 1, pageSize, false, false);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //设置分割线
        recyLivePublish.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Even adapter positions (left column) get a 1px right gap and odd ones a 1px left
                // gap, each with a 1dp top gap. Position 5 gives mod 1, so its left gap is 1px.
                int mod = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition() % 2;

                if (mod == 0) { // 偶数
                    outRect.set(0, DimenUtils.dp2px(1), 1, 0);

                } else if (mod == 1) { // 奇数
                    outRect.set(1, DimenUtils.dp2px(1), 0, 0);
                }
            }
        });
    }

    @Override
    public void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        dismissCustomDialog();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {
        // Null check because the bound views are cleared on unbind.
        if (empty_view != null) {
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void onSuccess(MyPublishBean bean) {
        // Only errCode 0 changes the list.
        if (bean.getErrCode() == 0) {
            List<MyPublishBean.DataBean> dataList = bean.getData();
            data.clear();
            data = dataList;
            publishLiveAdapter.setData(data);
            publishLiveAdapter.getRandomHeight(data);
            // Selection marks are reapplied by stored position, not by id, after new data replaces
            // the list.
            if (sList != null && sList.size() != 0) {
                for (int i = 0; i < sList.size(); i++) {
                    publishLiveAdapter.setSelected(sList.get(i).getPosition(), true);
                }
            }
            // The only callback that attaches the adapter to the RecyclerView.
            recyLivePublish.setAdapter(publishLiveAdapter);
            publishLiveAdapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (data.size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String error) {
        t(error);
        // Only a failed load-more undoes its increment, so the next load-more asks for the same
        // page again. If page 3 fails, pageNumber goes back to 2 and the next swipe requests 3.
        if (isloadmore) {
            pageNumber--;
            isloadmore = false;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadMore(MyPublishBean bean) {
        if (bean.getErrCode() == 0) {
            if (publishLiveAdapter == null) {
                publishLiveAdapter = new PublishLiveAdapter(mContext);
            }
            if (bean != null && bean.getData() != null) {
                // Appends the next page rather than replacing the list.
                data.addAll(bean.getData());
            }
            publishLiveAdapter.setData(data);
            if (sList != null && sList.size() != 0) {
                for (int i = 0; i < sList.size(); i++) {
                    publishLiveAdapter.setSelected(sList.get(i).getPosition(), true);
                }
            }
            publishLiveAdapter.notifyDataSetChanged();
            // Cleared on success so a later unrelated error does not roll pageNumber back.
            isloadmore = false;
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }

    }

    @Override
    public void onRefreshComplete(MyPublishBean bean) {
        if (bean.getErrCode() == 0) {
            if (publishLiveAdapter == null) {
                publishLiveAdapter = new PublishLiveAdapter(mContext);
            }
            data.clear();
            data = bean.getData();
            publishLiveAdapter.setData(data);
            if (sList != null && sList.size() != 0) {
                for (int i = 0; i < sList.size(); i++) {
                    publishLiveAdapter.setSelected(sList.get(i).getPosition(), true);
                }
            }
            publishLiveAdapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // Unlike onSuccess, this also hides the empty view again when the refresh brings items
            // back.
            if (data.size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
            } else {
                empty_view.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void updateLiving(List<PublishBean> sList, int type) {
        dismissCustomDialog();


        //删除直播
        if (tab == 0 && type == 3) {
            // Delete removes every item whose livingId matches a selected id.
            for (int i = 0; i < sList.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    if (sList.get(i).getIds().equals(String.valueOf(data.get(j).getLivingId()))) {
                        data.remove(j);
                    }
                }
            }
        }
        //设置隐私
        for (int i = 0; i < sList.size(); i++) {
            if (tab == 0 && type == 2) {
                // Rebuilds the item at its stored position. The last argument is 1 for hide here
                // and 0 for publish below, the same values upDateMicvideo checks through
                // isDisplay.
                MyPublishBean.DataBean dataBean = new MyPublishBean.DataBean(data.get(sList.get(i).getPosition()).getLivingId(), data.get(sList.get(i).getPosition()).getCover(), data.get(sList.get(i).getPosition()).getPublishTime(), data.get(sList.get(i).getPosition()).getPlayTimes(), data.get(sList.get(i).getPosition()).getClickNum(), data.get(sList.get(i).getPosition()).getTitle(), data.get(sList.get(i).getPosition()).getUrl(), 1);
                data.set(sList.get(i).getPosition(), dataBean);


            }
            //设置公开
            else if (tab == 0 && type == 1) {
                MyPublishBean.DataBean dataBean = new MyPublishBean.DataBean(data.get(sList.get(i).getPosition()).getLivingId(), data.get(sList.get(i).getPosition()).getCover(), data.get(sList.get(i).getPosition()).getPublishTime(), data.get(sList.get(i).getPosition()).getPlayTimes(), data.get(sList.get(i).getPosition()).getClickNum(), data.get(sList.get(i).getPosition()).getTitle(), data.get(sList.get(i).getPosition()).getUrl(), 0);
                data.set(sList.get(i).getPosition(), dataBean);
            }
        }


        // Hides each selected check mark through its stored view; any exception is logged so the
        // list still updates.
        try {
            if (tab == 0) {
                for (int i = 0; i < this.sList.size(); i++) {
                    this.sList.get(i).getImageView().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        publishLiveAdapter.setData(data);
        publishLiveAdapter.notifyDataSetChanged();
        t("操作成功");

        if (publishLiveAdapter.getItemCount() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        }
        // Clears the selection and tells other subscribers through TabEvent(1).
        ids = "";
        this.sList.clear();
        EventBus.getDefault().post(new TabEvent(1));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEdidtMsg(PublishEventbean msg) {

        type = msg.getType();
        tab = msg.getTab();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateMicvideo(OperationMicEvent microvideoEvent) {

        // Every operation except cancel needs at least one selected item.
        if (microvideoEvent.type != 4 && tab == 0) {
            if (sList.size() == 0) {
                t("请选择要操作的直播");
                return;
            }
        }
        // rebuild the id list from scratch, a dismissed dialog may have left old ids behind
        ids = "";
        for (int i = 0; i < sList.size(); i++) {
            // The last id gets no trailing comma: "12", "34" and "56" give "12,34,56".
            if (i == sList.size() - 1) {
                ids = ids + sList.get(i).getIds();
            } else {
                ids = ids + sList.get(i).getIds() + ",";
            }
        }


        if (tab == 0 && microvideoEvent.type == 3) {
            confirmDialog.show();
            tvTitle.setText("确定删除吗");
            operationType = microvideoEvent.type;
        } else if (tab == 0 && microvideoEvent.type == 2) {
            // Hide is refused if any selected item already has isDisplay 1; ids is emptied so a
            // stale list is never sent.
            boolean isConflict = false;
            for (int i = 0; i < sList.size(); i++) {
                if (sList.get(i).getIsDisplay() == 1) {
                    isConflict = true;
                }
            }
            if (isConflict) {
                t("请取消选中隐私的直播");
                ids = "";
                return;
            }
            confirmDialog.show();
            tvTitle.setText("确定设为隐私吗");
            operationType = microvideoEvent.type;

        } else if (tab == 0 && microvideoEvent.type == 1) {
            // Publish is refused if any selected item has isDisplay 0.
            boolean isConflict = false;
            for (int i = 0; i < sList.size(); i++) {
                if (sList.get(i).getIsDisplay() == 0) {
                    isConflict = true;
                }
            }
            if (isConflict) {
                t("请取消选中公开的直播");
                ids = "";
                return;
            }
            confirmDialog.show();
            tvTitle.setText("确定设为公开吗");
            operationType = microvideoEvent.type;

        } else if (tab == 0 && microvideoEvent.type == 4) {

            // Cancel clears both the check-mark views and the adapter's selected flags before
            // emptying the selection.
            for (int i = 0; i < sList.size(); i++) {
                sList.get(i).getImageView().setVisibility(View.GONE);
                publishLiveAdapter.setSelected(sList.get(i).getPosition(), false);
            }
            ids = "";
            sList.clear();
            publishLiveAdapter.setData(data);
            publishLiveAdapter.notifyDataSetChanged();
        }

    }

}
