package com.obrilio.trainexpress;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own ShadowTabHost (and its ShadowTabSpec) keep tab specs in a list and never add
 * the tab indicator views to the TabWidget, so tabs can be neither seen nor tapped. These empty
 * shadows, registered in robolectric.properties, take their place so the real TabHost code runs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
