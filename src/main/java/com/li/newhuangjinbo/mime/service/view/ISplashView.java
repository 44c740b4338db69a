package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.LoginGifBean;
import com.li.newhuangjinbo.mime.service.entity.SplashBean;

/**
 * Callbacks for the splash screen: splash and login-GIF result beans, an error message and a
 * no-argument countEnd signal.
 */
public interface ISplashView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String errorMsg);

    /**
     * Takes no data, and signals the end of a count rather than a server result.
     */
    void countEnd();

    void getSplashScreen(SplashBean splashBean);

    void getLoginGif(LoginGifBean loginGifBean);
}
