/*
 * Connects SignActivity's annotated fields and click handler to the views under source, and undoes
 * this on unbind. The constructor looks up each view by id and casts it to its field's type. Three
 * views, sign_bg, ad and spinner_layout, get listeners that forward to onViewClicked.
 * spinner_layout is kept here only for its listener and has no field in the activity. unbind may
 * run only once, and afterwards the activity's view fields are null.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class SignActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; nulling it is what makes a second unbind throw.
     */
    private SignActivity target;

    /**
     * Kept so unbind can remove each listener from the exact view it was set on.
     */
    private View viewSignBg;
    private View viewAd;
    private View viewSpinnerLayout;

    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        // Required lookup: a missing id throws, and the quoted text names the field and method in
        // the error.
        view = Utils.findRequiredView(source, R.id.sign_bg, "field 'signBg' and method 'onViewClicked'");
        target.signBg = Utils.castView(view, R.id.sign_bg, "field 'signBg'", ImageView.class);
        viewSignBg = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.signHint = Utils.findRequiredViewAsType(source, R.id.sign_hint, "field 'signHint'", TextView.class);
        target.signList = Utils.findRequiredViewAsType(source, R.id.sign_list, "field 'signList'", RecyclerView.class);
        target.extendText = Utils.findRequiredViewAsType(source, R.id.extend_text, "field 'extendText'", TextView.class);
        target.taskList = Utils.findRequiredViewAsType(source, R.id.task_list, "field 'taskList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ad, "field 'ad' and method 'onViewClicked'");
        target.ad = Utils.castView(view, R.id.ad, "field 'ad'", ImageView.class);
        viewAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.extendArrow = Utils.findRequiredViewAsType(source, R.id.extend_arrow, "field 'extendArrow'", ImageView.class);
        // This id has no field, so only the lookup and the listener are done.
        view = Utils.findRequiredView(source, R.id.spinner_layout, "method 'onViewClicked'");
        viewSpinnerLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears target first, then nulls each bound field and detaches the three listeners, so the
     * views no longer reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        SignActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.head = null;
        target.signBg = null;
        target.signHint = null;
        target.signList = null;
        target.extendText = null;
        target.taskList = null;
        target.ad = null;
        target.extendArrow = null;

        viewSignBg.setOnClickListener(null);
        viewSignBg = null;
        viewAd.setOnClickListener(null);
        viewAd = null;
        viewSpinnerLayout.setOnClickListener(null);
        viewSpinnerLayout = null;
    }
}
