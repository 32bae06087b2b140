/*
 * Stand-in for the e-sign vendor SDK's entry point (the SDK is not served; its signing service
 * can't be had here): it keeps the app id and key the app hands in.
 */
package com.belretra.esignsdk;

public class EsignSdk {
    private static final EsignSdk INSTANCE = new EsignSdk();
    private String appId;
    private String licenseKey;

    public static EsignSdk getInstance() {
        return INSTANCE;
    }

    public void init(String appId, String licenseKey) {
        this.appId = appId;
        this.licenseKey = licenseKey;
    }
}
