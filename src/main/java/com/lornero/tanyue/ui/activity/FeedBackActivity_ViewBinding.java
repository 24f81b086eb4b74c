/*
 * Binds FeedBackActivity's header and two text fields from its layout, and forwards submit taps to
 * onViewClicked() through a debouncing listener. unbind() reverses both steps. The submit button
 * has no activity field, so it is kept only in submitView, which unbind() needs to remove the
 * listener.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View submitView;

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
        target.feedContact = Utils.findRequiredViewAsType(source, R.id.feed_contact, "field 'feedContact'", EditText.class);
        // The description names only the method because submit is not stored on the activity; a
        // missing id still throws.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A repeated unbind() throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.feedbackEdit = null;
        target.feedContact = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
