/*
 * Fetches the auto-buy list and sends auto-buy changes through ApiService, then passes each server
 * reply unchanged to the AutoBuyCallback view. Both methods hand the ApiService call to the
 * inherited subscribe with a RequestSubscriber. That subscriber's onSuccess is the only place the
 * view is reached.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.AutoBuyInfo;
import com.lornero.tanyue.bean.request.AutoBuyRequest;
import com.lornero.tanyue.bean.request.ChangeAutoRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.AutoBuyContract;
import com.lornero.tanyue.callback.BasePresenter;

import java.util.List;

public class AutoBuyPresenter extends BasePresenter<AutoBuyContract.AutoBuyCallback>{
    /**
     * Set once by the constructor and not null-checked, so a null service fails at the first
     * request.
     */
    ApiService api;

    public void loadAutoBuy(AutoBuyRequest request){
        subscribe(api.getAutoBuyLists(request), new RequestSubscriber<BaseResult<List<AutoBuyInfo>>>() {
            @Override
            public void onSuccess(BaseResult<List<AutoBuyInfo>> result) {
                view.onAutoBuyList(result);
            }
        });
    }

    public void changeAuto(ChangeAutoRequest request){
        subscribe(api.changeAutoBuy(request), new RequestSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Change replies go to onAutoBuyUpdate, kept apart from list replies in
                // onAutoBuyList.
                view.onAutoBuyUpdate(result);
            }
        });
    }

    public AutoBuyPresenter(ApiService apiService) {
        api = apiService;
    }
}
