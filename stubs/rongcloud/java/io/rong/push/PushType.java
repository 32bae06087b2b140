/*
 * Stand-in for RongCloud's PushType (not served): which push channel brought a notification.
 */
package io.rong.push;

public enum PushType {
    RONG, XIAOMI, HUAWEI, MEIZU, VIVO, OPPO, GOOGLE_FCM, HONOR, UNKNOWN;

    public static PushType of(String name) {
        try {
            return valueOf(name);
        } catch (RuntimeException unknown) {
            return UNKNOWN;
        }
    }
}
