/*
 * Declares a view callback whose two methods each take an untyped BaseResult, one for a first
 * result and one for a second.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;

/**
 * 两个结果回调
 */
public interface PairResultContract {

    interface PairResultCallback extends BaseView {

        void onFirstResult(BaseResult result);

        void onSecondResult(BaseResult result);
    }
}
