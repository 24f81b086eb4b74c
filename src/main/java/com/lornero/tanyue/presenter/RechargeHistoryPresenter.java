/*
 * Loads the recharge history for the RechargeHistoryCallback view. loadRechargeHistory hands
 * api.getRechargeHistory to the inherited subscribe, and the RequestSubscriber's onSuccess passes
 * the BaseResult to onRechargeHistory unchanged.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.RechargeHistoryRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RechargeHistoryResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.RechargeHistoryContract;

public class RechargeHistoryPresenter extends BasePresenter<RechargeHistoryContract.RechargeHistoryCallback> {
    ApiService api;

    public void loadRechargeHistory(RechargeHistoryRequest request) {
        subscribe(api.getRechargeHistory(request), new RequestSubscriber<BaseResult<RechargeHistoryResult>>() {
            @Override
            public void onSuccess(BaseResult<RechargeHistoryResult> result) {
                view.onRechargeHistory(result);
            }
        });
    }

    /**
     * The only constructor; the service is stored as given and every history load goes through it.
     */
    public RechargeHistoryPresenter(ApiService apiService) {
        api = apiService;
    }

}
