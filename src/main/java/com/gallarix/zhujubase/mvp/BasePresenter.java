/*
 * Base for presenters that holds the attached view between attach and detach and hands out a
 * destroy-bound transformer, which it takes from the view while one is attached.
 */
package com.gallarix.zhujubase.mvp;

import com.gallarix.zhujubase.rx.LifecycleTransformer;

import io.reactivex.Observable;

public abstract class BasePresenter<V extends Contract.IView> implements Contract.IPresenter<V> {

    protected V mView;

    @Override
    public void attach(V view) {
        mView = view;
    }

    @Override
    public void detach() {
        mView = null;
    }

    public <T> LifecycleTransformer<T> bindOnDestroy() {

        // After detach, or before attach, the transformer is built around an Observable that emits
        // one item at once instead of the view's lifecycle.
        if (mView == null) {
            return new LifecycleTransformer<T>(Observable.just(new Object()));
        }
        return mView.bindOnDestroy();
    }
}
