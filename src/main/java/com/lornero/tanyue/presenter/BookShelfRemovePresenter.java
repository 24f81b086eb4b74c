/*
 * Sends a request to remove books from the shelf through ApiService. The untyped BaseResult of a
 * successful call goes to the view's onResult. Only onSuccess is overridden, so other outcomes are
 * left to RequestSubscriber.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.BookShelfRemoveRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.SimpleResultContract;

public class BookShelfRemovePresenter extends BasePresenter<SimpleResultContract.SimpleResultCallback> {

    /**
     * Assigned once in the constructor. If it is null, removeFromShelf throws NullPointerException
     * before subscribing.
     */
    ApiService api;

    public BookShelfRemovePresenter(ApiService api) {
        this.api = api;
    }

    public void removeFromShelf(BookShelfRemoveRequest request) {
        subscribe(api.removeBooks(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                // Throws NullPointerException if no view is attached when the response arrives.
                view.onResult(data);
            }
        });
    }
}
