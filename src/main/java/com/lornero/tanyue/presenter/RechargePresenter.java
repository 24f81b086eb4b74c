/*
 * Fetches the list of recharge types and creates recharge orders through ApiService, forwarding
 * successful responses to RechargeCallback. The type list arrives as BaseResult of
 * ArrayList<RechargeTypeResult> at onRechargeTypes. A new order arrives as
 * BaseResult<OrderSendResult> at onOrderSent. Each call uses its own subscriber, so the two share
 * only the api field and the inherited view.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.request.OrderSendRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.OrderSendResult;
import com.lornero.tanyue.bean.result.RechargeTypeResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.RechargeContract;

import java.util.ArrayList;

public class RechargePresenter extends BasePresenter<RechargeContract.RechargeCallback> {
    /**
     * Assigned once by the constructor. If it is null, either method throws NullPointerException.
     */
    ApiService api;

    public RechargePresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Takes a plain BaseRequest. The concrete ArrayList type in the subscriber must match the type
     * that getRechargeType declares.
     */
    public void loadRechargeTypes(BaseRequest request) {
        subscribe(api.getRechargeType(request), new RequestSubscriber<BaseResult<ArrayList<RechargeTypeResult>>>() {
            @Override
            public void onSuccess(BaseResult<ArrayList<RechargeTypeResult>> data) {
                view.onRechargeTypes(data);
            }
        });
    }

    /**
     * Each call sends a fresh createRechargeOrder request. Nothing here prevents or merges
     * duplicates, so calling it twice submits two orders.
     */
    public void sendOrder(OrderSendRequest request) {
        subscribe(api.createRechargeOrder(request), new RequestSubscriber<BaseResult<OrderSendResult>>() {
            @Override
            public void onSuccess(BaseResult<OrderSendResult> data) {
                view.onOrderSent(data);
            }
        });
    }
}
