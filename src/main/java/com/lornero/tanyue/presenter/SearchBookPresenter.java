/*
 * Runs a book search through ApiService and passes the successful BaseResult<SearchResult> to the
 * view's onSearch. Each searchBook call starts its own subscription with a fresh subscriber.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.bean.request.SearchBookRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.SearchResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.SearchContract;

public class SearchBookPresenter extends BasePresenter<SearchContract.SearchCallback> {
    /**
     * Assigned by the constructor. A null value makes searchBook throw NullPointerException.
     */
    ApiService api;

    public SearchBookPresenter(ApiService api) {
        this.api = api;
    }

    public void searchBook(SearchBookRequest request) {
        subscribe(api.searchBook(request), new RequestSubscriber<BaseResult<SearchResult>>() {
            @Override
            public void onSuccess(BaseResult<SearchResult> data) {
                // Throws NullPointerException if the view is detached, leaving view null, when the
                // response arrives.
                view.onSearch(data);
            }
        });
    }
}
