/*
 * Declares a view callback with the same payload types as StoreContract: a List of StoreResult for
 * the list and a StoreChangeResult once switched.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.StoreChangeResult;
import com.lornero.tanyue.bean.result.StoreResult;

import java.util.List;

/**
 * 书库页回调
 */
public interface StoreSwitchContract {

    interface StoreSwitchCallback extends BaseView {

        void onStoreSwitchList(BaseResult<List<StoreResult>> result);

        void onStoreSwitched(BaseResult<StoreChangeResult> result);
    }
}
