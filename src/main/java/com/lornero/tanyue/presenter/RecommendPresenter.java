/*
 * Loads a recommended list and swaps a recommendation through ApiService, feeding StoreCallback.
 * The list of StoreResult goes to onStoreList, and the replacement StoreChangeResult goes to
 * onStoreChanged. These result types match StorePresenter's, but this class reports to a different
 * callback interface and uses recommendation-specific requests.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.RecomendRequest;
import com.lornero.tanyue.bean.request.RecommendChangeRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.StoreChangeResult;
import com.lornero.tanyue.bean.result.StoreResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.StoreContract;

import java.util.List;

public class RecommendPresenter extends BasePresenter<StoreContract.StoreCallback> {
    /**
     * Set once in the constructor and used by both calls. A null value leads to
     * NullPointerException in either.
     */
    ApiService api;

    public RecommendPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Takes a RecomendRequest, spelled as it stands. The whole List<StoreResult> inside the
     * BaseResult goes to the view without filtering.
     */
    public void loadRecommend(RecomendRequest request) {
        subscribe(api.getRecommend(request), new RequestSubscriber<BaseResult<List<StoreResult>>>() {
            @Override
            public void onSuccess(BaseResult<List<StoreResult>> data) {
                view.onStoreList(data);
            }
        });
    }

    /**
     * Runs independently of loadRecommend. Only a successful change response reaches
     * onStoreChanged.
     */
    public void changeRecommend(RecommendChangeRequest request) {
        subscribe(api.changeRecommend(request), new RequestSubscriber<BaseResult<StoreChangeResult>>() {
            @Override
            public void onSuccess(BaseResult<StoreChangeResult> data) {
                view.onStoreChanged(data);
            }
        });
    }
}
