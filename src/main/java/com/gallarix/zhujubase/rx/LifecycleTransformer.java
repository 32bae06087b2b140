package com.gallarix.zhujubase.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Ends a stream when the lifecycle observable emits (the page reached the bound event).
 */
public class LifecycleTransformer<T> implements ObservableTransformer<T, T> {
    private final Observable<?> lifecycle;

    public LifecycleTransformer(Observable<?> lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(lifecycle);
    }
}
