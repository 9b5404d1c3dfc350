/*
 * Shows one vehicle booking in two modes by swapping a child fragment in a content container
 * between a classic detail section and a map view. newInstance stores the booking and an optional
 * notification type as arguments. onViewCreated reads them, wires the two mode buttons and opens
 * detail mode, then switches to map mode when the booking has pod location info or a notification
 * type is present. It also observes the booking's pod and vehicle through view models, and the
 * latest pod received is what a location-button click passes to the map fragment.
 */
package com.solrimex.modulebooking.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleBooking.Companion.NULL
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.modulebooking.BookingBaseFragment
import com.solrimex.modulebooking.R

class BookingDetailFragment : BookingBaseFragment() {
    private var detailModeButton: AppCompatButton? = null
    private var locationModeButton: AppCompatButton? = null
    /**
     * Starts as the NULL sentinel, and the checks in onViewCreated treat both null and NULL as not
     * yet loaded.
     */
    private var booking : VehicleBooking? = NULL
    private var pod : Pod = Pod.NULL
    private var vehicle : Vehicle = Vehicle.NULL

    private val vehicleViewModel : VehicleViewModel by lazy { viewModelFactory.create(VehicleViewModel::class.java) }
    private val podViewModel : PodViewModel by lazy { viewModelFactory.create(PodViewModel::class.java) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_booking_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailModeButton = view.findViewById(R.id.btn_bc_detail_mode)
        locationModeButton = view.findViewById(R.id.btn_bc_location_mode)

        // Must run before setDefaultMode, because the detail click performed there reads booking
        // at click time.
        if (booking == null || booking === NULL) booking = extractBooking()

        config()
        setDefaultMode()

        if (booking == null || booking === NULL) booking = extractBooking()

        // run calls podById only when both the booking and its pod id are non-null, and likewise
        // for the vehicle below.
        booking?.podId?.run(::podById)
        booking?.vehicleId?.run(::vehicleById)
    }

    private fun config() {
        configDetailModeButton()
        configLocationModeButton()
    }

    private fun setDefaultMode() {
        detailModeButton?.performClick()

        // Stays in detail mode only when both values are null or blank, e.g. podInfo "" with no
        // notification type.
        if (booking?.vehicleLocation?.podInfo.isNullOrBlank() && extractNotificationType().isNullOrBlank()) {
            return
        }
        // Switch to the location view shortly after the detail view has been shown
        Handler(Looper.getMainLooper()).postDelayed({
            // The listener reads pod when it fires, so the map may get Pod.NULL if the pod
            // observer has not delivered yet.
            locationModeButton?.performClick()
        }, 100L)
    }

    private fun configDetailModeButton() {
        detailModeButton?.setOnClickListener {
            detailModeButton?.isSelected = true
            locationModeButton?.isSelected = false
            replaceContentFragment(BookingDetailClassicSectionFragment.newInstance(booking ?: NULL))
        }
    }

    private fun configLocationModeButton() {
        locationModeButton?.setOnClickListener {
            detailModeButton?.isSelected = false
            locationModeButton?.isSelected = true
            replaceContentFragment(BookingDetailMapFragment.newInstance(pod, booking, extractNotificationType()))
        }
    }

    private fun replaceContentFragment(fragment: Fragment) {
        // Guards the delayed click, which can fire after the fragment has been detached.
        if (!isAdded) return
        replaceFragment(R.id.fragment_container_bc_content, fragment)
    }

    private fun extractBooking(): VehicleBooking? {
        var booking: VehicleBooking = NULL
        // A missing argument bundle or key falls back to NULL, so this never returns null despite
        // its nullable type.
        if (arguments != null) booking =
            requireArguments().getParcelable(BOOKING_ARGUMENT_KEY) ?: NULL
        return booking
    }

    private fun extractNotificationType(): String? {
        return arguments?.getString(NOTIFICATION_ARGUMENT_KEY)
    }


    /**
     * Null emissions are ignored, so pod keeps its previous value.
     */
    private fun podById(podId: Int) =
        podViewModel.getPodById(podId).observe(viewLifecycleOwner) { p -> p?.run { pod = p } }

    private fun vehicleById(vehicleId: Int) =
        vehicleViewModel.getVehicleById(vehicleId).observe(viewLifecycleOwner) { v -> v?.run { vehicle = v } }

    companion object {
        private const val BOOKING_ARGUMENT_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
        private const val NOTIFICATION_ARGUMENT_KEY = "EXTRA_NOTIFICATION_TYPE_KEY"

        @JvmStatic
        fun newInstance(booking: VehicleBooking?, notificationType: String?): BookingDetailFragment {
            // Rejects both null and the NULL sentinel, so any fragment built here carries a real
            // booking.
            if (booking == null || booking === NULL)  throw NullPointerException("Booking cannot be null")
            return BookingDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BOOKING_ARGUMENT_KEY, booking)
                    putString(NOTIFICATION_ARGUMENT_KEY, notificationType)
                }
            }
        }
    }
}
