/*
 * Declares the view callback that receives the expense history as one ExpenseHistoryResult inside
 * a BaseResult.
 */
package com.lornero.tanyue.callback;

import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ExpenseHistoryResult;

/**
 * 消费记录回调
 */
public interface ExpenseContract {

    interface ExpenseCallback extends BaseView {

        void onExpenseHistory(BaseResult<ExpenseHistoryResult> result);
    }
}
