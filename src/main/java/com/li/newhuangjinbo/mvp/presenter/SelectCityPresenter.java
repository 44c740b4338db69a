/*
 * Fetches hot-city data for a city picker and passes the HotCityBean, as received, to the attached
 * ISelectCity view through getHotCity. The caller supplies the token, and a network error leaves
 * the view unchanged.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.ISelectCity;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.HotCityBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActSelectCity;
import com.li.newhuangjinbo.net.ApiClient;

public class SelectCityPresenter extends BasePresenter<ISelectCity> {
    public SelectCityPresenter(ActSelectCity actSelectCity) {
        attachView(actSelectCity);
    }

    public void getHotCity(String token) {
        ApiService apiService= ApiClient.retrofit().create(ApiService.class);
        addSubscription(apiService.getHotCity(token),
                new ApiMyCallBack<HotCityBean>() {
                    @Override
                    public void onSuccess(HotCityBean data) {
                        // The body is forwarded without a null check or an errCode check.
                        mvpView.getHotCity(data);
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
