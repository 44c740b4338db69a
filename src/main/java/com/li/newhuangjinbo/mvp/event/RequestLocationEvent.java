/*
 * Event holding a boolean isRequest, false until set.
 */
package com.li.newhuangjinbo.mvp.event;

public class RequestLocationEvent {
    //广场定位扭请求定位
    public boolean isRequest;
}
