/*
 * Declares a view callback whose single method receives an untyped BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;

/**
 * 操作回调
 */
public interface OperationContract {

    interface OperationCallback extends BaseView {

        void onOperation(BaseResult result);
    }
}
