/*
 * Fetches shelf contents through ApiService using a plain BaseRequest. The successful
 * BaseResult<ShelfResult> goes to the view's onShelf. Each loadShelf call uses a new subscriber.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ShelfResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.ShelfContract;

public class ShelfPresenter extends BasePresenter<ShelfContract.ShelfCallback> {
    /**
     * Set once by the constructor. A null value makes loadShelf throw NullPointerException.
     */
    ApiService api;

    public ShelfPresenter(ApiService api) {
        this.api = api;
    }

    public void loadShelf(BaseRequest request) {
        subscribe(api.getShelf(request), new RequestSubscriber<BaseResult<ShelfResult>>() {
            @Override
            public void onSuccess(BaseResult<ShelfResult> data) {
                // If no view is attached when the response arrives, view is null and this throws
                // NullPointerException.
                view.onShelf(data);
            }
        });
    }
}
