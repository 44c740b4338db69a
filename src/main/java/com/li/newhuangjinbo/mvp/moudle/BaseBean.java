/*
 * Shared base for the result beans here: a public int errCode and a String errMsg, also reachable
 * through getters and setters.
 */
package com.li.newhuangjinbo.mvp.moudle;

/**
 * 接口返回的公共部分：errCode 为 0 时成功，errMsg 为提示
 */
public class BaseBean {
    /**
     * Defaults to 0, so an instance whose code was never set looks the same as one explicitly
     * given 0.
     */
    public int errCode;
    public String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
