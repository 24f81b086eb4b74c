/*
 * Handles sign-in for the LoginCallback view: requesting a verification code, logging in by phone,
 * and logging in through a third party. Each method passes the matching ApiService call to the
 * inherited subscribe. Its RequestSubscriber forwards the successful BaseResult to the view.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.PhoneLoginRequest;
import com.lornero.tanyue.bean.request.ThirdLoginRequest;
import com.lornero.tanyue.bean.request.VerifyRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.LoginResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.LoginContract;

public class LoginPresenter extends BasePresenter<LoginContract.LoginCallback> {
    ApiService api;

    /**
     * The only constructor; the service is stored without a null check.
     */
    public LoginPresenter(ApiService apiService) {
        api = apiService;
    }

    public void verify(VerifyRequest request) {
        subscribe(api.sendVerifyCode(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onVerifyCode(result);
            }
        });
    }

    public void loginByPhone(PhoneLoginRequest request) {
        subscribe(api.loginByPhone(request), new RequestSubscriber<BaseResult<LoginResult>>() {
            @Override
            public void onSuccess(BaseResult<LoginResult> result) {
                view.onLogin(result);
            }
        });
    }

    public void loginByThird(ThirdLoginRequest request) {
        subscribe(api.loginByThirdParty(request), new RequestSubscriber<BaseResult<LoginResult>>() {
            @Override
            public void onSuccess(BaseResult<LoginResult> result) {
                // A third-party login result goes to onRegister, not onLogin, even though both
                // carry a LoginResult. View code that waits on onLogin for this path will not be
                // called.
                view.onRegister(result);
            }
        });
    }

}
