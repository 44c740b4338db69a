/*
 * Hosts a three-page pager, switched by tapping the live, vision and drama header rows or by
 * swiping; each switch grays every label and underline, then highlights the chosen one. On lazy
 * load it sets up the pager and, only if fine location permission is already granted, takes a
 * single AMap fix. The fix's city name is matched against an area list parsed from CityStr's JSON,
 * and each match is posted on EventBus as a LocationEvent. Other components can post a
 * RequestLocationEvent to ask either for a fresh fix or for the stored coordinates. EventBus
 * registration spans onViewCreated to onDestroyView, and the shared video player is released on
 * pause.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.IFragmentCity;
import com.li.newhuangjinbo.mvp.adapter.NewCityAdapter;
import com.li.newhuangjinbo.mvp.event.LocationEvent;
import com.li.newhuangjinbo.mvp.event.RequestLocationEvent;
import com.li.newhuangjinbo.mvp.moudle.AreaMoudle;
import com.li.newhuangjinbo.mvp.moudle.CityStr;
import com.li.newhuangjinbo.mvp.presenter.FragmentCityPresenter;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同城fragment
 */

public class FragmentCity extends LazyLoadFragment<FragmentCityPresenter> implements IFragmentCity, View.OnClickListener {

    @BindView(R.id.tv_live)
    GradientTextView tvLive;
    @BindView(R.id.iv_line_live)
    ImageView ivLineLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.tv_vision)
    GradientTextView tvVision;
    @BindView(R.id.iv_line_vision)
    ImageView ivLineVision;
    @BindView(R.id.ll_vision)
    LinearLayout llVision;
    @BindView(R.id.tv_drama)
    GradientTextView tvDrama;
    @BindView(R.id.iv_line_drama)
    ImageView ivLineDrama;
    @BindView(R.id.ll_drama)
    LinearLayout llDrama;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.activity_act_new_city)
    RelativeLayout activityActNewCity;
    Unbinder unbinder;
    /**
     * Shared player manager, fetched in onViewCreated; onPause and onPageSelected depend on it
     * being set before they run.
     */
    private VideoViewManager mVideoViewManager;
    /**
     * Default coordinates, sent by requestLoacation until a successful fix in getLocation
     * overwrites them.
     */
    private double latitude = 38.05;
    private double longitude = 114.52;
    /**
     * City id posted when a caller asks for stored values rather than a new fix; getLocation posts
     * the matched area id instead and does not write this field.
     */
    private int cityId = 815;
    /**
     * Area list parsed again on each successful fix, replacing the previous list rather than
     * merging with it.
     */
    private List<AreaMoudle.DataBean> data;

    @Override
    public void showLoadingView() {

    }

    /**
     * Each case resets all three tabs through initLine, highlights its own label and underline,
     * then moves the pager to index 0, 1 or 2. If the index actually changes, the pager's
     * onPageSelected callback repeats the same styling and also stops video playback.
     */
    @OnClick({R.id.ll_live, R.id.ll_vision, R.id.ll_drama})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_live:
                initLine();
                ivLineLive.setVisibility(View.VISIBLE);
                tvLive.setColor(R.color.text_color_start, R.color.text_color_end);
                viewpager.setCurrentItem(0);
                break;
            case R.id.ll_vision:
                initLine();
                ivLineVision.setVisibility(View.VISIBLE);
                tvVision.setColor(R.color.text_color_start, R.color.text_color_end);
                viewpager.setCurrentItem(1);
                break;
            case R.id.ll_drama:
                initLine();
                ivLineDrama.setVisibility(View.VISIBLE);
                tvDrama.setColor(R.color.text_color_start, R.color.text_color_end);
                viewpager.setCurrentItem(2);
                break;
        }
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


    /**
     * Registration must be paired with the unregister in onDestroyView: EventBus rejects
     * registering the same subscriber twice, so a recreated view would fail without it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoViewManager = VideoViewManager.instance();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Frees the shared video player whenever the fragment leaves the foreground, so playback from
     * any page does not continue in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        mVideoViewManager.releaseVideoPlayer();
    }

    /**
     * Returns all three tabs to the unselected look. INVISIBLE rather than GONE keeps each
     * underline's space, so the header layout does not shift when the highlight moves.
     */
    public void initLine() {
        tvVision.setColor(R.color.gray_808, R.color.gray_808);
        tvDrama.setColor(R.color.gray_808, R.color.gray_808);
        tvLive.setColor(R.color.gray_808, R.color.gray_808);

        ivLineDrama.setVisibility(View.INVISIBLE);
        ivLineLive.setVisibility(View.INVISIBLE);
        ivLineVision.setVisibility(View.INVISIBLE);
    }


    /**
     * Creates a new client on each call and starts a single high-accuracy fix. The result arrives
     * asynchronously in the listener, so this method returns before any LocationEvent is posted.
     */
    public void getLocation() {
        final AMapLocationClient mlocationClient = new AMapLocationClient(GoldLivingApp.getContext());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The client is stopped and destroyed on the first callback, before the result is
                // checked. A failed fix also ends this client, and only another getLocation call
                // creates a new one.
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        String city = amapLocation.getCity();
                        longitude = (amapLocation.getLongitude());
                        latitude = (amapLocation.getLatitude());
                        Log.e("httpps", "经度==" + longitude + "维度==" + latitude);
                        Log.e("https", "longitude==" + longitude);
                        Log.e("https", "https==" + amapLocation.getLatitude());
                        // The area list is scanned entry by entry, testing whether the reported
                        // city name contains each sub entry's name. Example: a city string "Abc
                        // City" matches a sub entry named "Abc", so the event carries the latitude
                        // in accuracy, the longitude, and that entry's id parsed as an int ("12"
                        // becomes 12). Every match posts its own event.
                        CityStr cityStr = new CityStr(mContext);
                        AreaMoudle areaMoudle = new Gson().fromJson(cityStr.cityStr, AreaMoudle.class);
                        data = areaMoudle.getData();
                        for (int i = 0; i < data.size(); i++) {
                            AreaMoudle.DataBean dataBean = data.get(i);
                            List<AreaMoudle.DataBean.SubBean> sub = dataBean.getSub();
                            for (int j = 0; j < sub.size(); j++) {
                                AreaMoudle.DataBean.SubBean subBean = sub.get(j);
                                if (amapLocation.getCity().contains(subBean.getname())) {
                                    LocationEvent locationEvent = new LocationEvent();
                                    locationEvent.accuracy = "" + latitude;
                                    locationEvent.longitude = "" + longitude;
                                    // parseInt throws NumberFormatException if a matched sub id is
                                    // not a plain integer.
                                    locationEvent.cityId = Integer.parseInt(subBean.getid());
                                    EventBus.getDefault().post(locationEvent);
                                }
                            }
                        }
                    }
                }
            }
        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(600000);
        // One-shot mode: the listener fires once, which matches the stop and destroy calls at its
        // top.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmentcity;
    }

    @Override
    public FragmentCityPresenter getPresenter() {
        return new FragmentCityPresenter(this);
    }

    /**
     * Runs the pager setup first, then the permission check. Only the vision and drama labels are
     * grayed, leaving the live label as it is to match page 0, which the pager shows first.
     */
    @Override
    public void lazeLoad() {
        tvDrama.setColor(R.color.gray_808, R.color.gray_808);
        tvVision.setColor(R.color.gray_808, R.color.gray_808);

        viewpager.setAdapter(new NewCityAdapter(getChildFragmentManager()));
        // A limit of 3 keeps up to three pages on each side of the current one alive. That covers
        // indices 0 to 2, which the tabs switch between, so pages are not recreated on a switch.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change resets the header and stops playback before highlighting.
                // Positions 0 and 1 map to live and vision, and every other position falls to the
                // drama branch.
                initLine();
                mVideoViewManager.stopPlayback();
                if (position == 0) {
                    ivLineLive.setVisibility(View.VISIBLE);
                    tvLive.setColor(R.color.text_color_start, R.color.text_color_end);
                } else if (position == 1) {
                    ivLineVision.setVisibility(View.VISIBLE);
                    tvVision.setColor(R.color.text_color_start, R.color.text_color_end);
                } else {
                    ivLineDrama.setVisibility(View.VISIBLE);
                    tvDrama.setColor(R.color.text_color_start, R.color.text_color_end);
                    viewpager.setCurrentItem(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The fix starts only if fine location is already granted. Otherwise this just asks for it
        // with request code 9999, and no location is taken in this call.
        int permission = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(
                            getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            9999);
            Log.e("https", "没有权限");

        } else {
            Log.e("https", "存在权限");
            getLocation();
        }
    }


    /**
     * Delivered on the main thread. isRequest true starts a new fix, whose matches the listener
     * posts later. False at once posts the stored coordinates (the last fix or the defaults)
     * together with the cityId field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestLoacation(RequestLocationEvent requestLocationEvent) {
        if (requestLocationEvent.isRequest) {
            getLocation();
        } else {
            LocationEvent locationEvent = new LocationEvent();
            locationEvent.accuracy = "" + latitude;
            locationEvent.longitude = "" + longitude;
            locationEvent.cityId = cityId;
            EventBus.getDefault().post(locationEvent);
        }
    }
}
