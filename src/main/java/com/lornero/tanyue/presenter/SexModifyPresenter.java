/*
 * Sends a sex-modification request through ApiService. The untyped BaseResult of a successful call
 * goes to onResult of the ResultOnlyCallback view. Only onSuccess is overridden.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.SexModifyRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.ResultOnlyContract;

public class SexModifyPresenter extends BasePresenter<ResultOnlyContract.ResultOnlyCallback> {

    /**
     * Assigned once by the constructor. If it is null, modifySex throws NullPointerException.
     */
    ApiService api;

    public SexModifyPresenter(ApiService api) {
        this.api = api;
    }

    public void modifySex(SexModifyRequest request) {
        subscribe(api.modifySex(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                // No payload type is given, so the view receives a raw BaseResult.
                view.onResult(data);
            }
        });
    }

}
