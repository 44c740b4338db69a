/*
 * Carries an int status, which the constructor sets over its default of -1, and a long attented
 * value. Both are public fields that also have getters and setters.
 */
package com.li.newhuangjinbo.mime.service.entity;

public class JPushEvent {
    public int status = -1;
    public long attented;

    public JPushEvent(int status, long attented) {
        this.status = status;
        this.attented = attented;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAttented() {
        return attented;
    }

    public void setAttented(long attented) {
        this.attented = attented;
    }
}
