/*
 * Binds AutoBuyActivity's head, autoList and refreshLayout fields to the views with matching ids
 * in the given source view, and on unbind drops the target and nulls those fields.
 * findRequiredViewAsType throws if an id is missing or the view has another type.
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

public class AutoBuyActivity_ViewBinding implements Unbinder {

    private AutoBuyActivity target;

    @UiThread
    public AutoBuyActivity_ViewBinding(AutoBuyActivity target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.autoList = Utils.findRequiredViewAsType(source, R.id.auto_list, "field 'autoList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoBuyActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields means a repeated unbind hits the check above and
        // throws instead of running a second time.
        this.target = null;

        target.head = null;
        target.autoList = null;
        target.refreshLayout = null;
    }

}
