/*
 * Conversation list adapter that replaces its data by refilling the inherited mDataList in place
 * and then redrawing the whole list.
 */
package com.gallarix.message.adapter;

import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @Description 自定义消息列表适配器
 */
public class MessageListAdapter extends ConversationListAdapter {
    @Override
    public void setDataCollection(List<BaseUiConversation> collection) {
        // The list is created only once; later calls clear and refill it, so the inherited field
        // keeps pointing at one list instance across updates.
        if (mDataList == null) {
            mDataList = new CopyOnWriteArrayList<>();
        }
        mDataList.clear();
        mDataList.addAll(collection);
        notifyDataSetChanged();
    }
}
