/*
 * Declares the view callback that delivers one HomeMineResult, wrapped in a BaseResult, to the
 * view.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.HomeMineResult;

/**
 * 我的回调
 */
public interface HomeMineContract {

    interface HomeMineCallback extends BaseView {

        void onHomeMine(BaseResult<HomeMineResult> result);
    }
}
