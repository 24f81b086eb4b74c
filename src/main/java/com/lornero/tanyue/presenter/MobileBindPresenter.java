/*
 * Drives mobile binding with two calls through ApiService. verify asks for a verification code and
 * reports to onFirst, and bindMobile submits the binding and reports to onSecond. The class does
 * not enforce calling verify before bindMobile, so any order comes from the caller. Both share
 * only the api field and the inherited view.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.MobileBindRequest;
import com.lornero.tanyue.bean.request.VerifyRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.DualResultContract;

public class MobileBindPresenter extends BasePresenter<DualResultContract.DualResultCallback> {
    /**
     * Set by the constructor. A null value makes both methods throw NullPointerException.
     */
    ApiService api;

    public MobileBindPresenter(ApiService api) {
        this.api = api;
    }

    public void verify(VerifyRequest request) {
        subscribe(api.sendVerifyCode(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                view.onFirst(data);
            }
        });
    }

    /**
     * Runs independently of verify. A successful bind is forwarded unchanged to onSecond.
     */
    public void bindMobile(MobileBindRequest request) {
        subscribe(api.bindMobile(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                view.onSecond(data);
            }
        });
    }
}
