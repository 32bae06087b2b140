/*
 * Stand-in for RongCloud IMKit's RongIM (not served): initialises and connects the stand-in client
 * and sends through it; the current user's and others' names and portraits go to the kit's cache.
 */
package io.rong.imkit;

import android.app.Application;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appKey) {
        RongIMClient.init(application, appKey);
        RongUserInfoManager.getInstance().clear();
        // names and portraits that arrive with messages go to the kit's cache
        IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                UserInfo sender = message.getContent().getUserInfo();
                if (sender != null && RongUserInfoManager.getInstance().getUserInfo(sender.getUserId()) == null) {
                    RongUserInfoManager.getInstance().refreshUserInfoCache(sender);
                }
                return false;
            }
        });
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        RongUserInfoManager.getInstance().clear();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        IMCenter.getInstance().sendMediaMessage(message, pushContent, pushData, callback);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongIMClient.getInstance().setCurrentUserInfo(userInfo);
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public void setMessageAttachedUserInfo(boolean attach) {
        RongIMClient.getInstance().setMessageAttachedUserInfo(attach);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().refreshGroupInfoCache(group);
    }
}
