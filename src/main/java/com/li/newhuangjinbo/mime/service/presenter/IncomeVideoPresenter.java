/*
 * Loads pages of the user's money flow list for IncomeVideoFragment and remembers the rows loaded
 * so far in list. Each call fetches one page for the given flowType on an io thread. On errCode 0
 * it either resets list to the new page or appends that page, based on refresh and loadmore. It
 * then calls afterRefresh, afterLoadMore or getData on the main thread, and errCode -1 goes to
 * error.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.MoneyFlowListBean;
import com.li.newhuangjinbo.mime.service.fragment.IncomeVideoFragment;
import com.li.newhuangjinbo.mime.service.view.IIncomeVideo;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncomeVideoPresenter extends BasePresenter<IIncomeVideo> {

    /**
     * Empty until the first successful load; afterwards it is the list object from the latest
     * refresh or first load, extended by each load more.
     */
    private List<MoneyFlowListBean.DataBean> list = new ArrayList<>();
    public IncomeVideoPresenter(IncomeVideoFragment fragment){
        attachView(fragment);
    }
    /**
     * refresh and loadmore are final because the anonymous callback reads them after the request
     * returns. With both false the page is treated as a first load and shown through getData.
     */
    public void userMoneyFlowList(int flowType, int page, int pageSize, final boolean refresh, final boolean loadmore){
        ApiService apiService = ApiClient.retrofit().create(ApiService.class);
        Observable<MoneyFlowListBean> observable = apiService.userMoneyFlowList(UiUtils.getToken(), UiUtils.getUserId(), flowType, page, pageSize);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MoneyFlowListBean>() {
                    @Override
                    public void onSuccess(MoneyFlowListBean model) {
                        if(model.getErrCode()==0){

                            if(refresh){
                                // The previous list object is emptied before the field switches to
                                // the new page's list.
                                list.clear();
                                list=model.getData();
                                mvpView.afterRefresh(list);}
                            if(loadmore){
                                // Appending keeps earlier pages, so afterLoadMore receives every
                                // row from the first page up to this one.
                                list.addAll(model.getData());
                                mvpView.afterLoadMore(list);
                            }if(!loadmore&&!refresh){
                                list.clear();
                                list=model.getData();
                                mvpView.getData(list);
                            }
                        }else if(model.getErrCode()==-1){
                            // Only -1 reports the server message; other non-zero codes reach no
                            // view method.
                            mvpView.error(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        // Network errors and other failures share the view's error method.
                        mvpView.error(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.error(msg);
                    }
                });
    }
}
