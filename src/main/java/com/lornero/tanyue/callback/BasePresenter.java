/*
 * Binds a presenter to one view and sends its requests through RequestExecutor, recording each
 * subscriber so that detachView can reach it. attachView must come before subscribe, because
 * subscribe hands the current view field to the executor.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.api.ResultCallback;
import com.lornero.tanyue.net.subscribe.RequestExecutor;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

import rx.Observable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This holds one view and the subscribers of its requests; detachView releases them all.
 */
public class BasePresenter<T extends BaseView> {

    protected Reference<T> viewRef;

    protected T view;

    private List<RequestSubscriber> subscriptions = new ArrayList<>();

    public void attachView(ResultCallback view) {
        // The view is held both weakly in viewRef and strongly in view, so it stays reachable
        // until detachView clears the strong field.
        viewRef = new WeakReference((BaseView) view);
        this.view = (T) viewRef.get();
    }

    protected <T> void subscribe(Observable<T> observable, RequestSubscriber<T> subscriber) {
        this.subscriptions.add(subscriber);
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
        // Every subscriber recorded since attach gets clearListener before the list is emptied.
        for (RequestSubscriber subscription : subscriptions) {
            subscription.clearListener();
        }
        subscriptions.clear();
    }
}
