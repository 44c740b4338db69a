/*
 * Lists live streams in a two-column grid with pull-to-refresh and load-more, and can float a
 * small LiveDialog player of the passed-in stream over other apps. Paging state (pageNum,
 * isRefresh, isLoadMore) is shared between two sides. The refresh listener changes it before each
 * request, and the presenter callbacks hand pageNum to the adapter and stop the spinners. Leaving
 * by the toolbar, the back key or picking an item goes through closeFloatScreen, so the floating
 * player is dismissed with the screen. The overlay-permission check decides whether showLiveDialog
 * runs or the user is asked to grant it.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.Iview.INewLiveList;
import com.li.newhuangjinbo.mvp.adapter.NewLiveListAdapter;
import com.li.newhuangjinbo.mvp.moudle.LiveCutBean;
import com.li.newhuangjinbo.mvp.presenter.NewLiveListPresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.widget.LiveDialog;
import com.li.newhuangjinbo.widget.MiExToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import ezy.assist.compat.SettingsCompat;

import java.util.List;

public class ActNewLiveList extends MvpBaseActivity<NewLiveListPresenter> implements INewLiveList {

    /**
     * Read from the anchorid extra, 0 when absent.
     */
    private int anchorId;
    /**
     * Stream path from the livepath extra; when it is null no floating dialog is created, and it
     * is also passed to the adapter with each page.
     */
    private String videoPath;
    RecyclerView recyclerView;
    private NewLiveListAdapter newLiveListAdapter;
    private boolean isRefresh;
    /**
     * Page numbers start at 1 and pages hold 10 items; load-more advances pageNum before asking,
     * and refresh resets it to 1.
     */
    private int pageNum=1;
    private int pageSize=10;
    private boolean isLoadMore;

    private MiExToast miToast;
    private LiveDialog liveDialog;
    private AlertDialog checkCompatDialog;
    SmartRefreshLayout refreshLayout;
    /**
     * Passed to LiveDialog together with the path.
     */
    private String source="live";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar("直播列表");
        anchorId=getIntent().getIntExtra("anchorid",0);
        videoPath=getIntent().getStringExtra("livepath");
        recyclerView=(RecyclerView)findViewById(R.id.recyclerview);
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshlayout);
        // A two-column grid; GridLayoutManager extends LinearLayoutManager, hence the declared
        // type.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(mContext,2);
        recyclerView.setLayoutManager(mLayoutManager);
        newLiveListAdapter=new NewLiveListAdapter(mContext);
        recyclerView.setAdapter(newLiveListAdapter);

        // Back in the toolbar dismisses the floating player as well as the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                closeFloatScreen();
            }
        });

        // Picking a stream closes the floating dialog, then finishes both RootActivity and this
        // screen, while RootActivity.rootActivity is still set (it is cleared at its destroy).
        newLiveListAdapter.setClickItemListner(new NewLiveListAdapter.clickItemListner() {
            @Override
            public void clickItem() {
                closeFloatScreen();
                if (RootActivity.rootActivity != null) {
                    RootActivity.rootActivity.finish();
                }
                finish();
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 1dp on every side, so two neighbouring cells end up 2dp apart.
                outRect.set(DimenUtils.dp2px(1),DimenUtils.dp2px(1),DimenUtils.dp2px(1),DimenUtils.dp2px(1));
            }
        });


        // First load asks for page 1 with both flags still false, so it counts as neither a
        // refresh nor a load-more.
        mPresenter.getNewHotList(pageNum,pageSize," ",isRefresh,isLoadMore);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, after page 1 the next load-more asks for page 2; showErrorView
                // winds it back if that request fails.
                pageNum++;
                isRefresh=false;
                isLoadMore=true;
                mPresenter.getNewHotList(pageNum,pageSize," ",isRefresh,isLoadMore);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, whatever was loaded before.
                pageNum=1;
                isRefresh=true;
                isLoadMore=false;
                mPresenter.getNewHotList(pageNum,pageSize," ",isRefresh,isLoadMore);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public int getSystemBuild(){
        // TYPE_TOAST is picked for API 19 to 24 inclusive and TYPE_PHONE otherwise, e.g. API 24
        // gives TYPE_TOAST and API 25 gives TYPE_PHONE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_PHONE;
    }



    private void checkShowDialog(){
        // Without overlay permission, OPPO devices get only a hint to grant it by hand, while
        // other brands get the settings prompt; with permission the dialog opens at once.
        if (!SettingsCompat.canDrawOverlays(this)) {
            if (GoldLivingApp.getAppInstance().brand.equals("OPPO")){
                t("为了更好的体验，请前往手机管家->应用隐私打开悬浮窗权限");
            }else {
                checkCompatAlert();
            }
        } else {
            showLiveDialog();
        }
    }

    private void showLiveDialog() {
        // At most one floating dialog per screen, since once created it stays referenced;
        // setPlayer runs before show.
        if (videoPath!=null&&liveDialog == null) {
            liveDialog = new LiveDialog(this,videoPath,source);
            liveDialog.setPlayer();
            liveDialog.show();
        }
    }

    private void checkCompatAlert(){
        // The alert is built once and reused; the positive button opens the system
        // overlay-permission settings, and the negative one, like a touch outside, only cancels
        // it.
        if (checkCompatDialog == null) {
            checkCompatDialog = new AlertDialog.Builder(this)
                    .setTitle("小波提示")
                    .setMessage("打开悬浮窗权限，获取更好的体验？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsCompat.manageDrawOverlays(mContext);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkCompatDialog.cancel();
                }
            }).create();
            checkCompatDialog.setCanceledOnTouchOutside(true);
        }
        checkCompatDialog.show();
    }


    @Override
    public NewLiveListPresenter creatPresenter() {
        return new NewLiveListPresenter(this);
    }


    @Override
    public void showErrorView() {
        // Both spinners are stopped since either a refresh or a load-more could have failed; e.g.
        // a failed request for page 3 leaves pageNum at 2.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
        // A failed load-more gives back the page it advanced to, so the next try asks for it again.
        if (isLoadMore && pageNum > 1) {
            pageNum--;
            isLoadMore = false;
        }

    }

    @Override
    public void getData(List<LiveCutBean.DataBean> list) {
        // The adapter gets the page number with the list and decides how the new items join what
        // it already holds; unlike the two methods below, this one stops no spinner.
        newLiveListAdapter.setData(list,pageNum,videoPath);
        newLiveListAdapter.notifyDataSetChanged();

    }

    @Override
    public void afterRefresh(List<LiveCutBean.DataBean> list) {
        newLiveListAdapter.setData(list,pageNum,videoPath);
        newLiveListAdapter.notifyDataSetChanged();
        // Stops the pull-down spinner only after the new list is shown.
        refreshLayout.finishRefresh();
    }

    @Override
    public void afterLoadMore(List<LiveCutBean.DataBean> list) {
        newLiveListAdapter.setData(list,pageNum,videoPath);
        newLiveListAdapter.notifyDataSetChanged();
        // Works like afterRefresh but stops the load-more spinner instead.
        refreshLayout.finishLoadmore();
    }


    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_new_live_list;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        // The floating player is closed before the screen finishes, without calling super, so back
        // always goes through closeFloatScreen.
        closeFloatScreen();
        finish();
    }

    public void closeFloatScreen(){
        // On Coolpad devices the caller also receives result code 11 before the dialog is
        // dismissed.
        if (GoldLivingApp.getAppInstance().brand.equals("Coolpad")){
            setResult(11);
        }
        disMissDialog();
    }

    private void disMissDialog(){
        // Each is null-checked because either may never have been created; dismissDialog runs
        // before dismiss.
        if (liveDialog!=null){
            liveDialog.dismissDialog();
            liveDialog.dismiss();
        }
        if (miToast!=null){
            miToast.hide();
        }
    }
}
