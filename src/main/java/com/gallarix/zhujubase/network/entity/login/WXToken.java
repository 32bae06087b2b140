/*
 * Wraps a single token string; the only constructor takes it, so no instance can be made without
 * an argument.
 */
package com.gallarix.zhujubase.network.entity.login;

public class WXToken {
    private String token;

    public WXToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
