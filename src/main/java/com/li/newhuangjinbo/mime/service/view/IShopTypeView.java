package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.ShopTypeBean;

/**
 * Callbacks that deliver shop-type tag data as a ShopTypeBean, or an error string.
 */
public interface IShopTypeView extends com.li.newhuangjinbo.base.BaseView {
    void onError(String s);

    void getTagInfors(ShopTypeBean shopTypeBean);
}
