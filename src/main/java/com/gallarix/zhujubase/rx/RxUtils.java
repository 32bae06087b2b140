package com.gallarix.zhujubase.rx;

import io.reactivex.subjects.Subject;

public class RxUtils {
    /** A transformer that ends its stream when the page's lifecycle subject emits this event. */
    public static <T> LifecycleTransformer<T> bindLifecycle(Subject<Integer> lifecycleSubject, int event) {
        return new LifecycleTransformer<>(lifecycleSubject.filter(e -> e == event));
    }
}
