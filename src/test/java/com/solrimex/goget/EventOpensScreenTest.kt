/*
 * A bare Activity built through setup serves as the context the event carries. Posting the event
 * runs the handler registered at application start, and the intent that handler started is read
 * back from the activity's shadow. The test checks the target class and that the booking id and
 * notification type reach their extras.
 */
package com.solrimex.goget

import android.app.Activity
import com.solrimex.layereventbus.EventBusProvider
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartBookingDetailActivityEvent
import com.solrimex.modulebooking.screen.booking.detail.BookingDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An event posted on the app's bus reaches the handler GoGetApplication registered, which opens
 * its screen.
 */
@RunWith(RobolectricTestRunner::class)
class EventOpensScreenTest {

    @Test
    fun bookingDetailEventOpensTheBookingDetailScreenForThatBooking() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The arguments are the context, no second value, the notification type and the booking
        // id, and the last two are matched against the intent's extras below.
        EventBusProvider.getEventBus().post(StartBookingDetailActivityEvent(activity, null, "reminder", 42))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BookingDetailActivity::class.java.name, started.component?.className)
        // The -1 default makes a missing extra fail rather than match.
        assertEquals(42, started.getIntExtra(StartBookingDetailActivityEvent.EXTRA_VEHICLE_BOOKING_ID_KEY, -1))
        assertEquals("reminder", started.getStringExtra(StartBookingDetailActivityEvent.EXTRA_NOTIFICATION_TYPE_KEY))
    }
}
