/*
 * Holds shared string keys. Intents holds the extra names for confirm, cancel, title and content
 * values, and Preferences holds the keys under which local data are saved. The fields are public
 * static and not final.
 */
package com.quasadex.basedialog;

public class ConstantUtils {
    public static class Intents {
        public static String INTENT_CONFIRM = "intentConfirm";
        public static String INTENT_CANCEL = "intentCancel";
        public static String INTENT_TITLE = "intentTitle";
        public static String INTENT_CONTENT = "intentContent";
    }


    /**
     * 本地保存数据的key
     */
    public static class Preferences {
        /**
         * Each value is the literal storage key. Renaming one leaves data saved under the old key
         * unreachable through this constant.
         */
        public static String LOGIN_TOKEN = "loginToken";
        public static String USER_INFO = "userInfo";
        public static String BEAUTY_VIDEO_SET_CONFIG_MODIFY = "beautyVideoSetConfigModify";
        public static String SYSTEM_CONFIG = "systemConfig";
        public static String CHECK_SHUT_SCREEN = "checkShutScreen";
        public static String SHOW_VIDEO_CALL_CLOSE_CAMERA_TIP = "show_video_call_close_camera_tip";
        public static String QI_NIU_TOKEN = "qiNiuToken";
        public static String LOGIN_EVENT = "loginEvent";
        public static String HISTORY_TAG = "historyTag";
    }
}
