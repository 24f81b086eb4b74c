/*
 * Connects SaleActivity's seven view fields to views found by id under a given root, checking each
 * view's type, and clears them again on unbind. The constructor must run before the activity
 * touches those fields, and unbind works only once.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.StoreTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleActivity_ViewBinding implements Unbinder {
    private SaleActivity target;

    @UiThread
    public SaleActivity_ViewBinding(SaleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error that names the field when the id is absent or
        // the view has another type.
        target.completeRecommendTitle = Utils.findRequiredViewAsType(source, R.id.complete_recommend_title, "field 'completeRecommendTitle'", StoreTitleView.class);
        target.completeRecommend = Utils.findRequiredViewAsType(source, R.id.complete_recommend, "field 'completeRecommend'", RecyclerView.class);
        target.completeList = Utils.findRequiredViewAsType(source, R.id.complete_list, "field 'completeList'", RecyclerView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.topImages = Utils.findRequiredViewAsType(source, R.id.top_images, "field 'topImages'", ViewPager.class);
        target.dotsLinearlayout = Utils.findRequiredViewAsType(source, R.id.dots_linearlayout, "field 'dotsLinearlayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.completeRecommendTitle = null;
        target.completeRecommend = null;
        target.completeList = null;
        target.head = null;
        target.refreshLayout = null;
        target.topImages = null;
        target.dotsLinearlayout = null;
    }
}
