/*
 * Stand-in for the Baidu location SDK's LocationClient (the SDK is not served; this machine has no
 * location device): it only keeps the privacy consent.
 */
package com.baidu.location;

public class LocationClient {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
