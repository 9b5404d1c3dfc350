/*
 * Defines the screen, identify, track and reset calls to Segment, each taking a Context; screen
 * properties are optional and default to null.
 */
package com.solrimex.modulebase.segment

import android.content.Context
import com.segment.analytics.Properties

interface ISegmentHandler {
    fun sendScreenEvent(context: Context, screenName: String, props: Properties? = null)
    fun sendIdentifyEvent(context: Context, publicId: String)
    fun sendTrackEvent(context: Context, eventName: String, props: Properties)
    fun sendResetEvent(context: Context)
}
