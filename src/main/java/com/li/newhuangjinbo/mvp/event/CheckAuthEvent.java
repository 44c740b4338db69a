/*
 * The -1 initializer is always replaced, because the only constructor assigns status.
 */
package com.li.newhuangjinbo.mvp.event;

public class CheckAuthEvent {
    public int status=-1;
    public CheckAuthEvent(int status) {
        this.status = status;
    }
}
