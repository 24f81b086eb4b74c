/*
 * Loads the recharge rules for the RechargeRuleCallback view. loadRechargeRules sends
 * api.getRechargeRule through the inherited subscribe, and onSuccess hands the BaseResult to
 * onRechargeRules unchanged.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RechargeRuleResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.RechargeRuleContract;

public class RechargeRulePresenter extends BasePresenter<RechargeRuleContract.RechargeRuleCallback> {
    ApiService api;

    public void loadRechargeRules(BaseRequest request) {
        subscribe(api.getRechargeRule(request), new RequestSubscriber<BaseResult<RechargeRuleResult>>() {
            @Override
            public void onSuccess(BaseResult<RechargeRuleResult> result) {
                view.onRechargeRules(result);
            }
        });
    }

    /**
     * Stores the service used by loadRechargeRules; a null value is not rejected here.
     */
    public RechargeRulePresenter(ApiService apiService) {
        api = apiService;
    }

}
