/*
 * Reads a booking, a notification type and a booking id from the intent that start builds. A
 * parcelled booking is used directly; otherwise the id is looked up through the view model, and
 * the screen closes when nothing is found. config then places the detail fragment and the pod
 * warning, and fills the pod and vehicle summaries as their lookups arrive.
 */
package com.solrimex.modulebooking.screen.booking.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartBookingDetailActivityEvent
import com.solrimex.modulebooking.SingleBookingActivity
import com.solrimex.modulebooking.detail.BookingDetailFragment
import com.solrimex.uipodwarningview.VehicleWarningContext

/**
 * Shows one booking: its pod, its vehicle and the booking detail (or, from a notification, its
 * location). A booking given only by id is loaded first; one that can't be found closes the screen.
 */
class BookingDetailActivity : SingleBookingActivity() {

    /**
     * Null unless the launch carried a notification type; it is handed on to BookingDetailFragment
     * unchanged.
     */
    private var notificationType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inherited booking action button is hidden on this screen.
        bookingActionBtn?.visibility = View.GONE

        val booking: VehicleBooking? = intent.getParcelableExtra(StartBookingDetailActivityEvent.EXTRA_VEHICLE_BOOKING_KEY)
        notificationType = intent.getStringExtra(StartBookingDetailActivityEvent.EXTRA_NOTIFICATION_TYPE_KEY)
        // -1 means no id, matching the default in start.
        val bookingId = intent.getIntExtra(StartBookingDetailActivityEvent.EXTRA_VEHICLE_BOOKING_ID_KEY, -1)

        // VehicleBooking.NULL is compared by identity and counts as no booking.
        if (booking != null && booking !== VehicleBooking.NULL) {
            config(booking)
        } else if (bookingId != -1) {
            vehicleBookingViewModel.getById(bookingId).observe(this) { result ->
                val found = result?.vehicleBookings?.firstOrNull()
                // Only the first booking in the result is used.
                if (found != null) config(found) else finish()
            }
        } else {
            finish()
        }
    }

    private fun config(booking: VehicleBooking) {
        replaceInnerContentFragment(BookingDetailFragment.newInstance(booking, notificationType))
        loadPodWarning(booking, VehicleWarningContext.BOOKING_DETAILS)
        // The pod and vehicle lookups are independent and fill their views in whatever order they
        // arrive; a null result leaves its view as it was.
        booking.podId?.let { podId ->
            podViewModel.getPodById(podId).observe(this) { if (it != null) config(podInfoView, it, booking) }
        }
        booking.vehicleId?.let { vehicleId ->
            vehicleViewModel.getVehicleById(vehicleId).observe(this) { if (it != null) config(vehicleInfoView, it) }
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, booking: VehicleBooking?, notificationType: String?, bookingId: Int = -1) {
            val intent = Intent(activity, BookingDetailActivity::class.java)
            intent.putExtra(StartBookingDetailActivityEvent.EXTRA_VEHICLE_BOOKING_KEY, booking)
            intent.putExtra(StartBookingDetailActivityEvent.EXTRA_NOTIFICATION_TYPE_KEY, notificationType)
            intent.putExtra(StartBookingDetailActivityEvent.EXTRA_VEHICLE_BOOKING_ID_KEY, bookingId)
            activity.startActivity(intent)
        }
    }
}
