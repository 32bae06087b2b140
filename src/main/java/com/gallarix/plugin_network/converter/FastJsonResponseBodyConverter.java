/*
 * Parses a response body with fastjson into the type Retrofit asked for.
 */
package com.gallarix.plugin_network.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;

    public FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // The whole body is read into one string first; finally closes it even when parsing
            // throws.
            return JSON.parseObject(value.string(), type);
        } finally {
            value.close();
        }
    }
}
