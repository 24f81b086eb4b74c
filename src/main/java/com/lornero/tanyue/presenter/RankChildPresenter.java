/*
 * Loads a child ranking for the RankChildCallback view. loadRankChild sends api.getRankChild
 * through the inherited subscribe, and the RequestSubscriber's onSuccess passes the BaseResult to
 * onRankChild unchanged.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.RankChildRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RankChildResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.RankChildContract;

public class RankChildPresenter extends BasePresenter<RankChildContract.RankChildCallback> {
    ApiService api;

    /**
     * Stores the service for every load; it is not null-checked here.
     */
    public RankChildPresenter(ApiService apiService) {
        api = apiService;
    }

    public void loadRankChild(RankChildRequest request) {
        subscribe(api.getRankChild(request), new RequestSubscriber<BaseResult<RankChildResult>>() {
            @Override
            public void onSuccess(BaseResult<RankChildResult> result) {
                view.onRankChild(result);
            }
        });
    }

}
