/*
 * Declares setup steps before going live: location, camera preview, storage token, stream URL,
 * image deletion, the start call, a continue countdown, finishing and sharing. showContinueDialog
 * is the only method that returns a value, a CountDownTimer handed to the caller; all the rest
 * return void.
 */
package com.li.newhuangjinbo.live.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.CountDownTimer;
import android.view.View;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;

public interface IPrepareLivePresenter {
    void getLoacaion();

    //初始化相机信息
    void initCameraPreview(PLShortVideoRecorder mRecorder, GLSurfaceView mCapturePreview, PLCameraSetting.CAMERA_FACING_ID facingId);

    /**
     * userId is a String here, unlike the long user ids used in the other presenters.
     */
    void getStorageToken(String kindOf, String token, String userId, String fileType);

    void getStreamUrl(String roomTitle, long roomType);

    void deleteImage(String key, String accessKeyId, String signature);

    /**
     * Takes fourteen parameters: latitude and longitude arrive as Strings, and isPassword is an
     * int passed beside livePassword.
     */
    void livingNow(String roomTitle, String roomCover, String roomCoverOss, long roomType, String latitue, String longitue, int roomStyle, String pullHttpUrl, long categoryId, int isOrientation, String chatRoomId, long anchorId, int isPassword, String livePassword);

    /**
     * 关闭倒计时
     */
    CountDownTimer showContinueDialog(Dialog dialog, View view, int time);

    void finishLiving(String token, String liveId);

    void shareLiving( int shareType, Context context, String title, String content, String image, String url);
}
