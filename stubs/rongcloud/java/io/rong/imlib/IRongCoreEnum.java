/*
 * Stand-in for RongCloud IMLib's IRongCoreEnum (not served).
 */
package io.rong.imlib;

public class IRongCoreEnum {
    /**
     * Holds only three codes; the library's enum has many more.
     */
    public enum CoreErrorCode {
        RC_NET_UNAVAILABLE(30002), RC_MSG_SEND_FAIL(30003), UNKNOWN(-1);

        public final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return name();
        }
    }

    public enum ChatRoomDestroyType {
        MANUAL, AUTO
    }

    public enum PushNotificationLevel {
        PUSH_NOTIFICATION_LEVEL_DEFAULT, PUSH_NOTIFICATION_LEVEL_BLOCKED
    }
}
