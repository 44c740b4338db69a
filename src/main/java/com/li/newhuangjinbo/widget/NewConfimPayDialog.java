/*
 * A pay-to-watch confirmation dialog, built and shown by its four-argument constructor. It reads
 * the stored balance, shows it with the price, and makes the confirm button either open recharge
 * or send a payment, depending on which amount is larger. Payment goes to ApiService.payLive on an
 * IO thread, and the reply is handled on the main thread. On success the returned balance is saved
 * back to preferences and paySuccess is called. The listener can only be set after the constructor
 * has already shown the dialog.
 */
package com.li.newhuangjinbo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.LivingPayBean;
import com.li.newhuangjinbo.mime.service.activity.GoldBeansRechargeActivity;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.toast.ToastFactory;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewConfimPayDialog extends Dialog {
    private TextView tvPayDes;
    private TextView tvGoldBean;
    private Button btnConfirm;
    private SharedPreferences.Editor editor;
    private int payGold;
    private long liveingId;
    private Button btn_cancle;
    private ImageView iv_close;

    /**
     * This only calls super: no layout, views or listeners are set up and the dialog is not shown.
     */
    public NewConfimPayDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * payGold is the price shown and sent, and liveingId is passed to payLive.
     */
    public NewConfimPayDialog(@NonNull Context context, int themeResId,int  payGold, long liveingId) {
        super(context, themeResId);
        this.payGold = payGold;
        this.liveingId = liveingId;
        View inflate = View.inflate(context, R.layout.dialog_pay_goldbean_live, null);
        tvPayDes = inflate.findViewById(R.id.tv_pay_des);
        tvGoldBean = inflate.findViewById(R.id.tv_leftGoldBean);
        btnConfirm = inflate.findViewById(R.id.btn_confirm);
        btn_cancle = inflate.findViewById(R.id.btn_cancle);
        iv_close = inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listner != null){
                    listner.clickClose();;
                }
            }
        });
        // Neither back nor an outside touch closes the dialog. It closes only through close,
        // cancel, the recharge branch or a successful payment.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // initData needs the views found above. setContentView and show come after it, so the
        // dialog appears already filled in.
        initData();
        setContentView(inflate);
        show();
    }

    public void initData() {

        // Mode 0 is Context.MODE_PRIVATE. The editor is kept so payGoldBean can write the new
        // balance later.
        SharedPreferences mShare = GoldLivingApp.getContext().getSharedPreferences("GOLDLIVING", 0);
        editor = mShare.edit();
        // The balance is a string in preferences, saved at login. An empty or non-numeric value makes the
        // parseDouble calls below throw.
        String goldBean = mShare.getString("userGoldBean", ""); //账户剩余金币数

        tvGoldBean.setText("账户余额：" + goldBean + "金豆");
        tvPayDes.setText("本视频" + payGold + "金豆");
        // The two values are compared as doubles: a balance of "50" against payGold 80 gets the
        // recharge label, while "80" or more gets the confirm label.
        if (Double.parseDouble(goldBean) < Double.parseDouble(payGold + "")) {
            btnConfirm.setText("立即充值");
        } else {
            btnConfirm.setText("确认支付");
        }
        btnConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                // The check repeats with the goldBean captured when initData ran, so the branch
                // always matches the label shown.
                if (Double.parseDouble(goldBean) < Double.parseDouble(payGold + "")) {
                    // The activity is started from the application context, which is why
                    // FLAG_ACTIVITY_NEW_TASK is added. source=charge is passed to the recharge
                    // screen.
                    Intent intent = new Intent(GoldLivingApp.getContext(), GoldBeansRechargeActivity.class);
                    intent.putExtra("source", "charge");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    GoldLivingApp.getContext().startActivity(intent);
                    dismiss();
                    if (listner != null){
                        listner.clickChargMoney();
                    }
                } else {
                    // payGold + "" followed by parseLong just turns the int price into a long.
                    payGoldBean(UiUtils.getToken(), UiUtils.getUserId(), Long.parseLong(payGold + ""), liveingId);
                }
            }
        });

    btn_cancle.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
            if (listner != null){
                listner.clickCancle();
            }
        }
    });

    }

    /**
     * The returned subscription is not kept, so nothing here cancels the request when the dialog
     * closes.
     */
    public void payGoldBean(String token, long userId, long goldBean, long liveingId) {
        ApiService huaJinApi = ApiClient.retrofit().create(ApiService.class);
        huaJinApi.payLive(token, userId, goldBean, liveingId).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingPayBean>() {
                    @Override
                    public void onSuccess(final LivingPayBean model) {
                        // Only a non-null reply with errCode 0 counts as paid. Anything else shows
                        // the failure toast and leaves the dialog open.
                        if (model != null && model.getErrCode() == 0) {//请求成功
                            // getData becomes the stored balance string. commit writes
                            // synchronously, so the next dialog's initData reads the new value.
                            editor.putString("userGoldBean", String.valueOf(model.getData())).commit();

                            // paySuccess runs before the toast and before dismiss.
                            if (listner != null){
                              listner.paySuccess();;
                            }
                            try {
                                ToastFactory.getInstance(GoldLivingApp.getContext(),"center").makeTextShow("您已支付成功",0, "center");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dismiss();

                        } else {
                            //请求失败
                            try {
                                ToastFactory.getInstance(GoldLivingApp.getContext(),"center").makeTextShow("支付失败",0, "center");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    // Server errors and network errors show the same failure toast and keep the
                    // dialog open for another try.
                    @Override
                    public void OnError(String msg) {
                        try {
                            ToastFactory.getInstance(GoldLivingApp.getContext(),"center").makeTextShow("支付失败",0, "center");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        try {
                            ToastFactory.getInstance(GoldLivingApp.getContext(),"center").makeTextShow("支付失败",0, "center");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The field is package-private and stays null until setConfirmPayListner is called. Every call
     * site checks it for null.
     */
    NewConfimPayDialog.ConfimPayListner listner;

    public void setConfirmPayListner(NewConfimPayDialog.ConfimPayListner listner) {
        this.listner = listner;
    }

    public interface ConfimPayListner {
        void clickClose();
        void clickCancle();
        void paySuccess();
        void clickChargMoney();
    }
}
