/*
 * Declares the view callback that receives the store's books as a List of StoreBookInfo inside a
 * BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.bean.result.BaseResult;

import java.util.List;

/**
 * 书库页回调
 */
public interface StoreBookContract {

    interface StoreBookCallback extends BaseView {

        void onStoreBooks(BaseResult<List<StoreBookInfo>> result);

    }
}
