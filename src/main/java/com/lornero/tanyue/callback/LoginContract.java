package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.LoginResult;

/**
 * 登录回调
 */
public interface LoginContract {

    /**
     * Login and register both deliver a LoginResult, while the verification code reply is an untyped BaseResult.
     */
    interface LoginCallback extends BaseView {

        void onVerifyCode(BaseResult result);

        void onLogin(BaseResult<LoginResult> result);

        void onRegister(BaseResult<LoginResult> result);
    }
}
