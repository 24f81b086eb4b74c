package com.lornero.tanyue.callback;

import com.lornero.tanyue.api.ResultCallback;
import com.lornero.tanyue.net.subscribe.RequestExecutor;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

import rx.Observable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * This holds one view and only the most recent subscriber; detachView releases both.
 */
public class BasePresenter<T extends BaseView> {

    protected Reference<T> viewRef;

    protected T view;

    private RequestSubscriber subscription;

    /**
     * The argument must also implement BaseView, or the cast throws ClassCastException.
     */
    public void attachView(ResultCallback view) {
        viewRef = new WeakReference((BaseView) view);
        this.view = (T) viewRef.get();
    }

    protected <T> void subscribe(Observable<T> observable, RequestSubscriber<T> subscriber) {
        // Each call replaces the stored subscriber, so detachView clears only the last one.
        this.subscription = subscriber;
        RequestExecutor.execute((ResultCallback) view, observable, subscriber);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
        }
        viewRef = null;
        if (view != null) {
            view = null;
        }
        // subscription is never reset, so calling detach again clears the same listener a second
        // time.
        if (subscription != null) {
            subscription.clearListener();
        }
    }
}
