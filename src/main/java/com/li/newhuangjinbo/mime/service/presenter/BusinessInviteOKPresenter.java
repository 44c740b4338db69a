/*
 * Lists contract shops for the current user and sends invite and contract-agree requests,
 * reporting to BusinessInviteOkActivity. The token and user id for the list come from UiUtils.
 * Each request runs on the io scheduler and calls back on the main thread. The shop list is kept
 * in a field across calls, so load-more pages accumulate onto earlier ones, while refresh and
 * initial loads restart it from the response.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.activity.BusinessInviteOkActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ContractShopListOkBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessInviteOKPresenter extends BasePresenter<BusinessInviteOkActivity>{

    /**
     * Holds the rows shown so far; it is replaced by the response's own list on refresh or initial
     * load and appended to on load-more.
     */
    private List<ContractShopListOkBean.DataBean> list = new ArrayList<>();

    public BusinessInviteOKPresenter(BusinessInviteOkActivity activity){
        attachView(activity);
    }

    /**
     * isRefresh selects onRefreshComplete, isLoadMore selects onLoadMore, and neither selects
     * addData. Each branch is tested independently, so the flags decide which view methods receive
     * the list.
     */
    public void contractShopList(int contractStatus, int pageSize, int page, boolean isRefresh, boolean isLoadMore){
        ApiClient.retrofit().create(ApiService.class)
                .contractShopList2(UiUtils.getToken(), UiUtils.getUserId(),contractStatus,pageSize,page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ContractShopListOkBean>() {
                    @Override
                    public void onSuccess(ContractShopListOkBean model) {
                        // The model is dereferenced without a null check. errCode -1 calls
                        // error(), and any other nonzero code produces no callback.
                        if (model.getErrCode()==0){

                            if (isRefresh){
                                // clear() empties the list object given to the view by the
                                // previous call before the field is repointed at the new
                                // response's list.
                                list.clear();
                                list=model.getData();
                                mvpView.onRefreshComplete(list);
                            }
                            if (isLoadMore){
                                // The view gets the accumulated list, e.g. a first page of 10
                                // followed by a load-more page of 10 yields 20 rows.
                                list.addAll(model.getData());
                                mvpView.onLoadMore(list);
                            }
                            if (!isLoadMore && !isRefresh){
                                list.clear();
                                list=model.getData();
                                mvpView.addData(list);
                            }
                        }else if (model.getErrCode()==-1){
                            mvpView.error();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorMessage) {
                        mvpView.error();
                    }

                    @Override
                    public void onNetError(String mes) {

                    }
                });
    }

    /**
     * Sends the given userId, not the current user's, with the token. Every response, including
     * one with a nonzero errCode, goes straight to inviteSuccess for the view to inspect.
     */
    public void invite(long userId,int inviteType,long beId,String proportion,String commission,int months) {
        ApiClient.retrofit().create(ApiService.class)
                .invite(UiUtils.getToken(),userId,inviteType,beId,proportion,commission,months)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {

                        mvpView.inviteSuccess(model);
                    }

                    @Override
                    public void onFinish() {

                    }

                    // Failures of the invite request produce no view callback.
                    @Override
                    public void OnError(String errorMessage) {

                    }

                    @Override
                    public void onNetError(String mes) {

                    }
                });
    }

    /**
     * status is forwarded to the server unchanged. The BaseBean goes to onContractAgree unchecked,
     * so the view must read its errCode. OnError maps to error().
     */
    public void contractAgree(long contractId, long userId, int status) {
        ApiClient.retrofit().create(ApiService.class)
                .contractAgree(UiUtils.getToken(), contractId,userId,status)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        mvpView.onContractAgree(model);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String errorMessage) {
                        mvpView.error();
                    }

                    @Override
                    public void onNetError(String mes) {

                    }
                });
    }
}
