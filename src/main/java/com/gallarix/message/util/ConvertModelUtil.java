/*
 * Turns a conversation-list item into the side-panel ConversationInfo by copying the sender id and
 * portrait URL from its mCore. A null item yields an empty ConversationInfo rather than null.
 */
package com.gallarix.message.util;

import com.gallarix.zhujubase.message.ConversationInfo;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

public class ConvertModelUtil {

    /**
     * 会话列表model 转会话侧边会话model
     */
    public static ConversationInfo convertConversationInfo(BaseUiConversation uiConversation){
        ConversationInfo conversationInfo = new ConversationInfo();
        if (null != uiConversation){
            conversationInfo.setSenderUserId(uiConversation.mCore.getSenderUserId());
            conversationInfo.setAvatar(uiConversation.mCore.getPortraitUrl());
        }
        return conversationInfo;
    }

}
