/*
 * Collects the keys under which values are stored in shared preferences, so that writers and
 * readers, such as the config cache, use identical strings.
 */
package com.gallarix.zhujubase.constants;

import com.gallarix.zhujubase.RXingUtils;

public class PreferenceConstant {
    public final static String KEYBOARD_HEIGHT = "keyboard_height";

    public final static String MAIN_TAB_ICON = "main_tab_icon";
    //系统配置
    public final static String SYSTEM_CONFIG_ENTITY = "SystemConfigEntity";

    //国籍
    public final static String SYSTEM_NATIONAL_LIST = "system_national_list";

    //语言
    public final static String SYSTEM_LANGUAGE_LIST = "system_language_list";

    /**
     * Built on each call from the current user id, so each user gets a separate key. For user id
     * 42 it yields delete_history_message42, so read it only once the user id is available.
     */
    public static String DELETE_HISTORY_MESSAGE() {
        return "delete_history_message" + RXingUtils.getUserId();
    }

    public static  String LOGIN_MOBILE = "login_mobile";

    public static final String MSG_LAST_MSG_STATUS = "msg_last_msg_status";

    public final static String NOTICE_MSG_SHOW_DIALOG = "notice_msg_show_dialog";
    /**
     * AppConfigCacheManager writes the same config JSON under this key and under
     * SYSTEM_CONFIG_ENTITY, and getSystemConfig reads back the latter.
     */
    public final static String LOAD_APP_SYS_CONFIG = "loadAppSysConfig";


    public final static String SHOW_PHONE_STATUS_DIALOG = "show_phone_status_dialog";

    public final static String DIALOG_RECHARGE = "dialog_recharge";

    public final static String SHOW_MESSAGE_DETAIL = "show_message_detail";
    public final static String CLOSE_NOTIFY_TIP = "close_notify_tip";

    public final static String MSG_NOTICE_POP_FLUTTER = "msg_notice_pop_flutter";
    public final static String MSG_NOTICE_VIBRATE = "msg_notice_vibrate";
    public final static String MSG_NOTICE_VOICE = "msg_notice_voice";

    public final static String SYSTEM_ENVIRONMENT = "system_environment";
    public final static String SYSTEM_HTTP_URL = "system_http_url";
}
