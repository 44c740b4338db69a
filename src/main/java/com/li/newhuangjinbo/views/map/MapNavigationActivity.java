/*
 * Shows a shop's name, address and coordinates, all taken from the Intent that started the screen,
 * then asks for the device location and fills in the distance once a result arrives. The location
 * request is handed a Message bound to locationHandler, so its reply is handled by onLocation. The
 * navigation button sends a geo: URI to whatever installed app can show it.
 */
package com.li.newhuangjinbo.views.map;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.views.map.utils.LocationForPositionAmap;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 地图导航：显示店铺名称、地址和与当前位置（高德定位）的距离，导航交给手机上的地图应用
 */
public class MapNavigationActivity extends BaseActivityNoToobar implements View.OnClickListener {

    private String name, address;
    private double lat, lon;
    private TextView tvDistance;

    /**
     * Bound to the main looper, so onLocation runs on the UI thread and may update tvDistance
     * directly.
     */
    private Handler locationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onLocation(msg);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_navigation);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        address = intent.getStringExtra("address");
        // A missing coordinate extra defaults to 0, so the screen still opens and measures against
        // the point at 0,0.
        lat = intent.getDoubleExtra("lat", 0);
        lon = intent.getDoubleExtra("lon", 0);
        ((TextView) findViewById(R.id.tvTitle)).setText("地图导航");
        ((TextView) findViewById(R.id.tv_map_name)).setText(name);
        ((TextView) findViewById(R.id.tv_map_address)).setText(address);
        ((TextView) findViewById(R.id.tv_map_position)).setText(String.format(Locale.CHINA, "%.6f, %.6f", lat, lon));
        tvDistance = (TextView) findViewById(R.id.tv_map_distance);
        tvDistance.setText("定位中...");
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tv_map_navigation).setOnClickListener(this);
        // The Message targets locationHandler, so whoever sends it back delivers the result to
        // onLocation.
        new LocationForPositionAmap(locationHandler.obtainMessage(), this);
    }

    private void onLocation(Message msg) {
        try {
            // msg.obj is read as JSON text; a null obj becomes the text "null", which is not an
            // object, so it ends in the catch branch.
            JSONObject result = new JSONObject(String.valueOf(msg.obj));
            // Success needs both arg1 == 1 and code == 0; a missing code counts as -1, which is a
            // failure.
            if (msg.arg1 == 1 && result.optInt("code", -1) == 0) {
                float[] distance = new float[1];
                // Writes the straight-line distance in metres from the current position to the
                // shop into distance[0].
                Location.distanceBetween(result.getDouble("lat"), result.getDouble("lon"), lat, lon, distance);
                // Under 1000 m the distance is shown as whole metres, otherwise as kilometres with
                // one decimal: 850.7 m shows "距您 850 米", and 2345 m shows "距您 2.3 公里".
                tvDistance.setText(distance[0] < 1000
                        ? String.format(Locale.CHINA, "距您 %d 米", (int) distance[0])
                        : String.format(Locale.CHINA, "距您 %.1f 公里", distance[0] / 1000));
            } else {
                tvDistance.setText("定位失败：" + result.optString("errors"));
            }
        } catch (Exception e) {
            tvDistance.setText("定位失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_map_navigation:
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + "(" + Uri.encode(name == null ? "" : name) + ")"));
                // Without this check, a device with no app for geo: URIs would throw on
                // startActivity, so the user gets a toast instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    t("请先安装地图应用");
                }
                break;
        }
    }
}
