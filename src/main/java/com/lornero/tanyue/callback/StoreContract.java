/*
 * Declares the view callback for the store page: the store list arrives as a List of StoreResult,
 * and a change reply arrives as a StoreChangeResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.StoreChangeResult;
import com.lornero.tanyue.bean.result.StoreResult;

import java.util.List;

/**
 * 书库页回调
 */
public interface StoreContract {

    interface StoreCallback extends BaseView {

        void onStoreList(BaseResult<List<StoreResult>> result);

        void onStoreChanged(BaseResult<StoreChangeResult> result);
    }
}
