/*
 * Activity base that builds its presenter by reflection from the class ReflectUtils.getT returns
 * for generic argument 0, attaches itself as the view, and detaches it on destroy. Rx streams
 * bound through bindLifecycle or bindOnDestroy listen to a PublishSubject, and onDestroy pushes
 * the value 3 into it, so the destroy event reaches those streams before the presenter loses its
 * view.
 */
package com.gallarix.zhujubase.mvp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.dialog.LoadingDialog;
import com.gallarix.zhujubase.rx.LifecycleTransformer;
import com.gallarix.zhujubase.rx.RxUtils;
import com.gallarix.zhujubase.utils.ReflectUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public abstract class MVPActivity<P extends BasePresenter> extends BaseActivity implements
        Contract.IView {

    protected P mPresenter;

    /**
     * A PublishSubject delivers only to current subscribers, so a stream bound after onDestroy has
     * fired never sees the 3.
     */
    private final Subject<Integer> lifecycleSubject = PublishSubject.create();

    protected LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDialog = new LoadingDialog(this);
        // The presenter is created before super.onCreate, so BaseActivity code run from there can
        // already use mPresenter; if creation throws, the error is logged and mPresenter stays
        // null.
        Class<P> pClass = ReflectUtils.getT(getClass(), 0);
        if (pClass != null) {
            try {
                mPresenter = pClass.newInstance();
                mPresenter.attach(this);
            } catch (Exception e) {
                Log.e("MVPActivity", "Cannot create presenter " + pClass.getName(), e);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The event is emitted before detach so bound streams are signalled while the presenter
        // still holds its view.
        lifecycleSubject.onNext(3);
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void closeImmediately() {
        finish();
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showMessage(content);
    }

    @Override
    public void showLoadingDialog(String content) {
        mDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        mDialog.dismiss();
    }

    @Override
    public void showErrorToast(String toast) {
        ToastUtil.showMessage(toast);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle(int lifecycle) {
        return RxUtils.bindLifecycle(lifecycleSubject, lifecycle);
    }

    @Override
    public <T> LifecycleTransformer<T> bindOnDestroy() {
        return RxUtils.bindLifecycle(lifecycleSubject, 3);
    }

    @Override
    public Context getContext() {
        return MVPActivity.this;
    }
}
