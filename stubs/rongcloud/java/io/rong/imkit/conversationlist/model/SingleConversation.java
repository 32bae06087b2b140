/*
 * Stand-in for RongCloud IMKit's SingleConversation (not served): a private conversation, titled
 * with the other user's name (their id until the app provides the name).
 */
package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class SingleConversation extends BaseUiConversation {
    public SingleConversation(Context context, Conversation conversation) {
        super(context, conversation);
    }

    @Override
    protected void resolveTitle() {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(mCore.getTargetId());
        mCore.setConversationTitle(user == null || user.getName() == null ? mCore.getTargetId() : user.getName());
        mCore.setPortraitUrl(user == null || user.getPortraitUri() == null ? "" : user.getPortraitUri().toString());
    }
}
