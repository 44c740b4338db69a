/*
 * Hosts three publish-list fragments in a tabbed pager and runs a separate edit mode for each tab,
 * talking to the fragments only through EventBus. The edit and cancel buttons move the current tab
 * into or out of edit mode and record that in one of three flags. They also post a
 * PublishEventbean whose first value is 0 for entering and 1 for leaving, followed by the tab
 * index. Switching tabs replays the new tab's flag onto the bottom bar and button text. Delete,
 * cancel, public and private actions go out as OperationMicEvent codes, and a TabEvent with status
 * 1 ends edit mode from outside.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.entity.OperationMicEvent;
import com.li.newhuangjinbo.mime.service.entity.PublishEventbean;
import com.li.newhuangjinbo.mime.service.entity.TabEvent;
import com.li.newhuangjinbo.mime.service.fragment.PublishLiveFragment;
import com.li.newhuangjinbo.mime.service.fragment.PublishMediaFragment;
import com.li.newhuangjinbo.mime.service.fragment.PublishMicVedioFragment;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

 public class PublishActivity extends MvpBaseActivityNoToolbar {


    @BindView(R.id.iv_myinfo_back)
    ImageView ivMyinfoBack;
    @BindView(R.id.tb_concer)
    TabLayout tbConcer;
    @BindView(R.id.vp_concer)
    ViewPager vpConcer;
    /**
     * Tab labels by pager position; getPageTitle and the custom tab views both index into it, so
     * its order must match the fragment order built in setData.
     */
    private String[] titles = {"直播", "小视频", "影视"};
    private MyAdapter adapter;
    ArrayList<Fragment> list;
    @BindView(R.id.tv_edit_publish)
    TextView tv_edit_publish;
    @BindView(R.id.tv_cancle_publish)
    TextView tv_cancle_publish;
    @BindView(R.id.ll_bottom_publish)
    LinearLayout ll_bottom_publish;
    @BindView(R.id.tv_public)
    TextView tv_public;
    @BindView(R.id.tv_private)
    TextView tv_private;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    /**
     * Intent extra read in onCreate; when true the pager opens on tab 1 instead of tab 0.
     */
    private boolean isMicTv;
    /**
     * These are color resource ids, not color values, and are passed to GradientTextView.setColor:
     * the start/end pair styles the selected tab, while normalcolor given twice yields the flat
     * style of the others.
     */
    private int startColor = R.color.text_color_start;//渐变开始色值
    private int endColor = R.color.text_color_end;//渐变结束色值
    private int normalcolor = R.color.gray_808;//正常状态下颜色

     @Override
     public BasePresenter creatPresenter() {
         return new BasePresenter();
     }

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so tabEdit receives TabEvents only
        // between those two calls.
        EventBus.getDefault().register(this);

        isMicTv = getIntent().getBooleanExtra("isMicTv", false);
         setData();

    }

     private void setData() {

        // Starts out of edit mode: back arrow shown, cancel and bottom bar hidden, button reading
        // 编辑; the click handler compares against exactly this text to decide the mode.
        tv_cancle_publish.setVisibility(View.GONE);
        ivMyinfoBack.setVisibility(View.VISIBLE);
        ll_bottom_publish.setVisibility(View.GONE);
        tv_edit_publish.setText("编辑");

        // The order here fixes the tab positions 0, 1 and 2 that the three edit flags and every
        // position check below refer to.
        list = new ArrayList<>();
        list.add(new PublishLiveFragment());
        list.add(new PublishMicVedioFragment());
        list.add(new PublishMediaFragment());
        adapter = new MyAdapter(getSupportFragmentManager());
        vpConcer.setAdapter(adapter);
        // A limit of 3 covers both other pages, so all three fragments stay attached while the
        // user moves between tabs.
        vpConcer.setOffscreenPageLimit(3);
        // Creates one tab per adapter page, titled by getPageTitle; this must come before the
        // getTabAt calls below, which look tabs up by that index.
        tbConcer.setupWithViewPager(vpConcer);
        // This selection happens before the listener is attached, so onTabSelected does not run
        // for it; the loop below styles the starting tab by hand instead.
        if (isMicTv){
            vpConcer.setCurrentItem(1);
            tbConcer.getTabAt(1).select();

        }
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                TabLayout.Tab tabAt = tbConcer.getTabAt(i);
                // Swapping in the custom layout drops the default title view, so every branch sets
                // the text again from titles.
                tabAt.setCustomView(R.layout.tab_item);
                // Tab 1 is styled as selected when opened with isMicTv, otherwise tab 0; the
                // selected tab gets the gradient and a visible indicator, the rest get flat color
                // and an invisible indicator.
                if (isMicTv){
                    if (i == 1) {
                        tabAt.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                        GradientTextView textView = (GradientTextView) tabAt.getCustomView().findViewById(R.id.tab_text);
                        textView.setColor(startColor, endColor);
                        textView.setText(titles[i]);
                        TextView tvIndicator = (TextView) tabAt.getCustomView().findViewById(R.id.tv_indicator);
                        tvIndicator.setVisibility(View.VISIBLE);
                    } else {
                        GradientTextView textView = (GradientTextView) tabAt.getCustomView().findViewById(R.id.tab_text);
                        textView.setColor(normalcolor, normalcolor);
                        textView.setText(titles[i]);
                        TextView tvIndicator = (TextView) tabAt.getCustomView().findViewById(R.id.tv_indicator);
                        tvIndicator.setVisibility(View.INVISIBLE);
                    }
                }else {
                    if (i == 0) {
                        tabAt.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                        GradientTextView textView = (GradientTextView) tabAt.getCustomView().findViewById(R.id.tab_text);
                        textView.setColor(startColor, endColor);
                        textView.setText(titles[i]);
                        TextView tvIndicator = (TextView) tabAt.getCustomView().findViewById(R.id.tv_indicator);
                        tvIndicator.setVisibility(View.VISIBLE);
                    } else {
                        GradientTextView textView = (GradientTextView) tabAt.getCustomView().findViewById(R.id.tab_text);
                        textView.setColor(normalcolor, normalcolor);
                        textView.setText(titles[i]);
                        TextView tvIndicator = (TextView) tabAt.getCustomView().findViewById(R.id.tv_indicator);
                        tvIndicator.setVisibility(View.INVISIBLE);
                    }
                }

            }

        }
        //切换tab时按该tab的编辑状态刷新底部栏和按钮
        tbConcer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Each position is matched by exactly one of the three pairs below, picked by that
            // tab's flag. Example: edit mode entered on tab 1 (isMicVideo true), then tab 0 chosen
            // with isLive false; the second pair's else branch hides the bottom bar and cancel,
            // shows back, sets 编辑 and posts PublishEventbean(1, 0).
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("tbConcer", "onClick: "+tbConcer.getSelectedTabPosition());
                if (isMicVideo&&tbConcer.getSelectedTabPosition()==1){
                    ll_bottom_publish.setVisibility(View.VISIBLE);
                    tv_cancle_publish.setVisibility(View.VISIBLE);
                    ivMyinfoBack.setVisibility(View.GONE);
                    tv_edit_publish.setText("删除");
                    EventBus.getDefault().post(new PublishEventbean(0,tbConcer.getSelectedTabPosition()));
                }else if (!isMicVideo&&tbConcer.getSelectedTabPosition()==1){
                    ll_bottom_publish.setVisibility(View.GONE);
                    tv_cancle_publish.setVisibility(View.GONE);
                    ivMyinfoBack.setVisibility(View.VISIBLE);
                    tv_edit_publish.setText("编辑");
                    EventBus.getDefault().post(new PublishEventbean(1,tbConcer.getSelectedTabPosition()));
                }
                if (isLive&&tbConcer.getSelectedTabPosition()==0){
                    ll_bottom_publish.setVisibility(View.VISIBLE);
                    tv_cancle_publish.setVisibility(View.VISIBLE);
                    ivMyinfoBack.setVisibility(View.GONE);
                    tv_edit_publish.setText("删除");
                    EventBus.getDefault().post(new PublishEventbean(0,tbConcer.getSelectedTabPosition()));
                }else if (!isLive&&tbConcer.getSelectedTabPosition()==0){
                    ll_bottom_publish.setVisibility(View.GONE);
                    tv_cancle_publish.setVisibility(View.GONE);
                    ivMyinfoBack.setVisibility(View.VISIBLE);
                    tv_edit_publish.setText("编辑");
                    EventBus.getDefault().post(new PublishEventbean(1,tbConcer.getSelectedTabPosition()));
                }
                if (isDrama&&tbConcer.getSelectedTabPosition()==2){
                    ll_bottom_publish.setVisibility(View.VISIBLE);
                    tv_cancle_publish.setVisibility(View.VISIBLE);
                    ivMyinfoBack.setVisibility(View.GONE);
                    tv_edit_publish.setText("删除");
                    EventBus.getDefault().post(new PublishEventbean(0,tbConcer.getSelectedTabPosition()));
                }else if (!isDrama&&tbConcer.getSelectedTabPosition()==2){
                    ll_bottom_publish.setVisibility(View.GONE);
                    tv_cancle_publish.setVisibility(View.GONE);
                    ivMyinfoBack.setVisibility(View.VISIBLE);
                    tv_edit_publish.setText("编辑");
                    EventBus.getDefault().post(new PublishEventbean(1,tbConcer.getSelectedTabPosition()));
                }
                // After the mode refresh, restyles the chosen tab itself and moves the pager; tab
                // taps and pager swipes both arrive here through the link made by
                // setupWithViewPager.
                GradientTextView textView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                textView.setSelected(true);
                textView.setColor(startColor, endColor);
                vpConcer.setCurrentItem(tab.getPosition());
                TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                tvIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                GradientTextView textView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                tvIndicator.setVisibility(View.INVISIBLE);
                textView.setSelected(false);
                textView.setColor(normalcolor, normalcolor);
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

     /**
      * Serves the prebuilt fragments from list, which must be filled before the adapter is set on
      * the pager; titles supply the tab labels.
      */
     class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * One click handler for the five bound views, routed by view id.
     */
    @OnClick({R.id.iv_myinfo_back, R.id.tv_edit_publish, R.id.tv_cancle_publish, R.id.tv_public, R.id.tv_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myinfo_back:
                finish();
                break;
            case R.id.tv_edit_publish:
                // The button text doubles as the mode state: 编辑 means not editing, so this click
                // enters edit mode on the current tab and sets that tab's flag; any other text
                // means edit mode is already on.
                if (tv_edit_publish.getText().toString().equals("编辑")) {
                    ll_bottom_publish.setVisibility(View.VISIBLE);
                    tv_cancle_publish.setVisibility(View.VISIBLE);
                    ivMyinfoBack.setVisibility(View.GONE);
                    tv_edit_publish.setText("删除");
                    EventBus.getDefault().post(new PublishEventbean(0,tbConcer.getSelectedTabPosition()));
                    if (tbConcer.getSelectedTabPosition()==1) {
                        isMicVideo = true;
                        }else if(tbConcer.getSelectedTabPosition()==0) {
                        isLive = true;
                    }else if(tbConcer.getSelectedTabPosition()==2) {
                        isDrama = true;
                    }

                } else {
                    //编辑状态下点击即删除
                    EventBus.getDefault().post(new OperationMicEvent(3));
                }
                break;
            case R.id.tv_cancle_publish:
                // Leaves edit mode by posting PublishEventbean(1, tab) and then
                // OperationMicEvent(4); the final else clears isDrama for any position other than
                // 0 or 1.
                ll_bottom_publish.setVisibility(View.GONE);
                tv_cancle_publish.setVisibility(View.GONE);
                ivMyinfoBack.setVisibility(View.VISIBLE);
                tv_edit_publish.setText("编辑");
                EventBus.getDefault().post(new PublishEventbean(1,tbConcer.getSelectedTabPosition()));
                EventBus.getDefault().post(new OperationMicEvent(4));
                if (tbConcer.getSelectedTabPosition()==1) {
                    isMicVideo = false;
                }else if(tbConcer.getSelectedTabPosition()==0) {
                    isLive = false;
                }else {
                    isDrama = false;
                }

                break;
            case R.id.tv_public:
                // Codes 1 and 2 are posted for the public and private buttons in the bottom bar;
                // code 3 is posted for delete and 4 for cancel.
                EventBus.getDefault().post(new OperationMicEvent(1));
                break;
            case R.id.tv_private:
                EventBus.getDefault().post(new OperationMicEvent(2));
                break;
        }
    }

    /**
     * Edit-mode flags for tabs 1, 0 and 2, set by the edit button and cleared by cancel or
     * tabEdit; onTabSelected reads them to restore each tab's mode.
     */
    private boolean isMicVideo = false;
    private boolean isLive = false;
    private boolean isDrama = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabEdit(TabEvent event) {
        if (event.status==1){
            ll_bottom_publish.setVisibility(View.GONE);
            tv_cancle_publish.setVisibility(View.GONE);
            ivMyinfoBack.setVisibility(View.VISIBLE);
            tv_edit_publish.setText("编辑");
            EventBus.getDefault().post(new PublishEventbean(1,tbConcer.getSelectedTabPosition()));
            EventBus.getDefault().post(new OperationMicEvent(4));
            if (tbConcer.getSelectedTabPosition()==1) {
                isMicVideo = false;
            }else if(tbConcer.getSelectedTabPosition()==0) {
                isLive = false;
            }else if(tbConcer.getSelectedTabPosition()==2) {
                isDrama = false;
            }
        }

    }
}
