/*
 * Binds BaseStoreFragment's tab bar, pager and search icon from the inflated view and routes taps
 * on the search icon to onViewClicked through a DebouncingOnClickListener. unbind clears those
 * fields and the click listener, and works once per binding; a second call throws
 * IllegalStateException.
 */
package com.lornero.tanyue.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;

public class BaseStoreFragment_ViewBinding implements Unbinder {
  private BaseStoreFragment target;

  private View clickView;

  @UiThread
  public BaseStoreFragment_ViewBinding(final BaseStoreFragment target, View source) {
    this.target = target;

    View view;
    target.storeTab = Utils.findRequiredViewAsType(source, R.id.store_tab, "field 'storeTab'", TabLayout.class);
    target.storePager = Utils.findRequiredViewAsType(source, R.id.store_pager, "field 'storePager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    // The search view is kept so unbind can remove its listener after the target's fields are
    // cleared.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.storeTab = null;
    target.storePager = null;
    target.search = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
