/*
 * Lets the user choose an address for the caller, pre-filled from a device location request, and
 * returns it with result code 2. Coordinates are included only when the location request
 * succeeded, so the caller must treat lat and lon as optional extras.
 */
package com.li.newhuangjinbo.views.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.views.map.utils.LocationForPositionAmap;

import org.json.JSONObject;

/**
 * 选择位置：高德定位得到当前地址（可修改），确定后以结果码 2 返回 address、lat、lon
 */
public class PositionSelectActivity extends BaseActivityNoToobar implements View.OnClickListener {

    /**
     * The caller must compare against this code rather than RESULT_OK.
     */
    public static final int POSITION_RESULT_CODE = 2;

    private TextView tvState;
    private EditText etAddress;
    /**
     * Set only on a successful location result; it decides whether the returned Intent carries
     * coordinates.
     */
    private boolean located;
    private double lat, lon;

    /**
     * Runs onLocation on the UI thread, so it can write to tvState and etAddress.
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
        setContentView(R.layout.activity_position_select);
        ((TextView) findViewById(R.id.tvTitle)).setText("选择位置");
        tvState = (TextView) findViewById(R.id.tv_position_state);
        etAddress = (EditText) findViewById(R.id.et_position_address);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tv_position_confirm).setOnClickListener(this);
        tvState.setText("定位中...");
        new LocationForPositionAmap(locationHandler.obtainMessage(), this);
    }

    /**
     * LocationForPositionAmap 回传的 JSON：lat、lon、addr、code（0 为成功）、errors
     */
    private void onLocation(Message msg) {
        try {
            JSONObject result = new JSONObject(String.valueOf(msg.obj));
            // As in the other map screen, success means arg1 == 1 and a JSON code of 0, with a
            // missing code counted as a failure.
            if (msg.arg1 == 1 && result.optInt("code", -1) == 0) {
                located = true;
                lat = result.getDouble("lat");
                lon = result.getDouble("lon");
                tvState.setText("当前位置");
                // Text the user has already typed is not overwritten by a location result that
                // arrives late.
                if (TextUtils.isEmpty(etAddress.getText())) {
                    etAddress.setText(result.optString("addr"));
                }
            } else {
                tvState.setText("定位失败：" + result.optString("errors") + "，请输入地址");
            }
        } catch (Exception e) {
            tvState.setText("定位失败，请输入地址");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_position_confirm:
                // Surrounding spaces are dropped, so an address of only spaces is treated as empty
                // and rejected.
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    t("请输入地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address", address);
                // 没有定位到时不带坐标，调用方保留原来的坐标
                if (located) {
                    intent.putExtra("lat", lat);
                    intent.putExtra("lon", lon);
                }
                // The screen closes only after a non-empty address has been set as the result.
                setResult(POSITION_RESULT_CODE, intent);
                finish();
                break;
        }
    }
}
