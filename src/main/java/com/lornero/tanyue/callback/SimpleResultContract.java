/*
 * Declares a view callback whose one onResult method receives an untyped BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;

/**
 * 结果回调
 */
public interface SimpleResultContract {

    interface SimpleResultCallback extends BaseView {

        void onResult(BaseResult result);
    }
}
