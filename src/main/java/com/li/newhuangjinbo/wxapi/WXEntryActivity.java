/*
 * Receives the results WeChat returns to the app and closes itself once a response is handled.
 * onCreate and onNewIntent pass the current intent to the WeChat API, which calls onReq or onResp.
 * If the API does not handle an intent, the activity closes at once. onResp posts a WXShareEvent
 * over EventBus for a successful share, and for successful responses that are neither shares nor
 * logins it calls receiveMsg with the saved token and the response's openId. Every branch of
 * onResp finishes the activity.
 */
package com.li.newhuangjinbo.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.WXSubBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    private IWXAPI wxapi;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Token read once from the GOLDLIVING preferences, empty when none is stored, and passed
        // later to receiveMsg.
        token = getSharedPreferences("GOLDLIVING", MODE_PRIVATE).getString("token", "");
        try {
            // A false result closes the activity at once; a true result leaves closing to onResp.
            if (!wxapi.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which the handleIntent call below
        // reads.
        setIntent(intent);
        try {
            if (!wxapi.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {


    }

    /**
     * 微信登录 分享后的回调
     *
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // substring(0, 3) requires a transaction of at least three characters, and the event
        // carries only that prefix as its transaction.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//分享
            EventBus.getDefault().post(new WXShareEvent(1, true, baseResp.transaction.substring(0, 3)));
            finish();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            receiveMsg(token, baseResp.openId);
            finish();
        } else {
            finish();
        }
    }

    /**
     * 请求用户订阅状态
     *
     * @param token
     * @param openId
     */
    public void receiveMsg(String token, String openId) {
        // The request runs on the IO scheduler, and its callbacks run on the main thread.
        ApiClient.retrofit().create(ApiService.class)
                .getWXSubMsg(token, openId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<WXSubBean>() {
                    @Override
                    public void onSuccess(WXSubBean model) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String msg) {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }
}
