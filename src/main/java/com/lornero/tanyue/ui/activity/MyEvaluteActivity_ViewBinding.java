/*
 * Connects a MyEvaluteActivity to its layout. The constructor finds the title bar and the comment
 * RecyclerView inside the given root view and stores them in the activity's fields, and unbind
 * clears those fields again.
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

public class MyEvaluteActivity_ViewBinding implements Unbinder {
  private MyEvaluteActivity target;

  @UiThread
  public MyEvaluteActivity_ViewBinding(MyEvaluteActivity target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluteActivity target = this.target;
    // A second unbind finds target already null and fails at once rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.commentList = null;
  }
}
