/*
 * Receives WeChat payment results and forwards them to one static listener. The API created in
 * onCreate dispatches the launch intent, and any later intent from onNewIntent, to onResp. Only
 * payment responses are forwarded, and only while a listener is set: code 0 calls isWechatPayOk,
 * while -1 and -2 call isWechatPayNo. The activity finishes after every response.
 */
package com.li.newhuangjinbo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.li.newhuangjinbo.util.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Static, so a listener set before a payment starts is seen by whichever instance WeChat
     * launches; it stays referenced until replaced.
     */
    private static WechatPayOkListener wechatPayOkListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e("TAGD", "onPayFinish, errCode = " + resp.errCode);


        // Responses of other types, or with codes other than 0, -1 and -2, lead to no listener
        // call.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && wechatPayOkListener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                wechatPayOkListener.isWechatPayOk();
                Log.d("zjp", "WXPayEntryActivity----微信支付成功-");
            }else  if (resp.errCode == -1){
                Log.i("weixin", "onResp: "+resp.toString());
                    Log.d("zjp", "WXPayEntryActivity----微信支付错误-");
                    wechatPayOkListener.isWechatPayNo();

            }  else if (resp.errCode == -2) {
                Log.d("zjp", "WXPayEntryActivity----微信支付取消-");
                wechatPayOkListener.isWechatPayNo();
            }

        }
        resp.getType();
        finish();
    }

    public static void setWechatPayOkListener(WechatPayOkListener listener) {
        wechatPayOkListener = listener;
    }

    public interface WechatPayOkListener {

        void isWechatPayOk();

        void isWechatPayNo();
    }
}
