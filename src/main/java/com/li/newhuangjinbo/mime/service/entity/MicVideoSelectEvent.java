/*
 * Carries one int status, which the constructor sets over its default of 0.
 */
package com.li.newhuangjinbo.mime.service.entity;

public class MicVideoSelectEvent {
    public int status = 0;

    public MicVideoSelectEvent(int status) {
        this.status = status;
    }
}
