/*
 * Shows a user's published live recordings as a paged grid, fetched through MyLivingShowPresenter,
 * which reports back through the MyLivingShowView callbacks such as onSuccess, onLoadMore,
 * onRefreshComplete, onError and updateLiving. Outside edit mode, tapping an item packs every
 * loaded item into a sticky LiveBean event and opens RootActivity; in edit mode a tap toggles that
 * item's selection. EventBus messages switch edit mode on and off and start bulk operations on the
 * selected items. updateLiving then changes or removes those items in the adapter's list.
 * pageNumber is shared by the load-more, refresh and error paths.
 */
package com.li.newhuangjinbo.views.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mime.service.entity.OperationMicEvent;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;
import com.li.newhuangjinbo.mime.service.entity.PublishEventbean;
import com.li.newhuangjinbo.mime.service.entity.TabEvent;
import com.li.newhuangjinbo.mvp.moudle.InnerLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.adapter.MyPublishLiveShowAdapter;
import com.li.newhuangjinbo.views.mine.presenter.MyLivingShowPresenter;
import com.li.newhuangjinbo.views.mine.presenter.iview.MyLivingShowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishLiveFragment extends BaseFragment<MyLivingShowPresenter> implements MyLivingShowView {

    @BindView(R.id.recy_live_publish)
    RecyclerView recyLivePublish;

    /**
     * Touch x positions taken on ACTION_DOWN and ACTION_UP by the swipe detector in setData.
     */
    private float x1 = 0, x2 = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyPublishLiveShowAdapter publishLiveAdapter;
    /**
     * Passed to the presenter to say whether a request is a load-more or a refresh; the first
     * request in lazeLoad passes false for both.
     */
    private boolean isloadmore, isrefresh;

    /**
     * pageNumber is the 1-based page of the latest list request: load-more raises it, refresh
     * resets it to 1, and a failed load-more lowers it again.
     */
    private int pageNumber = 1, pageSize = 20;
    long toUserId;
    /**
     * Last tab value received with an edit-mode message.
     */
    private int tab = -1;
    /**
     * Handed to the presenter by the confirm button; the EventBus bulk path passes null instead.
     */
    private List<PublishBean> sList = new ArrayList<>();

    private String ids = "";
    /**
     * Last operation type received from an OperationMicEvent; the confirm button reuses it.
     */
    private int operationType = 0;
    /**
     * Confirmation dialog and its views are assigned only in lazeLoad, so the listeners in
     * addListeners need lazeLoad to have run first.
     */
    private Dialog dialog1;
    private TextView tvTitle, tvClose;
    public TextView tvConfirm;

    @Override
    public MyLivingShowPresenter getPresenter() {
        return new MyLivingShowPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_publish;
    }

    @Override
    protected void setData() {
        if (getArguments() != null && getArguments().containsKey("userid")) {
            // The "userid" argument must be stored as a long for this cast to work; without the
            // key, toUserId stays 0.
            toUserId = (long) getArguments().get("userid");
        }
        recyLivePublish.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning false for DOWN lets the item views still receive taps.
                        x1 = e.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = e.getX();

                        Log.i("kai", "onInterceptTouchEvent: " + (x1 - x2));
                        // a long swipe to the right closes the page
                        if (x1 - x2 < -400) {
                            // Example: DOWN at x=100 and UP at x=600 gives 100-600=-500, which is
                            // below -400, so the activity closes and returning true takes over the
                            // gesture.
                            getActivity().finish();
                            return true;
                        }
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        lazeLoad();
    }

    @Override
    protected void addListeners() {
        tvConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // Shows the loading dialog before the request; updateLiving, onError and
                // onNetworkDisConnected each dismiss it.
                showCustomDiaolog();
                mPresenter.updateLiving(token, operationType, ids, sList, operationType);
                dialog1.dismiss();
            }
        });
        tvClose.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 懒加载
     */
    public void lazeLoad() {
        // Starts with one column; onSuccess and onRefreshComplete switch to two columns once items
        // arrive.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        recyLivePublish.setLayoutManager(manager);
        // The adapter is told whether the viewed user is the signed-in user.
        publishLiveAdapter = new MyPublishLiveShowAdapter(mContext, UiUtils.getUserId() == (toUserId));
        // The host activity must be a MineShowActivity, or this cast fails.
        publishLiveAdapter.isEdit(((MineShowActivity) getActivity()).isEdit());
        // Pull-to-refresh is turned off, so paging happens only through automatic load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isrefresh = false;
                isloadmore = true;
                // The page is raised before the request; onError lowers it again if the load
                // fails.
                pageNumber++;
                mPresenter.userPublish(token, "living", toUserId, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isrefresh = true;
                isloadmore = false;
                pageNumber = 1;
                mPresenter.userPublish(token, "living", toUserId, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }
        });
        publishLiveAdapter.setOnItemclickListener(new MyPublishLiveShowAdapter.OnItemclickListener() {
            @Override
            public void onItemClickListener(int position, int livingId, ImageView ivSelected, int display) {
                if (!publishLiveAdapter.getEdit()) {
                    // An app-wide flag blocks opening a second live room while one is already
                    // open.
                    if (GoldLivingApp.isInChantRoom) {
                        t("您已经在直播间了");
                    } else {
                        final LiveBean liveBean = new LiveBean();
                        ArrayList<InnerLiveBean> data = liveBean.data;
                        // Every loaded item goes into the event, not just the tapped one, and
                        // position marks which item to open first.
                        for (int i = 0; i < publishLiveAdapter.getDatas().size(); i++) {
                            UserPublishBean.UserPublish publish = publishLiveAdapter.getDatas().get(i);
                            InnerLiveBean innerLiveBean = new InnerLiveBean();
                            innerLiveBean.achorId = (int) toUserId;
                            innerLiveBean.livingId = (int) publish.getLivingId();
                            innerLiveBean.pullUrl = publish.getVideoUrl();
                            // Status 2 marks the item as not live and status 4 as live; any other
                            // status leaves isLive at its default.
                            if (publish.getStatus() == 2) {
                                innerLiveBean.isLive = false;
                            }
                            if (publish.getStatus() == 4) {
                                innerLiveBean.isLive = true;
                            }
                            innerLiveBean.isRead = publish.see;
                            innerLiveBean.pay = publish.getPay();
                            innerLiveBean.coverLive = publish.getImageUrl();
                            data.add(innerLiveBean);
                        }

                        liveBean.data = data;
                        liveBean.position = position;
                        liveBean.pageSize = 10;
                        liveBean.achorId = (int) toUserId;
                        liveBean.pageNum = pageNumber;
                        liveBean.type = 6;
                        // Posted as sticky so the event stays available to subscribers that
                        // register after RootActivity starts.
                        EventBus.getDefault().postSticky(liveBean);
                        Intent intent = new Intent(mContext, RootActivity.class);
                        intent.putExtra("source", "mine");
                        mContext.startActivity(intent);

                    }
                    return;
                }
                // In edit mode a tap only flips the item's selected flag; upDateMicvideo later
                // collects the selected items.
                publishLiveAdapter.setSelect(position, !publishLiveAdapter.getItem(position).isSelected());
            }
        });
        // The dialog has no title bar and closes when touched outside its window.
        dialog1 = new Dialog(mContext, R.style.NiceDialog);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = View.inflate(mContext, R.layout.custom_dialog, null);
        dialog1.setContentView(view);
        dialog1.setCanceledOnTouchOutside(true);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // The first page is requested with both flags false, so it is neither a refresh nor a
        // load-more.
        mPresenter.userPublish(token, "living", toUserId, userId, pageNumber, pageSize, false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyLivePublish.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewAdapterPosition();
            }
        });
    }

    @Override
    public void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        // Clears a loading dialog left open by a pending edit operation.
        dismissCustomDialog();
    }

    @Override
    public void onSuccess(UserPublishBean userPublishBean) {
        // A non-zero errCode changes nothing here, and the refresh indicator is not finished.
        if (userPublishBean.getErrCode() == 0) {
            List<UserPublishBean.UserPublish> data = userPublishBean.getData();
            if (data.size() > 0) {
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                recyLivePublish.setLayoutManager(manager);
            } else {
                GridLayoutManager manager = new GridLayoutManager(mContext, 1);
                recyLivePublish.setLayoutManager(manager);
            }
            recyLivePublish.setAdapter(publishLiveAdapter);
            // Passing false replaces the adapter's list instead of adding to it.
            publishLiveAdapter.setData(data, false);
            publishLiveAdapter.getRandomHeight(data);
            publishLiveAdapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void onError(String error) {
        t(error);
        dismissCustomDialog();
        // Attaches the adapter in one column so the list is still shown when the first load fails.
        if (recyLivePublish.getAdapter() == null) {
            GridLayoutManager manager = new GridLayoutManager(mContext, 1);
            recyLivePublish.setLayoutManager(manager);
            recyLivePublish.setAdapter(publishLiveAdapter);
        }
        // Example: a load-more for page 3 fails, pageNumber goes back to 2, and the next load-more
        // asks for page 3 again.
        if (pageNumber == 1) {
            refreshLayout.finishRefresh();
        } else {
            // Only a failed load-more rolls the page back; a failed edit leaves it.
            if (refreshLayout.isLoading()) {
                pageNumber--;
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadMore(UserPublishBean userPublishBean) {
        if (userPublishBean.getErrCode() == 0) {
            if (publishLiveAdapter == null) {
                publishLiveAdapter = new MyPublishLiveShowAdapter(mContext, UiUtils.getUserId() == (toUserId));
            }
            // Passing true adds the new page after the items already loaded; the column count is
            // not changed here.
            publishLiveAdapter.setData(userPublishBean.getData(), true);
            publishLiveAdapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void onRefreshComplete(UserPublishBean userPublishBean) {
        if (userPublishBean.getErrCode() == 0) {
            if (publishLiveAdapter == null) {
                publishLiveAdapter = new MyPublishLiveShowAdapter(mContext, UiUtils.getUserId() == (toUserId));
            }
            // Same column rule as onSuccess: two columns with items, one when the list is empty.
            if (userPublishBean.getData().size() > 0) {
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                recyLivePublish.setLayoutManager(manager);
            } else {
                GridLayoutManager manager = new GridLayoutManager(mContext, 1);
                recyLivePublish.setLayoutManager(manager);
            }
            recyLivePublish.setAdapter(publishLiveAdapter);
            publishLiveAdapter.setData(userPublishBean.getData(), false);
            publishLiveAdapter.notifyDataSetChanged();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void updateLiving(String id, int code) {
        dismissCustomDialog();
        // An empty id list only redraws the list; no toast is shown and no TabEvent is posted.
        if (id.length() < 1) {
            publishLiveAdapter.notifyDataSetChanged();
            return;
        }
        String[] split = id.split(",");
        for (String s : split) {
            for (UserPublishBean.UserPublish publish : publishLiveAdapter.getDatas()) {
                // Example: id "12,15" with code 3 removes the first item with livingId 12 and the
                // first with livingId 15.
                if (s.equals(publish.getLivingId() + "")) {
                    if (code == 1) {
                        publish.setDisplay(0);
                    } else if (code == 2) {
                        publish.setDisplay(1);
                    } else if (code == 3) {
                        // The break right after removal stops the loop from iterating further over
                        // the list it has just changed, which would throw
                        // ConcurrentModificationException.
                        publishLiveAdapter.getDatas().remove(publish);
                    }
                    break;
                }
            }
        }
        t("操作成功");
        // Once every item is removed, the list drops back to one column.
        if (publishLiveAdapter.getDatas().size() == 0) {
            GridLayoutManager manager = new GridLayoutManager(mContext, 1);
            recyLivePublish.setLayoutManager(manager);
            recyLivePublish.setAdapter(publishLiveAdapter);
        }
        publishLiveAdapter.notifyDataSetChanged();
        // TabEvent(1) is posted after the local list has been updated.
        EventBus.getDefault().post(new TabEvent(1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEdidtMsg(PublishEventbean bean) {
        tab = bean.getTab();
        // Type 0 turns edit mode on; any other type turns it off.
        if (bean.getType() == 0) {
            publishLiveAdapter.isEdit(true);
        } else {
            publishLiveAdapter.isEdit(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateMicvideo(OperationMicEvent micEvent) {
        operationType = micEvent.type;
        String id = "";
        // Example: items with livingIds 7 and 9 are selected, which builds "7,9,"; the trailing
        // comma is cut below to give "7,9".
        for (int i = 0; i < publishLiveAdapter.getItemCount(); i++) {
            if (publishLiveAdapter.getItem(i).isSelected()) {
                id += publishLiveAdapter.getItem(i).getLivingId() + ",";
            }
        }
        // With nothing selected the string is empty and no request is sent; a single selection
        // such as "7," is already two characters long, so it passes.
        if (id.length() > 1) {
            id = id.substring(0, id.length() - 1);
            showCustomDiaolog();
            mPresenter.updateLiving(token, operationType, id, null, operationType);
            // Edit mode ends as soon as the request is sent, before any reply arrives.
            publishLiveAdapter.isEdit(false);
            // Type 3 also asks the host activity to refresh its counts.
            if (operationType == 3) {
                ((MineShowActivity) getActivity()).updateViewNUms();
            }
        } else {
            return;
        }
    }
}
