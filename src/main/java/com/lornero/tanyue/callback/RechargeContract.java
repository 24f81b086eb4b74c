/*
 * Declares the view callback for recharging: the available recharge types arrive as an ArrayList
 * of RechargeTypeResult, and the reply to a sent order arrives as an OrderSendResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.OrderSendResult;
import com.lornero.tanyue.bean.result.RechargeTypeResult;

import java.util.ArrayList;

/**
 * 充值回调
 */
public interface RechargeContract {

    interface RechargeCallback extends BaseView {

        void onRechargeTypes(BaseResult<ArrayList<RechargeTypeResult>> result);

        void onOrderSent(BaseResult<OrderSendResult> result);
    }
}
