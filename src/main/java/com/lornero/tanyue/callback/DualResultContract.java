/*
 * Declares a view callback with two methods, each of which takes an untyped BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;

/**
 * 两个结果回调
 */
public interface DualResultContract {

    interface DualResultCallback extends BaseView {

        void onFirst(BaseResult result);

        void onSecond(BaseResult result);
    }
}
