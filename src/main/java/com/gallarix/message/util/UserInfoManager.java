/*
 * Keeps in-memory id lists for privileged users, friends and online users, plus a set of intimacy
 * ids, behind one lazily created singleton. Each list has replace, append and membership methods;
 * getters hand out the live list, so a caller's changes alter the shared state. The lists accept
 * duplicates, while the intimacy set does not. A static helper picks the other party's id from a
 * conversation.
 */
package com.gallarix.message.util;

import android.text.TextUtils;

import com.gallarix.zhujubase.RXingUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserInfoManager {

    private static UserInfoManager mInstance;

    private UserInfoManager() {

    }

    public static UserInfoManager getInstance() {
        // Locks on every call, not only the first, so creating the instance is serialized across
        // threads.
        synchronized (UserInfoManager.class) {
            if (mInstance == null) {
                mInstance = new UserInfoManager();
            }
        }

        return mInstance;
    }

    /**
     * 特权用户
     **/
    private final List<String> topPrivilegeUserList = new ArrayList<>();

    public List<String> getTopPrivilegeUserList() {
        return topPrivilegeUserList;
    }

    public void setTopPrivilegeUserList(List<String> list) {
        topPrivilegeUserList.clear();
        // Clears before copying, so the list then equals the argument; a null argument makes
        // addAll throw NullPointerException after the list has already been cleared.
        topPrivilegeUserList.addAll(list);
    }

    public void addTopPrivilegeUserList(List<String> list) {
        topPrivilegeUserList.addAll(list);
    }

    public void addTopPrivilegeUser(String user) {
        // Adds without checking for an existing entry, so the same id can appear more than once.
        topPrivilegeUserList.add(user);
    }

    public void removeTopPrivilegeUser(String id) {
        // List.remove(Object) removes only the first matching entry; if the id was added twice,
        // isTopPrivilegeUser still returns true.
        topPrivilegeUserList.remove(id);
    }

    public boolean isTopPrivilegeUser(String id) {
        return topPrivilegeUserList.contains(id);
    }

    /**
     * 好友列表
     **/
    private final List<String> goodFriendList = new ArrayList<>();


    /**
     * 在线人查询
     **/
    private final List<String> onLineList = new ArrayList<>();

    public boolean isOnline(String targetId) {
        return onLineList.contains(targetId);
    }

    public List<String> getOnLineList() {
        return onLineList;
    }

    public void setOnLineList(List<String> list) {
        onLineList.clear();
        onLineList.addAll(list);
    }

    public void addOnLineList(List<String> list) {
        onLineList.addAll(list);
    }

    /**
     * 亲密度查询
     **/
    private final Set<String> intimacyList = new HashSet<>();

    /**
     * Replaces the contents of the set with the given ids. The set drops
     * duplicates.
     */
    public void setIntimacyList(List<String> list) {
        intimacyList.clear();
        intimacyList.addAll(list);
    }

    public boolean isIntimacy(String targetId) {
        return intimacyList.contains(targetId);
    }

    public List<String> getGoodFriendList() {
        return goodFriendList;
    }

    public void setGoodFriendList(List<String> list) {
        goodFriendList.clear();
        goodFriendList.addAll(list);
    }

    public void addGoodFriendList(List<String> list) {
        // Appends to the existing entries without replacing them or removing duplicates.
        goodFriendList.addAll(list);
    }

    public void addGoodFriend(String user) {
        goodFriendList.add(user);
    }

    public void removeGoodFriend(String id) {
        goodFriendList.remove(id);
    }

    public boolean isGoodFriend(String id) {
        return goodFriendList.contains(id);
    }

    /**
     * 根据用户的conversation查询
     *
     * @param conversation
     * @return
     */
    public static String getTargetUid(Conversation conversation) {
        String targetId;
        // If the current user sent it, the other party is the conversation target; otherwise the
        // sender is the other party. TextUtils.equals treats two nulls as equal and does not throw
        // on null.
        if (TextUtils.equals(conversation.getSenderUserId(), RXingUtils.getUserId())) {
            targetId = conversation.getTargetId();
        } else {
            targetId = conversation.getSenderUserId();
        }
        return targetId;
    }

}
