package com.solrimex.goget

import android.widget.Filter
import org.robolectric.annotation.Implements

/**
 * Filter as a device runs it: `performFiltering` on the filter's own worker thread, the results published on the
 * caller's (a text field's suggestions, e.g. the search's place autocomplete, which waits there for the Places
 * client). Robolectric's own shadow runs both at once on the calling thread; this implements nothing, so the
 * framework's class runs as it is. Named in robolectric.properties.
 */
@Implements(Filter::class)
class DeviceFilter
