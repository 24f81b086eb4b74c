/*
 * Declares the view callback that receives the recharge rules as one RechargeRuleResult inside a
 * BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RechargeRuleResult;

/**
 * 充值规则回调
 */
public interface RechargeRuleContract {

    interface RechargeRuleCallback extends BaseView {

        void onRechargeRules(BaseResult<RechargeRuleResult> result);
    }
}
