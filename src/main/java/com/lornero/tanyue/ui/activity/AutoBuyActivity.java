/*
 * Lists the user's auto-buy entries page by page and lets the user change an entry's state.
 * loadData sends a paged request through the presenter, and onAutoBuyList appends each returned
 * page to list and advances page. A RxBus event 1002 carrying a changed entry makes the handler
 * send a change request, and onAutoBuyUpdate copies the result onto the matching list entries.
 * selectedInfo and currentUser are shared between the bus handler and these callbacks, and the bus
 * subscription is released in onDestroy.
 */
package com.lornero.tanyue.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.AutoBuyAdapter;
import com.lornero.tanyue.bean.AutoBuyInfo;
import com.lornero.tanyue.bean.request.AutoBuyRequest;
import com.lornero.tanyue.bean.request.ChangeAutoRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.AutoBuyContract;
import com.lornero.tanyue.presenter.AutoBuyPresenter;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AutoBuyActivity extends LoadingBaseActivity<AutoBuyPresenter>
        implements AutoBuyContract.AutoBuyCallback {


    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.auto_list)
    RecyclerView autoList;
    AutoBuyAdapter adapter;
    View emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built over this same list object, so callbacks add to it or change it in
     * place and then notify the adapter; assigning a new list would leave the adapter on the old
     * one.
     */
    List<AutoBuyInfo> list = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and rises only after a non-empty successful page, so a
     * failed or empty load asks for the same page again.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_auto;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        autoList.setLayoutManager(manager);
        adapter = new AutoBuyAdapter(list);
        // Inflated without a parent and given to the adapter only after the first successful
        // reply, so no empty page is shown while the first load runs.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, null);
        autoList.setAdapter(adapter);

        subscribeAutoBuyChange();

        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectAutoBuyActivity(this);
    }

    @Override
    protected void loadData() {
        // The user is re-read on each load and stored in currentUser, which the change handler
        // also needs; with no logged-in user no request is sent.
        currentUser = Utils.getCurrentUser();
        if (currentUser != null) {
            AutoBuyRequest request = new AutoBuyRequest();
            request.setUid(currentUser.getUserId());
            request.setToken(currentUser.getSession());
            request.setPage(page);
            // Only the first page shows the blocking loading dialog; later pages rely on the
            // refresh layout's own load-more state.
            if (page == 1) {
                showLoading();
            }
            presenter.loadAutoBuy(request);
        }
    }

    @Override
    public void onAutoBuyList(BaseResult<List<AutoBuyInfo>> result) {
        dismissLoading();
        // finishLoadmore is called here and in onResult, so the load-more state ends whatever the
        // outcome.
        refreshLayout.finishLoadmore();
        if (ErrorCodes.SUCCESS == result.getCode()) {
            if (result.getData() != null) {
                list.addAll(result.getData());
            }
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
            // An empty or missing page ends paging: after pages 1 and 2 return items page is 3,
            // and if page 3 comes back empty load-more is disabled and page stays 3.
            if (result.getData() == null || result.getData().size() == 0) {
                refreshLayout.setEnableLoadmore(false);
            } else {
                page++;
                refreshLayout.setEnableLoadmore(true);
            }
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    @Override
    public void onResult(int code, String message) {
        dismissLoading();
        refreshLayout.finishLoadmore();
        showErrorToast(code, message);
    }

    @Override
    public void onAutoBuyUpdate(BaseResult result) {
        dismissLoading();
        if (ErrorCodes.SUCCESS == result.getCode()) {
            ToastFactory.showShortToast(this, "修改成功");
            // Every list item whose id equals selectedInfo's id takes its state; equals is called
            // on selectedInfo.getId(), so that id must not be null.
            for (int i = 0; i < list.size(); i++) {
                if (selectedInfo.getId().equals(list.get(i).getId())) {
                    list.get(i).setState(selectedInfo.getState());
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastFactory.showShortToast(this, result.getMessage());
        }
    }

    /**
     * Holds the entry from the most recent 1002 event; it is set before each change request and
     * read back in onAutoBuyUpdate.
     */
    AutoBuyInfo selectedInfo;
    UserSession currentUser;

    public void subscribeAutoBuyChange() {
        // bus event 1002 carries an auto-buy entry whose state was toggled
        Subscription subscription = RxBus.getInstance().observeEvent(1002, AutoBuyInfo.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleChange((AutoBuyInfo) o);
                    }

                    // Depends on currentUser, which loadData fills; if no user was found there,
                    // the event is dropped and no request is sent.
                    public void handleChange(AutoBuyInfo data) {
                        selectedInfo = data;
                        if (currentUser != null) {
                            ChangeAutoRequest request = new ChangeAutoRequest();
                            request.setUid(currentUser.getUserId());
                            request.setToken(currentUser.getSession());
                            request.setId(data.getId());
                            request.setState(data.getState());
                            showLoading();
                            presenter.changeAuto(request);
                        }
                    }
                });
        // Created on first use; onDestroy unsubscribes only when the set exists and holds
        // subscriptions.
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    private CompositeSubscription subscriptions;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            // Stops bus events from reaching handleChange once the screen is destroyed.
            subscriptions.unsubscribe();
        }
    }
}
