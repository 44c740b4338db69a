/*
 * Loads the drama list for one tag page by page and reports plays. getDramaList chains its
 * branches with if/else-if, so exactly one path runs. When both flags are set, refresh wins, and
 * the new page is not appended. The kept list starts empty and is shared between calls.
 * addPlayTime sends fixed values with the token and user id from UiUtils.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.util.Log;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IDramaFragment;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.NewWeiJuBean;
import com.li.newhuangjinbo.mvp.ui.fragment.DramaFragment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class DramaFragmentPresenter extends BasePresenter<IDramaFragment> {
    /**
     * Starts empty, so a load-more before any other load appends to an empty list without failing.
     */
    private List<NewWeiJuBean.DataBean> list = new ArrayList<>();

    public DramaFragmentPresenter(DramaFragment dramaFragment) {
        super();
        attachView(dramaFragment);
    }

    public void getDramaList(final int tagId, int pageSize, int pageNum, final boolean isRefresh, final boolean isLoad_more) {
        String token = UiUtils.getToken();
        long userId = UiUtils.getUserId();
        addSubscription(ApiClient.retrofit().create(ApiService.class).getDramaListByTag(token, tagId, pageSize, pageNum, userId), new ApiMyCallBack<NewWeiJuBean>() {
            @Override
            public void onSuccess(NewWeiJuBean newWeiJuBean) {

                if (isRefresh) {
                    list = newWeiJuBean.getData();
                    mvpView.afterRefresh(list);
                } else if (isLoad_more) {
                    list.addAll(newWeiJuBean.getData());
                    mvpView.afterLoadMore(list);
                } else {
                    list = newWeiJuBean.getData();
                    mvpView.getDramaData(list);

                }


            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String error) {
                // Shows the error view only if a view is attached, and always logs the error text.
                if (mvpView!=null){
                    mvpView.showErrorView();
                }
                Log.e("https","错误的内容=="+error);
            }
        });

    }

    public void addPlayTime(int dramaId, int episodeId) {
        // The same fixed start, end and score go out on every call, whatever dramaId and episodeId
        // are.
        long start = 1503387257169L;
        long end = 1503387257170L;
        long score = 1L;
        String token = UiUtils.getToken();
        long userId = UiUtils.getUserId();
        addSubscription(ApiClient.retrofit().create(ApiService.class).addDramaTimes(token, userId, dramaId, episodeId, start, end, score), new ApiMyCallBack() {
            @Override
            public void onSuccess(BaseBean beans) {
                // A success only logs; the view is never told.
                Log.e("htt","==============播放次数增加");

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String error) {

            }
        });
    }

}
