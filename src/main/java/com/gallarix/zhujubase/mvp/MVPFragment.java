/*
 * Gives the fragment the presenter, loading-dialog and toast side of Contract.IView. onCreate
 * creates and attaches the presenter before super.onCreate runs, and makes the LoadingDialog after
 * it. onDestroy emits 3 on the lifecycle subject, the value bindOnDestroy passes to
 * RxUtils.bindLifecycle, and only then detaches the presenter. close and closeImmediately both
 * finish the host activity.
 */
package com.gallarix.zhujubase.mvp;

import android.os.Bundle;
import android.util.Log;

import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.base.BaseFragment;
import com.gallarix.zhujubase.dialog.LoadingDialog;
import com.gallarix.zhujubase.rx.LifecycleTransformer;
import com.gallarix.zhujubase.rx.RxUtils;
import com.gallarix.zhujubase.utils.ReflectUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The fragment form of MVPActivity: builds the presenter from the class given by ReflectUtils.getT
 * at index 0 and attaches this fragment as its view.
 */
public abstract class MVPFragment<P extends BasePresenter> extends BaseFragment implements
        Contract.IView {

    protected P mPresenter;

    /**
     * A PublishSubject delivers only values emitted after subscribing, so a stream bound after
     * onDestroy has emitted 3 never sees it.
     */
    private final Subject<Integer> lifecycleSubject = PublishSubject.create();

    protected LoadingDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Class<P> pClass = ReflectUtils.getT(getClass(), 0);
        if (pClass != null) {
            try {
                mPresenter = pClass.newInstance();
                mPresenter.attach(this);
            } catch (Exception e) {
                Log.e("MVPFragment", "Cannot create presenter " + pClass.getName(), e);
            }
        }
        super.onCreate(savedInstanceState);
        mDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(3);
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void closeImmediately() {
        getActivity().finish();
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showMessage(content);
    }

    @Override
    public void showLoadingDialog(String content) {
        // The content text is not shown; only the dialog made in onCreate appears.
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
}
