/*
 * Declares one call that requests live tags with a token.
 */
package com.li.newhuangjinbo.live.mvp.presenter;

public interface ILiveLabelPresenter {
    void getLivingTag(String token);
}
