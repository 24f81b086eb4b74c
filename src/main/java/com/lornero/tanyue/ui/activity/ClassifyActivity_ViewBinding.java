/*
 * Binds the title bar and the male and female category lists of ClassifyActivity to their fields
 * by id, checking each view's type. unbind nulls all three fields and the activity reference.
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

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
    this.target = target;

    // Throws if any of these ids is missing or has the wrong type; the quoted name names the field
    // in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.maleList = Utils.findRequiredViewAsType(source, R.id.male_list, "field 'maleList'", RecyclerView.class);
    target.femaleList = Utils.findRequiredViewAsType(source, R.id.female_list, "field 'femaleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.maleList = null;
    target.femaleList = null;
  }
}
