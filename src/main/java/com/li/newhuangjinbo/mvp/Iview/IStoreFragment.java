package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;

/**
 *  商店接口
 */

public interface IStoreFragment extends BaseView {
    
}
