/*
 * Runs an AMap location request and delivers the outcome as a JSON string inside a Message the
 * caller supplies. A constructor builds the client, and the Activity constructor also starts it.
 * startMapLocation uses network and GPS state to decide whether to start, and schedules on the
 * shared Handler a 30-second no-fix report and a 40-second stop. The first non-null callback stops
 * and destroys the client; updateWithL then fills msg with the location fields and sets arg1 to 1,
 * while a null result yields empty fields and arg1 0. The client field is cleared after stopping,
 * so a later start builds a new client.
 */
package com.li.newhuangjinbo.views.map.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.JsonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @Description
 * 高德定位，结果以 JSON 形式通过 Message 回传
 */
public class LocationForPositionAmap implements AMapLocationListener, Runnable {
    private static  String logTag = "LocationForPositionAmap";
    /**
     * Sent as the "errors" value of the failure JSON.
     */
    String tempLocation = "";
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * this object; the timed checks and run execute on that thread.
     */
    private Handler handler = new Handler();
    private Context context;
    /**
     * Receives the JSON in obj and a success flag in arg1; when it is null, results are dropped
     * after the client stops.
     */
    private Message msg;
    private Activity activity;
    /**
     * Last value passed to updateWithL; null means no fix has been reported, which the timeout
     * checks test.
     */
    private AMapLocation loc;
    // 百度定位
    private int baiduCode = -1;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;



    /**
     * No Message is stored here, so updateWithL only stops the client and sends nothing.
     */
    public LocationForPositionAmap(Context context, int code) {
        baiduCode = code;
        this.context = context;
        getLocationManagerProxy();
    }

    /**
     * Starts locating immediately, without the network and GPS checks or the timeouts of
     * startMapLocation.
     */
    public LocationForPositionAmap(Message msg,
                                   Activity context) {
        this.msg = msg;
        this.activity = context;
        this.context = context;
        getLocationManagerProxy();
        startLocation();

    }

    /**
     * Only builds the client; locating begins when startMapLocation is called.
     */
    public LocationForPositionAmap(Message msg,
                                   Context context) {
        this.msg = msg;
        this.context = context;
        getLocationManagerProxy();
    }

    /**
     * Every call also queues run for 40 seconds later, which stops and destroys the client whether
     * or not a fix arrived.
     */
    public void startMapLocation(){
        // stopMapLocation clears the client after a result or a timeout, so a repeated start needs
        // a new one.
        if(mLocationClient==null){
            getLocationManagerProxy();
        }
        if(isNetConn(context)){
            startLocation();
        }else{
            // With no network, locating starts only when GPS is on; if no fix arrives within 30
            // seconds, a null result is passed on so the caller receives the failure JSON.
            if(gPSIsOPen(context)){
                startLocation();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loc == null) {
                            if (
                                     loc == null) {
                                updateWithL(loc);
                            }
                        }
                    }
                }, 30000);
            }else{
                // With neither network nor GPS and no earlier fix, the failure JSON is sent at
                // once; otherwise the old fix is cleared and nothing is sent.
                if(loc == null){
                    updateWithL(loc);
                }else{
                    loc = null;
                }
            }
        }

        // 超时后停止定位
        handler.postDelayed(this, 40000);
    }

    /**
     * 初始化高德定位
     */
    private AMapLocationClient getLocationManagerProxy() {
        // An existing client is reused, so the listener is registered once per client.
        if (mLocationClient == null) {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        }
        return mLocationClient;
    }

    /**
     * 停止高德定位
     */
    private void stopMapLocation() {
        // onDestroy leaves the client unusable, so the field is cleared and
        // getLocationManagerProxy builds a fresh one next time.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端。
        }
        mLocationClient = null;
    }

    /**
     * 高德定位结果回调，AMapLocation 的errorcode是0的时候代表定位成功
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Every callback goes to updateWithL, whether it carries a success or an error code, and
        // the first one stops the client.
        updateWithL(location);
    }

    /**
     * Stopping comes before the msg check, so the client is released even when no Message was
     * given.
     */
    private void updateWithL(AMapLocation loc) {
        this.loc = loc;
        if (loc != null) {
            stopMapLocation();
            if (msg == null) return;
            String errorStr = null;
            int errorCode = loc.getErrorCode();
            // Codes 1 to 12 map to their own string resource and any other nonzero code maps to
            // cuowuma_13; arg1 is still 1 for these, so callers must read "code" to tell a failed
            // fix apart.
            switch (errorCode) {
                case 0:
                    errorStr = "";
                    break;
                case 1:
                    errorStr = context.getString(R.string.cuowuma_1);
                    break;
                case 2:
                    errorStr = context.getString(R.string.cuowuma_2);
                    break;
                case 3:
                    errorStr = context.getString(R.string.cuowuma_3);
                    break;
                case 4:
                    errorStr = context.getString(R.string.cuowuma_4);
                    break;
                case 5:
                    errorStr = context.getString(R.string.cuowuma_5);
                    break;
                case 6:
                    errorStr = context.getString(R.string.cuowuma_6);
                    break;
                case 7:
                    errorStr = context.getString(R.string.cuowuma_7);
                    break;
                case 8:
                    errorStr = context.getString(R.string.cuowuma_8);
                    break;
                case 9:
                    errorStr = context.getString(R.string.cuowuma_9);
                    break;
                case 10:
                    errorStr = context.getString(R.string.cuowuma_10);
                    break;
                case 11:
                    errorStr = context.getString(R.string.cuowuma_11);
                    break;
                case 12:
                    errorStr = context.getString(R.string.cuowuma_12);
                    break;
                default:
                    errorStr = context.getString(R.string.cuowuma_13);
                    break;
            }
            double latitude = loc.getLatitude();
            double longitude = loc.getLongitude();
            // Locale.US forces '.' as the decimal separator so parseDouble can read the text back.
            // Longitude keeps 6 decimals and latitude 7: 116.39712845 becomes 116.397128, and
            // 39.90923456 becomes 39.9092346.
            DecimalFormat longitudeFormat = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
            longitude= Double.parseDouble(longitudeFormat.format(longitude));
            DecimalFormat latitudeFormat = new DecimalFormat("0.0000000", DecimalFormatSymbols.getInstance(Locale.US));
            latitude= Double.parseDouble(latitudeFormat.format(latitude));
            String addr = loc.getAddress();
            //获取加载获得坐标的gps时间
            String time =  AMapUtil.convertToTime(loc.getTime());
            Map<String, Object> locationResult = new HashMap<String, Object>();
            locationResult.put("lat", latitude);
            locationResult.put("lon", longitude);
            // Concatenating with "" turns a null address, province, city or district into the text
            // "null".
            locationResult.put("addr", "" + addr);
            locationResult.put("province", "" + loc.getProvince());
            locationResult.put("city", "" + loc.getCity());
            locationResult.put("district", "" + loc.getDistrict());
            locationResult.put("gpstime", time);
            // Stored as an int here but as the string "-1" in the failure map.
            locationResult.put("code", errorCode);
            locationResult.put("errors", errorStr);
            msg.arg1 = 1;
            msg.obj = JsonUtils.toJson(locationResult);
            msg.sendToTarget();

        } else {
            stopMapLocation();
            if (msg == null) return;
            // The failure map has no province, city or district keys.
            Map<String, Object> locationResult = new HashMap<String, Object>();
            locationResult.put("lat", "");
            locationResult.put("lon", "");
            locationResult.put("addr", "");
            locationResult.put("gpstime", "");
            locationResult.put("code", "-1");
            locationResult.put("errors", tempLocation);
            msg.arg1 = 0;
            msg.obj = JsonUtils.toJson(locationResult);
            msg.sendToTarget();
        }
    }
    /**
     * Shows a prompt that cannot be cancelled; the settings button opens system settings and sends
     * nothing, while cancel dismisses it and sends message with arg1 0 and its obj unchanged.
     */
    private void setNetworkMethod(final Context context, String title, String msg, final Message message){
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Above API 10 the general settings screen opens; older versions open the
                        // wireless settings activity through an explicit component.
                        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 ){
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent();
                            ComponentName comp = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
                            intent.setComponent(comp);
                            intent.setAction("android.intent.action.VIEW");
                            context.startActivity(intent);
                        }
                        // 不会再反馈信息
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        message.arg1 = 0;
                        message.sendToTarget();
                    }
                }).create().show();

    }


    /**
     * Runs 40 seconds after startMapLocation; a second stop does nothing because stopMapLocation
     * checks for null.
     */
    @Override
    public void run() {
        stopMapLocation();
    }


    /**
     * Needs mLocationClient to exist. The option asks for continuous fixes every 2000 ms, but
     * updateWithL stops the client after the first callback, so each start delivers one result.
     */
    private void startLocation(){
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 网络是否已经连接
     */
    public static boolean isNetConn(Context context) {
        boolean netstate = false;
        ConnectivityManager cwjManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stays false when there is no active network.
        if (cwjManager.getActiveNetworkInfo() != null) {
            netstate = cwjManager.getActiveNetworkInfo().isAvailable();
        }
        return netstate;
    }

    /**
     * gps是否打开
     */
    public static final boolean gPSIsOPen(Context context) {
        // Reports only whether the GPS provider is enabled, not whether a fix is available.
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            return true;
        } else {
            return false;
        }
    }


}
