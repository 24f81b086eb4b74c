/*
 * Loads the expense history and passes it to the expense view. loadExpenseHistory subscribes a
 * RequestSubscriber to the ApiService call. Its onSuccess hands the BaseResult wrapping an
 * ExpenseHistoryResult to onExpenseHistory.
 */
package com.lornero.tanyue.presenter;

import com.lornero.tanyue.api.ApiService;
import com.lornero.tanyue.bean.request.ExpenseHistoryRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ExpenseHistoryResult;
import com.lornero.tanyue.callback.BasePresenter;
import com.lornero.tanyue.callback.ExpenseContract.ExpenseCallback;
import com.lornero.tanyue.net.subscribe.RequestSubscriber;

/**
 * 消费记录
 */
public class ExpenseHistoryPresenter extends BasePresenter<ExpenseCallback> {

    ApiService api;

    public ExpenseHistoryPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * 加载消费记录
     **/
    public void loadExpenseHistory(ExpenseHistoryRequest request) {
        subscribe(api.getExpenseHistory(request), new RequestSubscriber<BaseResult<ExpenseHistoryResult>>() {

            @Override
            public void onSuccess(BaseResult<ExpenseHistoryResult> json) {
                // Only success reaches the view from here, and the result is passed on as
                // received.
                view.onExpenseHistory(json);
            }
        });
    }
}
