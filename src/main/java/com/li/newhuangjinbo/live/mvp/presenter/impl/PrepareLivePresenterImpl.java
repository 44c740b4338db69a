/*
 * Runs the pre-broadcast steps for PrepareLiveActivity. It configures the camera recorder preview,
 * asks the server for a stream URL and a Qiniu storage token, gets a one-off AMap location fix,
 * starts or finishes a live session, and deletes an uploaded image. It also shows a countdown
 * dialog with cancel and confirm buttons and shares through MobShareUtil. getStreamUrl,
 * getStorageToken and livingNow share one pattern: build ApiService from ApiClient, run on an IO
 * thread, observe on the main thread, pass errCode 0 to a view callback and send everything else
 * to onError. The presenter keeps no state of its own; results go back through mvpView or, for the
 * dialog, through the returned timer.
 */
package com.li.newhuangjinbo.live.mvp.presenter.impl;

import android.app.Dialog;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.FinishLivingBean;
import com.li.newhuangjinbo.live.mvp.model.NowLivingBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.live.mvp.model.StreamUrlBean;
import com.li.newhuangjinbo.live.mvp.presenter.IPrepareLivePresenter;
import com.li.newhuangjinbo.live.ui.PrepareLiveActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.MobShareUtil;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//Model--model层
//View--ui层
// Presenter --操作数据
public class PrepareLivePresenterImpl extends BasePresenter<PrepareLiveActivity> implements IPrepareLivePresenter {
    public PrepareLivePresenterImpl(PrepareLiveActivity activity) {
        attachView(activity);
    }

    @Override
    public void initCameraPreview(PLShortVideoRecorder mShortVideoRecorder, GLSurfaceView videoView, PLCameraSetting.CAMERA_FACING_ID id) {
        // The preview uses the requested facing camera at a 4:3 ratio and the 720P size level.
        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(id);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);

        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();

        // The encoder takes the activity as its context. The bitrate is 3 * 1024 * 1000 =
        // 3,072,000, frames are encoded at 18 per second, and hardware codecs are turned on for
        // both video and audio.
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(mvpView);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1);
        videoEncodeSetting.setEncodingBitrate(3 * 1024 * 1000);
        videoEncodeSetting.setEncodingFps(18);
        videoEncodeSetting.setHWCodecEnabled(true);

        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);

        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(0.8f,0.6f,0.3f);

        PLRecordSetting recordSetting = new PLRecordSetting();
        // The maximum record duration is 10 * 1000 = 10000 ms, that is 10 seconds.
        recordSetting.setMaxRecordDuration(10 * 1000);
        recordSetting.setVideoCacheDir("/sdcard");
        recordSetting.setVideoFilepath("/sdcard/record.mp4");

        // prepare hands every setting built above to the recorder, together with videoView. The
        // settings are local objects, so changing any of them means editing this method.
        mShortVideoRecorder.prepare(videoView, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting,faceBeautySetting,recordSetting);
    }

    @Override
    public void getStreamUrl(String token, long roomId) {
        ApiClient.retrofit().create(ApiService.class)
                .getStreamUrl(token,roomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<StreamUrlBean>() {
                    @Override
                    public void onSuccess(StreamUrlBean bean) {
                        // errCode 0 passes the bean to getStreamUrl. A server error shows its own
                        // errMsg, while a null body shows the generic "cannot connect to the
                        // service, please try again later" text.
                        if (bean != null && bean.getErrCode() == 0){
                            mvpView.getStreamUrl(bean);
                        }else {
                            mvpView.onError(bean != null ? bean.getErrMsg() : "无法连接服务，请稍后重试");
                        }
                    }
                    // Other failures show the same generic text and drop errMsg. Network failures
                    // get the separate "network error" text.
                    @Override
                    public void OnError(String errMsg) {
                        mvpView.onError("无法连接服务，请稍后重试");
                    }
                    @Override
                    public void onNetError(String errMsg) {
                        mvpView.onError("网络出错了");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    // 获取七牛云存储凭证
    @Override
    public void getStorageToken(String token, String title, String time, String sign) {
        // Sends the title, time and sign with the token. Success goes to getStorageToken, and
        // failures map to messages exactly as in getStreamUrl.
        ApiClient.retrofit().create(ApiService.class)
                .getToken(token,title,time,sign)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<QiniuTokenBean>() {

                    @Override
                    public void onSuccess(QiniuTokenBean bean) {
                        if (bean != null && bean.getErrCode() == 0){
                            mvpView.getStorageToken(bean);
                        }else {
                            mvpView.onError(bean != null ? bean.getErrMsg() : "无法连接服务，请稍后重试");
                        }
                    }
                    @Override
                    public void OnError(String errMsg) {
                        mvpView.onError("无法连接服务，请稍后重试");
                    }
                    @Override
                    public void onNetError(String errMsg) {
                        mvpView.onError("网络出错了");
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    //获取定位
    @Override
    public void getLoacaion() {
        // A new client is built on each call and is destroyed once its result arrives.
        // setOnceLocation(true) asks for a single fix.
        final AMapLocationClient locationClient = new AMapLocationClient(mvpView);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // The listener handles success, failure and a null result alike, and destroys the client
        // at the end in every case, so the client is released after its first callback whatever
        // the outcome.
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 is the success case, and only then is the view given the city,
                    // latitude and longitude.
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        amapLocation.getLatitude();//获取纬度
                        amapLocation.getCity();//城市信息
                        amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        Log.i("loc", "onLocationChanged: " + amapLocation.getCity());
                        // Latitude and longitude are passed as String.valueOf strings; for
                        // example, 31.2 becomes "31.2".
                        mvpView.getLocation(amapLocation.getCity(), String.valueOf(amapLocation.getLatitude()), String.valueOf(amapLocation.getLongitude()));
                    } else {
                        //定位失败,可在errInfo中获取详细的失败信息
                        Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    }
                }
                locationClient.onDestroy();
            }
        };
        locationClient.setLocationListener(mLocationListener);
        // The listener and the options must both be in place before startLocation, which begins
        // the request.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(2000);
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    public void deleteImage(String token, String imageUrl, String sign) {
        // Sends the delete request for imageUrl with the token and sign; no callback reaches the
        // view.
        ApiClient.retrofit().create(ApiService.class)
                .deleteImage(token,imageUrl,sign)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<DelImageBean>() {
                    @Override
                    public void onSuccess(DelImageBean bean) {

                    }

                    @Override
                    public void OnError(String errMsg) {

                    }

                    @Override
                    public void onNetError(String errMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //开始直播
    @Override
    public void livingNow(String token, String category, String title, long categorySid, String videoImage,
                          String location, int isHidePosition, String reviewVideo, long videoSid, int isHideDraw,
                          String extra, long shareId, int chatPicSwitch, String GoodThing) {
        // The arguments are forwarded in the same order as livingNow's parameters, so this order
        // must match ApiService.livingNow.
        ApiClient.retrofit().create(ApiService.class)
                .livingNow(token,category,title,categorySid,videoImage,location,isHidePosition,reviewVideo,videoSid,isHideDraw,extra,shareId,chatPicSwitch,GoodThing)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<NowLivingBean>() {
                    @Override
                    public void onSuccess(NowLivingBean bean) {
                        // errCode 0 hands the bean to the view's livingNow, and a null body shows
                        // the generic message.
                        if (bean != null && bean.getErrCode() == 0){
                            mvpView.livingNow(bean);
                        }else{
                            mvpView.onError(bean != null ? bean.getErrMsg() : "无法连接服务，请稍后重试");
                        }
                    }

                    @Override
                    public void OnError(String errMsg) {
                        Log.i("liveDev", "OnError: "+errMsg);
                        // An empty or null errMsg shows the generic message.
                        if (!TextUtils.isEmpty(errMsg)){
                            // errMsg is compared with two exact parser messages, both about a
                            // string found where an object was expected at $.data. The first maps
                            // to "title contains illegal characters" and the second to "invalid
                            // video cover". Any change in wording, column or path falls through to
                            // the generic message.
                            if (errMsg.equals("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 43 path $.data")){
                                mvpView.onError("标题中含有非法字符");
                            }else if (errMsg.equals("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 38 path $.data")){
                                mvpView.onError("非法的视频封面");
                            }else {
                                mvpView.onError("无法连接服务，请稍后重试");
                            }
                        }else {
                            mvpView.onError("无法连接服务，请稍后重试");
                        }
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        Log.i("liveDev", "OnError: "+errMsg);
                        // Network errors show the generic network message.
                        mvpView.onError("网络出错了");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public CountDownTimer showContinueDialog(Dialog dialog, View view, int time) {

        // 初始化弹窗相关控件
        dialog.show();
        // view must contain tv_leftTime, btn_cancel and btn_confirm. The dialog is already showing
        // before they are looked up.
        TextView tvLeftTime = view.findViewById(R.id.tv_leftTime);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);

        // The total length is time * 1000 + 400 ms, with 1 s ticks. For time = 10 that is 10400
        // ms, so the first tick shows 10400 / 1000 = 10 s rather than 9. onFinish writes 0s itself
        // before telling the view the count has ended.
        CountDownTimer timer = new CountDownTimer(time * 1000 + 400, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvLeftTime.setText("剩余：" + millisUntilFinished / 1000 + "s");
            }
            @Override
            public void onFinish() {
                tvLeftTime.setText("剩余：0s");
                mvpView.countEnd();
            }
        }.start();

        // Cancel and confirm both dismiss the dialog and notify the view but leave the timer
        // running; the caller can stop it through the returned CountDownTimer.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mvpView.cancelContinueLive();
            }
        });


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mvpView.confirmContinueLive();
            }
        });
        // The timer is returned already started, because start() was called when it was built.
        return timer;
    }

    @Override
    public void finishLiving(String token, String roomId) {
        // roomId is a String here, unlike the long taken by getStreamUrl, and nothing from the
        // response is reported to the view.
        ApiClient.retrofit().create(ApiService.class)
                .finishLiving(token,roomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<FinishLivingBean>() {
                    @Override
                    public void onSuccess(FinishLivingBean bean) {
                        if (bean != null){
                            bean.getErrCode();
                        }
                    }

                    @Override
                    public void OnError(String errMsg) {

                    }

                    @Override
                    public void onNetError(String errMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    @Override
    public void shareLiving(int position, Context context, String shareTitle, String shareTxt, String shareImage,String shareUrl) {
        // Builds a sharer from the given title, text, image and URL before the target is chosen.
        MobShareUtil mobShareUtil = new MobShareUtil(context, shareTitle,shareTxt,shareImage,shareUrl);
        // position selects one of five share methods by the codes 101 to 105. Any other value
        // starts no share, but the listener below is still set.
        switch (position){
            case 101:
                mobShareUtil.SinaShare();
                break;
            case 102:
                mobShareUtil.Wechte();
                break;
            case 103:
                mobShareUtil.WechreMa();
                break;
            case 104:
                mobShareUtil.QQ();
                break;
            case 105:
                mobShareUtil.QZ();
                break;
        }
        // The listener is attached after the share call. Every outcome passes a status text
        // (shared, share failed, share cancelled) to mvpView.t and then calls shareLiving, so the
        // view moves on the same way whatever the result.
        mobShareUtil.setOnSharedListener(new MobShareUtil.OnSharedListener() {
            @Override
            public void onShareComplete() {
                mvpView.t("分享成功");
                mvpView.shareLiving();
            }

            @Override
            public void onShareError() {
                mvpView.t("分享失败");
                mvpView.shareLiving();
            }

            @Override
            public void onShareCancel() {
                mvpView.t("分享取消");
                mvpView.shareLiving();
            }
        });
    }
}
