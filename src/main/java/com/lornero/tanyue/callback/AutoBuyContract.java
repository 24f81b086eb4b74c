/*
 * Declares the view callback for automatic purchase: one method receives the list of entries, and
 * another receives an untyped update result.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.AutoBuyInfo;
import com.lornero.tanyue.bean.result.BaseResult;

import java.util.List;

/**
 * 自动购买回调
 */
public interface AutoBuyContract {

    interface AutoBuyCallback extends BaseView {

        void onAutoBuyList(BaseResult<List<AutoBuyInfo>> result);

        void onAutoBuyUpdate(BaseResult result);
    }
}
