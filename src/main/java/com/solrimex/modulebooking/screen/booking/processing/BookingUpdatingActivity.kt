package com.solrimex.modulebooking.screen.booking.processing

import android.app.Activity

import androidx.lifecycle.Observer

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.modulebooking.util.BookingStatus

class BookingUpdatingActivity : BookingProcessingActivity() {

    private val podViewModel: PodViewModel by lazy {
        getViewModelFactory().create(PodViewModel::class.java)
    }

    private var isUpdateRequested = false

    private var isUpdateSent = false


    companion object {
        @JvmStatic
        fun start(activity: Activity?,
                  booking: VehicleBooking?,
                  textBookingProcessing: String?,
                  startTime: String?,
                  endTime: String?
        ) {
            // Only a booking that already exists may be edited; a null booking fails this check
            // too.
            if (!(booking?.isExisting() ?: false)) throw IllegalArgumentException(
                    "this booking is a new booking\n booking: $booking")

            BookingProcessingActivity.start(
                    activity as Activity,
                    BookingUpdatingActivity::class.java,
                    booking,
                    textBookingProcessing,
                    BookingStatus.EDITING,
                    startTime,
                    endTime
            )
        }
    }

    /**
     * The first onStart fetches the pod and sends the update once; a start after it failed (for
     * example, back from updating the payment method) sends it again.
     */
    override fun onStart() {
        super.onStart()

        if (!isUpdateRequested) {
            isUpdateRequested = true
            updateBooking(booking)
        }
    }

    private fun updateBooking(existedBooking: VehicleBooking) {
        // The pod result is not used; it only delays the update until the lookup emits, and only
        // the first emission sends the update (after a failed update, the next one again).
        podViewModel.getPodById(existedBooking.podId ?: -1).observe(this, Observer { pod ->
            if (isUpdateSent) return@Observer
            isUpdateSent = true
            vehicleBookingViewModel
                    .update(
                            existedBooking,
                            null,
                            isEmailConfirmation(),
                            if (startTime?.isEmpty() == true) existedBooking.startTime else startTime,
                            if (endTime?.isEmpty() == true) existedBooking.endTime else endTime
                    )
                    .observe(this, Observer { response ->
                        if (response != null) {
                            // Unlike create and cancel, update sets member properties only when
                            // the remote config enables chat.
                            if (remoteConfigViewModel.isIntercomChatEnabled()) {
                                setIntercomMemberProperties()
                            }

                            // The edited booking is removed from the local upcoming list after the
                            // server accepts the change.
                            myBookingViewModel.deleteUpcomingBookingById(booking.id)

                            this.getCallBack(response)
                        } else {
                            isUpdateRequested = false
                            isUpdateSent = false
                        }
                    })
        })
    }
}
