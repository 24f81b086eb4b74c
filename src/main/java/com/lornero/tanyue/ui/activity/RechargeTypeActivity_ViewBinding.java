/*
 * Looks up the three views RechargeTypeActivity needs by id under the given root view, stores them
 * in its fields, and clears those fields again on unbind.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class RechargeTypeActivity_ViewBinding implements Unbinder {
  private RechargeTypeActivity target;

  @UiThread
  public RechargeTypeActivity_ViewBinding(RechargeTypeActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.rechargeWay = Utils.findRequiredViewAsType(source, R.id.recharge_way, "field 'rechargeWay'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeTypeActivity target = this.target;
    // target is the only state, so a second unbind throws because the first one cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeWay = null;
    target.head = null;
    target.hint = null;
  }
}
