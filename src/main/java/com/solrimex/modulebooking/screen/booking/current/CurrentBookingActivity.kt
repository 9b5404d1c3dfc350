/*
 * Shows a booking that is in progress and lets the member extend it, call for help or end it. It
 * takes the booking and a cleanliness flag from the launch intent or from saved state and passes
 * them to CurrentBookingFragment. It then fills the pod panel and, once the pod arrives, the
 * vehicle panel. Ending the trip either finishes with RESULT_OK or, for floating bays, fetches
 * parking instructions that decide the next screen. After the booking's start time, a next-booking
 * lookup reshapes the warning area and buttons. The callbacks share currentBooking and member, and
 * member is filled asynchronously.
 */
package com.solrimex.modulebooking.screen.booking.current

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.PodType
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartExtendBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.pod.PodAnotherCarActivityEvent
import com.solrimex.layereventbus.handler.event.loading.StopLoadingEvent
import com.solrimex.layernetwork.booking.list.NextMemberBookingType
import com.solrimex.layerviewmodel.booking.end.EndBookingViewModel
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.modulebase.segment.SegmentAnalyticsKeys
import com.solrimex.modulebase.segment.SegmentAnalyticsParamKeys
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.util.extensions.callGoGet
import com.solrimex.modulebase.util.extensions.dismissProgressDialog
import com.solrimex.modulebase.util.extensions.showProgressDialog
import com.solrimex.modulebase.util.string.toHtml
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.SingleBookingActivity
import com.solrimex.modulebooking.screen.pod.occupied.PodTagOffConfirmationDialog
import com.solrimex.uipodwarningview.VehicleWarningContext
import com.segment.analytics.Properties
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CurrentBookingActivity : SingleBookingActivity() {
    /**
     * Null only during onCreate; afterwards it is at least VehicleBooking.NULL, and the pod and
     * vehicle lookups write their results into it.
     */
    private var currentBooking: VehicleBooking? = null
    /**
     * Filled by the current-member observer; while it is still null, unrestricted floating bays
     * are treated as not report-enabled.
     */
    private var member: Member? = null
    private var shouldShowCleanliness: Boolean = false
    /**
     * Read from the local ACL list in onCreate, before configActivity, which uses it to show or
     * hide the extend, call, warning and next-booking views.
     */
    private var isVisibleManageBooking: Boolean = true

    /**
     * Created on first use through the inherited factory, so nothing runs until the end-trip flow
     * or handleError touches it.
     */
    val endBookingViewModel: EndBookingViewModel by lazy {
        viewModelFactory.create(EndBookingViewModel::class.java)
    }
    val myBookingViewModel: MyBookingViewModel by lazy {
        viewModelFactory.create(MyBookingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh launch reads the intent; a recreated activity reads the bundle that
        // onSaveInstanceState wrote under the same keys, so both places must keep the key strings
        // identical.
        if (savedInstanceState == null) {
            intent.getParcelableExtra<VehicleBooking?>("EXTRA_VEHICLE_BOOKING_KEY")?.let {
                currentBooking = it
            }
            shouldShowCleanliness = intent.getBooleanExtra("EXTRA_CLEANLINESS_KEY", false)
        } else {
            currentBooking = savedInstanceState.getParcelable("EXTRA_VEHICLE_BOOKING_KEY")
            shouldShowCleanliness = savedInstanceState.getBoolean("EXTRA_CLEANLINESS_KEY")
        }

        // Fallback so that later steps never work with a null booking.
        if (currentBooking == null) {
            currentBooking = VehicleBooking.NULL
        }

        isVisibleManageBooking = aclViewModel.aclLocalList.contains(ACL.ACL_MANAGE_BOOKINGS.value)

        // A missing podId becomes -1; when the pod result arrives, getPodById goes on to the
        // vehicle lookup.
        getPodById(currentBooking?.podId ?: -1)
        configActivity()

        intent?.apply {
            // The extra defaults to false, so an ordinary launch sends no push-notification
            // analytics event.
            if (getBooleanExtra("IS_FROM_NOTIFICATION", false)) {
                SegmentEventHandler().sendTrackEvent(
                    this@CurrentBookingActivity,
                    SegmentAnalyticsKeys.EVENT_PUSH_NOTIFICATION_TAPPED.key,
                    Properties().apply {
                        put(SegmentAnalyticsParamKeys.PARAM_ACTION.key, "Active Booking")
                    }
                )
            }
        }
    }

    /**
     * Writes the keys that onCreate reads back when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("EXTRA_VEHICLE_BOOKING_KEY", currentBooking)
        outState.putBoolean("EXTRA_CLEANLINESS_KEY", shouldShowCleanliness)
        super.onSaveInstanceState(outState)
    }

    /**
     * Wires the screen: fragment, buttons, pod warning, member fetch, error observers and, once
     * the booking has started, the next-booking lookup.
     */
    private fun configActivity() {
        getToolbar()?.setNavigationIcon(R.drawable.ic_cross)

        replaceInnerContentFragment(CurrentBookingFragment.newInstance(currentBooking, shouldShowCleanliness))

        // The base screen's generic action button is not used here.
        bookingActionBtn?.visibility = View.GONE

        //ACL : Manage Booking
        if (currentBooking?.bookingFinishedAt == null) {
            // Extend is shown only for unfinished bookings whose member holds the manage-bookings
            // ACL; for a finished booking, its visibility stays as the base layout set it.
            btnExtend?.visibility = if (isVisibleManageBooking) View.VISIBLE else View.GONE
        }
        btnCallGoGet?.setOnClickListener {
            callGoGet(this)
        }
        btnExtend?.setOnClickListener {
            eventPoster.postEvent(
                StartExtendBookingActivityEvent(activity, currentBooking)
            )
        }
        btnEndTrip?.setOnClickListener {
            EndTripConfirmationDialog(object : EndBookingListener {
                override fun onEndClick(isFinish: Boolean) {
                    // The check runs both before the request and inside its callback, because the
                    // activity can start finishing while the dialog or the request is still
                    // pending.
                    if (!isFinishing) {
                        if (isFinish) {
                            showProgressDialog(this@CurrentBookingActivity)
                            // A missing booking id is sent as 0.
                            endBookingViewModel.endBooking(currentBooking?.id ?: 0)
                                .observeOnce {
                                    dismissProgressDialog()
                                    // For example, a booking with podType TYPE_FLOATING_ON_STREET
                                    // goes on to getParkingInstruction; any other type ends with
                                    // RESULT_OK, which the opener receives under
                                    // REQUEST_CODE_END_BOOKING.
                                    if (isFinishing || !isFloatingBayEnable()) {
                                        setResult(Activity.RESULT_OK, Intent())
                                        finish()
                                    } else {
                                        getParkingInstruction()
                                    }
                                }
                        }
                    }
                }

            }).show(
                supportFragmentManager,
                "End Trip confirm dialog"
            )

        }
        // Falls back to VehicleBooking.NULL so the warning loader always gets a non-null booking.
        loadPodWarning(currentBooking ?: VehicleBooking.NULL, VehicleWarningContext.CURRENT_BOOKING)
        getCurrentMember()
        handleError()
        // Only look up the next booking once this booking has started
        if (currentBooking?.startTime != null && SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US
            ).parse(currentBooking?.startTime) ?: Date() < Date()
        ) {
            // Uses observe rather than observeOnce, so every new emission applies its layout again
            // over the last one.
            myBookingViewModel.getMyNextMemberBooking(currentBooking?.id ?: 0).observe(this) {
                when (it?.nextBookingType) {
                    // Back to back: the warning and call button follow the ACL, extend is hidden,
                    // the call button gets its text and icon, and End Trip is restyled orange.
                    NextMemberBookingType.TYPE_BACK_TO_BACK.value -> {
                        warningView?.visibility =
                            if (isVisibleManageBooking) View.VISIBLE else View.GONE
                        btnCallGoGet?.visibility =
                            if (isVisibleManageBooking) View.VISIBLE else View.GONE
                        btnExtend?.visibility = View.GONE
                        tvWarning?.text = it.message.toHtml()
                        btnCallGoGet?.text = getText(R.string.action_call_goget)
                        btnCallGoGet?.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_call,
                            0,
                            0,
                            0
                        )
                        btnEndTrip?.apply {
                            setTextColor(ContextCompat.getColor(context, R.color.bg_extra_light))
                            background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.orange_button_selector
                                )
                        }
                    }
                    // Back to back with the same driver: there is no call button, and the warning
                    // is always shown, without its icon.
                    NextMemberBookingType.TYPE_BACK_TO_BACK_BY_SAME_DRIVER.value -> {
                        btnCallGoGet?.visibility = View.GONE
                        btnExtend?.visibility = View.GONE
                        warningView?.visibility = View.VISIBLE
                        warningIcon?.visibility = View.GONE
                        tvWarning?.text = it.message.toHtml()
                        btnEndTrip?.apply {
                            setTextColor(ContextCompat.getColor(context, R.color.bg_extra_light))
                            background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.orange_button_selector
                                )
                        }
                    }
                    // Only the next-booking message line changes; the warning view is left as it
                    // was, and an empty message changes nothing.
                    NextMemberBookingType.TYPE_IN_NEXT_24_HOURS.value -> {
                        if (!it.message.isNullOrEmpty()) {
                            tvNextBookingMessage?.visibility =
                                if (isVisibleManageBooking) View.VISIBLE else View.GONE
                            tvNextBookingMessage?.text = it.message ?: ""
                        }
                    }
                    else -> {
                        // Also covers a null result, since it is read with a safe call. The
                        // warning view is shown whatever the ACL, while the message line follows
                        // it.
                        if (!it?.message.isNullOrEmpty()) {
                            warningView?.visibility = View.VISIBLE
                            tvNextBookingMessage?.visibility =
                                if (isVisibleManageBooking) View.VISIBLE else View.GONE
                            tvNextBookingMessage?.text = it?.message ?: ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached only from a successful end-trip on a floating bay.
     */
    private fun getParkingInstruction() {
        showProgressDialog(this)
        podViewModel.getParkingInstruction(currentBooking?.vehicleId ?: 0, currentBooking?.id ?: 0)
            .observeOnce { parkingInstruction ->
                dismissProgressDialog()
                // Only an explicit reportFound of false opens the tag-off dialog; true or a null
                // result posts the another-car event instead.
                if (parkingInstruction?.reportFound == false) {
                    if (!isFinishing) {
                        PodTagOffConfirmationDialog(currentBooking, parkingInstruction).show(
                            supportFragmentManager,
                            "pod tag off confirm dialog"
                        )
                    }
                } else {
                    eventPoster.postEvent(
                        PodAnotherCarActivityEvent(this, currentBooking, parkingInstruction)
                    )
                }
            }
    }

    /**
     * Triggers the fetch, then observes the shared member stream; it adds a new observer on each
     * call and is called once, from configActivity.
     */
    private fun getCurrentMember() {
        memberViewModel.getCurrentMember()
        memberViewModel.currentMemberObserver.observe(this) {
            member = it
        }
    }

    /**
     * Street and council-permit floating bays always qualify. An unrestricted floating bay
     * qualifies only when the loaded member's abTests contain "floating_bay_report". Every other
     * pod type, or a null type, does not.
     */
    private fun isFloatingBayEnable(): Boolean {
        return when (currentBooking?.podType) {
            PodType.TYPE_FLOATING_ON_STREET.value,
            PodType.TYPE_FLOATING_COUNCIL_PERMIT.value
            -> true
            PodType.TYPE_FLOATING_UNRESTRICTED.value -> {
                return !member?.abTests.isNullOrEmpty() && member?.abTests?.contains("floating_bay_report") == true
            }
            else -> {
                false
            }

        }
    }

    private fun getPodById(podId: Int) {
        // On each pod emission it attaches the pod to the booking, renders the pod panel (Pod.NULL
        // if null), then starts a vehicle lookup, so each emission adds another vehicle observer.
        podViewModel.getPodById(podId).observe(this) {
            currentBooking?.pod = it

            config(podInfoView, it ?: Pod.NULL, currentBooking)
            getVehicleById(currentBooking?.vehicleId ?: -1)
        }
    }

    /**
     * Member errors also post StopLoadingEvent; end-booking errors also dismiss the progress
     * dialog opened by the end-trip flow; next-booking errors only show the message.
     */
    private fun handleError() {
        memberViewModel.errorMessage.observe(this) {
            popMessage(it.userMessage)
            eventPoster.postEvent(StopLoadingEvent())
        }

        endBookingViewModel.errorMessage.observe(this) {
            popMessage(it.userMessage)
            dismissProgressDialog()
        }

        myBookingViewModel.errorMessage.observe(this) {
            popMessage(it.userMessage)
        }
    }

    private fun getVehicleById(vehicleId: Int) {
        // Attaches the vehicle to the booking as well, so later events and dialogs that receive
        // currentBooking carry it.
        vehicleViewModel.getVehicleById(vehicleId).observe(this) {
            currentBooking?.vehicle = it
            config(vehicleInfoView, it ?: Vehicle.NULL)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, including the return from the extend or another-car screens.
        postEvent((StopLoadingEvent()))
    }

    companion object {
        @JvmStatic
        fun startActivity(
            activity: Activity,
            booking: VehicleBooking,
            shouldShowCleanliness: Boolean
        ) {
            // Started for result so that the opener learns, through RESULT_OK and
            // REQUEST_CODE_END_BOOKING, when the trip was ended here.
            activity.startActivityForResult(
                getStartIntent(activity).apply {
                    putExtra("EXTRA_VEHICLE_BOOKING_KEY", booking)
                    putExtra("EXTRA_CLEANLINESS_KEY", shouldShowCleanliness)

                },
                REQUEST_CODE_END_BOOKING
            )
        }

        private fun getStartIntent(context: Context): Intent {
            return Intent(context, CurrentBookingActivity::class.java)
        }

        /**
         * The request code under which openers should expect this screen's result.
         */
        const val REQUEST_CODE_END_BOOKING = 103
    }
}
