/*
 * Turns an RxJava Subscriber into a success/error callback pair. A response with errCode 0, 4 or 5
 * goes to onSuccess; any other code, or a null item, goes to onNetError. onError maps HTTP status
 * to text before calling onNetError, and onFinish runs only on normal completion.
 */
package com.li.newhuangjinbo.mvp.api;

import com.li.newhuangjinbo.mvp.moudle.BaseBean;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiMyCallBack<M extends BaseBean> extends Subscriber<M> {
    /**
     * The default text used when the bean is null; it is overwritten by errMsg or by the HTTP
     * message.
     */
    public String msg = "网络错误";

    @Override
    public void onCompleted() {
        onFinish();
    }

    public abstract void onFinish();

    @Override
    public void onNext(M bean) {
        if (bean != null && bean.errCode == 0) {
            onSuccess(bean);
        }
        else if (bean != null && bean.errCode == 5) {
            onSuccess(bean);
        }
        else if (bean != null && bean.getErrCode() == 4) {//这三种是不用友好提示登陆的
            onSuccess(bean);
        }
        else {
            if (bean != null) {
                msg = bean.errMsg;
                onNetError(msg);
            } else {
                onNetError(msg);
            }
        }

    }

    public abstract void onSuccess(M bean);

    public abstract void onNetError(String msg);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            msg = httpException.getMessage();
            if (code == 504) {
                msg = "网络不给力";
            }
            // A 504 status gets one message and a 502 or 404 another; other codes keep the
            // exception message.
            if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            }
            onNetError(msg);
        } else {
            onNetError(e.getMessage());
        }
    }

}
