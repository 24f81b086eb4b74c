/*
 * Entry point for colouring the status bar of an activity or window. A static block picks one
 * StatusBarColorSetter per SDK level and device, and every setStatusBarColor overload ends in the
 * Window version. That version returns early for fullscreen windows or while the global
 * keepStatusBar switch is on, then paints the bar through the chosen setter and sets the icon
 * style through LightStatusBarHelper. When the caller gives no icon style, the colour's brightness
 * decides it.
 */
package com.githang.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 状态栏相关工具
 */
public class StatusBarCompat {

    /**
     * Picked once at class load from the SDK level and never changed afterwards.
     */
    static StatusBarColorSetter colorSetter;

    static {
        // Order matters. 23+ always gets the M setter. EMUI devices on 21–22 fall through to the KitKat one. Below 19,
        // status bar colour is a no-op.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            colorSetter = new StatusBarMImpl();
        } else if (android.os.Build.VERSION.SDK_INT >= 21 && !isEMUI()) {
            colorSetter = new StatusBarLollipopImpl();
        } else if (android.os.Build.VERSION.SDK_INT >= 19) {
            colorSetter = new StatusBarKitkatImpl();
        } else {
            // Below API 19 an empty setter keeps colorSetter non-null, so callers never need a
            // null check.
            colorSetter = new StatusBarColorSetter() {
                @Override
                public void setStatusBarColor(Window window, @ColorInt int color) {

                }
            };
        }
    }

    // 通过 build.prop 判断是否为 EMUI 系统
    private static boolean isEMUI() {
        boolean isEmui = false;
        // A missing file returns false. A failed read leaves whatever properties were loaded
        // before the error, and the key check uses those.
        File file = new File(Environment.getRootDirectory(), "build.prop");
        // Environment.getRootDirectory() is the system partition, so this is the system
        // build.prop.
        if (file.exists()) {
            Properties properties = new Properties();
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                properties.load(fis);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        // Closed in finally so the stream is released even when load throws.
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Only the key's presence matters; its value is never read.
            isEmui = properties.containsKey("ro.build.hw_emui_api_level");
        }
        return isEmui;
    }

    /**
     * 设置状态栏颜色，根据颜色值的亮度判断是否为亮色背景。
     *
     * @param activity 要设置状态栏的界面
     * @param color    要设置的状态栏颜色值
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // Brightness above 225 selects dark text. White gives 255, so it is dark. Pure green gives
        // 149, so it is not.
        setStatusBarColor(activity, color, calculateBrightness(color) > 225);
    }

    /**
     * 计算颜色值的亮度，值越大则越亮。
     *
     * @param color 要计算的颜色值
     * @return 亮度值
     */
    public static int calculateBrightness(@ColorInt int color) {
        // The weights sum to 128, so the shift keeps the result in 0..255.
        return (Color.red(color) * 38 + Color.green(color) * 75 + Color.blue(color) * 15) >> 7;
    }

    /**
     * 设置状态栏背景色。
     *
     * @param activity 要设置状态栏的界面
     * @param color    要设置的状态栏颜色值
     * @param isDark   断定颜色值的字体是否为黑色
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color, boolean isDark) {
        // Delegates to the Window overload, so the activity must already have a window and the
        // same guards apply.
        setStatusBarColor(activity.getWindow(), color, isDark);
    }

    /**
     * 应用状态栏改变，设置背景颜色
     *
     * @param window 窗口
     * @param color  要设置的状态栏颜色值
     */
    public static void setStatusBarColor(Window window, @ColorInt int color, boolean isDark) {
        // Both guards return before anything changes, so a skipped call leaves colour and icon
        // style exactly as they were.
        WindowManager.LayoutParams attrs = window.getAttributes();
        //如果是全屏模式，则不改变状态栏样式
        if ((attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) > 0 || StatusBarFlags.keepStatusBar) {
            return;
        }
        // Background colour is applied before the text style.
        colorSetter.setStatusBarColor(window, color);
        // Icon style is passed on for every SDK; LightStatusBarHelper itself ignores it below API
        // 23.
        LightStatusBarHelper.setLightStatusBar(window, isDark);
    }

    /**
     * 设置内容布局的 fitsSystemWindows 属性。
     *
     * @param window          窗口
     * @param fitSystemWindow false表示不会留出系统状态栏的边距。
     */
    @TargetApi(14)
    static void setFitsSystemWindows(Window window, boolean fitSystemWindow) {
        // Looks up the framework content container; the activity's layout root is its first child.
        ViewGroup contentLayout = window.findViewById(android.R.id.content);
        // Only the first child of the content view is changed. If nothing has been set as content
        // yet, this does nothing.
        View parentView = contentLayout.getChildAt(0);
        if (parentView != null) {
            // StatusBarKitkatImpl passes true so the layout root pads itself below the translucent
            // bar instead of drawing under it.
            parentView.setFitsSystemWindows(fitSystemWindow);
        }
    }
}
