/*
 * Stand-in for RongCloud IMKit's GroupConversation (not served): a group conversation, titled with
 * the group's name, its summary led by the sender's name.
 */
package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class GroupConversation extends BaseUiConversation {
    public GroupConversation(Context context, Conversation conversation) {
        super(context, conversation);
    }

    @Override
    protected void resolveTitle() {
        Group group = RongUserInfoManager.getInstance().getGroupInfo(mCore.getTargetId());
        mCore.setConversationTitle(group == null || group.getName() == null ? mCore.getTargetId() : group.getName());
        mCore.setPortraitUrl(group == null || group.getPortraitUri() == null ? "" : group.getPortraitUri().toString());
    }

    /**
     * The summary gets only the sender's name here; the kit's group row also marks a message that
     * mentions the user.
     */
    @Override
    protected String senderPrefix() {
        if (mCore.getSenderUserId() == null) {
            return null;
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(mCore.getSenderUserId());
        return (user == null ? mCore.getSenderUserId() : user.getName()) + ": ";
    }
}
