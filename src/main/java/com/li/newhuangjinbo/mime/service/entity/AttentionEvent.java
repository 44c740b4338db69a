/*
 * Carries one int status, which the constructor always sets over its default of -1.
 */
package com.li.newhuangjinbo.mime.service.entity;

public class AttentionEvent {
    public int status = -1;

    public AttentionEvent(int status) {
        this.status = status;
    }
}
