/*
 * Connects a NickModifyActivity to its layout. The constructor looks up the title, edit box and
 * button inside the root view, stores them in the activity's fields and sends button clicks to
 * onViewClicked through ButterKnife's DebouncingOnClickListener. unbind undoes all of it.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class NickModifyActivity_ViewBinding implements Unbinder {
  private NickModifyActivity target;

  /**
   * Kept so unbind can detach the click listener even after the activity's nickButton field has
   * been set to null.
   */
  private View nickButtonView;

  @UiThread
  public NickModifyActivity_ViewBinding(final NickModifyActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.nickEdit = Utils.findRequiredViewAsType(source, R.id.nick_edit, "field 'nickEdit'", EditText.class);
    // The button is looked up once as a plain View, so the same reference serves both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.nick_button, "field 'nickButton' and method 'onViewClicked'");
    target.nickButton = Utils.castView(view, R.id.nick_button, "field 'nickButton'", Button.class);
    nickButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NickModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.nickEdit = null;
    target.nickButton = null;

    // Removing the listener stops later clicks from calling onViewClicked on an unbound activity.
    nickButtonView.setOnClickListener(null);
    nickButtonView = null;
  }
}
