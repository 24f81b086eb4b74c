/*
 * Base class for the app's screens: onCreate hides the title bar, colours the status bar, inflates
 * getLayoutId() and then calls initView(), so subclasses can use their views inside initView. It
 * records the resumed screen in currentActivity and registers each instance in activityStack, and
 * it applies the reading brightness on every resume. It also owns the login and loading dialogs,
 * both created when first needed, and a subscription set that onDestroy releases.
 */
package com.lornero.tanyue.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.githang.statusbar.StatusBarCompat;
import com.lornero.tanyue.R;
import com.lornero.tanyue.api.ResultCallback;
import com.lornero.tanyue.read.EyeshieldManager;
import com.lornero.tanyue.read.ReadModeHelper;
import com.lornero.tanyue.view.LoadingDialog;
import com.lornero.tanyue.view.UnloginDialog;

import java.util.LinkedList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * activity基类
 *
 */

public abstract class BaseActivity extends AppCompatActivity implements ResultCallback {

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Set in onResume and nulled in onPause, so it is null while no BaseActivity is in the
     * foreground.
     */
    public static BaseActivity currentActivity; //当前的界面

    private LoadingDialog loadingDialog;

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        // eye-protection mode uses a fixed low level, otherwise the stored one
        if (EyeshieldManager.getInstance().isEnabled()) {
            ReadModeHelper.setBrightness(10, this);
        } else {
            ReadModeHelper.setBrightness(ReadModeHelper.getBrightness(), this);
        }
        com.baidu.mobstat.StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.baidu.mobstat.StatService.onPause(this);
        currentActivity = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Before setContentView, so a colour that getLayoutId() sets (the reader's night mode) stays.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_ffffff));
        setContentView(getLayoutId());
        // initView runs right after the layout is set, before this activity is added to
        // activityStack.
        initView();
        synchronized (activityStack) {
            activityStack.add(this);
        }
    }

    UnloginDialog loginDialog;

    /**
     * One dialog is reused while it exists; the dismiss listener nulls the field, so the next call
     * after a dismiss builds a new dialog.
     */
    public void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new UnloginDialog(this);
            loginDialog.setLoginListener(new UnloginDialog.LoginListener() {
                @Override
                public void onLogin() {
                    goToLogin();
                    // Dismissing here also nulls loginDialog through the dismiss listener.
                    dismissLoginDialog();
                }
            });
            loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    loginDialog = null;
                }
            });
        }
        if (!loginDialog.isShowing()) {
            loginDialog.show();
        }
    }

    public void dismissLoginDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
    }

    public void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void goToLoginWithSource(int src) {
        Intent intent = new Intent(this, LoginActivity.class);
        // The source value travels as the login_source extra; plain goToLogin sends none.
        intent.putExtra("login_source", src);
        startActivity(intent);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            // The dialog is dropped after dismissing, so the next showLoading creates a new one;
            // with no dialog this is a no-op.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void addSubscription(Subscription subscription) {
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    private CompositeSubscription subscriptions;

    // activities that have been created and not yet destroyed
    public static final List<AppCompatActivity> activityStack = new LinkedList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Synchronized on the list itself, the same lock onCreate uses, because LinkedList is not
        // thread-safe.
        synchronized (activityStack) {
            activityStack.remove(this);
        }
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
        // Both dialogs are dismissed so that neither stays attached to the destroyed window.
        dismissLoginDialog();
        dismissLoading();
    }

}
