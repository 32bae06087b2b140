/*
 * Pairs an authed flag with two url strings, url and openUrl; authed reads false and both strings
 * read null until set, and nothing here chooses between the urls.
 */
package com.gallarix.zhujubase.network.entity.mine.wallet;

public class WalletConfigBean {
    private boolean authed;
    private String url;
    private String openUrl;

    public boolean isAuthed() {
        return authed;
    }

    public void setAuthed(boolean authed) {
        this.authed = authed;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }
}
