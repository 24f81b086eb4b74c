/*
 * Emulates a coloured bar where the platform cannot paint one. It makes the bar translucent, adds
 * a tagged coloured view at the top of the decor view, and makes the content root fit system
 * windows. Repeat calls reuse the tagged view and only change its colour.
 */
package com.githang.statusbar;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.support.annotation.ColorInt;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * API 19-20 (and EMUI on 21-22): the bar is made translucent and a view of the bar's height, in
 * the given colour, is placed under it; the content keeps its distance from the bar.
 */
@TargetApi(19)
class StatusBarKitkatImpl implements StatusBarColorSetter {

    /**
     * Used to find the added view on later calls, so only one is ever added per decor view.
     */
    private static final String STATUS_BAR_VIEW_TAG = "statusBarCompat_statusBarView";

    @Override
    public void setStatusBarColor(Window window, @ColorInt int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (statusBarView == null) {
            statusBarView = new View(window.getContext());
            statusBarView.setTag(STATUS_BAR_VIEW_TAG);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(window.getContext().getResources()));
            params.gravity = Gravity.TOP;
            // The decor view is a FrameLayout, so FrameLayout params with top gravity pin the view
            // to the top edge.
            decorView.addView(statusBarView, params);
        }
        statusBarView.setBackgroundColor(color);
        StatusBarCompat.setFitsSystemWindows(window, true);
    }

    private static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the framework dimen is missing, which gives a zero-height
        // view.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
