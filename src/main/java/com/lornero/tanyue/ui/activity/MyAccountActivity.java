/*
 * Shows the account balance passed in by the caller and links to recharge, the recharge and
 * expense histories, and a help page. initView binds the views, reads a HomeMineResult from the
 * intent and sets each click handler. It then subscribes to RxBus event 1007 so that a true value
 * closes this screen, and onDestroy drops that subscription.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.result.HomeMineResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.MineItemView;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonTitle head;
    /**
     * Taken from the "home_mine_result" extra. Callers must supply it, because initView and the
     * title's right click use it without a null check.
     */
    HomeMineResult mineResult;
    @BindView(R.id.yuedou_count)
    TextView yuedouCount;
    @BindView(R.id.recharge_history)
    MineItemView rechargeHistory;
    @BindView(R.id.expense_history)
    MineItemView expenseHistory;
    @BindView(R.id.recharge_button)
    Button rechargeButton;

    private CompositeSubscription subscriptions;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mineResult = getIntent().getParcelableExtra("home_mine_result");
        head.setOnBackListener(new CommonTitle.OnBackListener() {
            @Override
            public void onBack() {
               finish();
            }
        });
        head.setOnRightListener(new CommonTitle.OnRightListener() {
            @Override
            public void onRightClick() {
                // Opens the help page only when a recharge URL is present; with an empty or null
                // URL the tap does nothing.
                if (!TextUtils.isEmpty(mineResult.getRecharge_url())) {
                    StatService.onEvent(MyAccountActivity.this,"account_page","to_help");
                    WebActivity.start(MyAccountActivity.this, "帮助说明", mineResult.getRecharge_url());
                }
            }
        });
        // The balance is read once at start-up and shown as given; it is not refreshed while this
        // screen stays open.
        yuedouCount.setText(mineResult.getBalance());
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(MyAccountActivity.this,"account_page","to_recharge");
                Intent intent = new Intent(MyAccountActivity.this,RechargeActivity.class);
                startActivity(intent);
            }
        });

        expenseHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(MyAccountActivity.this,"account_page","to_expense_history");
                Intent intent = new Intent(MyAccountActivity.this,ExpenseHistoryActivity.class);
                startActivity(intent);
            }
        });

        rechargeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(MyAccountActivity.this,"account_page","to_recharge_hsitory");
                Intent intent = new Intent(MyAccountActivity.this,RechargeHistoryActivity.class);
                startActivity(intent);
            }
        });
        listenForFinish();

    }


    /**
     * Subscribes to event 1007 with Boolean values: true finishes the activity and false is
     * ignored. The subscription is added to subscriptions, which is created on first use.
     */
    public void listenForFinish() {
        Subscription subscription = RxBus.getInstance().observeEvent(1007, Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                handleFinish(aBoolean);
            }

            public void handleFinish(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops event 1007 from calling finish on an activity that is already
        // destroyed.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }
}
