/*
 * Binder for the reading screen. The constructor looks up each view by id in the inflated layout,
 * checks its type and stores it in the matching ReadActivity field. Eight of those views get
 * debounced click listeners. Views that need no click handling get only a typed lookup. unbind may
 * run once; a second call throws.
 */
package com.lornero.tanyue.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;

/**
 * Binds ReadActivity's fields to views in source's layout and sends clicks on eight of them to
 * onViewClicked. unbind() undoes both.
 */
public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the binding as already released.
   */
  private ReadActivity target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners after the activity
   * fields are nulled.
   */
  private View backView;

  private View listenView;

  private View downloadView;

  private View chapterButtonView;

  private View dayModeView;

  private View settingView;

  private View commentsView;

  private View chapterTypeView;

  /**
   * Must run on the UI thread. Any missing id or wrong view type throws an error that names the
   * field from the description string, so the layout and the activity fields have to match.
   */
  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when R.id.back is absent from source, and the
    // description string goes into that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView fails before the listener is set if the view is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept apart from target.back because unbind nulls the activity field before it clears the
    // listener.
    backView = view;
    // After one click, further clicks on any debounced view are dropped until a re-enable step
    // posted to the main thread runs. This stops a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        // The clicked view is passed along, so the single onViewClicked method serves all eight
        // bindings.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.listen, "field 'listen' and method 'onViewClicked'");
    target.listen = Utils.castView(view, R.id.listen, "field 'listen'", ImageView.class);
    listenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClicked(v);
      }
    });
    // topBar gets only a typed lookup: no click listener and no kept view.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    // chapterButton, dayMode, setting and comments are bound as LinearLayout, unlike the ImageView
    // buttons above.
    view = Utils.findRequiredView(source, R.id.chapter_button, "field 'chapterButton' and method 'onViewClicked'");
    target.chapterButton = Utils.castView(view, R.id.chapter_button, "field 'chapterButton'", LinearLayout.class);
    chapterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_mode, "field 'dayMode' and method 'onViewClicked'");
    target.dayMode = Utils.castView(view, R.id.day_mode, "field 'dayMode'", LinearLayout.class);
    dayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comments, "field 'comments' and method 'onViewClicked'");
    target.comments = Utils.castView(view, R.id.comments, "field 'comments'", LinearLayout.class);
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClicked(v);
      }
    });
    // From here on, views are only looked up and cast, except chapterType, which also gets a
    // listener.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.drawerLeft = Utils.findRequiredViewAsType(source, R.id.drawer_left, "field 'drawerLeft'", LinearLayout.class);
    target.leftStatus = Utils.findRequiredViewAsType(source, R.id.left_status, "field 'leftStatus'", TextView.class);
    target.listChapterCount = Utils.findRequiredViewAsType(source, R.id.list_chapter_count, "field 'listChapterCount'", TextView.class);
    target.chapterList = Utils.findRequiredViewAsType(source, R.id.chapter_list, "field 'chapterList'", RecyclerView.class);
    // The last of the eight clickable views.
    view = Utils.findRequiredView(source, R.id.chapter_type, "field 'chapterType' and method 'onViewClicked'");
    target.chapterType = Utils.castView(view, R.id.chapter_type, "field 'chapterType'", ImageView.class);
    chapterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClicked(v);
      }
    });
    // The cast requires the support DrawerLayout class, so a platform layout under this id would
    // fail here.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.modeImg = Utils.findRequiredViewAsType(source, R.id.mode_img, "field 'modeImg'", ImageView.class);
    target.modeText = Utils.findRequiredViewAsType(source, R.id.mode_text, "field 'modeText'", TextView.class);
    target.speechFloat = Utils.findRequiredViewAsType(source, R.id.speech_float, "field 'speechFloat'", FrameLayout.class);
    target.firstFloat = Utils.findRequiredViewAsType(source, R.id.first_float, "field 'firstFloat'", FrameLayout.class);
    target.buyPage = Utils.findRequiredViewAsType(source, R.id.buy_page, "field 'buyPage'", FrameLayout.class);
    target.flReadWidget = Utils.findRequiredViewAsType(source, R.id.flReadWidget, "field 'flReadWidget'", FrameLayout.class);
    // The field has an m prefix but the id does not; the description string uses the field name.
    target.mRlBookReadRoot = Utils.findRequiredViewAsType(source, R.id.rlBookReadRoot, "field 'mRlBookReadRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the rest of unbind can still
    // null the activity's views.
    ReadActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views.
    target.back = null;
    target.listen = null;
    target.download = null;
    target.topBar = null;
    target.chapterButton = null;
    target.dayMode = null;
    target.setting = null;
    target.comments = null;
    target.bottomBar = null;
    target.drawerLeft = null;
    target.leftStatus = null;
    target.listChapterCount = null;
    target.chapterList = null;
    target.chapterType = null;
    target.drawerLayout = null;
    target.modeImg = null;
    target.modeText = null;
    target.speechFloat = null;
    target.firstFloat = null;
    target.buyPage = null;
    target.flReadWidget = null;
    target.mRlBookReadRoot = null;

    // Each anonymous listener captured target, so a view that kept its listener would keep the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    listenView.setOnClickListener(null);
    listenView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    chapterButtonView.setOnClickListener(null);
    chapterButtonView = null;
    dayModeView.setOnClickListener(null);
    dayModeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    chapterTypeView.setOnClickListener(null);
    chapterTypeView = null;
  }
}
