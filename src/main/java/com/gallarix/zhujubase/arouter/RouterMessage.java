/*
 * Route helpers for the message tab fragment, one-to-one or group conversations and the system
 * message list. The conversation helper checks ids first and passes the conversation screen's
 * class name to ActivityManagerUtils before opening the next one.
 */
package com.gallarix.zhujubase.arouter;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;

/**
 * 消息 路由列表
 */
public class RouterMessage {
    /**
     * 消息
     */
    public static final String FRAGMENT_MESSAGE = "/message/MessageFatherFragment";

    //会话
    public static final String ACTIVITY_CONVERSITY = "/message/ConversationActivity";
    //系统消息
    public static final String ACTIVITY_SYSMSG_DETAIL = "/message/SystemMessageDetailActivity";
    //系统消息列表
    public static final String ACTIVITY_SYSMSG = "/message/SystemMessageActivity";

    /// 消息父fragment
    public static Fragment MessageFatherFragment() {
        return (Fragment) ARouter.getInstance().build("/message/MessageFatherFragment")
                .navigation();
    }

    /// 进入会话
    public static void ConversationActivity(String hisAccid, String hisNickname, int displayMode, boolean isGroup) {
        // Returns without navigating when either id is null, and shows a toast instead when the
        // target id equals the current user's own id.
        if (hisAccid == null) return ;

        String myAccid = RXingUtils.getUserId();
        if (myAccid == null) return ;

        if (hisAccid.equals(myAccid)) {
            ToastUtil.showMessage("不可以给自己发消息哦");
            return ;
        }

        // The screen is named here by its fully qualified class name, not its route path, so
        // moving or renaming that class needs this string changed too.
        ActivityManagerUtils.getInstance().finishActivity("com.gallarix.message.activity.ConversationActivity");

        ARouter.getInstance().build("/message/ConversationActivity")
                .withString("mHisAccid", hisAccid)
                .withString("mHisNickname", hisNickname)
                .withInt("displayMode", displayMode)
                .withBoolean("isGroup", isGroup)
                .navigation();
    }

    public static void ConversationActivity(String hisAccid, String hisNickname, boolean isGroup) {
        // Same checks and navigation, with displayMode 0.
        ConversationActivity(hisAccid, hisNickname, 0, isGroup);
    }

    /**
     * 系统消息列表
     */
    public static void SystemMessageActivity(String type, String titleName, int conversationType) {
        // type and titleName go as strings and conversationType as an int, under the keys the list
        // screen reads.
        ARouter.getInstance()
                .build(ACTIVITY_SYSMSG)
                .withString("mType", type)
                .withInt("conversationType", conversationType)
                .withString("mTitleName", titleName)
                .navigation();
    }
}
