/*
 * Runs each request Observable on the io scheduler, delivers results on the Android main thread,
 * and tags the observer with an API label. It also turns request parameters into JSON RequestBody
 * objects. Subclasses build a body with getRequestBody and pass the service's Observable to
 * toSubscribe2Filter. That method picks a response mapper from the observer's generic type before
 * subscribing.
 */
package com.gallarix.zhujubase.network.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.LogDataUtils;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.plugin_network.response.HttpResponsePre;
import com.gallarix.plugin_network.response.HttpResponsePre2;
import com.gallarix.zhujubase.network.AresSubscriber;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseModule {

    /**
     * Applies no mapping step, unlike toSubscribe2Filter. A non-empty apiName requires the
     * observer to be an AresSubscriber, or the cast throws ClassCastException.
     */
    public <T> void toSubscribe(Observable<T> observable, Observer<? super T> s, String apiName) {
        if (!TextUtils.isEmpty(apiName)) {
            ((AresSubscriber) s).setApiName(apiName);
        }
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public <T> void toSubscribe2Filter(Observable observable, Observer<? super T> s, String apiName) {
        if (!TextUtils.isEmpty(apiName)) {
            ((AresSubscriber) s).setApiName(apiName);
        }

        //判断第一个泛型是否有包含HttpResponse或Object,有则反true,说明不做excption过滤
        Type genType = s.getClass().getGenericSuperclass();
        // Reads the first type argument of the observer's direct superclass. A subclass of
        // AresSubscriber<HttpResponse<User>> yields the raw type HttpResponse and selects
        // HttpResponsePre2, while AresSubscriber<User> selects HttpResponsePre. A non-generic
        // superclass leaves Object, which also selects HttpResponsePre2.
        Type trueType = Object.class;
        if (genType instanceof ParameterizedType) {
            ParameterizedType realType = (ParameterizedType) genType;
            trueType = realType.getActualTypeArguments()[0];
            if (trueType instanceof ParameterizedType) {
                trueType = ((ParameterizedType) trueType).getRawType();
            }
        }
        // The test is a substring match on the type's toString, so any type whose text contains
        // java.lang.Object or the HttpResponse class name counts.
        if (trueType.toString().contains(HttpResponse.class.getName()) || trueType.toString().contains(Object.class.getName())) {
            observable = observable.map(new HttpResponsePre2<T>());
        } else {
            observable = observable.map(new HttpResponsePre<T>());
        }

        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);

    }


    /**
     * Used for maps and request objects whose static type is neither JSONObject nor String; they
     * are serialized with JSON.toJSONString and not logged.
     */
    public RequestBody getRequestBody(Object param) {
        MediaType mediaType2 = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body2 = RequestBody.Companion.create(JSON.toJSONString(param), mediaType2);
        return body2;
    }

    public RequestBody getRequestBody(JSONObject param) {
        // Only this overload writes the outgoing body to the log.
        LogDataUtils.e("upload parameter: " + JSON.toJSONString(param));
        MediaType mediaType2 = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body2 = RequestBody.Companion.create(param.toJSONString(), mediaType2);
        return body2;
    }

    public RequestBody getRequestBody(String param) {
        MediaType mediaType2 = MediaType.Companion.parse("application/json;charset=utf-8");
        // The string is sent verbatim, so it must already be valid JSON.
        RequestBody body2 = RequestBody.Companion.create(param, mediaType2);
        return body2;
    }
}
