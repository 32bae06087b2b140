/*
 * Receives the new unread count on each change, or an error.
 */
package com.gallarix.zhujubase.IService.message;

public interface UnReadMessageCountChangeObserver {
    void onChange(int unreadCount);
    void onError(int errorCode, String errorMessage);
}
