/*
 * Presenter for the attention fragment that fetches three kinds of data through ApiService and
 * pushes the results to the IFragmentAttention view. getHotLive and newAttention each keep the
 * last list they received. A refresh or first load replaces that list, and load more appends the
 * next page to it, then the whole list goes to the view. The maybe-know-people part fetches a list
 * once, caches it in knowPelpleDatas, and serves it back locally in groups of four, tracked by
 * arrayIndex and groupCount. maybeKnowPeople must run first, since it resets that cursor and fills
 * the cache that the local methods read.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.text.TextUtils;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IFragmentAttention;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.KnowPeopleBean;
import com.li.newhuangjinbo.mvp.moudle.MyPageInfoBean;
import com.li.newhuangjinbo.mvp.moudle.NewHotBean;
import com.li.newhuangjinbo.mvp.moudle.NewVersionAttention;
import com.li.newhuangjinbo.mvp.ui.fragment.FragmentAttention;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.L;
import com.li.newhuangjinbo.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentAttentionPresenter extends BasePresenter<IFragmentAttention> {

    private String tag = "FragmentAttention";

    /**
     * Sent as the last argument of the maybeKnowPeople request, after the caller's amount.
     */
    private int itemCount = 100;
    /**
     * Hot list as last delivered to the view; it starts as an empty list, and a refresh or first
     * load swaps in the server's list object.
     */
    private ArrayList<NewHotBean.AttentionData> hotsowing = new ArrayList<>();
    /**
     * Accumulated newAttention result, unset until a refresh or first load assigns the server's
     * list, which load more then appends to.
     */
    private ArrayList<NewHotBean.AttentionData> newVersionData;
    private List<KnowPeopleBean.KnowPeopelInfo> knowPelpleDatas = new ArrayList<>();
    /**
     * The server's additional count from the last maybeKnowPeople success, passed with every
     * refreshKnowPeople call; it is 0 when that field was empty.
     */
    private int additional;
    /**
     * 1-based index of the next group of four to serve locally; group n covers cache positions
     * (n-1)*4 up to n*4.
     */
    private int arrayIndex;
    private int groupCount;

    public FragmentAttentionPresenter(FragmentAttention attention) {
        attachView(attention);
    }
    /**
     * The flags pick the branch: isRefresh replaces hotsowing, isLoadMore appends the page to it,
     * and neither means a first load; each branch passes the server's excludeId along with the
     * list.
     */
    public void getHotLive(int pageNo, String attention, boolean isRefresh, boolean isLoadMore){
        addSubscription((ApiClient.retrofit().create(ApiService.class)).hotLive(UiUtils.getToken(), UiUtils.getUserId(), pageNo, attention), new ApiMyCallBack<NewHotBean>() {

            @Override
            public void onSuccess(NewHotBean model) {
                if (isRefresh){
                    String excludeId = model.data.excludeId;
                    hotsowing = model.data.hotsowing;
                    mvpView.refreshHotComplete(excludeId,hotsowing);
                }
                if (isLoadMore){
                    String excludeId = model.data.excludeId;
                    hotsowing.addAll(model.data.hotsowing);
                    mvpView.loadmoreHotComplete(excludeId,hotsowing);
                }
                if (!isLoadMore && !isRefresh) {
                    hotsowing = model.data.hotsowing;
                    String excludeId = model.data.excludeId;
                    mvpView.getHotData(excludeId,hotsowing);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String msg) {
                if (mvpView != null) {
                    mvpView.showErrorView();
                }
            }
        });
    }

    /**
     * Shows the attention count from the page-info response only when errCode is 0; other codes
     * and error messages leave the view unchanged.
     */
    public void getAttentionNum(String token,long userId) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getMyPageInfo(token,userId), new ApiCallback<MyPageInfoBean>() {

            @Override
            public void onSuccess(MyPageInfoBean model) {
                if (model != null) {
                    if (model.getErrCode() == 0) {
                        mvpView.getAttentionNum(model.getData().getAttention());
                    } else {
                        model.getErrCode();
                    }
                }
            }

            @Override
            public void OnError(String msg) {
                TextUtils.isEmpty(msg);

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String msg) {
                // Network failures report a fixed message string to the view, not the received
                // msg.
                mvpView.onError("网络出错了");

            }
        });

    }
    /**
     * Uses the same three-way flag handling as getHotLive, applied to newVersionData; position and
     * pageNo go to the request in that order.
     */
    public void newAttention(int pageNo,int position,boolean isRefresh,boolean isLoadMore){
        addSubscription((ApiClient.retrofit().create(ApiService.class)).newAttention(UiUtils.getToken(), UiUtils.getUserId(),position,pageNo), new ApiMyCallBack<NewVersionAttention>() {

            @Override
            public void onSuccess(NewVersionAttention model) {
                if (isRefresh){
                    newVersionData = model.data;
                    mvpView.refreshNewAtten(newVersionData);
                }
                if (isLoadMore){
                    newVersionData.addAll(model.data);
                    mvpView.loadMoreNewAtten(newVersionData);
                }
                if (!isLoadMore && !isRefresh) {
                    newVersionData = model.data;
                    mvpView.getNewAtten(newVersionData);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String msg) {
                if (mvpView != null) {
                    mvpView.showErrorView();
                }
            }
        });
    }

    //-------------------------↓↓↓↓↓↓↓↓↓↓↓↓↓      可能想知道         ↓↓↓↓↓↓↓↓↓↓↓↓↓----------------------------------------------

    /**
     * 可能想知道方法
     * @param amount
     */
    public void maybeKnowPeople(int amount) {
        // Cursor and additional are reset before the request, so until it succeeds the view sees a
        // count of 0 and isEnd measures from group 1 against the old cache.
        additional = 0;
        maybeKnowPelpleLocalInit();
        if (mvpView != null) {
            mvpView.refreshKnowPeopleStart();
        }
        L.e(tag, "maybeKnowPeople start");
        addSubscription((ApiClient.retrofit().create(ApiService.class)).maybeKnowPeople(UiUtils.getToken(),UiUtils.getUserId(), amount, itemCount), new ApiMyCallBack<KnowPeopleBean>() {

            @Override
            public void onSuccess(KnowPeopleBean model) {
                L.e(tag, "onSuccess:" + model.toString());
                // An empty or null additional counts as 0; any other value is parsed as a decimal
                // int.
                additional = TextUtils.isEmpty(model.additional) ? 0 : Integer.parseInt(model.additional);
                knowPelpleDatas.clear();
                // The cache list object is kept and refilled, and that same object is passed to
                // the view.
                knowPelpleDatas.addAll(model.data);

                if (mvpView != null) {
                    mvpView.refreshKnowPeople(additional,knowPelpleDatas);
                }
                // Init set arrayIndex to 1, so it becomes 2 here: the full list counts as the
                // first group, and the next local call starts at position 4.
                arrayIndex++;
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNetError(String msg) {
                L.e(tag, "onNetError:" + msg);
                if (mvpView != null) {
                    mvpView.showErrorView();
                }
            }
        });
    }

    /**
     * Puts the cursor back on group 1; groupCount is recomputed from the cache by the methods that
     * read it.
     */
    public void maybeKnowPelpleLocalInit() {
        groupCount = 0;
        arrayIndex = 1;
    }

    public void maybeKnowPelpleLocalWithEmpty() {
        ArrayList<KnowPeopleBean.KnowPeopelInfo> tempList = new ArrayList<>();
        if (knowPelpleDatas == null || knowPelpleDatas.size() == 0) {
            return;
        }
        int listSize = knowPelpleDatas.size();
        // pages of 4 people each
        groupCount = listSize % 4 == 0 ? listSize / 4 : (listSize / 4 + 1);
        // Worked example with 10 cached people: groupCount is 3; arrayIndex 2 gives start 4 and,
        // being below 3, end 8; arrayIndex 3 is the last group, so end is clamped to 10 and
        // positions 8 and 9 are served.
        int start = (arrayIndex - 1) * 4;
        if (arrayIndex < groupCount) {
            setTempList(tempList, start, arrayIndex * 4);
        } else {
            setTempList(tempList, start, listSize);
        }
        // Advancing after each call is what isEnd compares against groupCount.
        arrayIndex++;

        if (mvpView != null) {
            mvpView.refreshKnowPeople(additional,tempList);
        }
    }

    /**
     * 可能想知道 返回本地数据
     */
    public void maybeKnowPelpleLocal() {
        List<KnowPeopleBean.KnowPeopelInfo> tempList = new ArrayList<>();
        if (knowPelpleDatas == null || knowPelpleDatas.size() == 0) {
            return;
        }
        // A new list holding the same entries, so adding or removing items in the view's list
        // leaves the cache as is.
        tempList.addAll(knowPelpleDatas);
        if (mvpView != null) {
            mvpView.refreshKnowPeople(additional,tempList);
        }
    }

    /**
     * Copies cache positions from start inclusive to end exclusive; callers keep end within the
     * cache size.
     */
    private void setTempList(List<KnowPeopleBean.KnowPeopelInfo> list, int start, int end) {
        for (int i = start; i < end; i++) {
            list.add(knowPelpleDatas.get(i));
        }
    }


    /**
     * True once arrayIndex has passed the last group of four. With an empty cache groupCount is
     * 0, so this is already true after init.
     */
    public boolean isEnd() {
        int listSize = knowPelpleDatas.size();
        // Recomputed from the cache so the answer holds even if no local call ran since the cache
        // changed; with 10 people it is 3, so isEnd turns true once arrayIndex reaches 4.
        groupCount = (listSize % 4 == 0 ? listSize / 4 : listSize / 4 + 1);
        boolean isEnd = arrayIndex > groupCount;
        L.e("" + isEnd);
        return isEnd;
    }

    /**
     * True only for a non-empty cache, the same test the local methods use to return early.
     */
    public boolean hasLocalKnowPeopleData() {
        return knowPelpleDatas != null && knowPelpleDatas.size() > 0;
    }


    //-------------------------↑↑↑↑↑↑↑↑↑↑↑↑↑      可能想知道         ↑↑↑↑↑↑↑↑↑↑↑↑↑----------------------------------------------

}
