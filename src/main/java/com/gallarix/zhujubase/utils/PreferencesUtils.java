/*
 * Read-only accessors for message and notification settings stored through SharedPreferenceUtil.
 * Each call reads the stored value afresh, so a change takes effect on the next call. Absent keys
 * give 0 for the status and true for every flag.
 */
package com.gallarix.zhujubase.utils;

import com.gallarix.p_base.utils.SharedPreferenceUtil;

/**
 * 缓存数据
 */
public class PreferencesUtils {
    /**
     * 获取IM的最后状态
     */
    public static int getLastMsgStatus() {
        return SharedPreferenceUtil.getInstance().getValue("msg_last_msg_status", 0);
    }

    /**
     * 获取新消息的提前设置 声音
     *
     * @return true:设置是提示声音
     */
    public static boolean getNotifyVoice() {
        // NotificationUtils reads this each time it builds a notification to decide whether to use
        // the default sound.
        return SharedPreferenceUtil.getInstance().getValue("msg_notice_voice", true);
    }

    /**
     * 获取新消息的提前设置 震动
     *
     * @return true:设置是震动
     */
    public static boolean getNotifyVibrate() {
        return SharedPreferenceUtil.getInstance().getValue("msg_notice_vibrate", true);
    }

    /**
     * 获取新消息的提前设置 弹出悬浮
     *
     * @return true:设置是弹出悬浮框
     */
    public static boolean getNotifyPopFlutter() {
        return SharedPreferenceUtil.getInstance().getValue("msg_notice_pop_flutter", true);
    }

    /**
     * 获取新消息的提前设置 开启或关闭
     *
     * @return true:设置是开启
     */
    public static boolean isMsgFloatDialog() {
        return SharedPreferenceUtil.getInstance().getValue("notice_msg_show_dialog", true);
    }
}
