/*
 * Handles the sign-in screen with three independent calls through ApiService. Loading the page
 * sends SignInPageResult to onSignInPage, signing in sends an untyped result to onSignIn, and a
 * supplementary sign sends an untyped result to onSignInReward. Each call creates its own
 * subscriber and shares only the api field and the inherited view. Nothing here orders the calls.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.request.SignSupplementRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.SignInPageResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.SignInContract;

public class SignInPresenter extends BasePresenter<SignInContract.SignInCallback> {
    /**
     * Assigned by the constructor and used by all three methods. A null value makes any of them
     * throw NullPointerException.
     */
    ApiService api;

    public SignInPresenter(ApiService api) {
        this.api = api;
    }

    public void loadSignInPage(BaseRequest request) {
        subscribe(api.getSignInPage(request), new RequestSubscriber<BaseResult<SignInPageResult>>() {
            @Override
            public void onSuccess(BaseResult<SignInPageResult> data) {
                view.onSignInPage(data);
            }
        });
    }

    /**
     * Takes a plain BaseRequest and reports a raw BaseResult. It does not reload the page data, so
     * a refresh after signing in is the caller's job.
     */
    public void signIn(BaseRequest request) {
        subscribe(api.signIn(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                view.onSignIn(data);
            }
        });
    }

    /**
     * The result of a supplementary sign goes to onSignInReward, not onSignIn, so the view tells
     * the two outcomes apart by which callback fires.
     */
    public void supplementSign(SignSupplementRequest request) {
        subscribe(api.signSupplement(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                view.onSignInReward(data);
            }
        });
    }
}
