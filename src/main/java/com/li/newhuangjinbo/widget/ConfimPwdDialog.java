/*
 * The dialog builds its layout, wires close, cancel and confirm, and shows itself from the
 * constructor. Confirm sends the trimmed password with the user's token and id to the room check
 * on an IO thread and handles the answer on the main thread. Only errCode 0 dismisses it; all
 * other outcomes just show a toast.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.LivingPaidBean;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.toast.ToastFactory;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks for the password of a live room from a list and shows itself at once. The right password
 * enters the room (a sticky LiveBean, then RootActivity); a wrong one keeps the dialog for another try.
 */
public class ConfimPwdDialog extends BaseDialog {
    private final EditText etConfirmPwd;

    public ConfimPwdDialog(Context context, LiveBean liveBean) {
        // liveBean and activity, used below, come from BaseDialog through this call.
        super(context, liveBean);
        View inflate = View.inflate(context, R.layout.dialog_confirm_pwd_live, null);
        Button btnConfirm = inflate.findViewById(R.id.btn_confirm);
        Button btnCancle = inflate.findViewById(R.id.btn_cancle);
        etConfirmPwd = inflate.findViewById(R.id.et_confirm_pwd);
        setContentView(inflate);
        // Touches outside do not dismiss the dialog; only the close icon, the cancel button or a
        // successful check do.
        setCanceledOnTouchOutside(false);
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                String pwd = etConfirmPwd.getText().toString().trim();
                // Only an empty entry is stopped here; any other text goes to the server check.
                if (TextUtils.isEmpty(pwd)) {
                    toast("请输入六位密码");
                } else {
                    confirmPwd(UiUtils.getToken(), UiUtils.getUserId(), pwd);
                }
            }
        });
        // Constructing the dialog is enough to show it, and callers must not call show again.
        show();
    }

    private void confirmPwd(String token, long userId, String pwd) {
        // The request runs and is unsubscribed on IO threads, and its callbacks are delivered on
        // the main thread, where the toasts and the Activity start happen.
        ApiClient.retrofit().create(ApiService.class).confirmLive(token, userId, pwd, liveBean.livingId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingPaidBean>() {
                    @Override
                    public void onSuccess(LivingPaidBean model) {
                        // A null model or any non-zero errCode is treated as a wrong password.
                        if (model != null && model.getErrCode() == 0) {
                            // Posted sticky, so a subscriber that registers later, such as the
                            // room screen after it starts, still receives this LiveBean.
                            EventBus.getDefault().postSticky(liveBean);
                            activity.startActivity(new Intent(activity, RootActivity.class));
                            dismiss();
                        } else {
                            toast("密码错误");
                        }
                    }

                    // Server errors show the same "wrong password" toast as a rejected password.
                    @Override
                    public void OnError(String msg) {
                        toast("密码错误");
                    }

                    @Override
                    public void onFinish() {
                    }

                    // Network failures get their own message, so the user can tell a connection
                    // problem from a rejected password.
                    @Override
                    public void onNetError(String msg) {
                        toast("网络错误");
                    }
                });
    }

    /**
     * Exceptions from the toast helper are caught and printed, so a failed toast cannot crash the
     * click handler.
     */
    private void toast(String msg) {
        try {
            ToastFactory.getInstance(GoldLivingApp.getContext(), "center").makeTextShow(msg, 0, "center");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
