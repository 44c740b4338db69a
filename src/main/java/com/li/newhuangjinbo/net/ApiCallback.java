/*
 * Adapts an RxJava Subscriber into four request callbacks: each emitted item goes to onSuccess,
 * normal completion to onFinish, HTTP failures to onNetError with a user-facing message, and any
 * other failure to OnError with the exception's message.
 */
package com.li.newhuangjinbo.net;

import android.util.Log;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 网络请求回调
 */

public abstract class ApiCallback<M> extends Subscriber<M> {

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
         String msg = httpException.getMessage();

            // Only 502, 404 and 504 get a fixed message; any other status code keeps the
            // exception's own message.
            if(code==502||code==404){
                msg="服务器异常，请稍后再试";
            }else if(code==504){
                msg="网络不给力";
            }
            onNetError(msg);
        } else {   //非HTTP请求的异常
            Log.i("SendRedBen", "onError: "+e.getMessage());
            OnError(e.getMessage());
        }
    }

    @Override
    public void onNext(M m) {
        onSuccess(m);
    }

    /**
     * Under the Rx contract onCompleted is not called after onError, so onFinish runs only on the
     * success path.
     */
    @Override
    public void onCompleted() {
        onFinish();
    }

    public abstract void onSuccess(M m);

    public abstract void onNetError(String msg);

    public abstract void onFinish();

    public abstract void OnError(String msg);
}
