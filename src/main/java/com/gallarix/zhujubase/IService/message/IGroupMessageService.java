/*
 * Declares an ARouter provider for group chat: it toggles a group's notification setting through a
 * callback and opens a group conversation.
 */
package com.gallarix.zhujubase.IService.message;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 说明：群聊相关路由
 */
public interface IGroupMessageService extends IProvider {

    void setGroupNotificationStatus(String targetID, boolean isChecked, MessageCallback callback);

    void jumpToGroupConversion(Activity activity, String groupID, String title, String targetId);
}
