/*
 * Carries the outcome of a WeChat share to EventBus subscribers: a status code, a success flag and
 * a transaction string; WXEntryActivity posts it with status 1, true and the first three
 * characters of the response transaction.
 */
package com.li.newhuangjinbo.wxapi;

public class WXShareEvent {

    private int status = -1;

    private boolean isShareSuc = false;

    private String transaction;
    public WXShareEvent(int status, boolean isShareSuc,String transaction) {
        this.status = status;
        this.isShareSuc = isShareSuc;
        this.transaction = transaction;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShareSuc() {
        return isShareSuc;
    }

    public void setShareSuc(boolean shareSuc) {
        isShareSuc = shareSuc;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }
}
