/*
 * Binds a StoreFragment's view fields to the views inside a given root view and wires its click
 * handling with Butter Knife. The constructor looks up each id in source, casts the view to the
 * field's type and stores it on the target; five layouts also get debounced click listeners that
 * all call target.onViewClicked. unbind undoes this by nulling every bound field and detaching
 * those listeners, and it works once per binding.
 */
package com.lornero.tanyue.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.StoreTitleView;
import com.lornero.tanyue.view.StoreTitleView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private StoreFragment target;

  /**
   * The five clickable layout views are held here so unbind can remove their listeners even after
   * the target's fields have been nulled.
   */
  private View chosenLayoutView;

  private View specialLayoutView;

  private View rankLayoutView;

  private View completeLayoutView;

  private View classifyLayoutView;

  /**
   * An id missing from source, or one bound to a view of the wrong class, makes the Butter Knife
   * Utils lookup throw with the quoted field description, so the layout must contain every id
   * below.
   */
  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    target.topImages = Utils.findRequiredViewAsType(source, R.id.top_images, "field 'topImages'", ViewPager.class);
    // The description names both the field and the handler because this one view feeds both; the
    // local view is reused for each clickable layout in turn.
    view = Utils.findRequiredView(source, R.id.chosen_layout, "field 'chosenLayout' and method 'onViewClicked'");
    target.chosenLayout = Utils.castView(view, R.id.chosen_layout, "field 'chosenLayout'", LinearLayout.class);
    chosenLayoutView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag among all its instances, so
    // after a click on one layout, further clicks on any of the five are dropped until the view
    // has posted the flag back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five layouts call the same method with the clicked view, so onViewClicked has only
        // that view, such as its id, to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_layout, "field 'rankLayout' and method 'onViewClicked'");
    target.rankLayout = Utils.castView(view, R.id.rank_layout, "field 'rankLayout'", LinearLayout.class);
    rankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_layout, "field 'specialLayout' and method 'onViewClicked'");
    target.specialLayout = Utils.castView(view, R.id.special_layout, "field 'specialLayout'", LinearLayout.class);
    specialLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_layout, "field 'completeLayout' and method 'onViewClicked'");
    target.completeLayout = Utils.castView(view, R.id.complete_layout, "field 'completeLayout'", LinearLayout.class);
    completeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classify_layout, "field 'classifyLayout' and method 'onViewClicked'");
    target.classifyLayout = Utils.castView(view, R.id.classify_layout, "field 'classifyLayout'", LinearLayout.class);
    classifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only and get no listener, so unbind just has to null
    // them.
    target.editorRecommendTitle = Utils.findRequiredViewAsType(source, R.id.editor_recommend_title, "field 'editorRecommendTitle'", StoreTitleView.class);
    target.editorRecommend = Utils.findRequiredViewAsType(source, R.id.editor_recommend, "field 'editorRecommend'", RecyclerView.class);
    target.bestRecommend = Utils.findRequiredViewAsType(source, R.id.best_recommend, "field 'bestRecommend'", RecyclerView.class);
    target.newbookTitle = Utils.findRequiredViewAsType(source, R.id.newbook_title, "field 'newbookTitle'", StoreTitleView.class);
    target.newbookList = Utils.findRequiredViewAsType(source, R.id.newbook_list, "field 'newbookList'", RecyclerView.class);
    target.freebookTitle = Utils.findRequiredViewAsType(source, R.id.freebook_title, "field 'freebookTitle'", StoreTitleView.class);
    target.freebookList = Utils.findRequiredViewAsType(source, R.id.freebook_list, "field 'freebookList'", RecyclerView.class);
    target.completebookTitle = Utils.findRequiredViewAsType(source, R.id.completebook_title, "field 'completebookTitle'", StoreTitleView.class);
    target.completebookList = Utils.findRequiredViewAsType(source, R.id.completebook_list, "field 'completebookList'", RecyclerView.class);
    target.jxllTitle = Utils.findRequiredViewAsType(source, R.id.jxll_title, "field 'jxllTitle'", StoreTitleView.class);
    target.jxllList = Utils.findRequiredViewAsType(source, R.id.jxll_list, "field 'jxllList'", RecyclerView.class);
    target.originalList = Utils.findRequiredViewAsType(source, R.id.original_list, "field 'originalList'", RecyclerView.class);
    target.hotList = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'hotList'", RecyclerView.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.dots_layout, "field 'dotsLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hotMore = Utils.findRequiredViewAsType(source, R.id.hot_more, "field 'hotMore'", LinearLayout.class);
    target.originalMore = Utils.findRequiredViewAsType(source, R.id.original_more, "field 'originalMore'", LinearLayout.class);
    target.bestMore = Utils.findRequiredViewAsType(source, R.id.best_more, "field 'bestMore'", LinearLayout.class);
    // These three use StoreTitleView2, not StoreTitleView; changing the class in the layout
    // without changing the field type makes the cast here fail.
    target.jpljTitle = Utils.findRequiredViewAsType(source, R.id.jplj_title, "field 'jpljTitle'", StoreTitleView2.class);
    target.originalTitle = Utils.findRequiredViewAsType(source, R.id.original_title, "field 'originalTitle'", StoreTitleView2.class);
    target.hotTitle = Utils.findRequiredViewAsType(source, R.id.hot_title, "field 'hotTitle'", StoreTitleView2.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the target first, then the fragment's fields are nulled through the
    // local copy.
    this.target = null;

    target.topImages = null;
    target.chosenLayout = null;
    target.rankLayout = null;
    target.specialLayout = null;
    target.completeLayout = null;
    target.classifyLayout = null;
    target.editorRecommendTitle = null;
    target.editorRecommend = null;
    target.bestRecommend = null;
    target.newbookTitle = null;
    target.newbookList = null;
    target.freebookTitle = null;
    target.freebookList = null;
    target.completebookTitle = null;
    target.completebookList = null;
    target.jxllTitle = null;
    target.jxllList = null;
    target.originalList = null;
    target.hotList = null;
    target.dotsLayout = null;
    target.refreshLayout = null;
    target.hotMore = null;
    target.originalMore = null;
    target.bestMore = null;
    target.jpljTitle = null;
    target.originalTitle = null;
    target.hotTitle = null;

    // Each anonymous listener captured the target, so removing it cuts the link from the view back
    // to the fragment; the held view is then dropped too.
    chosenLayoutView.setOnClickListener(null);
    chosenLayoutView = null;
    rankLayoutView.setOnClickListener(null);
    rankLayoutView = null;
    specialLayoutView.setOnClickListener(null);
    specialLayoutView = null;
    completeLayoutView.setOnClickListener(null);
    completeLayoutView = null;
    classifyLayoutView.setOnClickListener(null);
    classifyLayoutView = null;
  }
}
