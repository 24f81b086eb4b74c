/*
 * Attaches BookCommentAddActivity's head, rating bar, content field and submit button from a
 * source view by id, and forwards submit clicks to the activity's onViewClicked. unbind reverses
 * this and may be called only once.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;

public class BookCommentAddActivity_ViewBinding implements Unbinder {
  private BookCommentAddActivity target;

  /**
   * Kept apart from target.submit so unbind can still remove the listener after it has cleared the
   * activity's field.
   */
  private View submitView;

  @UiThread
  public BookCommentAddActivity_ViewBinding(final BookCommentAddActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // If the submit id is missing, this throws with the quoted description, which names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The listener is debounced, so a double tap within the same re-enable window reaches
    // onViewClicked once and starts one request.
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
    BookCommentAddActivity target = this.target;
    // A repeat call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.ratingBar = null;
    target.content = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
