/*
 * Loads the category list and passes it to the classify view. loadClassify subscribes a
 * RequestSubscriber to the ApiService call. On success, the BaseResult wrapping a ClassifyResult
 * goes to onClassify unchanged.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ClassifyResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.ClassifyContract.ClassifyCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

/**
 * 分类
 */
public class ClassifyPresenter extends BasePresenter<ClassifyCallback> {

    ApiService api;

    public ClassifyPresenter(ApiService api) {
        this.api = api;
    }

    //加载分类
    public void loadClassify(BaseRequest request) {
        // The request is the base type and is passed to getClassifyList as given.
        subscribe(api.getClassifyList(request), new RequestSubscriber<BaseResult<ClassifyResult>>() {
            @Override
            public void onSuccess(BaseResult<ClassifyResult> json) {
                view.onClassify(json);
            }
        });
    }
}
