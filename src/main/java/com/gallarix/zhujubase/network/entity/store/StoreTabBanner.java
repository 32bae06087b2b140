/*
 * Wraps a single url String, null until setUrl is called.
 */
package com.gallarix.zhujubase.network.entity.store;

public class StoreTabBanner {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
