package com.lornero.tanyue.api;

import rx.Subscription;

/**
 * Single-method callback that is handed the subscription of each request started for it.
 */
public interface ResultCallback {
    public void addSubscription(Subscription subscription);
}
