/*
 * Only DeviceTabHost extends ShadowViewGroup, so the ViewGroup shadow still backs the host as a
 * view. DeviceTabSpec needs no superclass, since a TabSpec is not a view.
 */
package com.solrimex.goget

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * TabHost as a device runs it: each tab's title in the tab widget and one tab's content shown at a time (the search
 * filter's tabs). Robolectric's own shadows of TabHost and TabSpec keep the tabs in a list and do neither; these
 * implement nothing, so the framework's classes run as they are. Named in robolectric.properties.
 */
@Implements(TabHost::class)
class DeviceTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class DeviceTabSpec
