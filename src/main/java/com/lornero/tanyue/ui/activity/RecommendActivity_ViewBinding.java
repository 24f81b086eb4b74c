/*
 * Each field is filled by looking up its id under source and checking its type, and the text
 * passed with each lookup names the field for the error raised when it fails.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.StoreTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the seven views RecommendActivity uses in initView and its load callbacks, and clears
 * them in unbind.
 */
public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  /**
   * Keeps target so that unbind can find the fields to clear; the lookups can run in any order,
   * since each one only reads source.
   */
  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    target.completeRecommendTitle = Utils.findRequiredViewAsType(source, R.id.complete_recommend_title, "field 'completeRecommendTitle'", StoreTitleView.class);
    target.completeRecommend = Utils.findRequiredViewAsType(source, R.id.complete_recommend, "field 'completeRecommend'", RecyclerView.class);
    target.completeList = Utils.findRequiredViewAsType(source, R.id.complete_list, "field 'completeList'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topImages = Utils.findRequiredViewAsType(source, R.id.top_images, "field 'topImages'", ViewPager.class);
    target.dotsLinearlayout = Utils.findRequiredViewAsType(source, R.id.dots_linearlayout, "field 'dotsLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to views under the root it was
    // bound to.
    target.completeRecommendTitle = null;
    target.completeRecommend = null;
    target.completeList = null;
    target.head = null;
    target.refreshLayout = null;
    target.topImages = null;
    target.dotsLinearlayout = null;
  }
}
