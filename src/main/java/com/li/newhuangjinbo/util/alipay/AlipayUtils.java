/*
 * Runs an Alipay payment on a background thread and routes the SDK's result status back to a
 * caller-supplied callback or to toast messages. getInstance records the Activity in a static
 * field, so it must be called before payV2, which passes that Activity to PayTask. payV2 stores
 * the callback statically, starts a thread that calls PayTask.payV2, and posts the returned map to
 * mHandler. The handler parses the map with PayResult and branches on resultStatus.
 */
package com.li.newhuangjinbo.util.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.LogUtil;

import java.util.Map;

public class AlipayUtils {
    private static final int SDK_PAY_FLAG = 1;
    private static Activity activity;
    private static AlipayUtils alipayUtils;
    private static OnPaySuccessInterface onPaySuccess;

    /**
     * Each call replaces the static activity even when the existing instance is returned. Toasts
     * and PayTask therefore always use the most recently passed Activity.
     */
    public static AlipayUtils getInstance(Activity activitys) {
        activity = activitys;
        if (alipayUtils == null) {
            alipayUtils = new AlipayUtils();
        }
        return alipayUtils;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("info", "handleMessage: " + result + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (onPaySuccess != null)
                            onPaySuccess.paySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.s(activity, "支付成功");

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.s(activity, "用户取消");
                        Log.e("TAGD", "支付宝支付---AlipayUtils----用户取消");

                        onPaySuccess.payFailure();

                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.s(activity, "网络连接出问题");
                        Log.e("TAGD", "支付宝支付---AlipayUtils----网络连接出问题");

                        onPaySuccess.payFailure();
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtils.s(activity, "请安装支付宝客户端");
                        onPaySuccess.payFailure();
                    } else {
                        // 其它值判断为支付失败
                        ToastUtils.s(activity, "支付失败");
                        Log.e("TAGD", "支付宝支付---AlipayUtils----支付失败");
                        onPaySuccess.payFailure();
                    }
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    public void payV2(OnPaySuccessInterface onPaySuccessInterface, String orderInfo) {
        // The callback is read when the result message is handled, not when it is sent. A second
        // payV2 call before the first result arrives sends both results to the newer callback.
        onPaySuccess = onPaySuccessInterface;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Log.i("info", "run: " + orderInfo);
                // PayTask.payV2 blocks until the SDK returns its result map, which is why it runs
                // on this new thread rather than the caller's.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.e("TAGD", result.toString());

                // The map travels in msg.obj to mHandler, which casts it back to Map<String,
                // String> under SDK_PAY_FLAG.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    public interface OnPaySuccessInterface {
        void paySuccess();

        void payFailure();
    }
}
