/*
 * Shows one vehicle booking's times, duration, trip reason, fuel PIN, modifiable-time texts and
 * estimated cost, and sends taps to the edit, extend or cost-breakdown screens. The booking lives
 * in the fragment arguments: newInstance stores it, the booking getter rereads it, and an edit
 * result overwrites it before a redraw. onViewCreated binds the views before onStart configures
 * tap handlers through requireView and fills them. For an existing booking with a null
 * bookingType, onStart fetches the full record by id and only then enables the cost-breakdown tap.
 * Free-kilometre text needs the member's plan, which is fetched once and cached.
 */
package com.solrimex.modulebooking.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.solrimex.layerentity.data.Plan
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartCostBreakdownActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartEditBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartExtendBookingActivityEvent
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.plan.PlanViewModel
import com.solrimex.modulebooking.BookingBaseFragment
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.util.update
import com.solrimex.modulebooking.util.updateFreeKMText
import com.solrimex.uiestimatedcostview.EstimatedCostView
import com.solrimex.utildatetime.setTimeBasedPodZone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BookingDetailClassicSectionFragment : BookingBaseFragment() {

    private var startTimeTextView: TextView? = null
    private var endTimeTextView: TextView? = null
    private var durationTextView: TextView? = null
    private var tripReasonTextView: TextView? = null
    private var estimatedCostView: EstimatedCostView? = null
    private var estimatedCostSection: View? = null
    private var fuelPinTextView: TextView? = null
    private var timeCancelTextView: TextView? = null
    private var timeEditTextView: TextView? = null
    private var timeExtendTextView: TextView? = null

    /**
     * Holds the booking fetched by id or returned from an edit, and stays null until one of those
     * happens; the cost-breakdown tap reads it with !!.
     */
    private var vehicleBooking: VehicleBooking? = null

    /**
     * Cached plan; once it is non-null, later redraws compute free kilometres without fetching the
     * member and plan again.
     */
    private var currentPlan: Plan? = null

    private val defaultBooking: VehicleBooking = VehicleBooking.NULL

    /**
     * Read from the arguments on each access, so it reflects the booking stored there, including one
     * from an edit result; falls back to VehicleBooking.NULL when no arguments were set.
     */
    private val booking: VehicleBooking
        get() = arguments?.getParcelable(BOOKING_KEY) ?: VehicleBooking.NULL

    /**
     * Lazy, so viewModelFactory creates the view model only on first use.
     */
    private val vehicleBookingViewModel: VehicleBookingViewModel by lazy {
        viewModelFactory.create(VehicleBookingViewModel::class.java)
    }

    private val memberViewModel: MemberViewModel by lazy {
        viewModelFactory.create(MemberViewModel::class.java)
    }

    private val planViewModel: PlanViewModel by lazy {
        viewModelFactory.create(PlanViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_booking_detail_classic_section, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Runs before the redraw so the cost section is hidden for a booking that is not existing,
        // and both time sections get their tap handler.
        config()

        // Reads the arguments once into a local so the check below and the redraw use the same
        // booking.
        val booking = booking

        updateUIByVehicleBooking(booking)

        // The record is fetched by id only for an existing booking whose bookingType is null; the
        // fetched copy supplies the cost and the breakdown target, while the other fields keep the
        // argument values.
        if (booking.isExisting() && booking.bookingType == null) {
            vehicleBookingViewModel
                    .getById(booking.id)
                    .observe(this,
                            Observer { vehicleBookingListResponseModel ->
                                vehicleBookingListResponseModel?.let { responseModel ->
                                    if (!responseModel.vehicleBookings.isNullOrEmpty()) {
                                        // Only the first booking of a non-empty list is used; a
                                        // null or empty list leaves the cost section unchanged.
                                        val vehicleBooking = responseModel.vehicleBookings!![0]

                                        this.vehicleBooking = vehicleBooking
                                        // A missing estimated cost is passed on as -1.0.
                                        estimatedCostView?.setCostText(vehicleBooking?.estimatedCost ?: -1.0)

                                        // The listener is attached only after the field above is
                                        // set, so the !! inside has a value when the section is
                                        // tapped.
                                        estimatedCostSection?.setOnClickListener {
                                            eventPoster.postEvent(
                                                    StartCostBreakdownActivityEvent(
                                                            requireActivity(),
                                                            this@BookingDetailClassicSectionFragment,
                                                            this@BookingDetailClassicSectionFragment.vehicleBooking!!,
                                                            true,
                                                            true
                                                    )
                                            )
                                        }
                                    }
                                }
                            }
                    )
        }
    }

    /**
     * Shows each API error's user message as a popup, observed with the view's lifecycle so the
     * observer stops when the view is destroyed.
     */
    private fun handleError() {
        vehicleBookingViewModel
                .errorMessage
                .observe(viewLifecycleOwner, Observer { apiError ->
                    popMessage(apiError.userMessage)
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startTimeTextView = view.findViewById(R.id.text_bd_start_time)
        endTimeTextView = view.findViewById(R.id.text_bd_end_time)
        durationTextView = view.findViewById(R.id.text_bd_duration)
        tripReasonTextView = view.findViewById(R.id.text_bd_trip_reason)
        estimatedCostView = view.findViewById(R.id.view_estimated_cost)
        estimatedCostSection = view.findViewById(R.id.section_bd_estimated_cost)
        fuelPinTextView = view.findViewById(R.id.text_bd_fuel_pin)
        timeCancelTextView = view.findViewById(R.id.txt_cb_cancel_time)
        timeEditTextView = view.findViewById(R.id.txt_cb_edit_time)
        timeExtendTextView = view.findViewById(R.id.txt_cb_extend_time)

        handleError()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 511 with RESULT_OK is handled; any other result leaves the shown
        // booking as it was.
        if (requestCode == 511) {
            if (resultCode == Activity.RESULT_OK) {
                // The result must carry the booking under this extra key; if the extra is absent,
                // the !! throws here.
                val vehicleBooking = data?.getParcelableExtra<VehicleBooking>("EXTRA_VEHICLE_BOOKING_PREVIEW")!!
                this.vehicleBooking = vehicleBooking
                // Stored before the redraw below, because updateUIByDuration and the tap handlers
                // read the arguments rather than this field.
                arguments?.putParcelable(BOOKING_KEY, vehicleBooking)
                updateUIByVehicleBooking(vehicleBooking)
            }
        }
    }

    /**
     * Time and duration text come from the argument booking, which an edit result stores before
     * this runs, so all fields show the new values.
     */
    private fun updateUIByVehicleBooking(vehicleBooking: VehicleBooking) {

        updateUIByDuration()

        estimatedCostView?.update(vehicleBooking)
        tripReasonTextView?.text = vehicleBooking.description
        fuelPinTextView?.text = vehicleBooking.fuelPin
        timeCancelTextView?.text = vehicleBooking.modifiableTimes?.cancellableTimesText
        timeEditTextView?.text = vehicleBooking.modifiableTimes?.editableTimesText
        timeExtendTextView?.text = vehicleBooking.modifiableTimes?.extendableTimesText

        // estimate free kilometers
        if (hasValidStartEndTime(vehicleBooking)) {
            if (currentPlan != null) {
                estimatedCostView?.updateFreeKMText(vehicleBooking)
            } else {
                // Requests the current member and then observes the member LiveData; the plan
                // lookup is started from that observer.
                memberViewModel.getCurrentMember()
                memberViewModel
                        .currentMemberObserver
                        .observe(viewLifecycleOwner, Observer { member ->
                            if (member != null) {
                                // A member without a planId looks up plan id -1.
                                planViewModel
                                        .getPlanById(member.planId ?: -1)
                                        .observe(viewLifecycleOwner,
                                                Observer { plan ->
                                                    currentPlan = plan
                                                    // The plan is cached even when it is null, and a
                                                    // null plan sends the next redraw through this fetch
                                                    // again.
                                                    estimatedCostView?.updateFreeKMText(vehicleBooking)
                                                })
                            }
                        })
            }
        }
    }

    private fun config() {
        if (!booking.isExisting()) {
            estimatedCostSection?.visibility = View.GONE
        }

        configStartEndTimeSections()
    }

    private fun configStartEndTimeSections() {
        val startEndTimeClickListener = View.OnClickListener {

            // The booking is read when the tap happens, so an edited booking is used. A start time
            // before now opens the extend screen; a later start time, or a null one, opens the
            // edit screen.
            val isStartTimePassed = booking.startTime
                    ?.let {
                        // The pattern expects seconds and a numeric zone offset such as +1000, and
                        // Locale.US keeps parsing independent of the device locale.
                        val startTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(it)
                                ?: Date()
                        startTime.before(Date())
                    }
                    ?: false

            if (isStartTimePassed) {
                eventPoster.postEvent(
                        StartExtendBookingActivityEvent(
                                activity!!,
                                booking
                        )
                )
            } else {
                eventPoster.postEvent(
                        StartEditBookingActivityEvent(
                                activity!!,
                                booking
                        )
                )
            }
        }

        // This runs from onStart, after onViewCreated, so requireView has a view; both sections
        // share one listener.
        val sectionBdStartTime = requireView().findViewById<View>(R.id.section_bd_start_time)
        sectionBdStartTime.setOnClickListener(startEndTimeClickListener)
        val sectionBdEndTime = requireView().findViewById<View>(R.id.section_bd_end_time)
        sectionBdEndTime.setOnClickListener(startEndTimeClickListener)
    }


    private fun updateUIByDuration() {
        startTimeTextView?.let {
            // A missing start or end time shows the current moment. Times are formatted in the
            // pod's zone, and an empty zone name is passed when podTimeZone is null.
            it.text = (booking.startTime
                    ?.let { startTime ->
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(startTime)
                                ?: Date()
                    }
                    ?: Date())
                    .setTimeBasedPodZone(booking.podTimeZone ?: "", "EEE d MMM, h:mm a")
        }

        endTimeTextView?.let {
            it.text = (booking.endTime
                    ?.let { endTime ->
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(endTime)
                                ?: Date()
                    }
                    ?: Date())
                    .setTimeBasedPodZone(booking.podTimeZone ?: "", "EEE d MMM, h:mm a")
        }

        setDuration()
    }

    private fun setDuration() {
        // Converts total seconds to hours with one decimal; for example, 5400 seconds gives 1.5
        // and shows "1.5 hours". A null duration leaves the previous text in place.
        val totalSeconds = booking.duration?.totalSeconds
        totalSeconds?.let {
            val duration = it.toInt()
            val hour = duration.toFloat() / 3600
            // String.format without a Locale uses the default locale, so the decimal separator can
            // vary, for example "1,5 hours".
            durationTextView?.text = String.format("%.1f hours", hour)
        }
    }

    companion object {

        /**
         * Key under which the booking Parcelable is kept in the arguments Bundle.
         */
        private const val BOOKING_KEY = "Booking_key"

        @JvmStatic
        fun newInstance(booking: VehicleBooking): BookingDetailClassicSectionFragment {
            return BookingDetailClassicSectionFragment()
                    .apply {
                        setBooking(booking)
                    }
        }

        /**
         * Checks only that both times are non-null, not that they parse or come in order.
         */
        private fun hasValidStartEndTime(booking: VehicleBooking): Boolean {
            return booking.startTime != null && booking.endTime != null
        }

    }

    /**
     * Replaces any existing arguments with a new Bundle holding only this booking.
     */
    private fun setBooking(booking: VehicleBooking) {
        arguments = Bundle().apply {
            putParcelable(BOOKING_KEY, booking)
        }
    }
}
