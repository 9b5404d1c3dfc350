/*
 * A processing screen that creates a booking when it starts. The static start call passes the
 * booking and optional start and end times to the shared processing start with the inserting
 * status. A flag limits create requests to one at a time. It is set before each request is sent
 * and cleared only when the response is null, so only then does the next onStart send again.
 */
package com.solrimex.modulebooking.screen.booking.processing

import android.app.Activity

import androidx.lifecycle.Observer

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.modulebooking.util.BookingStatus

class BookingCreatingActivity : BookingProcessingActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity?,
                  booking: VehicleBooking?,
                  textBookingProcessing: String?,
                  startTime: String?,
                  endTime: String?
        ) {
            BookingProcessingActivity.start(
                    activity as Activity,
                    BookingCreatingActivity::class.java,
                    booking,
                    textBookingProcessing,
                    BookingStatus.INSERTING,
                    startTime,
                    endTime
            )
        }
    }

    private var createRequested = false

    /**
     * Runs in onStart; the create request is sent on the first start, and again only on a start
     * after it failed (for example, back from updating the payment method).
     */
    override fun onStart() {
        super.onStart()

        if (!createRequested) {
            createRequested = true
            createBooking(booking)
        }
    }

    private fun createBooking(newBooking: VehicleBooking) {
        // An empty start or end string falls back to the booking's own time, while a null one is
        // sent as null, because null?.isEmpty() == true is false. A missing pod or vehicle id is
        // sent as -1.
        vehicleBookingViewModel.create(
                booking.podId ?: -1,
                newBooking.vehicleId ?: -1,
                if (startTime?.isEmpty() == true) newBooking.startTime else startTime,
                if (endTime?.isEmpty() == true) newBooking.endTime else endTime,
                newBooking.description,
                null,
                newBooking.promocodeIdentifier,
                isEmailConfirmation()
        ).observe(this, Observer { response ->
            if (response != null) {
                setIntercomMemberProperties()

                this.getCallBack(response)
            } else {
                createRequested = false
            }
        })
    }
}
