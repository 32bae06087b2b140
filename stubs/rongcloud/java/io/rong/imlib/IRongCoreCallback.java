/*
 * Stand-in for RongCloud IMLib's IRongCoreCallback (not served): the core client's callbacks.
 * onCallback is where an answer arrives; by default it hands the value on to onSuccess.
 */
package io.rong.imlib;

public class IRongCoreCallback {
    public abstract static class ResultCallback<T> {
        public void onCallback(T t) {
            onSuccess(t);
        }

        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }
}
