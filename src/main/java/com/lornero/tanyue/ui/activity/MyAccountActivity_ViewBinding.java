/*
 * Binds MyAccountActivity's five view fields from the given source view and clears them again in
 * unbind. No click listeners are set here; the activity attaches its own in initView. unbind nulls
 * target first, so a second call throws IllegalStateException.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.MineItemView;

public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    @UiThread
    public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.yuedouCount = Utils.findRequiredViewAsType(source, R.id.yuedou_count, "field 'yuedouCount'", TextView.class);
        target.rechargeHistory = Utils.findRequiredViewAsType(source, R.id.recharge_history, "field 'rechargeHistory'", MineItemView.class);
        target.expenseHistory = Utils.findRequiredViewAsType(source, R.id.expense_history, "field 'expenseHistory'", MineItemView.class);
        target.rechargeButton = Utils.findRequiredViewAsType(source, R.id.recharge_button, "field 'rechargeButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.yuedouCount = null;
        target.rechargeHistory = null;
        target.expenseHistory = null;
        target.rechargeButton = null;
    }
}
