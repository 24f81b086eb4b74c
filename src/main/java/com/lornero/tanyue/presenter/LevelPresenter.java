/*
 * Loads the level rules and passes the reply to the LevelCallback view. loadLevels sends
 * api.getLevelRules through the inherited subscribe, and the RequestSubscriber's onSuccess hands
 * the list result to onLevels unchanged.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.LevelInfo;
import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.LevelContract;

import java.util.List;

public class LevelPresenter extends BasePresenter<LevelContract.LevelCallback> {
    ApiService api;

    public void loadLevels(BaseRequest request) {
        subscribe(api.getLevelRules(request), new RequestSubscriber<BaseResult<List<LevelInfo>>>() {
            @Override
            public void onSuccess(BaseResult<List<LevelInfo>> result) {
                view.onLevels(result);
            }
        });
    }

    /**
     * The service is stored as given, with no null check; every load uses it.
     */
    public LevelPresenter(ApiService apiService) {
        api = apiService;
    }

}
