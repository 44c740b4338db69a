package com.li.newhuangjinbo.mime.service.view;

import com.li.newhuangjinbo.mime.service.entity.ShopAliPayBean;
import com.li.newhuangjinbo.mime.service.entity.WeChatPayBean;

/**
 * Callbacks that deliver a string result, a WeChat payment bean, an Alipay shop bean or an error
 * message.
 */
public interface IGoldBeanView extends BaseView{

    void getGoldBean(String data);

    /**
     * Java names are case-sensitive, so this lowercase onsuccess is a separate method from
     * onSuccess below, and the two also take different bean types.
     */
    void onsuccess(WeChatPayBean data);

    void onError(String string);

    void onSuccess(ShopAliPayBean data);
}
