package com.gallarix.plugin_network.response;

/**
 * The server's envelope: code 0 is success, msg is its message, data the payload.
 */
public class HttpResponse<T> {
    public int code;
    public String msg;
    public T data;
}
