/*
 * Builds Retrofit service proxies over an OkHttp client that is created lazily and then shared.
 * The constructor and reset() both install fresh OkHttp and Retrofit builders. The first build()
 * call creates the client through generateHttpClient and then the Retrofit instance, and later
 * calls reuse both until reset() clears them. Requests bypass any proxy, retry on connection
 * failure, take their timeouts from TimeOutHelper and are decoded through the RxJava call adapter
 * and the FastJson converter.
 */
package com.gallarix.plugin_network;

import android.util.Log;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class BaseNetLayer {
    protected Retrofit.Builder mRbuilder;
    protected OkHttpClient.Builder mOKBuilder;
    private Retrofit mRetrofit;
    private OkHttpClient mHttpClient;


    protected BaseNetLayer() {

        initOKBuilder();

        mRbuilder = new Retrofit.Builder();
    }

    protected void reset() {
        initOKBuilder();
        mRbuilder = new Retrofit.Builder();

        // Nulling both forces the next build() to rebuild from the fresh builders; without this,
        // reset() would have no effect on existing calls.
        mHttpClient = null;
        mRetrofit = null;
    }

    void initOKBuilder() {

        // Proxy.NO_PROXY makes OkHttp ignore any system or device proxy setting.
        mOKBuilder = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY);

    }


    /**
     * 创建接口实例
     * <p>
     * 其中 httpClient 和  Retrofit 只在首次调用时创建，之后复用同一实例，直到 reset()
     * </p>
     *
     * @param tClass
     * @param <T>
     * @return T
     */
    public <T> T build(Class<T> tClass) {

        // Runs on every call even once Retrofit exists, but it returns the cached client and
        // creates nothing new.
        OkHttpClient httpClient = generateHttpClient();

        if (mRetrofit == null) {
            mRetrofit = mRbuilder
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .client(httpClient)
                    .build();
        }

        return mRetrofit.create(tClass);
    }


    private synchronized OkHttpClient generateHttpClient() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Bodies are logged only when the OkHttp log tag is enabled at DEBUG on the device.
        interceptor.setLevel(Log.isLoggable("OkHttp", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        // The builder is consumed only here, so a subclass's changes to mOKBuilder count only if
        // made before the first build() or after reset().
        if (mHttpClient == null) {
            mHttpClient = mOKBuilder
                    .retryOnConnectionFailure(true)
                    .addInterceptor(interceptor)
                    .connectTimeout(TimeOutHelper.getInstance().getConnTimeOut(), TimeUnit.MILLISECONDS)
                    .readTimeout(TimeOutHelper.getInstance().getReadTimeOut(), TimeUnit.MILLISECONDS)
                    .writeTimeout(TimeOutHelper.getInstance().getWriteTimeOut(), TimeUnit.MILLISECONDS)
                    .build();
        }
        return mHttpClient;
    }

}
