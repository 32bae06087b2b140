/*
 * Delivers one unread total asynchronously, or an error code with message.
 */
package com.gallarix.zhujubase.IService.message;

public interface UnreadCountCallback {
    void onSuccess(int unreadCount);
    void onError(int errorCode, String errorMessage);
}
