/*
 * Connects LoginActivity's layout to its fields and its click handler. The constructor looks up
 * each required view in source and casts it into the matching activity field. It also puts a
 * debounced click listener on the five clickable views, and each listener forwards the tap to
 * onViewClicked. References to those five views are kept so unbind can detach their listeners.
 * unbind then nulls the activity's fields and this binding's own references, and it may run only
 * once.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.loginVerify = Utils.findRequiredViewAsType(source, R.id.login_verify, "field 'loginVerify'", EditText.class);
        View view;
        // Views that need both a field and a listener are looked up with findRequiredView and then
        // type-checked with castView. The description string names both uses for any failure
        // report.
        view = Utils.findRequiredView(source, R.id.verify_button, "field 'verifyButton' and method 'onViewClicked'");
        target.verifyButton = Utils.castView(view, R.id.verify_button, "field 'verifyButton'", TextView.class);
        verifyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
        target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", CommonTitle.class);
        // The three platform buttons get only a listener, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.login_sina, "method 'onViewClicked'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onViewClicked'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClicked'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginPhone = null;
        target.loginVerify = null;
        target.verifyButton = null;
        target.submitButton = null;
        target.loginTitle = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, each of
        // which refers to target.
        verifyButtonView.setOnClickListener(null);
        verifyButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        qqView.setOnClickListener(null);
        qqView = null;
    }

    private View verifyButtonView;
    private View submitButtonView;
    private View sinaView;
    private View wechatView;
    private View qqView;
}
