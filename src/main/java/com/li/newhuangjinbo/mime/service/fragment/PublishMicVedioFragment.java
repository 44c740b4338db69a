/*
 * Shows the user's published short videos in a two-column grid with pull-to-refresh and load-more,
 * with each page fetched through mPresenter and delivered back to onSuccess, onRefreshComplete or
 * onLoadMore. Taps either open the player or toggle selection, depending on the mode last set by a
 * PublishEventbean. Selected items collect in sList, and an OperationMicEvent joins their ids and
 * either opens the shared confirm dialog or cancels the selection. Confirming sends the change to
 * the presenter, and updateMicvideo then patches the local list, clears the selection and posts
 * TabEvent(1). addListeners relies on the dialog views that lazeLoad creates.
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
import com.li.newhuangjinbo.mime.service.adapter.MyPublishMicviewAdapter;
import com.li.newhuangjinbo.mime.service.entity.MyMicViewBean;
import com.li.newhuangjinbo.mime.service.entity.OperationMicEvent;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;
import com.li.newhuangjinbo.mime.service.entity.PublishEventbean;
import com.li.newhuangjinbo.mime.service.entity.TabEvent;
import com.li.newhuangjinbo.mime.service.presenter.MypublishMicVideoPresenter;
import com.li.newhuangjinbo.mime.service.view.PublishMicVideoView;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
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

/**
 * 小视频
 */

public class PublishMicVedioFragment extends BaseFragment<MypublishMicVideoPresenter> implements PublishMicVideoView {
    /**
     * One-based page index: a refresh resets it to 1 and a load-more raises it by one before
     * requesting.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    @BindView(R.id.recy_mic_tv)
    RecyclerView recyMicTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    /**
     * All requests in this fragment go through this instance, not through the one getPresenter
     * builds.
     */
    private  MypublishMicVideoPresenter mPresenter = new MypublishMicVideoPresenter(this);
    private boolean isrefresh;
    private boolean isloadmore;
    private List<MyMicViewBean.DataBean> data = new ArrayList<>();
    private MyPublishMicviewAdapter micTvAdapter;
    private int type=1;//1为播放模式，其它为选择模式
    /**
     * Stays -1 until a PublishEventbean arrives; delete, private, public and cancel only act when
     * it is 1.
     */
    private int tab=-1;
    public TextView tvConfirm;
    private Dialog confirmDialog;
    private TextView tvClose;
    private TextView tvTitle;
    /**
     * Current selection: each PublishBean keeps the adapter position, the video id as a string,
     * the display flag and the tick ImageView that was shown for it.
     */
    private List<PublishBean> sList =new ArrayList<>();
    /**
     * Comma-joined ids of sList, rebuilt on every OperationMicEvent and reset to empty after a
     * conflict or a finished operation.
     */
    private String ids="";
    /**
     * Operation awaiting confirmation: 3 delete, 2 private, 1 public, taken from the
     * OperationMicEvent type.
     */
    private int operationType=0;
    private boolean isSkip=true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mic_tv;
    }

    /**
     * Builds a fresh presenter on every call.
     */
    @Override
    public MypublishMicVideoPresenter getPresenter() {
        return new MypublishMicVideoPresenter(this);
    }

    @Override
    protected void setData() {

      lazeLoad();

    }

    @Override
    protected void addListeners() {
        // The 500 passed to OnClickEvent is the single-click interval; tvConfirm is null until
        // lazeLoad has built the dialog.
        tvConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                showCustomDiaolog();
                // The result comes back through updateMicvideo, which receives the selection list
                // and operation type and also hides the loading dialog shown just above.
                mPresenter.updateMicvideo(token,operationType,ids,sList,operationType);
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
     * Wires the grid, adapter, refresh callbacks, item clicks and confirm dialog, then starts
     * loading page 1. Because the dialog is inflated here, calling this twice would replace
     * tvConfirm and tvClose and drop their listeners.
     */
    public void lazeLoad() {
        GridLayoutManager layoutManager =new GridLayoutManager(mContext,2);

        recyMicTv.setLayoutManager(layoutManager);
        micTvAdapter = new MyPublishMicviewAdapter(mContext);
        empty_view.setVisibility(View.GONE);
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setDisableContentWhenRefresh(false);//设置交互
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isloadmore = true;
                isrefresh = false;
                // For example, after the first page this requests page 2, and onLoadMore appends
                // its items to data.
                pageNumber++;
                mPresenter.getMyMicView(token,userId,pageNumber,pageSize,isrefresh,isloadmore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isloadmore = false;
                isrefresh = true;
                // A refresh starts again from page 1, and onRefreshComplete replaces data with the
                // result.
                pageNumber = 1;
                mPresenter.getMyMicView(token,userId,pageNumber,pageSize,isrefresh,isloadmore);
            }
        });
       /*
          点击事件
          */
        micTvAdapter.setOnItemclickListener(new MyPublishMicviewAdapter.OnItemclickListener() {
            @Override
            public void onItemClickListener(int po, int viewId, ImageView image, int isdisplay) {
                // Play mode converts every loaded item into a WeiShiBean.DataBean, so the player
                // receives the whole list. For example, tapping the third of 20 items sends
                // currentposition 2, the 20 beans, and the page number and size used so far.
                if (type==1) {
                    isSkip=false;
                    List<WeiShiBean.DataBean> list = new ArrayList<>();
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            WeiShiBean.DataBean dataBean = new WeiShiBean.DataBean();
                            MyMicViewBean.DataBean dataBean1 = data.get(i);
                            dataBean.setCover(dataBean1.getCover());
                            dataBean.setViewId(dataBean1.getViewId());
                            dataBean.setViewurl(dataBean1.getViewUrl());
                            dataBean.setViewName(dataBean1.getViewname());
                            dataBean.setRedPackage(dataBean1.isHasRedpackage());
                            list.add(dataBean);
                        }
                    }
                    VisionEvents visionEvents = new VisionEvents();
                    visionEvents.viewid = viewId;
                    visionEvents.pagenum = pageNumber;
                    visionEvents.pagesize = pageSize;
                    visionEvents.currentposition = po;
                    visionEvents.datalist = list;
                    visionEvents.type = 4;
                    // Sticky posting keeps the event available for the activity started on the
                    // next line, which subscribes after it is created.
                    EventBus.getDefault().postSticky(visionEvents);
                    mContext.startActivity(intent);
                }
                else if (image.getVisibility()==View.VISIBLE){
                    image.setVisibility(View.GONE);
                    micTvAdapter.setIsSelected(po,false);
                    if (sList.size()!=0){
                        for (int i = 0; i <sList.size() ; i++) {
                            if (sList.get(i).getIds().equals(String.valueOf(viewId))){
                                sList.remove(i);
                            }
                        }
                    }

                }else  if (image.getVisibility()==View.GONE){
                    image.setVisibility(View.VISIBLE);
                    micTvAdapter.setIsSelected(po,true);
                    // The ImageView is kept so that cancel and post-operation cleanup can hide the
                    // tick directly without a rebind.
                    PublishBean bean=new PublishBean(po, String.valueOf(viewId),isdisplay,image);
                    sList.add(bean);
                }

            }
        });
        // A single dialog serves delete, private and public; only tvTitle and operationType change
        // per request.
        confirmDialog = new Dialog(mContext, R.style.NiceDialog);
        //去掉标题
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mContext, R.layout.custom_dialog, null);
        confirmDialog.setContentView(view);
        confirmDialog.setCanceledOnTouchOutside(true);
        tvTitle = view.findViewById(R.id.tv_title);
        tvClose = view.findViewById(R.id.tv_close);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        // autoRefresh fires onRefresh, which requests page 1 with the refresh flag set.
        refreshLayout.autoRefresh();





        // Page 1 is also requested directly with both flags false, and onSuccess is the only
        // method here that attaches the adapter to the RecyclerView.
        mPresenter.getMyMicView(token,userId,1,pageSize,false,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The decoration splits a 1px gap between the two columns and adds a 1dp top margin. For
        // example, adapter position 5 gives column 1, so the item gets 1px on its left; position 4
        // gets 1px on its right.
        recyMicTv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewAdapterPosition();
                int spanCount=2;
                int column = index % spanCount;
                if (column == 0) {
                    outRect.set(0, DimenUtils.dp2px(1),1, 0);
                } else if (column == 1) {
                     outRect.set(1,DimenUtils.dp2px(1), 0, 0);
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so events stop reaching the fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Records the edit mode (1 plays, any other value selects) and the active tab for later clicks
     * and operations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEdidtMsg(PublishEventbean eventbean) {
        type = eventbean.getType();
        tab= eventbean.getTab();
    }
    /*
     * 删除、隐私、公开、取消选择
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateMicvideo(OperationMicEvent event) {
        // The operation goes ahead for a cancel (type 4), when the tab is not 1, or when something
        // is selected; otherwise the user is asked to select videos first.
        if (event.type == 4 || tab!=1||sList.size()!=0){
            ids="";
            for (int i = 0; i <sList.size() ; i++) {
                // Only the last id is left without a trailing comma, so ids "12" and "15" become
                // "12,15".
                if (i==sList.size()-1){
                    ids=ids+sList.get(i).getIds();
                }else {
                    ids=ids+sList.get(i).getIds()+",";
                }

            }
        if (tab==1&&event.type==3){//删除
            confirmDialog.show();
            tvTitle.setText("确定删除吗");
            operationType=event.type;
        }else if (tab==1&&event.type==2){//隐私
            // Making items private is refused if any selected item already has display flag 1,
            // which is the value updateMicvideo writes for private items; ids is cleared and no
            // dialog opens.
            int conflict=0;
            for (int i = 0; i <sList.size() ; i++) {
                if (sList.get(i).getIsDisplay()==1){
                    conflict=1;
                }
            }
            if (conflict!=0){
                t("请取消选中隐私的小视频" );
                ids="";
            }else {
                confirmDialog.show();
                tvTitle.setText("确定设为隐私吗");
                operationType=event.type;
            }
        }else if (tab==1&&event.type==1) { //公开
            // Making items public is refused if any selected item has display flag 0, the value
            // written for public items.
            int conflict=0;
            for (int i = 0; i <sList.size() ; i++) {
                if (sList.get(i).getIsDisplay()==0){
                    conflict=1;
                }
            }
            if (conflict!=0){
                t("请取消选中公开的小视频" );
                ids="";
            }else {
                confirmDialog.show();
                tvTitle.setText("确定设为公开吗");
                operationType=event.type;
            }

        }else if (tab==1&&event.type==4){
            // Cancel hides every stored tick, clears the adapter's selected flags and empties the
            // selection without contacting the server.
            for (int i = 0; i <sList.size() ; i++) {
                sList.get(i).getImageView().setVisibility(View.GONE);
                micTvAdapter.setIsSelected(sList.get(i).getPosition(),false);
            }
            ids="";
            sList.clear();
            micTvAdapter.setData(data);
            micTvAdapter.notifyDataSetChanged();
        }

        }else {
            t("请选择要操作的小视频" );
        }
    }


    @Override
    public void showEmptyView() {
        empty_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String msg) {
        t(msg);
        dismissCustomDialog();
    }

    /**
     * A successful first load replaces data with the returned list and re-marks the positions
     * still in sList. It then attaches the adapter and shows the empty view when the list has no
     * items.
     */
    @Override
    public void onSuccess(MyMicViewBean bean) {
        if (bean.getErrCode()==0){
            List<MyMicViewBean.DataBean>  beanList = bean.getData();
            data.clear();
            data=beanList;
            micTvAdapter.setData(beanList);
            micTvAdapter.getRandomHeight(beanList);
            // Selections are kept by position, so after a reload they mark whatever items now sit
            // at those indices.
            if (sList!=null&&sList.size()!=0){
                for (int i = 0; i <sList.size() ; i++) {
                    micTvAdapter.setIsSelected(sList.get(i).getPosition(),true);

                }
            }
            recyMicTv.setAdapter(micTvAdapter);
            micTvAdapter.notifyDataSetChanged();
            if (refreshLayout!=null){
                refreshLayout.finishRefresh();
            }
            if (data.size()==0){
                empty_view.setVisibility(View.VISIBLE);
            } else {
                empty_view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Appends the next page to data, creating the adapter if needed, re-applies the stored
     * selections and ends the load-more animation; a non-zero error code leaves everything
     * unchanged.
     */
    @Override
    public void onLoadMore(MyMicViewBean bean) {
        if (bean.getErrCode()==0) {
           if (micTvAdapter==null){
                 micTvAdapter = new MyPublishMicviewAdapter(mContext);
            }
            if (bean!=null&&bean.getData()!=null){
                data.addAll(bean.getData());
            }
            micTvAdapter.setData(data);
            if (sList!=null&&sList.size()!=0){
                for (int i = 0; i <sList.size() ; i++) {
                    micTvAdapter.setIsSelected(sList.get(i).getPosition(),true);
                }
            }
            micTvAdapter.notifyDataSetChanged();
            if (refreshLayout!=null){
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * Works like onSuccess, replacing data and toggling the empty view, but does not set the
     * adapter again.
     */
    @Override
    public void onRefreshComplete(MyMicViewBean bean) {
        if (bean.getErrCode()==0){
            data.clear();
            data=bean.getData();
            micTvAdapter.setData(bean.getData());
            if (sList!=null&&sList.size()!=0){
                for (int i = 0; i <sList.size() ; i++) {
                    micTvAdapter.setIsSelected(sList.get(i).getPosition(),true);
                }
            }
            micTvAdapter.notifyDataSetChanged();
            if (refreshLayout!=null) {
                refreshLayout.finishRefresh();
            }
            if (data.size()==0){
                empty_view.setVisibility(View.VISIBLE);
            } else {
                empty_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies a confirmed operation locally instead of reloading: delete removes entries whose
     * viewId matches a selected id, and private or public rebuild each selected item with display
     * flag 1 or 0. It then hides the ticks, refreshes the adapter, clears the selection and posts
     * TabEvent(1).
     */
    @Override
    public void updateMicvideo(List<PublishBean> list, int operationType) {
        dismissCustomDialog();
        if (tab==1&&operationType==3){//删除
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    if (list.get(i).getIds().equals(String.valueOf(data.get(j).getViewId()))){
                        data.remove(j);
                    }
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (tab==1&&operationType==2){//隐私

                // The item at the stored position is rebuilt from its own fields, with only the
                // final display flag changed to 1.
                MyMicViewBean.DataBean dataBean = new MyMicViewBean.DataBean(
                        data.get(list.get(i).getPosition()).getCover(),
                        data.get(list.get(i).getPosition()).getViewname(),
                        data.get(list.get(i).getPosition()).getViewId(),
                        data.get(list.get(i).getPosition()).getPlayTimes(),
                        data.get(list.get(i).getPosition()).getViewUrl(),
                        data.get(list.get(i).getPosition()).isHasRedpackage(),
                        data.get(list.get(i).getPosition()).getRedpackageId(), 1);
                data.set(list.get(i).getPosition(),dataBean);
            }else if (tab==1&&operationType==1){//公开
                // Same rebuild, with the display flag set to 0 for public.
                MyMicViewBean.DataBean dataBean = new MyMicViewBean.DataBean(
                        data.get(list.get(i).getPosition()).getCover(),
                        data.get(list.get(i).getPosition()).getViewname(),
                        data.get(list.get(i).getPosition()).getViewId(),
                        data.get(list.get(i).getPosition()).getPlayTimes(),
                        data.get(list.get(i).getPosition()).getViewUrl(),
                        data.get(list.get(i).getPosition()).isHasRedpackage(),
                        data.get(list.get(i).getPosition()).getRedpackageId(), 0);
                data.set(list.get(i).getPosition(),dataBean);
            }
        }
        // Errors while hiding the stored tick views are printed and do not stop the refresh below.
        try {
            if (tab==1){
                for (int i = 0; i <sList.size() ; i++) {
                    sList.get(i).getImageView().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        micTvAdapter.setData(data);
        micTvAdapter.notifyDataSetChanged();
        t("操作成功");
        // Shows the empty view when a delete has removed the last item; it is not hidden again
        // here.
        if (micTvAdapter.getItemCount()==0){
            empty_view.setVisibility(View.VISIBLE);
        }
        ids="";
        sList.clear();
        // Posted after the selection is cleared, with tab value 1, to whatever subscribes to
        // TabEvent.
        EventBus.getDefault().post(new TabEvent(1));
    }

    /**
     * These base-view callbacks have no effect in this fragment; empty results are shown through
     * showEmptyView and the success callbacks.
     */
    @Override
    public void showErrorView() {}

    @Override
    public void showLoadingView() {}

    @Override
    public void showNoNetView() {}
}
