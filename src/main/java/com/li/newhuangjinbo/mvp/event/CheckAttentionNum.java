/*
 * Fieldless event class; its type alone is the signal.
 */
package com.li.newhuangjinbo.mvp.event;

public class CheckAttentionNum {
    //show广场页关注更新接口
}
