/*
 * Callback contract for a login screen: receives results of password login, OAuth login and login
 * GIF loading, plus error text.
 */
package com.li.newhuangjinbo.login.mvp.view;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.login.mvp.model.DoLoginBean;
import com.li.newhuangjinbo.login.mvp.model.OauthBean;
import com.li.newhuangjinbo.mime.service.entity.LoginGifBean;

public interface ILoginView extends BaseView {

    void getLogin(DoLoginBean doLoginBean);

    void getOauthLogin(OauthBean oauthBean);

    void getLoginGif(LoginGifBean loginGifBean);
    void onError(String eror);

}
