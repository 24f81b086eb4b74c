/*
 * Lists the recharge options for the logged-in user and sends the chosen one on to
 * RechargeTypeActivity. initView sets up a two-column grid and subscribes to pay event 1007 on
 * RxBus. loadData asks the presenter for the rules, and the answer arrives in onRechargeRules.
 * When a true value arrives on event 1007, as QQPayCallbackActivity posts after any pay response,
 * this screen finishes; onDestroy ends the subscription.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornero.tanyue.R;
import com.lornero.tanyue.adapter.RechargeRuleAdapter;
import com.lornero.tanyue.bean.request.BaseRequest;
import com.lornero.tanyue.bean.result.BaseResult;
import com.lornero.tanyue.bean.result.RechargeRuleResulInfo;
import com.lornero.tanyue.bean.result.RechargeRuleResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.component.DaggerAppComponent;
import com.lornero.tanyue.callback.RechargeRuleContract;
import com.lornero.tanyue.presenter.RechargeRulePresenter;
import com.lornero.tanyue.db.UserSession;
import com.lornero.tanyue.utils.ErrorCodes;
import com.lornero.tanyue.utils.Utils;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.RechargeItemDecoration;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RechargeActivity extends LoadingBaseActivity<RechargeRulePresenter> implements
        RechargeRuleContract.RechargeRuleCallback {

    @BindView(R.id.recharge_rule)
    RecyclerView rechargeItems;
    @BindView(R.id.head)
    CommonTitle head;
    @BindView(R.id.hint)
    TextView hint;

    List<RechargeRuleResulInfo> rules;
    /**
     * Created on the first subscribePayEvent call and unsubscribed in onDestroy.
     */
    private CompositeSubscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rechargeItems.setLayoutManager(layoutManager);
        rechargeItems.addItemDecoration(new RechargeItemDecoration(12));
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // Subscribing in initView keeps the pay listener active from setup until onDestroy.
        subscribePayEvent();
    }

    @Override
    protected void loadData() {
        // With no current user, nothing is requested and no loading state is shown, so the grid
        // stays empty.
        UserSession currentUser = Utils.getCurrentUser();
        if (currentUser != null) {
            BaseRequest baseRequest = new BaseRequest();
            baseRequest.setUid(currentUser.getUserId());
            baseRequest.setToken(currentUser.getSession());
            showLoading();
            presenter.loadRechargeRules(baseRequest);
        }
    }

    @Override
    protected void initInjector() {
        DaggerAppComponent.builder().build().injectRechargeActivity(this);
    }

    /**
     * result is final because the click listener below reads its recharge description.
     */
    @Override
    public void onRechargeRules(final BaseResult<RechargeRuleResult> result) {
        hideLoading();
        if (ErrorCodes.SUCCESS == result.getCode()) {
            rules = result.getData().getData();
            // A new adapter is set on each successful answer.
            RechargeRuleAdapter rechargeRuleAdapter = new RechargeRuleAdapter(rules);
            rechargeItems.setAdapter(rechargeRuleAdapter);
            rechargeRuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    Intent intent = new Intent(RechargeActivity.this, RechargeTypeActivity.class);
                    // RechargeTypeActivity gets the rule id under 'recharge_rule' and, under
                    // 'recharge_hint', the same description text that is shown in hint.
                    intent.putExtra("recharge_rule", rules.get(position).getId());
                    intent.putExtra("recharge_hint", result.getData().getRecharge_desc());
                    startActivity(intent);
                }
            });
            hint.setText(result.getData().getRecharge_desc());
        } else {
            onResult(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onResult(int code, String msg) {
        hideLoading();
        showErrorToast(code, msg);
    }

    public void subscribePayEvent() {
        // Each call adds another subscription to event 1007. Incoming values are cast to Boolean
        // before use.
        Subscription subscribe = RxBus.getInstance().observeEvent(1007, Boolean.class).subscribe(new Action1() {
            @Override
            public void call(Object obj) {
                handlePayResult((Boolean) obj);
            }

            public void handlePayResult(Boolean result) {
                // Only true closes the screen; false leaves it open.
                if (result) {
                    RechargeActivity.this.finish();
                }
            }
        });
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
        subscription.add(subscribe);
    }

    /**
     * The pay-event subscription is ended after super.onDestroy. Nothing is done when subscription
     * is null or hasSubscriptions() returns false.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && subscription.hasSubscriptions()) {
            subscription.unsubscribe();
        }
    }
}
