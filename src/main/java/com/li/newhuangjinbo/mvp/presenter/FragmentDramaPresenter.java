/*
 * Presenter that requests the drama tag list with the current token and passes the whole response
 * model to the view's afterGetTag.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IFragmentDrama;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.DramaTagBean;
import com.li.newhuangjinbo.mvp.ui.fragment.FragmentDrama;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

public class FragmentDramaPresenter extends BasePresenter<IFragmentDrama> {

    public FragmentDramaPresenter(FragmentDrama drama) {
        attachView(drama);
    }

    /**
     * Only a successful response reaches the view; onFinish and onNetError do nothing, so a
     * network failure leaves the view as it was.
     */
    public void getDramaList(){
        addSubscription((ApiClient.retrofit().create(ApiService.class)).getDramaTag(UiUtils.getToken()), new ApiMyCallBack<DramaTagBean>() {


            @Override
            public void onSuccess(DramaTagBean model) {
                mvpView.afterGetTag(model);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String msg) {

            }
        });
    }
}
