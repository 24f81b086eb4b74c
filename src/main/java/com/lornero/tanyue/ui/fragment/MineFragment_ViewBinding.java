/*
 * Connects MineFragment to its inflated layout. The constructor finds each required view in source
 * by ID and stores eleven of them into the fragment's fields. It also attaches a click listener to
 * ten views, each forwarding to MineFragment.onViewClicked, and keeps each of those ten in a
 * private field so unbind can detach its listener. The binding holds the fragment until unbind
 * clears the fragment's view fields and the listeners. unbind can run only once; a second call
 * throws IllegalStateException.
 */
package com.lornero.tanyue.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.MineItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private MineFragment target;

  /**
   * These click-target views are kept only so unbind can remove their listeners; six of them have
   * no matching fragment field.
   */
  private View userUnloginClickView;
  private View userLoginedClickView;
  private View mineAccountClickView;
  private View mineSignClickView;
  private View mineHistoryClickView;
  private View mineCommentClickView;
  private View mineSettingsClickView;
  private View mineSupportClickView;
  private View mineSuggestionClickView;
  private View mineAboutUsClickView;

  /**
   * Must run on the UI thread after the layout is inflated. findRequiredView and castView throw if
   * an ID is missing or has the wrong type, and the quoted text names the field or method in that
   * error.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mineUsername = Utils.findRequiredViewAsType(source, R.id.mine_username, "field 'mineUsername'", TextView.class);
    target.mineProgress = Utils.findRequiredViewAsType(source, R.id.mine_progress, "field 'mineProgress'", ProgressBar.class);
    target.mineRatio = Utils.findRequiredViewAsType(source, R.id.mine_ratio, "field 'mineRatio'", TextView.class);
    target.unloginAvatar = Utils.findRequiredViewAsType(source, R.id.unlogin_avatar, "field 'unloginAvatar'", CircleImageView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // View gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.user_unlogin, "field 'userUnlogin' and method 'onViewClicked'");
    target.userUnlogin = Utils.castView(view, R.id.user_unlogin, "field 'userUnlogin'", LinearLayout.class);
    userUnloginClickView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind removes
    // the listener; DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_logined, "field 'userLogined' and method 'onViewClicked'");
    target.userLogined = Utils.castView(view, R.id.user_logined, "field 'userLogined'", RelativeLayout.class);
    userLoginedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", CircleImageView.class);
    target.mineAvatarLayout = Utils.findRequiredViewAsType(source, R.id.mine_avatar_layout, "field 'mineAvatarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_account, "field 'mineAccount' and method 'onViewClicked'");
    target.mineAccount = Utils.castView(view, R.id.mine_account, "field 'mineAccount'", MineItemView.class);
    mineAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_signin, "field 'mineSign' and method 'onViewClicked'");
    target.mineSign = Utils.castView(view, R.id.mine_signin, "field 'mineSign'", MineItemView.class);
    mineSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lvImg is kept as a plain View because the fragment only sets its background.
    target.lvImg = Utils.findRequiredView(source, R.id.lv_img, "field 'lvImg'");
    // From here on, the views are click targets only: no fragment field, just a listener
    // forwarding to onViewClicked, whose switch tells them apart by ID.
    view = Utils.findRequiredView(source, R.id.mine_history, "method 'onViewClicked'");
    mineHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_comment, "method 'onViewClicked'");
    mineCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_settings, "method 'onViewClicked'");
    mineSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_support, "method 'onViewClicked'");
    mineSupportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_suggestion, "method 'onViewClicked'");
    mineSuggestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us, "method 'onViewClicked'");
    mineAboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind already ran; failing here stops a second pass from calling
    // setOnClickListener on the click-view fields that the first pass set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the fragment first.
    this.target = null;

    // After this the fragment's view fields are null, so fragment code such as onHomeMine must not
    // touch them once unbind has run.
    target.mineUsername = null;
    target.mineProgress = null;
    target.mineRatio = null;
    target.unloginAvatar = null;
    target.userUnlogin = null;
    target.userLogined = null;
    target.mineAvatar = null;
    target.mineAvatarLayout = null;
    target.mineAccount = null;
    target.mineSign = null;
    target.lvImg = null;

    // Removing each listener breaks the reference from view to fragment that the listener holds;
    // the binding's own reference to the view is dropped right after.
    userUnloginClickView.setOnClickListener(null);
    userUnloginClickView = null;
    userLoginedClickView.setOnClickListener(null);
    userLoginedClickView = null;
    mineAccountClickView.setOnClickListener(null);
    mineAccountClickView = null;
    mineSignClickView.setOnClickListener(null);
    mineSignClickView = null;
    mineHistoryClickView.setOnClickListener(null);
    mineHistoryClickView = null;
    mineCommentClickView.setOnClickListener(null);
    mineCommentClickView = null;
    mineSettingsClickView.setOnClickListener(null);
    mineSettingsClickView = null;
    mineSupportClickView.setOnClickListener(null);
    mineSupportClickView = null;
    mineSuggestionClickView.setOnClickListener(null);
    mineSuggestionClickView = null;
    mineAboutUsClickView.setOnClickListener(null);
    mineAboutUsClickView = null;
  }
}
