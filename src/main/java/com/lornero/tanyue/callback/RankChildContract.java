/*
 * Declares the view callback that receives the details of one ranking as a RankChildResult in a
 * BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RankChildResult;

/**
 * 榜单详情回调
 */
public interface RankChildContract {

    interface RankChildCallback extends BaseView {

        void onRankChild(BaseResult<RankChildResult> result);
    }
}
