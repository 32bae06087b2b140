/*
 * Stand-in for JVerification's auth page event callback (see JVerificationInterface).
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
