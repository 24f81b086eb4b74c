/*
 * Sends a nickname change and reports the reply through the shared GenericResultCallback view
 * rather than a dedicated contract. The BaseResult from modifyNickName reaches onGenericResult
 * unchanged.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.NickModifyRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.GenericResultContract;

public class NickModifyPresenter extends BasePresenter<GenericResultContract.GenericResultCallback> {
    ApiService api;

    /**
     * Requires the service up front; it is stored without a null check.
     */
    public NickModifyPresenter(ApiService apiService) {
        api = apiService;
    }

    public void modifyNick(NickModifyRequest request) {
        subscribe(api.modifyNickName(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onGenericResult(result);
            }
        });
    }

}
