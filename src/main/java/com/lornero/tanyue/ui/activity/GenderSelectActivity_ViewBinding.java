/*
 * Looks up the page's title bar and list view by id in the inflated layout and assigns them to the
 * activity's fields, throwing if either view is missing or of the wrong type.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class GenderSelectActivity_ViewBinding implements Unbinder {
  private GenderSelectActivity target;

  @UiThread
  public GenderSelectActivity_ViewBinding(GenderSelectActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.sexList = Utils.findRequiredViewAsType(source, R.id.sex_list, "field 'sexList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderSelectActivity target = this.target;
    // The first unbind nulls target and the two fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.sexList = null;
  }
}
