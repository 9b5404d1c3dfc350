/*
 * Supplies the Segment Analytics instance; SegmentEventHandler sends nothing when this returns
 * null.
 */
package com.solrimex.modulebase.segment

import com.segment.analytics.Analytics

interface ISegmentAnalyticsGettable {
    fun getSegment(): Analytics?
}
