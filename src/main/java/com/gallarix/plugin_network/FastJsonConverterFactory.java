/*
 * Plugs FastJson into Retrofit as both request and response body converter. Neither method checks
 * the type or annotations, so this factory claims every body of any Retrofit it is added to.
 */
package com.gallarix.plugin_network;

import com.gallarix.plugin_network.converter.FastJsonRequestBodyConverter;
import com.gallarix.plugin_network.converter.FastJsonResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit的数据转换器，通过  FastJson 进行转换
 */
public class FastJsonConverterFactory<T> extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The declared return Type is handed over so the response converter knows what to
        // deserialize into; the request converter needs no type.
        return new FastJsonResponseBodyConverter<T>(type);
    }

    @Override
    public Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>();
    }
}
