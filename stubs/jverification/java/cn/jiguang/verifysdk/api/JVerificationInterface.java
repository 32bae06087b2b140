/*
 * Stand-in for JVerification (JIGUANG's one-key phone number login; the SDK is not served and the
 * carrier service can't be had here). It answers every login as the SDK does on a phone with no
 * SIM card: with a failure code, so the app's own fallback runs; no auth page is shown.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** The SDK's code for "could not get the number token": here, no SIM card in the phone. */
    public static final int CODE_NO_SIM = 6001;
    private static JVerifyUIConfig uiConfig;

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void clearPreLoginCache() {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
            AuthPageEventListener eventListener) {
        listener.onResult(CODE_NO_SIM, "no SIM card", "");
    }

    public static void dismissLoginAuthActivity() {
    }
}
