/*
 * Presenter for the live fragment; its constructor attaches the given FragmentLive as view.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mvp.Iview.IFragmentLive;

public class FragmentLivePresenter extends BasePresenter<IFragmentLive> {


    public FragmentLivePresenter(FragmentLive view){
        attachView(view);


    }
}
