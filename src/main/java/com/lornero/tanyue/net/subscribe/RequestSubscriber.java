/*
 * Rx subscriber base that passes each emitted value to onSuccess and turns any error into a
 * COMMON_HTTP_ERROR report to an optional ResponseCallback.
 */
package com.lornero.tanyue.net.subscribe;

import com.lornero.tanyue.api.ResponseCallback;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.MyLogger;

import rx.Subscriber;

public class RequestSubscriber<T> extends Subscriber<T> {

    private ResponseCallback listener;

    public void setListener(ResponseCallback listener) {
        this.listener = listener;
    }

    /**
     * Dropping the listener stops any later error reports from reaching it.
     */
    public void clearListener() {
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The error message is logged as a warning before the listener is notified.
        MyLogger.getLogger(getClass().getName()).w(e.getMessage());
        reportError();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * Empty hook for subclasses; onNext calls it once for every emitted item.
     */
    public void onSuccess(T t){
    }

    /**
     * Does nothing when no listener was set or when it has been cleared.
     */
    public void reportError(){
        if (listener != null) {
            listener.onResult(ErrorCodes.COMMON_HTTP_ERROR, "");
        }
    }
}
