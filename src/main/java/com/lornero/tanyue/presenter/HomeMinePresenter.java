/*
 * Loads the member home data for the HomeMineCallback view. loadHomeMine hands api.getMemberHome
 * to the inherited subscribe, and the RequestSubscriber's onSuccess passes the BaseResult to
 * onHomeMine unchanged.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.HomeMineResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.HomeMineContract;

public class HomeMinePresenter extends BasePresenter<HomeMineContract.HomeMineCallback> {
    ApiService api;

    public void loadHomeMine(BaseRequest request) {
        subscribe(api.getMemberHome(request), new RequestSubscriber<BaseResult<HomeMineResult>>() {
            @Override
            public void onSuccess(BaseResult<HomeMineResult> result) {
                view.onHomeMine(result);
            }
        });
    }

    /**
     * Stores the service every call goes through; a null service is not rejected here and fails at
     * the first load.
     */
    public HomeMinePresenter(ApiService apiService) {
        api = apiService;
    }

}
