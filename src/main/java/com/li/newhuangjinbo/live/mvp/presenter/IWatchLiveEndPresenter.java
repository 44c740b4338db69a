/*
 * Declares one follow call that takes token, userId and followedId, all Strings, with token first.
 */
package com.li.newhuangjinbo.live.mvp.presenter;

public interface IWatchLiveEndPresenter {
    void addFollow(String token, String userId,String followedId);
}
