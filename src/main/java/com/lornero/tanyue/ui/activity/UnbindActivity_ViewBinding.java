/*
 * Attaches UnbindActivity's six view fields to the views under source, and routes clicks on the
 * verify and submit buttons to onViewClicked; unbind reverses this. Each button is kept twice:
 * cast into the activity's field, and here as a plain View so its listener can be removed.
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

public class UnbindActivity_ViewBinding implements Unbinder {

    /**
     * Set until unbind; nulling it makes a repeated unbind throw.
     */
    private UnbindActivity target;

    private View viewVerifyButton;
    private View viewSubmitButton;

    @UiThread
    public UnbindActivity_ViewBinding(final UnbindActivity target, View source) {
        this.target = target;

        View view;
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.loginVerify = Utils.findRequiredViewAsType(source, R.id.login_verify, "field 'loginVerify'", EditText.class);
        // Looked up once as a View to attach the listener, then cast to the field's type. A
        // missing id or wrong type throws with the quoted names.
        view = Utils.findRequiredView(source, R.id.verify_button, "field 'verifyButton' and method 'onViewClicked'");
        target.verifyButton = Utils.castView(view, R.id.verify_button, "field 'verifyButton'", TextView.class);
        viewVerifyButton = view;
        // The debouncing listener collapses a quick double tap into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
        target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
        viewSubmitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    }

    /**
     * Nulls the six fields and detaches both listeners, so the buttons no longer reference the
     * activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        UnbindActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.head = null;
        target.loginPhone = null;
        target.loginVerify = null;
        target.verifyButton = null;
        target.submitButton = null;
        target.account = null;

        viewVerifyButton.setOnClickListener(null);
        viewVerifyButton = null;
        viewSubmitButton.setOnClickListener(null);
        viewSubmitButton = null;
    }
}
