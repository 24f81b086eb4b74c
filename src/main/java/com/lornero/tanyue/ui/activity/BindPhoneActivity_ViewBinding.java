/*
 * Wires BindPhoneActivity's five view fields to the views with matching ids and sends clicks on
 * the verify and submit buttons to onViewClicked. The two clickable views are also kept in private
 * fields so unbind can remove their listeners. unbind nulls the target and every bound field, and
 * throws if it is called a second time.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {

    private BindPhoneActivity target;

    /**
     * Kept only so unbind can detach the click listeners after the target's fields are nulled.
     */
    private View verifyButtonView;
    private View submitButtonView;

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.loginVerify = Utils.findRequiredViewAsType(source, R.id.login_verify, "field 'loginVerify'", EditText.class);

        // A single lookup serves both the field and the click listener; the description names both
        // uses so a missing view gives a clear error.
        View verifyButton = Utils.findRequiredView(source, R.id.verify_button, "field 'verifyButton' and method 'onViewClicked'");
        target.verifyButton = Utils.castView(verifyButton, R.id.verify_button, "field 'verifyButton'", TextView.class);

        verifyButtonView = verifyButton;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap does not send two code requests.
        verifyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View submitButton = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
        target.submitButton = Utils.castView(submitButton, R.id.submit_button, "field 'submitButton'", Button.class);

        submitButtonView = submitButton;
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;

        target.head = null;
        target.loginPhone = null;
        target.loginVerify = null;
        target.verifyButton = null;
        target.submitButton = null;

        // Removing the listeners frees the anonymous classes, which hold target, from the views.
        verifyButtonView.setOnClickListener(null);
        verifyButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }

}
