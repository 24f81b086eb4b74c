/*
 * Declares the view callback that receives search recommendations as a List of
 * SearchRecomandResult inside a BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.SearchRecomandResult;

import java.util.List;

/**
 * 搜索推荐回调
 */
public interface SearchRecommendContract {

    interface SearchRecommendCallback extends BaseView {

        void onSearchRecommend(BaseResult<List<SearchRecomandResult>> result);
    }
}
