/*
 * Looks up the level page's title bar and RecyclerView by id in the inflated layout and assigns
 * them to the activity's fields, throwing if either view is missing or of the wrong type.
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

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.levelList = Utils.findRequiredViewAsType(source, R.id.level_list, "field 'levelList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    // The first unbind nulls target and both fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.levelList = null;
  }
}
