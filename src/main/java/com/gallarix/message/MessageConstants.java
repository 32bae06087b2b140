/*
 * Fixed account IDs for special conversations, plus a check for the system-message account.
 */
package com.gallarix.message;

public class MessageConstants {

    /**
     * fbff36a5b04c4daa9fd418eee5133ecc --系统消息
     * c204f1b5c66940458f94be6070ef9f74  --推送通知
     * 10000   --service
     */
    public static final String TYPE_ACCOUNT_SYSTEM = "fbff36a5b04c4daa9fd418eee5133ecc";
    public static final String TYPE_PUSH_NOTICE = "c204f1b5c66940458f94be6070ef9f74";
    public static final String TYPE_NOMI_SERVICE = "10000";


    /**
     * 是否是系统消息通知/系统会话
     */
    public static boolean isSystemUser(String account) {
        // Putting the constant first makes a null account return false instead of throwing.
        return TYPE_ACCOUNT_SYSTEM.equals(account);
    }
}
