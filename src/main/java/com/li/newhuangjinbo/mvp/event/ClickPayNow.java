/*
 * Fieldless event class; only its type carries meaning.
 */
package com.li.newhuangjinbo.mvp.event;

public class ClickPayNow {
    //快速提现，有温馨提示界面，负责跳过提示界面，去到怎么提现，同样是点击开通收益账号后发送
}
