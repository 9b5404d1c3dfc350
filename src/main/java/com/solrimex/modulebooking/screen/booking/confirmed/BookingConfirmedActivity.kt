/*
 * Shows a just-confirmed booking, first offering the Play in-app review flow. start() rejects a
 * missing booking and passes it as a Parcelable extra. onCreate reads it back and, if present,
 * starts the review request; config() runs only after that flow ends or fails. config() fills the
 * detail fragment and action button, loads the pod warning, and looks up pod and vehicle data for
 * their info views. The action button and back press post navigation events to the main screen.
 */
package com.solrimex.modulebooking.screen.booking.confirmed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartMainActivityFragmentBookingEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartMainActivityFragmentSearchEvent
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.SingleBookingActivity
import com.solrimex.modulebooking.detail.BookingDetailFragment
import com.solrimex.uipodwarningview.VehicleWarningContext
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class BookingConfirmedActivity : SingleBookingActivity() {

    private var booking: VehicleBooking? = null

    companion object {
        /**
         * This extra key is shared by start() and onCreate.
         */
        var VEHICLE_BOOKING_KEY = "VEHICLE_BOOKING_KEY"

        @JvmStatic
        fun start(activity: Activity, booking: VehicleBooking?) {
            // The identity check against the VehicleBooking.NULL sentinel refuses that object just
            // like null. The exception is thrown in the caller.
            if (booking == null || booking === VehicleBooking.NULL) {
                throw NullPointerException("Booking cannot be null.")
            }

            val intent = Intent(activity, BookingConfirmedActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(VEHICLE_BOOKING_KEY, booking)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            booking = bundle.getParcelable(VEHICLE_BOOKING_KEY)
        }

        // A missing extra leaves booking null. The sentinel is then stored and the activity
        // finishes without ever running config().
        if (booking != null) {
            initReviews()
        } else {
            booking = VehicleBooking.NULL
            finish()
        }
    }

    override fun onBackPressed() {
        // Default back handling runs first, then the search screen event is posted.
        super.onBackPressed()
        getEventPoster().postEvent(StartMainActivityFragmentSearchEvent(this))
    }

    private fun config() {
        getToolbar()?.setNavigationIcon(R.drawable.ic_cross)

        replaceInnerContentFragment(BookingDetailFragment.newInstance(booking, null))
        bookingActionBtn?.text = resources.getString(R.string.return_to_booking)
        bookingActionBtn?.isEnabled = true
        bookingActionBtn?.setOnClickListener {
            getEventPoster().postEvent(StartMainActivityFragmentBookingEvent(getActivity()))
        }

        // booking is normally non-null here, because config() is only reached after onCreate found
        // a booking.
        loadPodWarning(booking ?: VehicleBooking.NULL, VehicleWarningContext.CONFIRM_BOOKING)
        // The pod and vehicle lookups run independently. Each observer ignores null results and
        // fills its info view through the base class config overloads.
        booking?.podId?.let { getPodById(it) }
        booking?.vehicleId?.let { getVehicleById(it) }
    }

    private fun getPodById(podId: Int) {
        podViewModel.getPodById(podId).observe(this) {
            if (it != null) {
                config(
                    podInfoView, it, booking
                )
            }
        }
    }

    private fun getVehicleById(vehicleId: Int) {
        vehicleViewModel.getVehicleById(vehicleId).observe(this) {
            if (it != null) {
                config(vehicleInfoView, it)
            }
        }
    }

    // The booking details are shown once the review flow has finished or could not be started
    private fun initReviews() {
        val manager = ReviewManagerFactory.create(this)
        // This completion listener fires whether the request succeeds or fails.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                askForReview(manager, reviewInfo)
            } else {
                config()
            }
        }
    }

    private fun askForReview(manager: ReviewManager, reviewInfo: ReviewInfo?) {
        // A null reviewInfo makes run return null, so the elvis calls config() directly. Otherwise
        // config() waits for launchReviewFlow to complete, whether or not a review was shown.
        reviewInfo?.run {
            val flow = manager.launchReviewFlow(this@BookingConfirmedActivity, reviewInfo)
            flow.addOnCompleteListener {
                config()
            }
        } ?: config()
    }
}
