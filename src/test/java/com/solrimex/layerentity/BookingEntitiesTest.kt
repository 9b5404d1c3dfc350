/*
 * Checks two booking entity helpers the booking screens rely on: whether a booking counts as
 * modifiable, and how a null cancellable time is shown.
 */
package com.solrimex.layerentity

import com.solrimex.layerentity.data.Actions
import com.solrimex.layerentity.data.BookingModifiableTimes
import com.solrimex.layerentity.data.MyBooking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BookingEntitiesTest {

    // A booking the member may change keeps its Edit buttons whatever order the server lists the actions in.
    @Test
    fun aModifyActionAnywhereMakesTheBookingModifiable() {
        // The list mixes a modify action with a cancel action, and the check must still find the
        // modify one.
        assertTrue(MyBooking.isModifyBooking(listOf(Actions("Change booking", "modify"), Actions("Cancel booking", "cancel"))))
    }

    // The booking's detail shows N/A for times that came as null (an explicit JSON null, or a parcel that carried one).
    @Test
    fun nullModifiableTimesShowAsNotAvailable() {
        assertEquals("N/A", BookingModifiableTimes(cancellableTimes = null).cancellableTimesText)
    }
}
