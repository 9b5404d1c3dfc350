/*
 * Lets the user change the start and end times of an existing vehicle booking, previews the cost
 * of the new times, and passes the chosen times on by posting events. onCreate takes the booking
 * from the intent or fetches it by id, then initExtendBooking shows the fragment, logs checkout
 * analytics, loads pod and vehicle details and disables the action button. The fragment reports
 * new times through onExtensionTimeChanged, and only times that differ from oldBooking trigger a
 * preview request. The preview response replaces booking in update, refreshes the fragment and
 * enables the button. The button opens the pod opening-hours alert when the latest preview carried
 * one, and otherwise opens the confirmation dialog; extendBooking then posts the updated booking.
 */
package com.solrimex.modulebooking.screen.booking.extend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.PodOpeningHoursAlert
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartBookingConfirmedActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.StartBookingUpdatingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartMainActivityFragmentSearchEvent
import com.solrimex.layereventbus.handler.event.loading.StartLoadingEvent
import com.solrimex.layereventbus.handler.event.loading.StopLoadingEvent
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingResponse
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.booking.vehicle.preview.VehicleBookingPreviewViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.SingleBookingActivity
import com.solrimex.modulebooking.screen.pod.alert.IPodOpeningHoursDialogListener
import com.solrimex.modulebooking.screen.pod.alert.PodOpeningHoursChoice
import com.solrimex.modulebooking.screen.pod.alert.getAlertDialog
import com.solrimex.utilanalytics.BookingPurchaseType
import com.solrimex.utilanalytics.VehicleBookingAnalyticsData
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

class ExtendBookingActivity : SingleBookingActivity(), IExtensionTimeChangeHandler {
    /**
     * Created lazily on first use, which is normally the handleError call at the end of
     * initExtendBooking.
     */
    private val vehicleBookingPreviewViewModel: VehicleBookingPreviewViewModel by lazy {
        viewModelFactory.create(
            VehicleBookingPreviewViewModel::class.java
        )
    }

    companion object {
        const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
        const val EXTRA_VEHICLE_BOOKING_ID_KEY = "EXTRA_VEHICLE_BOOKING_ID_KEY"
        const val EXTRA_IS_NAVIGATION_FROM_NOTIFICATION = "IS_NAVIGATION_FROM_NOTIFICATION"

        @JvmStatic
        fun start(activity: Activity, booking: VehicleBooking?, bookingId: Int = 0) {
            val intent = Intent(activity, ExtendBookingActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable(EXTRA_VEHICLE_BOOKING_KEY, booking)
                putInt(EXTRA_VEHICLE_BOOKING_ID_KEY, bookingId)
            }
            intent.putExtras(bundle)
            activity.startActivity(intent)
            configEnterAnimation(activity)
        }
    }

    /**
     * Working copy of the booking: each preview response replaces it. The cost difference and the
     * final extension are built from it.
     */
    private var booking: VehicleBooking? = null
    /**
     * Baseline for isTimeChanged and for the extend analytics event. It is set only while loading
     * and is never replaced by preview responses.
     */
    private var oldBooking: VehicleBooking? = null
    /**
     * Captured once in initExtendBooking, with -1.0 when the booking has no estimated cost.
     */
    private var initialEstimatedCost: Double = 0.0

    /**
     * Bundle.getInt returns 0 for a missing key, so this stays null only when the intent carries
     * no extras at all.
     */
    private var bookingId: Int? = null

    private var podOpeningHoursAlert: PodOpeningHoursAlert? = null

    /**
     * Ensures the preview response LiveData gets a single observer, however many preview requests
     * are made.
     */
    private var isPreviewObserved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            booking = it.getParcelable(EXTRA_VEHICLE_BOOKING_KEY)
            oldBooking = it.getParcelable(EXTRA_VEHICLE_BOOKING_KEY)
            bookingId = it.getInt(EXTRA_VEHICLE_BOOKING_ID_KEY)
            val isNavigationFromNotification: Boolean =
                it.getBoolean(EXTRA_IS_NAVIGATION_FROM_NOTIFICATION)
            // When the screen was opened from a notification, back posts an event that opens the
            // main search screen.
            if (isNavigationFromNotification) {
                setBackListener(object : BaseActivity.OnBackListener {
                    override fun onBackClick() {
                        eventPoster.postEvent(StartMainActivityFragmentSearchEvent(this@ExtendBookingActivity))
                    }
                })
            }
        }
        // A booking missing from the extras, or lacking either time, is reloaded by id instead.
        if (booking == null || booking?.startTime == null || booking?.endTime == null) {
            // Both null and the getInt default of 0 mean there is nothing to load. Returning here
            // also skips the screen analytics event.
            if (bookingId == null || bookingId == 0) {
                finish()
                return
            }

            // Only the first emission is handled. An empty result leaves the screen without its
            // fragment and without a click handler on the button.
            vehicleBookingViewModel.getById(bookingId ?: -1).observeOnce { response ->
                if (!response.vehicleBookings.isNullOrEmpty()) {
                    booking = response.vehicleBookings?.get(0)
                    oldBooking = response.vehicleBookings?.get(0)
                    initExtendBooking()
                }
            }
        } else {
            initExtendBooking()
        }

        // Sent even while the by-id fetch is still pending.
        SegmentEventHandler().sendScreenEvent(this, SegmentScreenParam.PARAM_BOOKING_EXTEND.key)
    }

    private fun initExtendBooking() {

        // Uses the same -1.0 fallback as latestCostDifference, so a booking without a cost starts
        // with a difference of 0.
        initialEstimatedCost = booking?.estimatedCost ?: -1.0
        val viewData = ExtendBookingFragmentViewData(
            booking,
            initialEstimatedCost,
            latestCostDifference,
            getCostPerKMDisplayString(booking)
        )

        // Parses the stored times with a numeric-offset pattern and falls back to the current time
        // when a time is absent. Text that does not match the pattern makes parse throw.
        val startDate = booking?.startTime?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(it)
        } ?: Date()
        val endDate = booking?.endTime?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(it)
        } ?: Date()

        val analyticsData = VehicleBookingAnalyticsData(
            booking?.id.toString(),
            BookingPurchaseType.EXTEND,
            startDate,
            endDate,
            Currency.getInstance(getString(R.string.australian_currency_code)),
            booking?.estimatedCost,
            booking?.promocodeIdentifier
        )
        sendSegmentCheckoutStarted(booking)
        analyticsHandler.logBeginCheckoutEvent(analyticsData)

        replaceInnerContentFragment(ExtendBookingFragment.newInstance(viewData))
        bookingActionBtn?.text = resources.getString(R.string.action_extend_booking)

        // podOpeningHoursAlert is set only by the preview observer, so the alert can appear only
        // after at least one preview has returned one with an alertId.
        bookingActionBtn?.setOnClickListener {
            if (podOpeningHoursAlert != null && podOpeningHoursAlert?.alertId != null) {
                showPodAlert()
            } else showConfirmationAlert()
        }

        // Stays disabled until update runs after the first preview, so the time must be changed
        // before the action can be used.
        disableExtendBookingButton()
        booking?.podId?.let { getPodById(it) }
        booking?.vehicleId?.let { getVehicleById(it) }

        handleError()
    }

    /**
     * Compares the requested range with oldBooking as strings with the offset removed. It returns
     * false when oldBooking lacks a time or both times match. It returns true when the end
     * differs, or when the end matches and the start differs.
     */
    private fun isTimeChanged(duration: Pair<ZonedDateTime, ZonedDateTime>?): Boolean {

        if (oldBooking?.startTime != null && oldBooking?.endTime != null) {
            val oldEndTime = oldBooking?.endTime?.let {
                // Cuts at the last '+', or, when there is none, at the last '-'. For example, a
                // value ending in T10:00:00+1000 becomes one ending in T10:00:00.
                if (it.contains("+")) {
                    it.substring(0, it.lastIndexOf("+"))
                } else if (it.contains("-")) {
                    it.substring(0, it.lastIndexOf("-"))
                } else {
                    it
                }
            }

            // Formats with the same pattern used for requests, then removes the offset in the same
            // way, so both sides compare like for like.
            val newEndTime = duration?.second?.format(
                DateTimeFormatter.ofPattern(
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    Locale.US
                )
            )?.replace("AM", "am")?.replace("PM", "pm")?.let {
                if (it.contains("+")) {
                    it.substring(0, it.lastIndexOf("+"))
                } else if (it.contains("-")) {
                    it.substring(0, it.lastIndexOf("-"))
                } else {
                    it
                }
            }

            if (oldEndTime == newEndTime) {
                val oldStartTime = oldBooking?.startTime?.let {
                    if (it.contains("+")) {
                        it.substring(0, it.lastIndexOf("+"))
                    } else if (it.contains("-")) {
                        it.substring(0, it.lastIndexOf("-"))
                    } else {
                        it
                    }
                }

                val newStartTime = duration?.first?.format(
                    DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    )
                )?.replace("AM", "am")?.replace("PM", "pm")?.let {
                    if (it.contains("+")) {
                        it.substring(0, it.lastIndexOf("+"))
                    } else if (it.contains("-")) {
                        it.substring(0, it.lastIndexOf("-"))
                    } else {
                        it
                    }
                }

                if (oldStartTime != newStartTime) {
                    return true
                }
            } else {
                return true
            }
        } else {
            return false
        }

        return false
    }

    private fun handleError() {
        // A preview error shows its user message and stops the loading indicator that
        // updateCurrentBooking started.
        this.vehicleBookingPreviewViewModel.errorMessage.observe(this) { errorMessage ->
            popCenterMessage(errorMessage.userMessage, null)
            eventPoster.postEvent(StopLoadingEvent())
        }
    }

    private fun showPodAlert() {
        val dialog = getAlertDialog(
            true,
            podOpeningHoursDetail,
            podOpeningHoursAlert?.message,
            object : IPodOpeningHoursDialogListener {
                // FIND_ANOTHER_POD leaves via onBackPressed and MAKE_BOOKING moves on to the
                // confirmation dialog. Any other choice only closes the dialog.
                override fun userSelection(choice: PodOpeningHoursChoice) {
                    if (choice == PodOpeningHoursChoice.FIND_ANOTHER_POD) {
                        onBackPressed()
                    } else if (choice == PodOpeningHoursChoice.MAKE_BOOKING) {
                        showConfirmationAlert()
                    }
                }
            }
        )
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code 0 with RESULT_OK. The !! throws if the result has no booking
        // extra.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            data?.extras?.let {
                val booking = it.getParcelable<VehicleBooking>(EXTRA_VEHICLE_BOOKING_KEY)!!
                vehicleBookingViewModel.getPodTimeZone(booking.podId ?: -1)
                // The time-zone value itself is not read. Each emission posts a confirmed event
                // for the returned booking.
                vehicleBookingViewModel.podTimeZone.observe(this) { onSuccess(booking) }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        configExitAnimation()
    }

    fun extendBooking() {
        val duration: Pair<ZonedDateTime, ZonedDateTime>? = getDuration()
        // Does nothing when the current fragment supplies no duration. Otherwise the new times are
        // applied to booking, which is the latest preview, keeping its promo code.
        duration?.let {
            val vehicleBooking = VehicleBooking.Builder(booking)
                .startTime(
                    it.first.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US))
                        .replace("AM", "am").replace("PM", "pm")
                )
                .endTime(
                    it.second.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US))
                        .replace("AM", "am").replace("PM", "pm")
                )
                .promocodeIdentifier(booking?.promocodeIdentifier).build()

            logger.debug("$it")

            vehicleBooking?.let {
                // An analytics failure, including oldBooking being null, is caught so the updating
                // event is still posted.
                try {
                    analyticsHandler.logExtendBookingEvent(oldBooking!!, vehicleBooking)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            eventPoster.postEvent(
                StartBookingUpdatingActivityEvent(
                    activity,
                    vehicleBooking,
                    resources.getString(R.string.text_extend_booking),
                    vehicleBooking?.startTime ?: "",
                    vehicleBooking?.endTime ?: ""
                )
            )
        }
    }

    private fun getDuration(): Pair<ZonedDateTime, ZonedDateTime>? {
        // Null when the current inner fragment does not implement IDurationGettable.
        return if (getCurrentInnerContentFragment() is IDurationGettable) {
            (getCurrentInnerContentFragment() as IDurationGettable).getDuration()
        } else null
    }

    private fun updateCurrentBooking(start: ZonedDateTime, end: ZonedDateTime) {
        val duration = getDuration()
        // The fragment's duration only decides whether to go on; the preview uses the start and
        // end passed in. The loading indicator started here is stopped by update or by
        // handleError.
        duration?.let {
            eventPoster.postEvent(StartLoadingEvent())
            updateVehicleBookingPreview(
                booking?.id, booking?.vehicleId,
                start.format(
                    DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    )
                ).replace("AM", "am").replace("PM", "pm"),
                end.format(
                    DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    )
                ).replace("AM", "am").replace("PM", "pm"),
                booking?.promocodeIdentifier
            )
        }
    }

    /**
     * A null booking or estimatedCost counts as -1.0. For example, a preview cost of 30.0 against
     * an initial 25.0 gives 5.0.
     */
    val latestCostDifference: Double
        @Synchronized get() = (booking?.estimatedCost ?: -1.0) - initialEstimatedCost

    private fun showConfirmationAlert() {
        // Falls back to VehicleBooking.NULL so the dialog always gets a booking.
        val dialog = getAlertDialog(booking ?: VehicleBooking.NULL)
        dialog.show()
    }

    private fun updateVehicleBookingPreview(
        bookingId: Int?,
        vehicleId: Int?,
        sTime: String?,
        eTime: String?,
        promoCode: String?
    ) {
        // A missing pod, booking or vehicle id is sent as -1, and the sixth argument is always
        // null.
        vehicleBookingPreviewViewModel.update(
            booking?.podId ?: -1,
            bookingId ?: -1,
            vehicleId ?: -1,
            sTime,
            eTime,
            null,
            promoCode
        )

        // The first call registers the observer, and later calls only trigger a new request whose
        // result reaches that same observer.
        if (isPreviewObserved) return
        isPreviewObserved = true
        vehicleBookingPreviewViewModel.vehicleBookingResponse.observe(this) { response: VehicleBookingResponse? ->
            if (response?.vehicleBookings != null && !response.vehicleBookings.isNullOrEmpty()) {
                podOpeningHoursAlert = response.podOpeningHoursAlert
                update(
                    VehicleBooking.Builder(
                        response.vehicleBookings?.get(0)
                    ).id(booking?.id).build()
                )
            }
        }
    }

    /**
     * A null booking is posted as VehicleBooking.NULL.
     */
    private fun onSuccess(vehicleBooking: VehicleBooking?) {
        val booking = vehicleBooking ?: VehicleBooking.NULL
        logger.debug("updated Booking $booking")
        eventPoster.postEvent(
            StartBookingConfirmedActivityEvent(
                activity,
                booking
            )
        )
    }

    private fun disableExtendBookingButton() {
        bookingActionBtn?.isEnabled = false
    }

    private fun enableExtendBookingButton() {
        bookingActionBtn?.isEnabled = true
    }

    private fun update(vehicleBooking: VehicleBooking?) {
        // The cost difference is computed from the new booking. For example, an initial cost of
        // 40.0 and a preview of 32.5 give -7.5.
        booking = vehicleBooking
        eventPoster.postEvent(StopLoadingEvent())
        // Only fragments that implement IUpdateBookingExtensionData are refreshed, but the button
        // is enabled either way.
        getCurrentInnerContentFragment().takeIf { it is IUpdateBookingExtensionData }?.let {
            (it as IUpdateBookingExtensionData).updateViews(
                ExtendBookingFragmentViewData(
                    vehicleBooking,
                    initialEstimatedCost,
                    latestCostDifference,
                    getCostPerKMDisplayString(vehicleBooking)
                )
            )
        }
        validatePromoCode(vehicleBooking)
        enableExtendBookingButton()
    }

    private fun validatePromoCode(vehicleBooking: VehicleBooking?) {
        val promoCode = vehicleBooking?.promocodeIdentifier
        // Shows the promo message when a non-empty code is present and the booking is either not
        // existing or has promocodeApplied set to false. An existing booking with promocodeApplied
        // null shows nothing.
        if (vehicleBooking != null && promoCode != null && promoCode.isNotEmpty() &&
            (!vehicleBooking.isExisting() || vehicleBooking.promocodeApplied == false)
        ) {
            vehicleBooking.promocodeMessage?.let { popMessage(it) }
        }
    }

    override fun onExtensionTimeChanged(sTime: ZonedDateTime, eTime: ZonedDateTime) {
        // Times that match the original booking send no request, so the previous preview and
        // button state remain.
        if (isTimeChanged(Pair(sTime, eTime)))
            updateCurrentBooking(sTime, eTime)
    }

    private fun getCostPerKMDisplayString(vehicleBooking: VehicleBooking?): String {
        // Places kmCharge into the subtitle string resource, and a null charge is passed through
        // as null.
        return getString(R.string.sub_title_km_cost, vehicleBooking?.kmCharge)
    }

    private fun getPodById(podId: Int) {
        // A null pod is shown as Pod.NULL, while a null vehicle below is skipped.
        podViewModel.getPodById(podId).observe(this) { pod ->
            config(podInfoView, pod ?: Pod.NULL, booking)
        }
    }

    private fun getVehicleById(vehicleId: Int) {
        vehicleViewModel.getVehicleById(vehicleId).observe(this) { vehicle ->
            if (vehicle != null) {
                config(vehicleInfoView, vehicle)
            }
        }
    }

}
