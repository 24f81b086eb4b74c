/*
 * Declares the view callback for signing in: the page data arrives as a SignInPageResult, while
 * the sign-in and reward replies are untyped.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.SignInPageResult;

/**
 * 签到回调
 */
public interface SignInContract {

    interface SignInCallback extends BaseView {

        void onSignInPage(BaseResult<SignInPageResult> result);

        void onSignIn(BaseResult result);

        void onSignInReward(BaseResult result);
    }
}
