/*
 * Shows a same-city screen with three tabs over a ViewPager and, when location permission is
 * available, runs one AMap location fix. Tab clicks and page swipes both call initLine to gray
 * every tab and hide every underline, then highlight the selected one, so either path leaves one
 * tab marked. A successful fix is matched against the city list parsed from CityStr, and each city
 * whose name is contained in the fix's city is posted as a LocationEvent on the default EventBus.
 * The location client lives in a field and is stopped and destroyed in onDestroy.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.mvp.adapter.NewCityAdapter;
import com.li.newhuangjinbo.mvp.event.LocationEvent;
import com.li.newhuangjinbo.mvp.moudle.AreaMoudle;
import com.li.newhuangjinbo.mvp.moudle.CityStr;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActNewCity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_vision)
    GradientTextView tvVision;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_line_live)
    ImageView ivLineLive;
    @BindView(R.id.ll_vision)
    LinearLayout llVision;
    @BindView(R.id.iv_line_vision)
    ImageView ivLineVision;
    @BindView(R.id.tv_live)
    GradientTextView tvLive;
    @BindView(R.id.tv_drama)
    GradientTextView tvDrama;
    @BindView(R.id.iv_line_drama)
    ImageView ivLineDrama;

    @BindView(R.id.ll_drama)
    LinearLayout llDrama;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Set in the location callback from the latest successful fix.
     */
    private double longitude;
    private double accuracy;

    private AMapLocationClient mLocationClient;


    /**
     * Holds the province entries from the most recent parse, each with a sub list of cities. It is
     * replaced on every successful fix.
     */
    private List<AreaMoudle.DataBean> data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_new_city;
    }

    @Override
    protected void addListeners() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar("同城");

        // Only drama and vision are grayed here. Live is left untouched, matching page 0, which
        // the ViewPager shows first.
        tvDrama.setColor(R.color.gray_808, R.color.gray_808);
        tvVision.setColor(R.color.gray_808, R.color.gray_808);

        viewPager.setAdapter(new NewCityAdapter(getSupportFragmentManager()));
        // Keeps up to three pages on each side of the current one alive, instead of the default
        // one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets all tabs before highlighting one. Example: swiping to page 1 grays all
                // three tabs and hides every underline, then shows the vision underline and
                // gradient.
                initLine();
                if (position == 0) {
                    ivLineLive.setVisibility(View.VISIBLE);
                    tvLive.setColor(R.color.text_color_start, R.color.text_color_end);

                } else if (position == 1) {
                    ivLineVision.setVisibility(View.VISIBLE);
                    tvVision.setColor(R.color.text_color_start, R.color.text_color_end);

                } else {
                    ivLineDrama.setVisibility(View.VISIBLE);
                    tvDrama.setColor(R.color.text_color_start, R.color.text_color_end);
                    viewPager.setCurrentItem(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //地址定位
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予,进行申请
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.ACCESS_FINE_LOCATION;
            // The result arrives in onRequestPermissionsResult, which does not compare this
            // request code.
            ActivityCompat.requestPermissions(this, permissions, 9999);

        } else {
            Log.e("htt", "存在权限");
            // With permission already granted, location starts right away; otherwise it waits for
            // the grant.
            getLocation();
        }
    }

    @Override
    @OnClick({R.id.ll_drama, R.id.ll_live, R.id.ll_vision})
    public void onClick(View v) {
        // Each case mirrors onPageSelected. setCurrentItem also fires onPageSelected when the page
        // changes, which repeats the same highlight.
        switch (v.getId()) {
            case R.id.ll_drama:
                initLine();
                ivLineDrama.setVisibility(View.VISIBLE);
                tvDrama.setColor(R.color.text_color_start, R.color.text_color_end);
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_live:
                initLine();
                ivLineLive.setVisibility(View.VISIBLE);
                tvLive.setColor(R.color.text_color_start, R.color.text_color_end);
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_vision:
                initLine();
                ivLineVision.setVisibility(View.VISIBLE);
                tvVision.setColor(R.color.text_color_start, R.color.text_color_end);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Callers must follow this with the highlight of exactly one tab, or no tab looks selected.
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
     * A new client is created on every call with the application context, so it does not hold this
     * activity. It is kept in a field, replacing any earlier one, and destroyed with the activity.
     */
    public void getLocation() {
        //声明AMapLocationClient类对象
        if (mLocationClient != null) {
            // The earlier client is destroyed before the field is replaced so its listener stops
            // firing.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(GoldLivingApp.getContext());
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                // An error code of 0 marks a successful fix. A null result or any other code is
                // dropped without a retry.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getCity();//城市信息
                        longitude = aMapLocation.getLongitude();//获取经度
                        accuracy = aMapLocation.getAccuracy();//获取精度信息

                        //按城市名查找城市id并发送定位事件
                        AreaMoudle moudle = new Gson().fromJson(new CityStr(mContext).cityStr, AreaMoudle.class);
                        // The bundled city JSON is parsed again on every successful fix.
                        data = moudle.getData();
                        for (int i = 0; i < data.size(); i++) {
                            List<AreaMoudle.DataBean.SubBean> sub = data.get(i).getSub();
                            for (int j = 0; j < sub.size(); j++) {
                                AreaMoudle.DataBean.SubBean subBean = sub.get(j);
                                // This is a substring match on the fix's city name. Example: a fix
                                // city of "Abc City" matches a sub named "Abc". Every matching sub
                                // posts its own event, so two names contained in it give two
                                // events.
                                if (aMapLocation.getCity().contains(subBean.getname())) {
                                    Log.e("htt", "城市的id==" + subBean.getid());

                                    LocationEvent locationEvent = new LocationEvent();
                                    locationEvent.accuracy = aMapLocation.getLatitude() + "";
                                    locationEvent.longitude = aMapLocation.getLongitude() + "";
                                    // Integer.parseInt throws NumberFormatException if a matching
                                    // entry's id is not a decimal integer.
                                    locationEvent.cityId = Integer.parseInt(subBean.getid());
                                    // Posted on the default bus to whatever subscribers are
                                    // registered for LocationEvent.
                                    EventBus.getDefault().post(locationEvent);
                                }
                            }
                        }

                    }
                }
            }
        });
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10 * 60 * 1000);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, as when the request is cancelled,
        // leaves location off.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //用户同意
            getLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // The client is stopped, then destroyed, and nulling the field marks it as gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
