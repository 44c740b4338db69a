/*
 * Retrofit interface that posts one multipart file part to the log-upload path and emits the
 * server's integer reply as an RxJava Observable.
 */
package com.li.newhuangjinbo.util.logfile;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiLogFileService {

    String url = "/page/logUpload";

    /**
     * 上传log
     */
    @Multipart
    @POST("/page/logUpload")
    Observable<Integer> upLogFile(@Part MultipartBody.Part file);

}
