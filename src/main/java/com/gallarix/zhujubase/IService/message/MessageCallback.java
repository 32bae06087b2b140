/*
 * Reports success, or failure with an error code and message.
 */
package com.gallarix.zhujubase.IService.message;

public interface MessageCallback {
    void onSuccess();
    void onError(int errorCode, String errorMessage);
}
