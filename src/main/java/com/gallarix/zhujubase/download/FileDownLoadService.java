package com.gallarix.zhujubase.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Streams a GET to an absolute URL, so the body is read as it arrives, not buffered whole.
 */
public interface FileDownLoadService {
    @Streaming
    @GET Observable<ResponseBody> downLoad(@Url String url);

}
