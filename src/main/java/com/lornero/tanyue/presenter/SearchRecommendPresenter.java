/*
 * Loads search recommendations through ApiService using a plain BaseRequest. The list of
 * SearchRecomandResult inside a successful BaseResult goes to onSearchRecommend. Only onSuccess is
 * overridden, so other outcomes are left to RequestSubscriber.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.SearchRecomandResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.SearchRecommendContract;

import java.util.List;

public class SearchRecommendPresenter extends BasePresenter<SearchRecommendContract.SearchRecommendCallback> {
    /**
     * Set by the constructor. A null value makes loadSearchRecommend throw NullPointerException.
     */
    ApiService api;

    public SearchRecommendPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * The list is forwarded still wrapped in BaseResult, so the view unpacks and checks it.
     */
    public void loadSearchRecommend(BaseRequest request) {
        subscribe(api.getSearchRecommend(request), new RequestSubscriber<BaseResult<List<SearchRecomandResult>>>() {
            @Override
            public void onSuccess(BaseResult<List<SearchRecomandResult>> data) {
                view.onSearchRecommend(data);
            }
        });
    }
}
