/*
 * Singleton that supplies the OkHttp timeouts in milliseconds: 60,000 connect, 60,000 read and
 * 120,000 write, each getter returning its fixed default.
 */
package com.gallarix.plugin_network;

/**
 *  OkHttpClient 超时帮助类
 */
public class TimeOutHelper {

    public static final long DEFAULT_CONNECTION_MILLISECONDS = 60 * 1000;
    public static final long DEFAULT_READ_MILLISECONDS = 60 * 1000;
    public static final long DEFAULT_WRITE_MILLISECONDS = 120 * 1000;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final TimeOutHelper instance = new TimeOutHelper();

    private TimeOutHelper() {
    }

    public static TimeOutHelper getInstance() {
        return instance;
    }

    public long getConnTimeOut() {
        return DEFAULT_CONNECTION_MILLISECONDS;
    }

    public long getReadTimeOut() {
        return DEFAULT_READ_MILLISECONDS;
    }

    public long getWriteTimeOut() {
        return DEFAULT_WRITE_MILLISECONDS;
    }

}
