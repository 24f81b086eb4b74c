/*
 * Starts one Rx request by first checking network availability, then subscribing the given
 * subscriber with the work on the io scheduler and the results on the Android main thread. The
 * resulting subscription is registered with the callback.
 */
package com.lornero.tanyue.net.subscribe;

import com.lornero.tanyue.api.ResponseCallback;
import com.lornero.tanyue.api.ResultCallback;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestExecutor {

    public static <T> void execute(ResultCallback callback, Observable<T> observable, RequestSubscriber<T> subscriber){
        ResponseCallback listener = null;
        // Only a ResponseCallback is wired into the subscriber, so a plain ResultCallback receives
        // no error reports.
        if(callback instanceof ResponseCallback){
            listener = (ResponseCallback) callback;
            subscriber.setListener(listener);
        }
        if(!Utils.isNetworkAvailable()){
            // no network available
            if(listener != null){
                // When offline, the observable is never subscribed; a ResponseCallback gets
                // NET_BREAK_OFF with an empty message, and other callbacks get nothing.
                listener.onResult(ErrorCodes.NET_BREAK_OFF, "");
            }
        }else{
            // The subscription is handed to the callback, so the callback must be non-null here or
            // a NullPointerException is thrown.
            callback.addSubscription(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber));
        }
    }
}
