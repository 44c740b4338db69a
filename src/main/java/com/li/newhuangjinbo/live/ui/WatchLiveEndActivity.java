/*
 * Shows the screen a viewer sees when a watched live stream ends: the anchor's round avatar, name,
 * a follow button and a grid of recommended streams. The data comes in as a sticky EndLiveBean
 * event on the main thread. The handler only stores its fields, and onResume pushes them into the
 * views. Tapping a grid item re-posts that item's LiveBean as a sticky event, opens RootActivity
 * and closes this screen. The follow button sends the stored token, user id and anchor id to the
 * presenter, and the addFollow callback hides the button.
 */
package com.li.newhuangjinbo.live.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.adapter.EndLiveAdapter;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.live.mvp.model.EndLiveBean;
import com.li.newhuangjinbo.live.mvp.presenter.impl.WatchLiveEndPresenterImpl;
import com.li.newhuangjinbo.live.mvp.view.IWatchLiveEndView;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchLiveEndActivity extends MvpBaseActivity<WatchLiveEndPresenterImpl> implements IWatchLiveEndView {
    private static final String TAG = "WATCHLIVEENDACTIVITY";
    @BindView(R.id.iv_anchor_image)
    ImageView ivAnchorImage;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.endwatch_attention_liver)
    TextView endwatchAttentionLiver;
    @BindView(R.id.gv_recommend)
    GridView gvRecommend;
    @BindView(R.id.return_home)
    Button returnHome;

    private String headImage;
    private String name;
    /**
     * 1 means the viewer already follows the anchor, so onResume hides the follow button; any
     * other value, including the default 0 when no event arrived, shows it.
     */
    private int atten;
    private String anchorId;
    /**
     * The follow click goes through this instance, not through the one creatPresenter returns.
     */
    private WatchLiveEndPresenterImpl mPresenter = new WatchLiveEndPresenterImpl(this);
    private String token;
    private long userId;
    /**
     * Recommended streams from the event; grid positions index straight into this list.
     */
    private List<EndLiveBean.DataBean.LivingsBean> livings;
    private EndLiveAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_live_end);
        ButterKnife.bind(this);
        // Registering delivers an already posted sticky EndLiveBean at once, so the fields are
        // filled before onResume reads them.
        EventBus.getDefault().register(this);
        SharedPreferences shared = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = shared.getString("token", "");
        // Missing keys give an empty token and uid 0, which are still passed unchanged to
        // addFollow.
        userId = shared.getLong("uid", 0);
        anchorId = getIntent().getStringExtra("anchorId");

    }

    @Override
    public WatchLiveEndPresenterImpl creatPresenter() {
        return new WatchLiveEndPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_live_end;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void addListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        tvAnchorName.setText(name);
        // The adapter is rebuilt on every resume from the current list, so it shows whatever the
        // latest event stored; if no event came, livings is null.
        adapter = new EndLiveAdapter(livings,this);
        gvRecommend.setAdapter(adapter);
        GlideApp.with(getApplicationContext())
                .load(headImage)
                .centerCrop()
                .placeholder(R.drawable.default_head)
                .skipMemoryCache(true)//  跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CropCircleTransformation())
                .into(ivAnchorImage);
        if (atten == 1) {
            endwatchAttentionLiver.setVisibility(View.GONE);
        } else {
            endwatchAttentionLiver.setVisibility(View.VISIBLE);
        }
        gvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "onItemClick: dianjile");
                // Each grid item view must carry its LiveBean under the tag_second tag, since the
                // click reads it from there.
                LiveBean liveBean = (LiveBean) view.getTag(R.id.tag_second);
                if (livings != null) {
                    EndLiveBean.DataBean.LivingsBean livingsBean = livings.get(position);
                    // Status 1 marks the stream as ended and 0 as live; any other status leaves
                    // isLive as it was.
                    if (livingsBean.getStatus()==1){
                        liveBean.isLive = false;
                    }else if (livingsBean.getStatus() == 0){
                        liveBean.isLive = true;
                    }
                }
                liveBean.isRead = true;
                // Posted sticky so that a subscriber registering after the next activity starts
                // still receives it.
                EventBus.getDefault().postSticky(liveBean);
                startActivity(new Intent(WatchLiveEndActivity.this,RootActivity.class));
                finish();
            }


        });
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void onError(String error) {

    }


    @OnClick({R.id.endwatch_attention_liver, R.id.return_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.endwatch_attention_liver:
                //关注
                mPresenter.addFollow(token, anchorId, String.valueOf(userId));
                break;
            case R.id.return_home:
                finish();//返回上级界面
                break;
        }
    }

//   关注

    @Override
    public void addFollow(AddFollowBean bean) {
        // Runs when the follow request returns; hiding the button stops a second follow, and the
        // bean's content is not read.
        endwatchAttentionLiver.setVisibility(View.GONE);
        t("关注成功");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEndLivingMsg(EndLiveBean bean) {
        // Only stores values; if an event arrives after onResume, the views stay unchanged until
        // the next resume.
        headImage = bean.getData().getHeadImage();
        name = bean.getData().getName();
        atten = bean.getData().getAtten();
        livings = bean.getData().getLivings();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
