/*
 * Presenter that asks the server which module to show, using only the current token, and hands the
 * parsed model to the view's afterSelectWhich.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.util.Log;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ILastSquareFragment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.SelectWhichMoudle;
import com.li.newhuangjinbo.mvp.ui.fragment.LastSquareFragment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

public class LastSquareFragmentPresenter extends BasePresenter<ILastSquareFragment> {


    public LastSquareFragmentPresenter(LastSquareFragment fragment) {
        attachView(fragment);
    }

    /**
     * Each callback logs under the htt tag; only success reaches the view, while finish and
     * network errors are just logged.
     */
    public void seletWhich(){
        addSubscription((ApiClient.retrofit().create(ApiService.class)).selectWhich(UiUtils.getToken()), new ApiMyCallBack<SelectWhichMoudle>() {


            @Override
            public void onSuccess(SelectWhichMoudle model) {
                Log.e("htt", "onSuccess"  );

                mvpView.afterSelectWhich(model);
            }

            @Override
            public void onFinish() {
                Log.e("htt", "onFinish"  );

            }

            @Override
            public void onNetError(String msg) {
                Log.e("htt", "onNetError"  );

            }
        });
    }
}
