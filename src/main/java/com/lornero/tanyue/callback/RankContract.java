/*
 * Declares the view callback that receives the rankings as a List of RankResult inside a
 * BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RankResult;

import java.util.List;

/**
 * 榜单回调
 */
public interface RankContract {

    interface RankCallback extends BaseView {

        void onRanks(BaseResult<List<RankResult>> result);
    }
}
