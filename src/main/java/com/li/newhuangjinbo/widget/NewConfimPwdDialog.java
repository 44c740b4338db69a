/*
 * A password prompt for a live item, built and shown by its four-argument constructor. Confirm
 * sends the trimmed text to ApiService.confirmLive on an IO thread and handles the reply on the
 * main thread. errCode 0 calls pswRight and dismisses; anything else leaves the dialog open with a
 * toast. Close and cancel dismiss and report clickClose or clickCancle, and cancel also hides the
 * soft keyboard. The listener can only be set after the constructor returns, when the dialog is
 * already showing.
 */
package com.li.newhuangjinbo.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.LivingPaidBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.toast.ToastFactory;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewConfimPwdDialog extends Dialog{
    private Button btnConfirm;
    private Button btnCancle;
    private EditText etConfirmPwd;
    private int achorId;
    private long liveingId;
    private String pwd;
    Button bt_cancle;
    ImageView iv_close;

    /**
     * This only calls super(context): themeResId and anchorId are not used, no layout is set and
     * nothing is shown.
     */
    public NewConfimPwdDialog(@NonNull Context context, int themeResId, int anchorId) {
        super(context);
    }

    public NewConfimPwdDialog(@NonNull Context context, int themeResId, int achorId, long liveingId) {
        super(context,themeResId);
        this.achorId = achorId;
        this.liveingId = liveingId;
        View inflate = View.inflate(GoldLivingApp.getContext(), R.layout.dialog_confirm_pwd_live, null);
        btnConfirm = inflate.findViewById(R.id.btn_confirm);
        btnCancle = inflate.findViewById(R.id.btn_cancle);
        etConfirmPwd = inflate.findViewById(R.id.et_confirm_pwd);
        // The content is set and show() is called before the close button and click handlers below
        // are attached.
        setContentView(inflate);
        // Back presses and outside touches do not close the dialog, so close, cancel and a correct
        // password are the only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();

        iv_close = inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (pwdDialogListner != null){
                    pwdDialogListner.clickClose();
                }
            }
        });

        // The input method service is fetched once and captured by the cancel handler, where a
        // null result is checked before use.
        final InputMethodManager imm = (InputMethodManager) GoldLivingApp.getAppInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        btnConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                // Only emptiness is checked: whitespace alone counts as empty, and any other
                // trimmed text is sent whatever its length.
                pwd = etConfirmPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(pwd)) {
                    confirmPwd(UiUtils.getToken(), UiUtils.getUserId(), pwd, liveingId);
                } else {
                    try {
                        // This toast uses the constructor's context, while the server-result
                        // toasts below use the application context.
                        ToastFactory.getInstance(context,"center").makeTextShow("请输入六位密码",0, "center");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        btnCancle.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                // Focus is cleared and the keyboard hidden through the decor view's window token
                // before the dialog is dismissed.
                etConfirmPwd.clearFocus();
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                dismiss();
                if (pwdDialogListner != null) {
                    pwdDialogListner.clickCancle();
                }
            }
        });
    }



    /**
     * The returned subscription is not kept, so nothing here cancels the request when the dialog
     * closes.
     */
    public void confirmPwd(String token, long userId, String password, long liveingId) {
        ApiService huaJinApi = ApiClient.retrofit().create(ApiService.class);
        huaJinApi.confirmLive(token, userId, password, liveingId).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingPaidBean>() {
                    @Override
                    public void onSuccess(LivingPaidBean model) {
                        // Only a non-null reply with errCode 0 counts as correct, and pswRight
                        // runs before dismiss.
                        if (model != null && model.getErrCode() == 0) {//请求成功
                            //密码正确
                            if (pwdDialogListner != null) {
                               pwdDialogListner.pswRight();
                            }
                            dismiss();
                        } else {
                            try {
                                ToastFactory.getInstance(GoldLivingApp.getContext(),"center").makeTextShow("密码错误",0, "center");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Server errors are also reported as a wrong password, while network failures
                    // get the network-error toast. The dialog stays open in both cases.
                    @Override
                    public void OnError(String msg) {
                        try {
                            ToastFactory.getInstance(GoldLivingApp.getContext(),"center").makeTextShow("密码错误",0, "center");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        try {
                            ToastFactory.getInstance(GoldLivingApp.getContext(),"center").makeTextShow("网络错误",0, "center");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * The field is package-private and stays null until setPwdDialogListner is called. Each call
     * site checks it for null.
     */
    PwdDialogListner pwdDialogListner;

    public void setPwdDialogListner(PwdDialogListner pwdDialogListner) {
        this.pwdDialogListner = pwdDialogListner;
    }


    public interface PwdDialogListner {
        void pswRight();
        void clickClose();
        void clickCancle();
    }
}
