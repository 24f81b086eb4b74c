/*
 * Declares the view callback that receives search results as one SearchResult inside a BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.SearchResult;

/**
 * 搜索回调
 */
public interface SearchContract {

    interface SearchCallback extends BaseView {

        void onSearch(BaseResult<SearchResult> result);
    }
}
