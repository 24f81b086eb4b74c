/*
 * Declares a view callback whose single onResult method takes an untyped BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;

/**
 * 结果回调
 */
public interface ResultOnlyContract {

    interface ResultOnlyCallback extends BaseView {

        void onResult(BaseResult result);
    }
}
