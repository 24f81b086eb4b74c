/*
 * Sends two account requests through the injected ApiService and hands each successful response to
 * the attached view. A verification code request ends in onFirstResult, and a third-party unbind
 * ends in onSecondResult. Both go through the inherited subscribe method with a subscriber that
 * overrides only onSuccess, so every other outcome is left to RequestSubscriber.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.UnbindRequest;
import com.lornero.tanyue.bean.request.VerifyRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.PairResultContract;

public class AccountPresenter extends BasePresenter<PairResultContract.PairResultCallback> {
    /**
     * Set once by the constructor and used by both calls. If it is null, either call throws
     * NullPointerException before subscribe is reached.
     */
    ApiService api;

    public AccountPresenter(ApiService api) {
        this.api = api;
    }

    public void verify(VerifyRequest request) {
        subscribe(api.sendVerifyCode(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                // view is the inherited field. If it is still null when the response arrives, this
                // line throws NullPointerException.
                view.onFirstResult(data);
            }
        });
    }

    public void unbind(UnbindRequest request) {
        subscribe(api.unbindThirdParty(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                view.onSecondResult(data);
            }
        });
    }
}
