/*
 * Callback reporting one of three outcomes: success, failure with a message, or cancellation.
 */
package com.gallarix.zhujubase.utils;

public interface OnResponseListener {
    void onSuccess();

    void onFail(String msg);

    void onCancel();

}
