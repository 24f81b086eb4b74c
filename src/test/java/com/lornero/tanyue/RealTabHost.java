/*
 * Declares empty Robolectric shadows for TabHost and its TabSpec; they override no method, so both
 * classes run their framework code once robolectric.properties names them.
 */
package com.lornero.tanyue;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code in Robolectric. The host's default shadow puts each tab's
 * indicator straight into the TabHost, a FrameLayout, so Home's three tabs lay one on the other;
 * on a phone they go into the TabWidget side by side. Named in robolectric.properties.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * TabSpec gets its own empty shadow, so the spec's methods also run their own code.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
