/*
 * Loads pages of the user's money flow list for IncomeLiveFragment and tracks the accumulated rows
 * in list. userMoneyFlowList sends the token, user id, flowType and paging values to the server
 * off the main thread. On errCode 0 it either replaces or extends list, depending on the refresh
 * and loadmore flags, then notifies the matching view method on the main thread.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.MoneyFlowListBean;
import com.li.newhuangjinbo.mime.service.fragment.IncomeLiveFragment;
import com.li.newhuangjinbo.mime.service.view.IIncomeLive;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncomeLivePresenter extends BasePresenter<IIncomeLive> {
    /**
     * Shared across calls. A refresh or first load makes it point at the server's returned list,
     * which later load-more calls then grow.
     */
    private List<MoneyFlowListBean.DataBean> list = new ArrayList<>();
    public IncomeLivePresenter(IncomeLiveFragment fragment){
        attachView(fragment);
    }
    /**
     * Rows are appended only on loadmore. Example: a first load with both flags false shows page
     * one through getData; a call with loadmore=true adds the next page's rows and calls
     * afterLoadMore with all rows so far.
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
                                // Clearing acts on the list object from the previous load, which
                                // the view may still hold.
                                list.clear();
                                list=model.getData();
                                mvpView.afterRefresh(list);}
                            if(loadmore){
                                // addAll goes into whichever list object the field points at now,
                                // usually the one from the last refresh or first load.
                                list.addAll(model.getData());
                                mvpView.afterLoadMore(list);
                            }if(!loadmore&&!refresh){
                                list.clear();
                                list=model.getData();
                                mvpView.getData(list);
                            }
                        }else if(model.getErrCode()==-1){
                            // Codes other than 0 and -1 are ignored, and no view method is called.
                            mvpView.error(model.getErrMsg());
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        // Transport failures are shown with the message ApiCallback supplies.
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
