/*
 * Loads notification pages for the find advance fragment, which is used directly as the view type.
 * getNotification routes the result by its two flags over the shared data list: a refresh replaces
 * it, a load-more appends to it, and a first load hands it to addMyData. A network error only ends
 * the refresh indicator, and the finish callback does nothing.
 */
package com.li.newhuangjinbo.mvp.presenter;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.NotificationMoudle;
import com.li.newhuangjinbo.mvp.ui.fragment.FindAdvanceFragment;
import com.li.newhuangjinbo.net.ApiClient;

import java.util.List;

public class FindAdvancePressenter extends BasePresenter<FindAdvanceFragment> {
    /**
     * Null until a refresh or first load succeeds, so a load-more needs one of those first.
     */
    private List<NotificationMoudle.DataBean> data;

    public FindAdvancePressenter(FindAdvanceFragment findAdvanceFragment) {
        super();
        attachView(findAdvanceFragment);
    }

    /**
     * pageNum is sent to the API before pageSize, the reverse of this method's own parameter order.
     */
    public void getNotification(String token, long userId, int pageSize, int pageNum, final boolean ifRefresh, final boolean ifLoadMore) {

        addSubscription(ApiClient.retrofit().create(ApiService.class).getNotification(token, userId, pageNum, pageSize), new ApiMyCallBack<NotificationMoudle>() {
            @Override
            public void onSuccess(NotificationMoudle notificationMoudle) {


                if (ifRefresh){
                    data = notificationMoudle.getData();
                    mvpView.afterRefresh(data);
                }
                // Appends the new page and passes the combined list to afterLoadMore.
                if (ifLoadMore){
                    data.addAll(notificationMoudle.getData());
                    mvpView.afterLoadMore(data);
                }
                // Runs only when neither flag is set; an empty page still goes to addMyData as an
                // empty list.
                if (!ifLoadMore&&!ifRefresh){
                    data = notificationMoudle.getData();
                    mvpView.addMyData(data);

                }


            }

            @Override
            public void onFinish() {




            }

            @Override
            public void onNetError(String error) {

                // No error view is shown here; finishRefresh is called after any failed request,
                // including load-more and first loads.
                mvpView.finishRefresh();
            }
        });


    }
}
