/*
 * Loads a store list and switches the store index through ApiService, reporting to
 * StoreSwitchCallback. The List<StoreResult> goes to onStoreSwitchList, and the StoreChangeResult
 * goes to onStoreSwitched. It uses the same result types as RecommendPresenter but different
 * requests, StoreRequest and StoreChangeRequest, and a different callback contract, so the two
 * presenters are not interchangeable.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.StoreChangeRequest;
import com.lornero.tanyue.bean.request.StoreRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.StoreChangeResult;
import com.lornero.tanyue.bean.result.StoreResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.StoreSwitchContract;

import java.util.List;

public class StorePresenter extends BasePresenter<StoreSwitchContract.StoreSwitchCallback> {
    /**
     * Set once by the constructor. A null value makes either method throw NullPointerException.
     */
    ApiService api;

    public StorePresenter(ApiService api) {
        this.api = api;
    }

    /**
     * The list is passed on still wrapped in BaseResult, without filtering or unpacking.
     */
    public void loadStore(StoreRequest request) {
        subscribe(api.getStore(request), new RequestSubscriber<BaseResult<List<StoreResult>>>() {
            @Override
            public void onSuccess(BaseResult<List<StoreResult>> data) {
                view.onStoreSwitchList(data);
            }
        });
    }

    /**
     * Calls changeStoreIndex. It runs independently of loadStore, and only a success reaches
     * onStoreSwitched.
     */
    public void changeStore(StoreChangeRequest request) {
        subscribe(api.changeStoreIndex(request), new RequestSubscriber<BaseResult<StoreChangeResult>>() {
            @Override
            public void onSuccess(BaseResult<StoreChangeResult> data) {
                view.onStoreSwitched(data);
            }
        });
    }
}
