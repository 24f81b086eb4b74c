/*
 * Declares the view callback through which ad results and update-check results are delivered, each
 * wrapped in a BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.AdResult;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.UpdateResult;

/**
 * 广告、更新回调
 */
public interface AdUpdateContract {

    interface AdUpdateCallback extends BaseView {

        void onAd(BaseResult<AdResult> result);

        void onUpdate(BaseResult<UpdateResult> result);
    }
}
