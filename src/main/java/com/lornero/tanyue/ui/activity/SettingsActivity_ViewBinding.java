/*
 * Binds SettingsActivity's views the way Butter Knife does. The constructor finds each view by id
 * in source, casts it, and assigns it into the activity's package-visible fields. The five
 * clickable views also get a debounced click listener that calls onViewClicked. Those five views
 * are kept in this object so unbind can detach their listeners. unbind nulls every field it set,
 * and a second call throws.
 */
package com.lornero.tanyue.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornero.tanyue.R;
import com.lornero.tanyue.view.CommonTitle;
import com.lornero.tanyue.view.MineItemView;
import com.lornero.tanyue.view.SwitchView;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null state is how unbind detects that the
     * bindings are already cleared.
     */
    private SettingsActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on each view.
     */
    private View buyAutoView;
    private View fontSettingView;
    private View clearCacheView;
    private View helpCenterView;
    private View logoutView;

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is missing or has the wrong type. The quoted text
        // names the field in that error.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CommonTitle.class);
        target.eyeshield = Utils.findRequiredViewAsType(source, R.id.eyeshield, "field 'eyeshield'", SwitchView.class);
        // Found and cast in two steps because the same view fills the field and also receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.buy_auto, "field 'buyAuto' and method 'onViewClicked'");
        target.buyAuto = Utils.castView(view, R.id.buy_auto, "field 'buyAuto'", MineItemView.class);
        buyAutoView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.font_setting, "field 'fontSetting' and method 'onViewClicked'");
        target.fontSetting = Utils.castView(view, R.id.font_setting, "field 'fontSetting'", MineItemView.class);
        fontSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_center, "field 'helpCenter' and method 'onViewClicked'");
        target.helpCenter = Utils.castView(view, R.id.help_center, "field 'helpCenter'", MineItemView.class);
        helpCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onViewClicked'");
        target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", MineItemView.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this.target can be cleared before the fields are nulled.
        SettingsActivity target = this.target;
        if (target == null)

        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so a repeated unbind fails at the check above instead of touching views
        // that were already released.
        this.target = null;

        target.head = null;
        target.eyeshield = null;
        target.buyAuto = null;
        target.fontSetting = null;
        target.helpCenter = null;
        target.clearCache = null;
        target.logout = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        buyAutoView.setOnClickListener(null);
        buyAutoView = null;
        fontSettingView.setOnClickListener(null);
        fontSettingView = null;
        helpCenterView.setOnClickListener(null);
        helpCenterView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
