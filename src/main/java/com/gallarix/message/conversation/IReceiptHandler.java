package com.gallarix.message.conversation;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

import java.util.List;

/**
 * @Description 消息回执处理接口
 */
public interface IReceiptHandler {

    /**
     * @Description 消息回执处理，替换列表项内容
     * @param conversations 需要处理的列表项
     */
    List<BaseUiConversation> handleReceipt(List<BaseUiConversation> conversations);

}
