/*
 * Process-wide holder, reached through a lazily created singleton, for the conversation list and
 * for ids of users whose messages are unreplied. The conversation list is a plain ArrayList with
 * no locking. The unreplied ids live in a CopyOnWriteArrayList, so reads and writes can come from
 * different threads. Both getters return the live lists, so a caller's changes show up here.
 */
package com.gallarix.message.util;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationMessageManager {

    // 聊天列表
    private List<BaseUiConversation> conversationList = new ArrayList<>();

    // 消息未回复用户列表
    private final CopyOnWriteArrayList<String> unReplyUidList = new CopyOnWriteArrayList<>();

    private ConversationMessageManager() {}
    /**
     * volatile plus the double-checked lock in getInstance mean only one instance is built and
     * every thread sees it fully constructed.
     */
    private static volatile ConversationMessageManager mInstance;
    public static ConversationMessageManager getInstance() {
        if (mInstance == null) {
            synchronized (ConversationMessageManager.class) {
                if (mInstance == null) {
                    mInstance = new ConversationMessageManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化全部的会话列表
     * @param conversationList
     */
    public void initConversation(List<BaseUiConversation> conversationList){
        // Copies the given items into the existing list. A null or empty argument just leaves the
        // list cleared.
        this.conversationList.clear();
        if (conversationList != null && !conversationList.isEmpty()){
            this.conversationList.addAll(conversationList);
        }
    }

    /**
     * 获取全部的会话列表
     * @return
     */
    public List<BaseUiConversation> getConversationList() {
        return conversationList;
    }

    /**
     * 设置全部的会话列表
     * @param conversationList
     */
    public void setConversationList(List<BaseUiConversation> conversationList){
        // Adopts the caller's list itself rather than copying it. It first clears the old list,
        // which also empties any reference earlier returned by getConversationList. Null, empty,
        // or the same list leaves everything unchanged.
        if (conversationList != null && !conversationList.isEmpty() && conversationList != this.conversationList){
            this.conversationList.clear();
            this.conversationList = conversationList;
        }
    }

    /**
     * 获取会话列表大小
     * @return
     */
    public int getConversationSize(){
        return conversationList.size();
    }

    public BaseUiConversation getFirstConversation(){
        // Throws IndexOutOfBoundsException when the list is empty, so check getConversationSize
        // first.
        return conversationList.get(0);
    }


    // 未回复用户列表相关
    public List<String> getUnReplyList() {
        return unReplyUidList;
    }
    // 设置未回复用户列表
    public void setUnReplyList(List<String> uid) {
        // A null or empty argument is ignored rather than clearing the list; use cleanUnReplyList
        // to empty it.
        if (uid != null && !uid.isEmpty()){
            unReplyUidList.clear();
            unReplyUidList.addAll(uid);
        }
    }

    public void cleanUnReplyList(){
        unReplyUidList.clear();
    }


    public void addUnReplyUid(String uid){
        // No duplicate check, so the same uid can be stored more than once.
        unReplyUidList.add(uid);
    }
}
