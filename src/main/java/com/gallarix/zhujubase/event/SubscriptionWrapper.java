/*
 * Wraps an rx Subscription whose target can be swapped later through updateActual. unsubscribe
 * forwards to the current target, then notifies an optional delegate. isUnsubscribed reports the
 * target's state, or false while none is set.
 */
package com.gallarix.zhujubase.event;

import rx.Subscription;

public class SubscriptionWrapper implements Subscription {

    private final SubscriptionDelegate delegate;
    private Subscription subscription;

    public SubscriptionWrapper(Subscription subscription, SubscriptionDelegate delegate) {
        this.subscription = subscription;
        this.delegate = delegate;
    }

    @Override
    public void unsubscribe() {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        Subscription subscription = this.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }

        // The delegate is notified even when no target is set.
        if (delegate != null) {
            delegate.onUnsubscribe();
        }
    }

    @Override
    public boolean isUnsubscribed() {
        Subscription subscription = this.subscription;
        if (subscription != null) {
            return subscription.isUnsubscribed();
        }
        return false;
    }

    public void updateActual(Subscription actual) {
        this.subscription = actual;
    }

    interface SubscriptionDelegate {

        void onUnsubscribe();
    }
}
