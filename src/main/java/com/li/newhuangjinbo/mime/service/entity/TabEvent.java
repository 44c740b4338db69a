/*
 * Carries one int status, which the constructor sets over its default of -1.
 */
package com.li.newhuangjinbo.mime.service.entity;

public class TabEvent {

    public int status = -1;

    public TabEvent(int status) {
        this.status = status;
    }
}
