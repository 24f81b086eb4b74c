/*
 * Loads a ranking list for the RankCallback view. loadRank sends api.getRank through the inherited
 * subscribe, and the RequestSubscriber's onSuccess forwards the list result to onRanks as
 * received.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.RankRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RankResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.RankContract;

import java.util.List;

public class RankPresenter extends BasePresenter<RankContract.RankCallback> {
    ApiService api;

    public void loadRank(RankRequest request) {
        subscribe(api.getRank(request), new RequestSubscriber<BaseResult<List<RankResult>>>() {
            @Override
            public void onSuccess(BaseResult<List<RankResult>> result) {
                view.onRanks(result);
            }
        });
    }

    /**
     * The service is kept as given, without a null check; loadRank depends on it.
     */
    public RankPresenter(ApiService apiService) {
        api = apiService;
    }

}
