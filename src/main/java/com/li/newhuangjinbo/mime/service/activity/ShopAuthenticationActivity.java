/*
 * Lets the user choose how to verify a shop. The official row opens OfficialAuthenticationActivity
 * directly, while the third-party row calls checkBindShop, which asks the server through
 * ApiService.checkShop for this user's bind status and then opens ApplyMerchantActivity or shows a
 * message. setData reads token and uid from GOLDLIVING, so the check uses the values stored when
 * the screen was set up. A static mActivity points at the live instance from onCreate until its
 * onDestroy.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.CheckBindShopBena;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopAuthenticationActivity extends BaseActivity {

    /**
     * Cleared in onDestroy only while it still points at the same instance, so a newer instance
     * created earlier is not wiped.
     */
    public static ShopAuthenticationActivity mActivity;
    private SharedPreferences goldliving;
    private String token;
    private long userId;
    private SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivity == this) {
            mActivity = null;
        }

    }

    @Override
    protected void setData() {
        initToolbar("店铺认证");
        goldliving = mContext.getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = goldliving.getString("token", "");
        userId = goldliving.getLong("uid", 0);
        editor = goldliving.edit();
    }

    @Override
    protected void addListeners() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_authentication;
    }

    @OnClick({R.id.official_authentication, R.id.third_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.official_authentication:
                startActivity(new Intent(mContext, OfficialAuthenticationActivity.class));
                break;
            case R.id.third_authentication:
                // checkBindShop opens the screen that matches the current bind status.
                checkBindShop(token, userId);
                break;
        }
    }

    /*检查是否绑定店铺*/
    public void checkBindShop(String token, long userId) {

        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // so they can start activities and show messages.
        ApiClient.retrofit().create(ApiService.class)
                .checkShop(token, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CheckBindShopBena>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(CheckBindShopBena checkBindShopBena) {
                        // Only errCode 0 reads the status: data 0 or 2 opens ApplyMerchantActivity
                        // with that value as bindsuccess, 1 only shows an under-review message,
                        // and 3 shows a failure message and then opens it with 3. Any other
                        // status, and any errCode other than 0 or -1, leaves the screen unchanged.
                        if (checkBindShopBena != null) {
                            if (checkBindShopBena.getErrCode() == 0) {
                                if (checkBindShopBena.getData() == 0) {
                                    Intent intent = new Intent(mContext, ApplyMerchantActivity.class).putExtra("bindsuccess", 0);
                                    startActivity(intent);
                                } else if (checkBindShopBena.getData() == 1) {
                                    t("正在审核。。。");
                                } else if (checkBindShopBena.getData() == 2) {
                                    Intent intent = new Intent(mContext, ApplyMerchantActivity.class).putExtra("bindsuccess", 2);
                                    startActivity(intent);
                                } else if (checkBindShopBena.getData() == 3) {
                                    t("绑定失败,请重新绑定");
                                    Intent intent = new Intent(mContext, ApplyMerchantActivity.class).putExtra("bindsuccess", 3);
                                    startActivity(intent);
                                }
                            } else if (checkBindShopBena.getErrCode() == -1) {
                                t(checkBindShopBena.getErrMsg());
                            }
                        }

                    }

                    @Override
                    public void OnError(String message) {
                        t(message);
                    }

                    @Override
                    public void onNetError(String message) {
                    }

                });
    }
}
