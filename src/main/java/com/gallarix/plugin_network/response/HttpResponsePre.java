/*
 * Used as a map step: a non-zero code throws AresException carrying the whole envelope, otherwise
 * data goes on.
 */
package com.gallarix.plugin_network.response;

import rx.functions.Func1;

/**
 *        网络请求数据处理前的filter, 只把data交给订阅者
 */
public class HttpResponsePre<T> implements Func1<HttpResponse<T>, T> {

    @Override
    public T call(HttpResponse<T> httpResponse) {
        if (httpResponse.code != 0) {
            throw new AresException(httpResponse);
        }
        return httpResponse.data;
    }
}
