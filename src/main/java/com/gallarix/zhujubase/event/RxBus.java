/*
 * One shared instance, made lazily under double-checked locking on a volatile field, sends every
 * event through one serialized subject that each observer filters by type. post records the event
 * as the latest of its exact class before emitting it. The sticky subscribe method puts that
 * record in front of the live stream. Exceptions thrown by an observer's action are logged and
 * swallowed, so one failing call does not end that subscription.
 */
package com.gallarix.zhujubase.event;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's event bus (RxJava 1). Observers run on the thread that posts. The last event of each
 * type is kept, so a sticky observer also gets the one posted before it subscribed.
 */
public class RxBus {
    private static final String TAG = "RxBus";
    private static volatile RxBus defaultInstance;
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        // Keyed by the exact runtime class, so a sticky lookup for a superclass does not find it,
        // while ofType below does deliver subclasses. A null event throws here before anything is
        // emitted.
        stickyEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Subscription observerRxBus(Class<T> eventType, Action1<T> onNext) {
        return bus.ofType(eventType).subscribe(event -> {
            try {
                onNext.call(event);
            } catch (RuntimeException e) {
                Log.e(TAG, "observer failed", e);
            }
        }, e -> Log.e(TAG, "observer failed", e));
    }

    public <T> Subscription observerRxBusSticky(Class<T> eventType, Action1<T> onNext) {
        Object sticky = stickyEvents.get(eventType);
        Observable<T> events = bus.ofType(eventType);
        if (sticky != null) {
            events = events.startWith(eventType.cast(sticky));
        }
        return events.subscribe(event -> {
            try {
                onNext.call(event);
            } catch (RuntimeException e) {
                Log.e(TAG, "observer failed", e);
            }
        }, e -> Log.e(TAG, "observer failed", e));
    }

    public void removeStickyEvent(Class<?> eventType) {
        stickyEvents.remove(eventType);
    }
}
