/*
 * Shared in-memory holder for a few values about the current conversation. It has plain getters
 * and setters with no persistence, and the values read as null, false and 0 until someone sets
 * them.
 */
package com.gallarix.message;

/**
 * 缓存一些和会话相关的信息
 */
public class ConversationCache {
    private static ConversationCache mInstance;

    private String userId;
    private boolean unlock;
    private int canHearVoiceTimes;
    private boolean canSendVoice;


    /**
     * Lazily creates the instance on the first call and returns that same object afterwards.
     */
    public static ConversationCache getInstance() {
        if (mInstance == null) {
            mInstance = new ConversationCache();
        }
        return mInstance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public int getCanHearVoiceTimes() {
        return canHearVoiceTimes;
    }

    public void setCanHearVoiceTimes(int canHearVoiceTimes) {
        this.canHearVoiceTimes = canHearVoiceTimes;
    }

    public boolean isCanSendVoice() {
        return canSendVoice;
    }

    public void setCanSendVoice(boolean canSendVoice) {
        this.canSendVoice = canSendVoice;
    }
}
