/*
 * Empty view contract that VideosPlayPresenter passes to BasePresenter; it declares no callbacks.
 */
package com.li.newhuangjinbo.views.videoplay.presenter.iview;

public interface IVideoPlayView {

}
