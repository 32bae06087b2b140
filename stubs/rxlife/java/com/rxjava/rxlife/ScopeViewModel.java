/*
 * Stand-in for rxlife's ScopeViewModel (served only by JitPack, which this build doesn't reach):
 * an AndroidViewModel whose subscriptions, added to its scope, end when it is cleared.
 */
package com.rxjava.rxlife;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ScopeViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ScopeViewModel(@NonNull Application application) {
        super(application);
    }

    public void onScopeStart(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
