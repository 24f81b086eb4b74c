/*
 * Loads the books of one category and sends them to the store-book view. loadClassifyChildren
 * subscribes a RequestSubscriber to the ApiService call. Its onSuccess passes the BaseResult
 * holding a List of StoreBookInfo to onStoreBooks.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.bean.request.ClassifyChildRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.StoreBookContract.StoreBookCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

import java.util.List;

/**
 * 查看同类别下书籍
 */
public class ClassifyChildPresenter extends BasePresenter<StoreBookCallback> {

    ApiService api;

    public ClassifyChildPresenter(ApiService api) {
        this.api = api;
    }

    //加载对应类型所有书籍
    public void loadClassifyChildren(ClassifyChildRequest request) {
        subscribe(api.getClassifyChildBooks(request), new RequestSubscriber<BaseResult<List<StoreBookInfo>>>() {
            @Override
            public void onSuccess(BaseResult<List<StoreBookInfo>> json) {
                // The reply is passed on unchanged; nothing here checks or filters the list.
                view.onStoreBooks(json);
            }
        });
    }

}
