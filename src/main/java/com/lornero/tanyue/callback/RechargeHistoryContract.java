/*
 * Declares the view callback that receives the recharge history as one RechargeHistoryResult
 * wrapped in a BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RechargeHistoryResult;

/**
 * 充值记录回调
 */
public interface RechargeHistoryContract {

    interface RechargeHistoryCallback extends BaseView {

        void onRechargeHistory(BaseResult<RechargeHistoryResult> result);
    }
}
