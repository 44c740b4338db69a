/*
 * Fetches the current user's followed micro dramas page by page and reports a play-count increase,
 * talking to an IDramaCollectFragment view. Requests go through addSubscription with ApiMyCallBack
 * callbacks, using the token and user id from UiUtils. The drama list persists in a field, so
 * load-more pages accumulate while refresh and initial loads start over from the response.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.util.Log;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;
import com.li.newhuangjinbo.mvp.Iview.IDramaCollectFragment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectDramaPresenter extends BasePresenter<IDramaCollectFragment> {

    /**
     * Rows shown so far; it is replaced on refresh or initial load and appended to on load-more.
     */
    private List<MicVedioBean.DataBean> list = new ArrayList<>();
    public CollectDramaPresenter(IDramaCollectFragment fragment) {
        attachView(fragment);
    }

    /**
     * Only pageNo and pageSize from the arguments are sent, alongside the token and user id.
     */
    public void getDramaList(int type, int pageSize, int pageNo, boolean isrefresh, boolean isLoadMore) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getMyAttentionMicroDrama(UiUtils.getToken(),UiUtils.getUserId(),pageNo,pageSize), new ApiMyCallBack<MicVedioBean>() {
            @Override
            public void onSuccess(MicVedioBean bean) {
                // Refresh takes precedence, so if both flags are true only afterRefresh runs. The
                // data is used without a null or errCode check.
                if (isrefresh){
                    list=bean.getData();
                    mvpView.afterRefresh(list);
                }else if (isLoadMore){
                    // Adds the new page to the earlier rows, e.g. 10 plus 10 gives the view 20.
                    list.addAll(bean.getData());
                    mvpView.afterLoadMore(list);
                }else {
                    list=bean.getData();
                    mvpView.getDramaData(list);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String mes) {
                // Network errors are passed to the view with their message.
                mvpView.error(mes);
            }
        });
    }

    public void addPlayTime(int microDramaId,int collectionId) {
        // Uses the ApiService from the mvp.api package, not the one used for the list. The three
        // long arguments are sent with the same fixed values on every call.
        addSubscription(ApiClient.retrofit().create(com.li.newhuangjinbo.mvp.api.ApiService.class)
                .addDramaTimes(UiUtils.getToken(),UiUtils.getUserId(),microDramaId, collectionId, 1503387257169L, 1503387257170L,1L), new ApiMyCallBack() {
            @Override
            public void onSuccess(BaseBean mode) {
                // Success is only logged; the view is not told.
                Log.e("htt", "==============播放次数增加");
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String mes) {

            }
        });
    }
}
