/*
 * Has no fields, so only its type conveys anything.
 */
package com.li.newhuangjinbo.mvp.event;

public class AftershareDrama {
    //微剧二级界面分享后的回调
}
