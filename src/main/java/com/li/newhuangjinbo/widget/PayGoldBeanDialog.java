/*
 * Decides how a viewer reaches a live item, starting from its constructor. The constructor fills a
 * pay dialog from stored preferences. If the user is the item's anchor, it goes straight to
 * RootActivity; otherwise it asks checkIsPaid. errCode 0 enters, and errCode 1 shows this dialog,
 * whose confirm button opens recharge or calls payLive. Entering always posts the LiveBean as a
 * sticky EventBus event before starting RootActivity. activity, context, liveBean and payGoldBean
 * are inherited from BaseDialog.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.LivingPaidBean;
import com.li.newhuangjinbo.live.mvp.model.LivingPayBean;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.toast.ToastFactory;
import com.li.newhuangjinbo.util.OnClickEvent;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayGoldBeanDialog extends BaseDialog {
    private final TextView tvPayDes;
    private final TextView tvGoldBean;
    private final Button btnConfirm;
    private SharedPreferences.Editor editor;

    public PayGoldBeanDialog(Context context, LiveBean liveBean, String payGoldBean) {
        super(context, liveBean, payGoldBean);
        View inflate = View.inflate(activity, R.layout.dialog_pay_goldbean_live, null);
        tvPayDes = inflate.findViewById(R.id.tv_pay_des);
        tvGoldBean = inflate.findViewById(R.id.tv_leftGoldBean);
        btnConfirm = inflate.findViewById(R.id.btn_confirm);
        // 关闭和取消（布局与 NewConfimPayDialog 共用）只关掉对话框
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        inflate.findViewById(R.id.btn_cancle).setOnClickListener(v -> dismiss());
        // initData runs inside the constructor before setContentView, so it can start a network
        // check or even RootActivity before the constructor returns.
        initData();
        setContentView(inflate);
    }

    private void initData() {

        // These are the same GOLDLIVING preferences as NewConfimPayDialog uses. Token and uid are
        // read directly here, and uid is 0 when missing.
        SharedPreferences mShare = context.getSharedPreferences("GOLDLIVING", 0);
        editor = mShare.edit();
        String token = mShare.getString("token", "");
        long userId = mShare.getLong("uid", 0);
        // goldBean and the inherited payGoldBean are both parsed as doubles below. A value such as
        // "" or "abc" throws NumberFormatException out of the constructor.
        String goldBean = mShare.getString("userGoldBean", ""); //账户剩余金币数

        tvGoldBean.setText("账户余额：" + goldBean + "金豆");
        tvPayDes.setText("本视频" + "" + payGoldBean + "" + "金豆");
        // For example, a balance of "120.5" against a price of "100" gets the confirm label, while
        // "99" gets the recharge label.
        if (Double.parseDouble(goldBean) < Double.parseDouble(payGoldBean)) {
            btnConfirm.setText("立即充值");
        } else {
            btnConfirm.setText("确认支付");
        }

        // Only a user who is not the anchor is checked with the server. When uid is missing (0),
        // the check still runs unless achorId is also 0.
        if (userId != liveBean.achorId) {
            checkIsPaied(token, userId, liveBean.livingId);
        } else {
            // The anchor enters without the dialog ever being shown. The sticky post stays
            // available to a subscriber that registers after RootActivity starts.
            EventBus.getDefault().postSticky(liveBean);
            Intent intent = new Intent(activity, RootActivity.class);
            activity.startActivity(intent);
        }

        btnConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                // This uses the goldBean captured at construction, the same value that chose the
                // label.
                if (Double.parseDouble(goldBean) < Double.parseDouble(payGoldBean)) {
                    // The activity is started from the activity itself, so no new-task flag is
                    // added. Unlike NewConfimPayDialog, no source extra is passed.
                    activity.startActivity(new Intent(activity, GoldBeansRechargeActivity.class));

                    PayGoldBeanDialog.this.dismiss();
                } else {
                    // Long.parseLong needs a whole number: a price such as "10.5" passes the
                    // parseDouble checks but throws here.
                    payGoldBean(token, userId, Long.parseLong(payGoldBean), liveBean.livingId);
                }
            }
        });
    }

    /**
     * The dialog is shown only when the reply has errCode 1, and errCode 0 enters directly. Any
     * other code, a null body, a server error or a network error does nothing, so the dialog stays
     * hidden.
     */
    public void checkIsPaied(String token, long userId, long liveingId) {
        ApiService huaJinApi = ApiClient.retrofit().create(ApiService.class);
        huaJinApi.checkIsPaid(token, userId, liveingId).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingPaidBean>() {
                    @Override
                    public void onSuccess(LivingPaidBean model) {
                        if (model != null) {
                            if (model.getErrCode() == 0) {//请求成功
                                EventBus.getDefault().postSticky(liveBean);
                                Intent intent = new Intent(activity, RootActivity.class);
                                activity.startActivity(intent);
                            } else if (model.getErrCode() == 1) {
                                // This is the first call to show(), so the layout set in the
                                // constructor appears only in the errCode 1 case.
                                show();
                            }
                        }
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

    public void payGoldBean(String token, long userId, long goldBean, long liveingId) {
        ApiService huaJinApi = ApiClient.retrofit().create(ApiService.class);
        huaJinApi.payLive(token, userId, goldBean, liveingId).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingPayBean>() {
                    @Override
                    public void onSuccess(final LivingPayBean model) {
                        if (model != null && model.getErrCode() == 0) {//请求成功
                            // The returned data becomes the stored balance and is committed
                            // synchronously, so later dialogs read the new value.
                            editor.putString("userGoldBean", String.valueOf(model.getData())).commit();

                            // Posting and then starting RootActivity is the same entry order used
                            // in initData and checkIsPaied.
                            EventBus.getDefault().postSticky(liveBean);
                            Intent intent = new Intent(activity, RootActivity.class);
                            activity.startActivity(intent);
                            try {
                                ToastFactory.getInstance(context, "center").makeTextShow("您已支付成功", 0, "center");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // dismiss comes after RootActivity has been started and the success
                            // toast shown.
                            dismiss();

                        } else {
                            //请求失败
                            try {
                                ToastFactory.getInstance(context, "center").makeTextShow("支付失败", 0, "center");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    // Server errors and network errors both show the failure toast and keep the
                    // dialog open.
                    @Override
                    public void OnError(String msg) {
                        try {
                            ToastFactory.getInstance(context, "center").makeTextShow("支付失败", 0, "center");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        try {
                            ToastFactory.getInstance(context, "center").makeTextShow("支付失败", 0, "center");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
