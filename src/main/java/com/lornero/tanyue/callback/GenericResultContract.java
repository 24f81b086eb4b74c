/*
 * Declares a view callback with a single method that takes an untyped BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;

/**
 * 通用结果回调
 */
public interface GenericResultContract {

    interface GenericResultCallback extends BaseView {

        void onGenericResult(BaseResult result);
    }
}
