/*
 * Declares the view callback that receives the shelf page data as one ShelfResult inside a
 * BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ShelfResult;

/**
 * 书架页回调
 */
public interface ShelfContract {

    interface ShelfCallback extends BaseView {

        void onShelf(BaseResult<ShelfResult> result);
    }
}
