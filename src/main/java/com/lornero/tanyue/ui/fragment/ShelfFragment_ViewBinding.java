/*
 * Connects the views of ShelfFragment's inflated layout to its fields and routes clicks on the add
 * and search buttons to onViewClicked. The constructor looks up each required view in source and
 * assigns it. unbind later nulls those fields and removes both click listeners, and it may run
 * only once.
 */
package com.lornero.tanyue.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lornero.tanyue.R;

public class ShelfFragment_ViewBinding implements Unbinder {
  private ShelfFragment target;

  /**
   * Kept so that unbind can remove the click listeners set on these views.
   */
  private View addView;
  private View searchView;

  @UiThread
  public ShelfFragment_ViewBinding(final ShelfFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what the error names if the view is missing from the layout.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.shelf_add, "field 'shelfAdd' and method 'onViewClicked'");
    target.shelfAdd = butterknife.internal.Utils.castView(view, R.id.shelf_add, "field 'shelfAdd'", Button.class);
    addView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap opens one
    // menu or one search screen.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.shelf_search, "field 'shelfSearch' and method 'onViewClicked'");
    target.shelfSearch = butterknife.internal.Utils.castView(view, R.id.shelf_search, "field 'shelfSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is needed because the field is a plain View; it serves as the anchor for the more
    // popup.
    target.viewX = butterknife.internal.Utils.findRequiredView(source, R.id.view_x, "field 'viewX'");
    target.shelfTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.shelf_title, "field 'shelfTitle'", RelativeLayout.class);
    target.shelfSigninDays = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.shelf_signin_days, "field 'shelfSigninDays'", TextView.class);
    target.shelfBooks = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.shelf_books, "field 'shelfBooks'", RecyclerView.class);
    target.signButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sign_button, "field 'signButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfFragment target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shelfAdd = null;
    target.shelfSearch = null;
    target.viewX = null;
    target.shelfTitle = null;
    target.shelfSigninDays = null;
    target.shelfBooks = null;
    target.signButton = null;

    // The listeners capture target, so removing them keeps the views from holding on to the
    // fragment.
    addView.setOnClickListener(null);
    addView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
