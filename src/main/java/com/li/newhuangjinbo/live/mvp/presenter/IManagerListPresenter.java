/*
 * Declares manager calls: fetch a user's list, show a delete dialog for one manager id, and remove
 * that manager using the token and both ids.
 */
package com.li.newhuangjinbo.live.mvp.presenter;

import android.app.Dialog;
import android.view.View;

public interface IManagerListPresenter {
    void getManagerList(String token, long userId);

    void showDelDialog(long managerId, Dialog dialog, View view);

    void removeManager(String token, long userId, long managerId);
}
