/*
 * Declares paged list requests for live, personal, followed, search, hot and column feeds, plus a
 * location call. Each list call takes pageSize and pageNum, but where they sit in the argument
 * list varies.
 */
package com.li.newhuangjinbo.live.mvp.presenter;

public interface IRootPresenter {
    void getLivingList(String kindOf, long userId, int pageSize, int pageNum);
    void getPersonalLiveList(int pageSize, int pageNum,long targetId);
    void getLoacaion();

    void getCareLiveList(int pageSize, int pageNum);

    void getUserLivingList(String kindOf, long userId, int pageSize, int pageNum);

    /**
     * Here userId is a String and kindOf a long, the reverse of getLivingList, where kindOf is a
     * String and userId a long.
     */
    void getAttentionList(String userId, long kindOf, int pageSize, int pageNum);

    void getAttentionMoreList(String userId, long kindOf, int pageSize, int pageNum);

    void getFellowList(String userId, long kindOf, int pageSize, int pageNum, String name, String keyword);

    void getSearchLiveList(String myAreaJudge, int pageSize, int pageNum);

    void getNewHotList(int pageSize, int pageNum,String myArea);

    void getUserPublishLivingList(String kindOf, long userId, int pageSize, int pageNum);

    void getColumnList(String userId, long kindOf, int pageSize, int pageNum);
}
