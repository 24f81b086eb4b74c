/*
 * Shows the user's recharge history page by page, with load-more only and no pull-to-refresh.
 * loadData requests the current page using the user's id and session. onRechargeHistory appends
 * the answer and uses the server's page count to decide whether more can be loaded. page is shared
 * by these two methods and rises only while pages remain.
 */
package com.lornero.tanyue.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.RechargeHistoryAdapter;
import com.lornero.tanyue.bean.RechargeHistoryInfo;
import com.lornero.tanyue.bean.request.RechargeHistoryRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RechargeHistoryResult;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.RechargeHistoryContract;
import com.lornero.tanyue.presenter.RechargeHistoryPresenter;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class RechargeHistoryActivity extends LoadingBaseActivity<RechargeHistoryPresenter> implements RechargeHistoryContract.RechargeHistoryCallback {

    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.recharge_list)
    RecyclerView rechargeList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    ArrayList<RechargeHistoryInfo> histories = new ArrayList<>();
    RechargeHistoryAdapter adapter;
    /**
     * The next page to request; it starts at 1.
     */
    int page = 1;
    /**
     * Inflated once in initView with no parent, and handed to the adapter after the first
     * successful answer.
     */
    View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_history;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pull-to-refresh is off, so page is never reset to 1 while the screen is open.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData();
            }
        });
        adapter = new RechargeHistoryAdapter(histories);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rechargeList.setLayoutManager(layoutManager);
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, null);
        rechargeList.setAdapter(adapter);
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        UserSession currentUser = Utils.getCurrentUser();
        // Without a current user, the method returns before any request is sent or loading state
        // is shown.
        if (currentUser == null) return;
        RechargeHistoryRequest request = new RechargeHistoryRequest();
        request.setUid(currentUser.getUserId());
        request.setToken(currentUser.getSession());
        request.setPage(page);
        // Only page 1 shows the loading state.
        if (page == 1) {
            showLoading();
        }
        presenter.loadRechargeHistory(request);
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectRechargeHistoryActivity(this);
    }

    @Override
    public void onResult(int code, String msg) {
        hideLoading();
        showErrorToast(code, msg);
    }

    /**
     * refreshLayout.finishLoadmore() runs before the code check, so it is called on errors too.
     * histories is never cleared here, so results always accumulate.
     */
    @Override
    public void onRechargeHistory(BaseResult<RechargeHistoryResult> result) {
        hideLoading();
        refreshLayout.finishLoadmore();
        if (result.getCode() == ErrorCodes.SUCCESS) {
            histories.addAll(result.getData().getData());
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
            //计算是否还有更多
            if (page < result.getData().getPages()) {
                // Trace with pages = 3: after page 1, page becomes 2 and load-more stays on; after
                // page 2, page becomes 3; after page 3, 3 < 3 is false, so page stays 3 and
                // load-more is turned off.
                page += 1;
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        } else {
            // page is left unchanged on failure, so the next load-more asks for the same page
            // again.
            onResult(result.getCode(), result.getMessage());
        }
    }
}
