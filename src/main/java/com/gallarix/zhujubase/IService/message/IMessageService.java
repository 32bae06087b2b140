/*
 * Service contract, obtained as an ARouter provider, for one-to-one messaging: login and logout,
 * unread counts, clearing history and conversations, sending text and updating the profile. Unread
 * counts come three ways: a synchronous conversation count, an asynchronous total through
 * UnreadCountCallback, and observers told of each change.
 */
package com.gallarix.zhujubase.IService.message;

import android.app.NotificationChannel;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMessageService extends IProvider {
    /**
     * Supplies the channel message notifications are posted on.
     */
    NotificationChannel getMessageNotificationChannel();

    /**
     * No credentials are passed here, so the account must already be known to the implementation.
     */
    void login();

    void logout();

    /**
     * 获取未读会话数
     */
    int getUnreadConversationCount();

    /**
     * 获取未读消息总数
     *
     * @param callback 获取未读消息回调
     */
    void getTotalUnreadMessageCount(UnreadCountCallback callback);


    /**
     * 消息更新回调
     *
     * @param observer 观察者
     */
    void addUnReadCountChangeObserver(UnReadMessageCountChangeObserver observer);

    /**
     * 移除消息更新回调
     *
     * @param observer 观察者
     */
    void removeUnReadCountChangeObserver(UnReadMessageCountChangeObserver observer);

    /**
     * 清空消息历史记录
     *
     * @param callback 回调
     */
    void clearHistory(MessageCallback callback);

    /**
     * 删除会话列表
     *
     * @param callback 回调
     */
    void deleteConversationList(MessageCallback callback);

    /**
     * 单发文本消息
     */
    void sendTextMessage(String to, String text, MessageCallback callback);

    /**
     * 更新用户信息
     */
    void updateUserInfo(String nickName, String headImage, String birthday, String sex);
}
