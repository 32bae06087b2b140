/*
 * Serializes a Retrofit request object with fastjson into a JSON request body marked as UTF-8.
 */
package com.gallarix.plugin_network.converter;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

public class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) {
        // toJSONBytes writes UTF-8, matching the charset declared in MEDIA_TYPE.
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
    }
}
