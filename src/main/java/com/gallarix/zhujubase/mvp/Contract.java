/*
 * Declares what a presenter may ask of its view (closing, toasts, a loading dialog, Rx lifecycle
 * binding, a Context) and the attach and detach pair every presenter must support.
 */
package com.gallarix.zhujubase.mvp;

import android.content.Context;

import com.gallarix.zhujubase.rx.LifecycleTransformer;

public interface Contract {
    interface IView {
        void close();

        void closeImmediately();

        void showToast(String content);

        void showLoadingDialog(String content);

        void dismissLoadingDialog();

        void showErrorToast(String toast);

        <T> LifecycleTransformer<T> bindLifecycle(int lifecycle);

        <T> LifecycleTransformer<T> bindOnDestroy();

        Context getContext();
    }

    interface IPresenter<V extends IView> {
        void attach(V view);

        void detach();
    }
}
