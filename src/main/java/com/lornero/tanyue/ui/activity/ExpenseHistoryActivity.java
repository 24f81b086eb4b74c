/*
 * Lists the signed-in user's expense records one page at a time. loadData builds a request for the
 * current page with the user's id and session token and hands it to the presenter.
 * onExpenseHistory appends each returned page and advances page only while the server reports more
 * pages. Loading is driven by the refresh layout's load-more pull; pull-down refresh is off, so
 * the list only grows.
 */
package com.lornero.tanyue.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.ExpenseHistoryAdapter;
import com.lornero.tanyue.bean.ExpenseHistoryInfo;
import com.lornero.tanyue.bean.request.ExpenseHistoryRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.ExpenseHistoryResult;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.ExpenseContract;
import com.lornero.tanyue.presenter.ExpenseHistoryPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class ExpenseHistoryActivity extends LoadingBaseActivity<ExpenseHistoryPresenter>
        implements ExpenseContract.ExpenseCallback {

    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.expense_list)
    RecyclerView expenseList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView over the expenses list, which must be changed in place for the adapter
     * to see new rows.
     */
    ExpenseHistoryAdapter adapter;
    ArrayList<ExpenseHistoryInfo> expenses = new ArrayList<>();
    int page = 1;
    /**
     * Inflated in initView but given to the adapter only after a successful response, so it cannot
     * appear before the first answer.
     */
    View emptyView;

    @Override
    public void onResult(int code, String msg) {
        hideLoading();
        showErrorToast(code, msg);
    }

    @Override
    public void onExpenseHistory(BaseResult<ExpenseHistoryResult> result) {
        hideLoading();
        // finishLoadmore runs on both outcomes, ending any load-more in progress.
        refreshLayout.finishLoadmore();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            // Pages are appended and the list is never cleared.
            expenses.addAll(result.getData().getData());
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
            // Example: with pages = 3, loading page 1 makes page 2 and keeps load-more on. After
            // page 3 loads, 3 < 3 fails, page stays 3 and load-more is turned off. page advances
            // only after success, not before the request.
            if (page < result.getData().getPages()) {
                page ++;
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }

        } else {
            // A failure leaves page unchanged, so the next pull asks for the same page again.
            onResult(result.getCode(), result.getMessage());
        }
    }

    @Override
    protected void loadData() {
        UserSession userSession = Utils.getCurrentUser();
        // With no signed-in user, nothing is requested and no loading view appears.
        if (userSession != null) {
            ExpenseHistoryRequest request = new ExpenseHistoryRequest();
            request.setPage(page);
            request.setUid(userSession.getUserId());
            request.setToken(userSession.getSession());
            // Only the first page shows the full loading view.
            if (page == 1) {
                showLoading();
            }
            presenter.loadExpenseHistory(request);
        }
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectExpenseHistoryActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_history;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        refreshLayout.setEnableRefresh(false);

        adapter = new ExpenseHistoryAdapter(expenses);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        expenseList.setLayoutManager(layoutManager);

        // Inflated with no parent; it is handed to the adapter in onExpenseHistory.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, null);

        expenseList.setAdapter(adapter);

        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });

        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is not changed here, because onExpenseHistory already advanced it after the
                // previous page.
                loadData();
            }
        });
    }
}
