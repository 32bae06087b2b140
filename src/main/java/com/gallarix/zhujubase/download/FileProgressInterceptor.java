package com.gallarix.zhujubase.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the response body's length as soon as headers arrive, then wraps the body so that
 * reading it reports progress to the same listener.
 */
public class FileProgressInterceptor implements Interceptor {
    private final ProgressListener progressListener;


    public FileProgressInterceptor(ProgressListener listener) {
        this.progressListener = listener;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);

        // OkHttp gives -1 here when the server sends no length.
        progressListener.onStartDownload(originalResponse.body().contentLength());

       return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                .build();
    }
}
