/*
 * A processing screen that deletes or cancels a booking as soon as it is created. The static start
 * call stores the delete-or-cancel choice in a companion flag. Each new instance copies that flag
 * into isDeleteChosen and keeps it across recreation. When either request returns a non-null
 * response, the screen removes the booking from the upcoming list, updates Intercom member
 * properties and passes the response to getCallBack.
 */
package com.solrimex.modulebooking.screen.booking.processing

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.Observer

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.modulebooking.util.BookingStatus

class BookingCancellingActivity : BookingProcessingActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity?, booking: VehicleBooking?, textBookingProcessing: String?, isDeleteBooking: Boolean? = true) {
            // A null choice counts as delete, the same as the default.
            BookingCancellingActivity.isDeleteBooking = isDeleteBooking ?: true

            BookingProcessingActivity.start(
                    activity as Activity,
                    BookingCancellingActivity::class.java,
                    booking,
                    textBookingProcessing,
                    BookingStatus.CANCELLING,
                    null,
                    null
            )
        }

        /**
         * All instances share this flag, and it is read only when an instance is constructed, so
         * start must set it before the activity is created.
         */
        var isDeleteBooking = true

        private const val KEY_IS_DELETE_BOOKING = "isDeleteBooking"
    }

    private var isDeleteChosen = isDeleteBooking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the shared flag at creation, unless the activity is recreated, in which case the
        // saved choice decides between delete and cancel.
        savedInstanceState?.let { isDeleteChosen = it.getBoolean(KEY_IS_DELETE_BOOKING, isDeleteChosen) }
        if (isDeleteChosen) {
            deleteBooking(booking)
        } else {
            cancelBooking(booking)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_DELETE_BOOKING, isDeleteChosen)
    }

    private fun deleteBooking(booking: VehicleBooking) {
        // A null response does nothing here, so no callback fires.
        vehicleBookingViewModel.delete(booking.id).observe(this, Observer { response ->
            if (response != null) {
                setIntercomMemberProperties()
                myBookingViewModel.deleteUpcomingBookingById(booking.id)
                getCallBack(response)
            }
        })
    }

    /**
     * Same flow as deleteBooking, except the upcoming entry is removed before the Intercom
     * properties are set.
     */
    private fun cancelBooking(booking: VehicleBooking) {
        vehicleBookingViewModel.cancel(booking.id).observe(this, Observer { response ->
            if (response != null) {
                myBookingViewModel.deleteUpcomingBookingById(booking.id)
                setIntercomMemberProperties()
                getCallBack(response)
            }
        })
    }
}
