/*
 * Fills ExpenseHistoryActivity's header, list and refresh-layout fields from the inflated layout
 * and clears them again on unbind(). Each lookup is required, so a missing id or a mistyped view
 * makes the constructor throw. No click listeners are attached, so unbind() only nulls the three
 * fields.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpenseHistoryActivity_ViewBinding implements Unbinder {
    private ExpenseHistoryActivity target;

    @UiThread
    public ExpenseHistoryActivity_ViewBinding(ExpenseHistoryActivity target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.expenseList = Utils.findRequiredViewAsType(source, R.id.expense_list, "field 'expenseList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpenseHistoryActivity target = this.target;
        // A second unbind() throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.expenseList = null;
        target.refreshLayout = null;
    }
}
