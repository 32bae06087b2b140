/*
 * Rx Func1 filter applied before response handling: it returns the response when its code is 0,
 * and otherwise throws an AresException wrapping it.
 */
package com.gallarix.plugin_network.response;

import rx.functions.Func1;

/**
 *        网络请求数据处理前的filter
 */
public class HttpResponsePre2<T> implements Func1<HttpResponse<T>, HttpResponse> {

    @Override
    public HttpResponse call(HttpResponse<T> httpResponse) {
        if(httpResponse.code != 0){
            throw new AresException(httpResponse);
        }
        return httpResponse;
    }

}
