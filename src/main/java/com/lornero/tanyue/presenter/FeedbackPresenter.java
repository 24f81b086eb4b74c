/*
 * Submits user feedback and reports the reply through the generic operation view. submitFeedback
 * subscribes a RequestSubscriber to the ApiService call. Its onSuccess passes the BaseResult to
 * onOperation.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.request.FeedBackRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.OperationContract.OperationCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

/**
 * 反馈意见
 */
public class FeedbackPresenter extends BasePresenter<OperationCallback> {

    /**
     * Read on each submitFeedback call, so it must be set before the first one.
     */
    ApiService api;

    public FeedbackPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * 提交反馈意见
     **/
    public void submitFeedback(FeedBackRequest request) {
        subscribe(api.sendFeedback(request), new RequestSubscriber<BaseResult>() {

            @Override
            public void onSuccess(BaseResult json) {
                view.onOperation(json);
            }
        });
    }
}
