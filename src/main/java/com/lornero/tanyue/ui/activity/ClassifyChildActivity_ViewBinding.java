/*
 * Finds the header, five filter buttons and pager in the activity's view tree and stores them in
 * the activity's fields. It sends clicks on each button and on the pager to onViewClicked(View)
 * through a DebouncingOnClickListener. The constructor must run against a layout that contains
 * every id; a missing id or a view of the wrong type makes findRequiredView or castView throw. The
 * *View fields keep the raw views only so unbind() can remove their listeners later. unbind() also
 * nulls the activity's fields and may run only once.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class ClassifyChildActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, which is how a second unbind() is
     * detected.
     */
    private ClassifyChildActivity target;

    /**
     * Raw views kept only so unbind() can detach their click listeners; the activity's own fields
     * are nulled separately.
     */
    private View allBtView;

    private View hotBtView;

    private View freeBtView;

    private View vipBtView;

    private View completeBtView;

    private View myPagerView;

    /**
     * Must be called on the UI thread with source holding the inflated layout. Each quoted
     * description names the field in the exception thrown when a view is absent or of another
     * type.
     */
    @UiThread
    public ClassifyChildActivity_ViewBinding(final ClassifyChildActivity target, View source) {
        this.target = target;

        // view is reused for each clickable element: it is found as a plain View, cast for the
        // activity field, saved for unbind, then given its listener.
        View view;
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        view = Utils.findRequiredView(source, R.id.all_bt, "field 'allBt' and method 'onViewClicked'");
        target.allBt = Utils.castView(view, R.id.all_bt, "field 'allBt'", TextView.class);
        allBtView = view;
        // The debouncing listener ignores clicks that arrive while an earlier debounced click is
        // still being handled, so rapid repeated taps give one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The buttons and the pager share this one handler, and the clicked view v is the
                // only thing that tells the six sources apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_bt, "field 'hotBt' and method 'onViewClicked'");
        target.hotBt = Utils.castView(view, R.id.hot_bt, "field 'hotBt'", TextView.class);
        hotBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.free_bt, "field 'freeBt' and method 'onViewClicked'");
        target.freeBt = Utils.castView(view, R.id.free_bt, "field 'freeBt'", TextView.class);
        freeBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_bt, "field 'vipBt' and method 'onViewClicked'");
        target.vipBt = Utils.castView(view, R.id.vip_bt, "field 'vipBt'", TextView.class);
        vipBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.complete_bt, "field 'completeBt' and method 'onViewClicked'");
        target.completeBt = Utils.castView(view, R.id.complete_bt, "field 'completeBt'", TextView.class);
        completeBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_pager, "field 'myPager' and method 'onViewClicked'");
        // The pager gets a click listener too, routed to the same handler as the buttons.
        target.myPager = Utils.castView(view, R.id.my_pager, "field 'myPager'", ViewPager.class);
        myPagerView = view;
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
        // Copying target to a local and clearing the field first means the binding already counts
        // as unbound while the activity's views are being released.
        ClassifyChildActivity target = this.target;
        // A second unbind() fails here instead of reaching the listener removal below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.allBt = null;
        target.hotBt = null;
        target.freeBt = null;
        target.vipBt = null;
        target.completeBt = null;
        target.myPager = null;

        // Removing each listener stops the views from calling into the activity after unbinding.
        // The raw reference is then dropped.
        allBtView.setOnClickListener(null);
        allBtView = null;

        hotBtView.setOnClickListener(null);
        hotBtView = null;

        freeBtView.setOnClickListener(null);
        freeBtView = null;

        vipBtView.setOnClickListener(null);
        vipBtView = null;

        completeBtView.setOnClickListener(null);
        completeBtView = null;

        myPagerView.setOnClickListener(null);
        myPagerView = null;
    }
}
