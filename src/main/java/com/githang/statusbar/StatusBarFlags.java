/*
 * Holds one shared mutable flag; as a static boolean it starts false, so colouring is on by
 * default.
 */
package com.githang.statusbar;

/**
 * Global switch: while keepStatusBar is true, StatusBarCompat leaves the status bar unchanged.
 */
class StatusBarFlags {

    static boolean keepStatusBar;
}
