/*
 * Shows an anchor's videos in a paged, pull-to-refresh list and reports play time back to the
 * server. onCreate wires the views, registers with EventBus, reads the anchor id from the intent
 * and issues the first request. The refresh and load-more listeners each set one of two mode flags
 * and adjust pageNo before calling getDataFromNet, whose success handler then replaces, appends or
 * first attaches the data according to those flags. Every request goes through addSubscription,
 * and onDestroy cancels them, unregisters from EventBus and unbinds the views. Like and save state
 * changes arrive as EventBus events filtered by the tag field.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.SystemBarTintManager;
import com.li.newhuangjinbo.mvp.adapter.ActPersonalDramaAdapter;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.ChangeClickZanState;
import com.li.newhuangjinbo.mvp.moudle.ActPersonalDramaBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.RefreshSaveState;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ActPersonalDrama extends AppCompatActivity {


    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    private CompositeSubscription mCompositeSubscription;

    public Context mContext;
    /**
     * pageNo is 1-based: refresh resets it to 1, load more raises it before the request, and a
     * failed load more lowers it back.
     */
    public int pageSize = 10;//一页显示多少条
    public int pageNo = 1;//第几页
    public int anchorId = 0;//主播的id
    private ActPersonalDramaAdapter actPersonalDramaAdapter;
    private List<ActPersonalDramaBean.DataBean> data = new ArrayList<>();
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    /**
     * Both flags false means the first load from onCreate; the listeners set exactly one of them
     * true before each later request.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    ImageView iv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_act_personal_drama);
        bind = ButterKnife.bind(this);
        // Translucent status is only available from KitKat on, the level setTranslucentStatus is
        // annotated for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // 激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);
        // 设置一个颜色给系统栏
        tintManager.setStatusBarTintResource(0);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContext = this;
        EventBus.getDefault().register(this);
        // A missing extra leaves anchorId at 0, which is still sent as the anchor parameter.
        anchorId = getIntent().getIntExtra("achorid", 0);
        actPersonalDramaAdapter = new ActPersonalDramaAdapter(mContext);
        actPersonalDramaAdapter.setOnVedioPlayListner(new ActPersonalDramaAdapter.OnVedioPlayListner() {
            @Override
            public void OnVedioPlay(int vedioId, int videoTime) {
                addPlayTime(vedioId, videoTime);
            }
        });
        // Keeps the screen awake while a player is full screen and lets it sleep again on exit.
        actPersonalDramaAdapter.setIsFullScreenListner(new ActPersonalDramaAdapter.IsFullScreenListner() {
            @Override
            public void startFullScreen() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void stopFullScreen() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            }
        });
        recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                IjkVideoView videoView = (IjkVideoView) view.findViewById(R.id.player);
                if (videoView != null && !videoView.isFullScreen()) {
                    videoView.stopPlayback();
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The shared player is released before the list changes, so no video keeps playing
                // in a row that is about to be rebound.
                VideoViewManager.instance().releaseVideoPlayer();
                isLoadMore = true;
                isRefresh = false;
                pageNo++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                VideoViewManager.instance().releaseVideoPlayer();
                isRefresh = true;
                isLoadMore = false;
                pageNo = 1;
                getDataFromNet();
            }
        });
        // The initial request runs with both mode flags false, so the success handler attaches the
        // adapter to the list.
        getDataFromNet();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void getDataFromNet() {
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        Observable<ActPersonalDramaBean> actPersonalDrama = apiService.personalDrama(UiUtils.getToken(), UiUtils.getUserId(), pageSize, pageNo, anchorId);
        addSubscription(actPersonalDrama, new ApiMyCallBack<ActPersonalDramaBean>() {
            @Override
            public void onSuccess(ActPersonalDramaBean actPersonalDramaBean) {
                // Example: after onRefresh, pageNo is 1 and isRefresh is true, so the list is
                // replaced by page 1; after two load mores, pageNo is 3 and page 3 is appended to
                // the existing list.
                if (isRefresh) {
                    data = actPersonalDramaBean.getData();
                    actPersonalDramaAdapter.setData(data, anchorId, tag);
                    actPersonalDramaAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                }
                if (isLoadMore) {
                    data.addAll(actPersonalDramaBean.getData());
                    actPersonalDramaAdapter.setData(data, anchorId, anchorId);
                    actPersonalDramaAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadmore();
                }
                // Only the first load calls setAdapter; later loads reuse the attached adapter and
                // just notify it.
                if (!isRefresh && !isLoadMore) {
                    data = actPersonalDramaBean.getData();
                    actPersonalDramaAdapter.setData(data, anchorId, anchorId);
                    recyclerview.setAdapter(actPersonalDramaAdapter);
                }
                // A null data list leaves the empty view as it was, while an empty list shows it.
                if (data != null && data.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                } else if (data != null) {
                    empty_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetError(String msg) {
                // Any failure shows the empty view. A failed load more takes pageNo back so that
                // the next attempt asks for the same page again: for example, a failed request for
                // page 3 drops pageNo to 2, and the next load more requests 3 again.
                empty_view.setVisibility(View.VISIBLE);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                if (isLoadMore) {
                    pageNo--;
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases the shared player so no video keeps playing in the
        // background.
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending requests are cancelled here so their callbacks never touch views after the
        // activity is gone.
        onUnsubscribe();
        bind.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSaveState(RefreshSaveState refreshSaveState) {
        // Only events carrying this activity's tag, 200, change the adapter; events for other
        // screens are ignored.
        if (refreshSaveState.tag == tag) {
            if (refreshSaveState.isSave) {

                if (actPersonalDramaAdapter != null) {
                    actPersonalDramaAdapter.changeSaveState(true);
                }
            } else {
                if (actPersonalDramaAdapter != null) {
                    actPersonalDramaAdapter.changeSaveState(false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it handled back, the activity stays open; otherwise
        // normal back handling finishes it.
        if (VideoViewManager.instance().onBackPressed()) return;
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeClickZanState(ChangeClickZanState changeClickZanState) {
        // Same tag filter as refreshSaveState, applied to like state instead of save state.
        if (changeClickZanState.tag == tag) {
            Log.e("htt", "222222222222222222222222222222222222");
            if (changeClickZanState.isZan) {
                if (actPersonalDramaAdapter != null) {
                    actPersonalDramaAdapter.changeClickState(true);
                }
            } else {
                if (actPersonalDramaAdapter != null) {
                    actPersonalDramaAdapter.changeClickState(false);
                }
            }
        } else {
            Log.e("htt", "11111111111111111111111111111111111111");
        }
    }

    /**
     * The composite is created on first use. Requests run on the IO scheduler and deliver their
     * results to the main thread, because every callback here touches views.
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));

    }

    public void onUnsubscribe() {
        //取消注册，以避免内存泄露
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Example: with on, flags gain the translucent-status bit via OR; with off, an AND with
        // its complement clears only that bit and leaves the other flags as they were.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * Called by the adapter's play listener with the video id and play time; the result is ignored
     * in all three callbacks.
     */
    public void addPlayTime(int id, int time) {
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        Observable<BaseBean> addDramaTimes = apiService.addDramaTimes(UiUtils.getToken(), UiUtils.getUserId(), id, time, 1503387257169L, 1503387257170L, 1L);
        addSubscription(addDramaTimes, new ApiMyCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean o) {
            }

            @Override
            public void onNetError(String msg) {
            }

            @Override
            public void onFinish() {

            }
        });
    }






    private Unbinder bind;
    /**
     * Identifies this screen in RefreshSaveState and ChangeClickZanState events, and is passed to
     * the adapter on refresh.
     */
    private int tag = 200;
}
