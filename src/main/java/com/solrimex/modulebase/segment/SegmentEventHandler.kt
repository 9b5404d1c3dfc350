/*
 * Forwards screen, identify, track and reset calls to the singleton returned by
 * Analytics.with(context). Each call first asks the application object for its Analytics through
 * getSegment. If that returns null, nothing is sent. The returned instance only decides whether to
 * send and is not used to make the call.
 */
package com.solrimex.modulebase.segment

import android.content.Context
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class SegmentEventHandler : ISegmentHandler {
    override fun sendScreenEvent(context: Context, screenName: String, props: Properties?) {
        // The cast needs the Application class to implement ISegmentAnalyticsGettable; any other
        // application class makes this line throw ClassCastException.
        if ((context.applicationContext as ISegmentAnalyticsGettable).getSegment() != null) {
            if (props == null)
                Analytics.with(context).screen(screenName)
            else
                Analytics.with(context).screen(screenName, props)
        }
    }

    override fun sendIdentifyEvent(context: Context, publicId: String) {
        if ((context.applicationContext as ISegmentAnalyticsGettable).getSegment() != null) {
            Analytics.with(context).identify(publicId)
        }
    }

    override fun sendTrackEvent(context: Context, eventName: String, props: Properties) {
        if ((context.applicationContext as ISegmentAnalyticsGettable).getSegment() != null)
            Analytics.with(context).track(eventName, props)
    }

    override fun sendResetEvent(context: Context) {
        if ((context.applicationContext as ISegmentAnalyticsGettable).getSegment() != null)
            Analytics.with(context).reset()
    }
}
