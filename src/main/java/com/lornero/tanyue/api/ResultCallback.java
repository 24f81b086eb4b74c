package com.lornero.tanyue.api;

import rx.Subscription;

/**
 * Single-method callback that is invoked with the response of type Subscription.
 */
public interface ResultCallback {
    public void onResult(Subscription response);
}
