/*
 * Fills RankChildActivity's title, list and refresh-layout fields from a view tree and clears them
 * in unbind. The constructor throws if any of the three ids is missing or holds a view of another
 * class. unbind throws on a second call.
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

public class RankChildActivity_ViewBinding implements Unbinder {
  private RankChildActivity target;

  @UiThread
  public RankChildActivity_ViewBinding(RankChildActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.rankList = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'rankList'", RecyclerView.class);
    // refresh_layout must be a SmartRefreshLayout, because the activity attaches its refresh and
    // load-more listeners to it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.rankList = null;
    target.refreshLayout = null;
  }
}
