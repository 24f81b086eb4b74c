/*
 * Binds BookCommentActivity's view fields to views found by id in a source view, and sends clicks
 * on the appraise-send layout to the activity's onViewClicked. unbind later drops those references
 * and the listener. The constructor needs the views to exist already. unbind may run only once per
 * binding, and after it the activity's bound fields are null.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity. unbind nulls it, and a null value marks the
   * binding as already cleared.
   */
  private BookCommentActivity target;

  /**
   * Kept apart from target.appraiseSend because unbind nulls the activity's field first but still
   * needs this view to detach its listener.
   */
  private View appraiseSendView;

  @UiThread
  public BookCommentActivity_ViewBinding(final BookCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // from source or the view has another type. A layout missing any of these ids therefore fails
    // here instead of leaving a null field.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.novelName = Utils.findRequiredViewAsType(source, R.id.novel_name, "field 'novelName'", TextView.class);
    target.novelRating = Utils.findRequiredViewAsType(source, R.id.novel_rating, "field 'novelRating'", RatingBar.class);
    target.novelScore = Utils.findRequiredViewAsType(source, R.id.novel_score, "field 'novelScore'", TextView.class);
    target.novelAppraiseCount = Utils
        .findRequiredViewAsType(source, R.id.novel_appraise_count, "field 'novelAppraiseCount'", TextView.class);
    target.novelImg = Utils.findRequiredViewAsType(source, R.id.novel_img, "field 'novelImg'", ImageView.class);
    target.appraiseInfos = Utils.findRequiredViewAsType(source, R.id.appraise_infos, "field 'appraiseInfos'", RelativeLayout.class);
    target.novelAppraiseList = Utils
        .findRequiredViewAsType(source, R.id.novel_appraise_list, "field 'novelAppraiseList'", RecyclerView.class);
    // The view is looked up untyped first so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.appraise_send, "field 'appraiseSend' and method 'onViewClicked'");
    target.appraiseSend = Utils.castView(view, R.id.appraise_send, "field 'appraiseSend'", LinearLayout.class);
    appraiseSendView = view;
    // The debouncing listener ignores a click that comes before clicks are re-enabled on the main
    // thread after the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils
        .findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCommentActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.novelName = null;
    target.novelRating = null;
    target.novelScore = null;
    target.novelAppraiseCount = null;
    target.novelImg = null;
    target.appraiseInfos = null;
    target.novelAppraiseList = null;
    target.appraiseSend = null;
    target.refreshLayout = null;

    // Detaching the listener drops the anonymous listener's capture of the activity, which the
    // view would otherwise keep holding.
    appraiseSendView.setOnClickListener(null);
    appraiseSendView = null;
  }
}
