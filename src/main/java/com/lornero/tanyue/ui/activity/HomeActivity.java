/*
 * Main screen that hosts three fragment tabs, shelf, store and mine, inside a FragmentTabHost and
 * reacts to app-wide RxBus events. initView builds the tabs, subscribes to events, starts the
 * download service, then reads launch extras to open a book detail or web page and possibly an
 * update dialog. The three subscriptions are kept in one CompositeSubscription and are released in
 * onDestroy along with stopping the service. Back needs two presses within three seconds to
 * finish.
 */
package com.lornero.tanyue.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.Tab;
import com.lornero.tanyue.bean.result.AdResult;
import com.lornero.tanyue.bus.RxBus;
import com.lornero.tanyue.download.DownloadBookService;
import com.lornero.tanyue.ui.fragment.BaseStoreFragment;
import com.lornero.tanyue.ui.fragment.MineFragment;
import com.lornero.tanyue.ui.fragment.ShelfFragment;
import com.lornero.tanyue.utils.Constants;
import com.lornero.tanyue.utils.ToastFactory;
import com.lornero.tanyue.view.HintDialog;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Describe: 首页
 */
public class HomeActivity extends BaseActivity {
    /**
     * Kept so onDestroy stops the same service that initView started.
     */
    Intent serviceIntent;
    private HintDialog updateDialog;
    private CompositeSubscription subscriptions;
    /**
     * Starts at 0, so the first back press is always more than 3000 ms later and only shows the
     * hint.
     */
    long lastBackPressTime;

    /**
     * Insertion order fixes the tab indices: 0 shelf, 1 store, 2 mine, which the tab-switch event
     * relies on.
     */
    List<Tab> tabs = new ArrayList<>(3);
    FragmentTabHost tabHost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_fffaf2));

        tabHost = findViewById(android.R.id.tabhost);
        Tab shelfTab = new Tab(ShelfFragment.class, R.string.book_shelf,
                R.drawable.home_bookshelf_selector);
        Tab storeTab = new Tab(BaseStoreFragment.class, R.string.book_store,
                R.drawable.home_bookstore_selector);
        Tab mineTab = new Tab(MineFragment.class, R.string.mine,
                R.drawable.home_mine_selector);
        tabs.add(shelfTab);
        tabs.add(storeTab);
        tabs.add(mineTab);

        FragmentManager fm = getSupportFragmentManager();
        // setup must run before any addTab; tab fragments are placed in the container with id
        // realtabcontent.
        tabHost.setup(this, fm, R.id.realtabcontent);

        for (Tab tab : tabs) {
            // The tab tag is the resolved title text, so it follows the current language.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tab.getTitle()));
            tabSpec.setIndicator(createTabView(tab));
            // The null bundle means the tab fragments receive no arguments.
            tabHost.addTab(tabSpec, tab.getFragment(), null);
        }

        //订阅事件
        subscribeEvents();

        //开启下载Service
        serviceIntent = new Intent(HomeActivity.this, DownloadBookService.class);
        startService(serviceIntent);

        //解析意图
        handleAdIntent();

        //解析是否需要更新意图
        handleUpdateIntent();
    }

    /**
     * 分发广告意图
     */
    private void handleAdIntent() {
        Intent intent = getIntent();
        AdResult adResult = intent.getParcelableExtra("ad_url");
        int bookId = intent.getIntExtra("book_id", -1);

        // A parcelable ad takes priority over a plain book id; the default -1 means no book extra
        // was given, so nothing opens.
        if (adResult == null) {
            if (bookId != -1) {
                //跳转书籍详情
                BookDetailActivity.start(this, bookId);
            }
        } else {
            String type = adResult.getType();
            // Type "1" opens the ad's book_id in book detail; any other type, including null,
            // opens the ad URL in the web page with the ad name as title.
            if ("1".equals(type)) {
                //跳转书籍详情
                BookDetailActivity.start(this, adResult.getBook_id());
            } else {
                //广告跳转
                WebActivity.start(this, adResult.getName(), adResult.getUrl());
            }
        }
    }

    /**
     * 处理是否升级意图
     */
    private void handleUpdateIntent() {
        Intent intent = getIntent();
        boolean needUpdate = intent.getBooleanExtra("need_update", false);
        // May be null when the extra is absent; it is only parsed once the user confirms.
        String updateUrl = intent.getStringExtra("update_url");
        if (needUpdate) {
            //弹出升级对话框
            showUpdateDialog(updateUrl);
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so the user must either open the
     * URL or press cancel, which also closes the home screen. Confirm does not dismiss it, so the
     * dialog is still shown when the user returns.
     */
    private void showUpdateDialog(final String updateUrl) {
        updateDialog = new HintDialog(
                this,
                "为获得更好的阅读体验，请进行升级",
                "确定",
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The generic VIEW action lets the system pick an app that can handle the
                        // URL.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(updateUrl);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                        finish();
                    }
                });
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Inflated without a parent so it can serve as a tab indicator; setText with a resource id
     * resolves the string.
     */
    private View createTabView(Tab tab) {
        View view = getLayoutInflater().inflate(R.layout.item_tab, null);
        ImageView iconView = view.findViewById(R.id.tab_item_icon);
        TextView textTv = view.findViewById(R.id.tab_item_text);
        iconView.setBackgroundResource(tab.getIcon());
        textTv.setText(tab.getTitle());
        return view;
    }

    public void subscribeEvents() {
        //用于登录提示
        Subscription loginSub = RxBus.getInstance().observeEvent(1001, Integer.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onLoginNeeded((Integer) o);
                    }

                    // Event 1001 carries an int; only Constants.NEED_LOGIN opens the login dialog,
                    // other values are ignored.
                    public void onLoginNeeded(Integer code) {
                        if (Constants.NEED_LOGIN == code.intValue()) {
                            showLoginDialog();
                        }
                    }
                });

        //用于加载
        Subscription loadingSub = RxBus.getInstance()
                .observeEvent(1003, Boolean.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onLoading((Boolean) o);
                    }

                    // Event 1003 carries a Boolean that toggles the base class's loading
                    // indicator.
                    public void onLoading(Boolean show) {
                        if (show) {
                            showLoading();
                        } else {
                            hideLoading();
                        }
                    }
                });

        //用于切换Tab
        Subscription tabSub = RxBus.getInstance()
                .observeEvent(1004, Integer.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onTabSwitch((Integer) o);
                    }

                    // Event 1004 carries a tab index for the three tabs built in initView.
                    public void onTabSwitch(Integer tab) {
                        // Values of 3 or more are dropped; a negative value reaches setCurrentTab,
                        // which ignores indices outside the tab range.
                        if (tab.intValue() < 3) {
                            tabHost.setCurrentTab(tab);
                        }
                    }
                });

        // Created lazily, so a repeated call adds to the same container instead of replacing it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(loginSub);
        subscriptions.add(loadingSub);
        subscriptions.add(tabSub);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反订阅
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }

        //关闭下载Service
        stopService(serviceIntent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity in the task, so starting it
        // returns the user to the home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 shows the hint and stores 10000; a press at 12500 is 2500 ms
        // later and finishes; a press at 14000 instead would be 4000 ms later and show the hint
        // again.
        if ((System.currentTimeMillis() - lastBackPressTime) > 3000) {
            ToastFactory.showShortToast(this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
