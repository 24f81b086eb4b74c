/*
 * Loads the user's own comments for the MyEvaluateCallback view. loadEvaluates sends
 * api.getMyComments through the inherited subscribe, and onSuccess passes the BaseResult to
 * onMyEvaluates as received.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.MyEvaluateResult;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.MyEvaluateContract;

import java.util.ArrayList;

public class MyEvaluatePresenter extends BasePresenter<MyEvaluateContract.MyEvaluateCallback> {
    ApiService api;

    public void loadEvaluates(BaseRequest request) {
        // The reply is typed as ArrayList rather than List, so the view callback must accept
        // BaseResult<ArrayList<MyEvaluateResult>>.
        subscribe(api.getMyComments(request), new RequestSubscriber<BaseResult<ArrayList<MyEvaluateResult>>>() {
            @Override
            public void onSuccess(BaseResult<ArrayList<MyEvaluateResult>> result) {
                view.onMyEvaluates(result);
            }
        });
    }

    public MyEvaluatePresenter(ApiService apiService) {
        api = apiService;
    }

}
