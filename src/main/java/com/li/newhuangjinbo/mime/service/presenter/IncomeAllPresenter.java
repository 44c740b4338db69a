/*
 * Loads pages of the user's money flow list for IncomeAllFragment, filtered by flowType, and keeps
 * the rows shown so far in list. On errCode 0, a refresh or plain load replaces list, while load
 * more appends to it. Each case calls its own view callback; errCode -1 passes the server message
 * to error.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.MoneyFlowListBean;
import com.li.newhuangjinbo.mime.service.fragment.IncomeAllFragment;
import com.li.newhuangjinbo.mime.service.view.IIncomeAll;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncomeAllPresenter extends BasePresenter<IIncomeAll> {

    /**
     * Starts as an empty ArrayList; after a refresh or plain load it becomes the very list object
     * returned by getData, so later appends go into that object.
     */
    private List<MoneyFlowListBean.DataBean> list = new ArrayList<>();
    public IncomeAllPresenter(IncomeAllFragment fragment){
        attachView(fragment);
    }
    /**
     * The two flags choose the branch, and with both false the call counts as a first load. For
     * example, refresh=true swaps in the page's rows and calls afterRefresh; a next call with
     * loadmore=true appends the next page and calls afterLoadMore with the combined rows.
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
                                // clear empties the old list object before the field is repointed,
                                // and that object is the same one an earlier callback handed to
                                // the view.
                                list.clear();
                                list=model.getData();
                            mvpView.afterRefresh(list);}
                            if(loadmore){
                                // The view receives the same list reference the presenter keeps
                                // appending to.
                                list.addAll(model.getData());
                               mvpView.afterLoadMore(list);
                            }if(!loadmore&&!refresh){
                                list.clear();
                                list=model.getData();
                             mvpView.getData(list);
                            }
                        }else if(model.getErrCode()==-1){
                           // Any errCode other than 0 or -1 produces no view callback.
                           mvpView.error(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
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
