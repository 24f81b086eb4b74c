/*
 * Loads an ad and checks for an app update through ApiService, then hands each successful typed
 * response to the attached AdUpdateCallback view. loadAd ends in onAd with an AdResult payload,
 * and loadUpdate ends in onUpdate with an UpdateResult payload. Nothing here orders the two calls,
 * and each one reports through its own callback method with its own subscriber.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.AdRequest;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.AdResult;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.UpdateResult;
import com.lornero.tanyue.callback.AdUpdateContract;
import com.lornero.tanyue.callback.BasePresenter;

public class AdPresenter extends BasePresenter<AdUpdateContract.AdUpdateCallback> {
    /**
     * Shared by both calls and assigned only in the constructor. A null value makes loadAd or
     * loadUpdate throw NullPointerException.
     */
    ApiService api;

    public AdPresenter(ApiService api) {
        this.api = api;
    }

    public void loadAd(AdRequest request) {
        subscribe(api.getAd(request), new RequestSubscriber<BaseResult<AdResult>>() {
            @Override
            public void onSuccess(BaseResult<AdResult> data) {
                view.onAd(data);
            }
        });
    }

    /**
     * Takes a plain BaseRequest, not a dedicated request type. Only a success reaches onUpdate.
     */
    public void loadUpdate(BaseRequest request) {
        subscribe(api.checkUpdate(request), new RequestSubscriber<BaseResult<UpdateResult>>() {
            @Override
            public void onSuccess(BaseResult<UpdateResult> data) {
                view.onUpdate(data);
            }
        });
    }
}
