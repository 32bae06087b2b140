/*
 * Holds one process-wide list of conversation list handlers and runs them in registration order
 * over the same list. The lists they return are ignored, so each handler must change the passed
 * list in place. Later handlers see the earlier handlers' changes.
 */
package com.gallarix.message.conversation;

import android.content.Context;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @Description 会话列表消息处理
 */
public class ReceiptHandlerContainer {

    private final List<IReceiptHandler> mHandlers = new CopyOnWriteArrayList();
    /**
     * Static context that CustomConversationReceiptHandler reads when it builds its placeholder
     * conversation. It must be assigned before the handlers run.
     */
    public static Context mContext;
    private ReceiptHandlerContainer() {
    }

    public void registerMessageReceiptHandler(IReceiptHandler iHandler) {
        this.mHandlers.add(iHandler);
    }

    public void removeAll() {
        this.mHandlers.clear();
    }

    public void unRegisterMessageReceiptHandler(IReceiptHandler iHandler) {
        this.mHandlers.remove(iHandler);
    }

    public List<IReceiptHandler> getReceiptHandlerList() {
        return this.mHandlers;
    }

    /**
     * The single instance is created on the first getInstance call, when this holder class is
     * initialized.
     */
    private static class ReceiptHandlerContainerHolder {
        private static final ReceiptHandlerContainer mSington = new ReceiptHandlerContainer();
    }

    public static ReceiptHandlerContainer getInstance() {
        return ReceiptHandlerContainerHolder.mSington;
    }

    /**
     * 调用消息接收者处理接口
     *
     * @param conversations 原始会话消息列表
     */
    public void handleReceipts(List<BaseUiConversation> conversations) {
        for (IReceiptHandler handler : mHandlers) {
            handler.handleReceipt(conversations);
        }
    }

}
