/*
 * Shows a screen for creating a new vehicle booking or editing an existing one. start() packs the
 * title, button and processing texts, vehicle id, plan flag, booking and availability map into
 * extras, which onCreate reads back. Loading the vehicle sets up the views and installs a
 * CreateOrEditBookingClassicFragment, and from then on the booking, message, find-my-car data and
 * cost difference are read from currentFragment. A tap on the action button passes through the pod
 * opening-hours alert, the date-change and trip-reason checks and the confirm dialog, and then
 * makeBooking posts a creating or updating event. A result with request code 0 and RESULT_OK is
 * reported through onSuccess before the screen finishes.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.FindMyCar
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.PodOpeningHoursAlert
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartBookingConfirmedActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.StartBookingCreatingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.StartBookingUpdatingActivityEvent
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebooking.IPodOpeningHoursGettable
import com.solrimex.modulebooking.IVehicleBookingGettable
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.SingleBookingActivity
import com.solrimex.modulebooking.screen.pod.alert.IPodOpeningHoursDialogListener
import com.solrimex.modulebooking.screen.pod.alert.PodOpeningHoursChoice
import com.solrimex.modulebooking.screen.pod.alert.getAlertDialog
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.utildatetime.Duration
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.TreeMap

/**
 * The Serializable extra is cast to Map<Duration, Availability>, and only Map itself can be
 * checked at runtime because type arguments are erased, so the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
class CreateOrEditBookingActivity : SingleBookingActivity(), OnConfirmBookingListener {

    /**
     * Holds Vehicle.NULL until the vehicle observer delivers a value, so onSuccess logs
     * Vehicle.NULL's id if it runs before that.
     */
    private var vehicle: Vehicle = Vehicle.NULL
    /**
     * Replaced with VehicleBooking.NULL in onCreate when neither the extras nor the saved state
     * hold one, and saved again in onSaveInstanceState.
     */
    private var booking: VehicleBooking? = null

    private var textActivityTile: String? = null
    private var textBookingProcessing: String? = null
    private var textActionButton: String? = null
    /**
     * A TreeMap keeps the entries ordered by the Duration keys before the map is passed to the
     * fragment.
     */
    private var availabilityMap: TreeMap<Duration, Availability>? = null
    /**
     * When false, config hides the action and like buttons.
     */
    private var isVehicleAvailableForCurrentPlan = false

    /**
     * Every getter below casts this field, so it must be set through replaceInnerContentFragment.
     */
    private var currentFragment: Fragment? = null
    /**
     * Filled asynchronously, and showConfirmAlert returns without doing anything while it is still
     * null.
     */
    private var currentMember: Member? = null

    /**
     * Updated by the fragment's DateUpdateListener. When it is false, showConfirmAlert only shows
     * a message and stops.
     */
    var isUpdatedStartOrEndDate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays -1 when the intent has no extras, which skips the vehicle load. When extras exist
        // but have no id, Vehicle.NULL.id is used instead.
        var vehicleId = -1
        var availabilities: Map<Duration, Availability> = TreeMap()

        intent.extras?.run {
            textActivityTile = getString(TEXT_ACTIVITY_TITLE_KEY)
            textBookingProcessing = getString(TEXT_BOOKING_PROCESSING_KEY)
            textActionButton = getString(EXTRA_ACTION_BUTTON_TEXT)
            vehicleId = getInt(EXTRA_VEHICLE_ID_KEY, Vehicle.NULL.id)
            // A missing extra, or one that is not a Map, gives an empty map.
            availabilities = getSerializable(EXTRA_AVAILABILITY_MAP) as? Map<Duration, Availability> ?: emptyMap()
            isVehicleAvailableForCurrentPlan = getBoolean(EXTRA_VEHICLE_PLAN_AVAILABILITY)
            // After recreation, the booking saved by onSaveInstanceState wins over the launch
            // extra. This runs only when the intent has extras.
            booking = if (savedInstanceState == null) {
                getParcelable<VehicleBooking>(EXTRA_VEHICLE_BOOKING_KEY)
            } else {
                savedInstanceState.getParcelable<VehicleBooking>(EXTRA_VEHICLE_BOOKING_KEY)
            }
        }

        if (booking == null) booking = VehicleBooking.NULL

        availabilityMap = TreeMap(availabilities)

        // Runs before the vehicle is loaded, so it can only use the title and plan flag just read
        // from the extras.
        config()

        // The vehicle observer builds the inner fragment, so with vehicleId -1 no fragment is
        // installed and the getters fall back to their defaults.
        if (vehicleId != -1) getVehicleById(vehicleId, this)

        // Edit mode is recognised only by comparing the title extra with the edit-title string,
        // and only then is the screen event sent.
        if (textActivityTile == resources.getString(R.string.title_edit_booking_activity))
            SegmentEventHandler().sendScreenEvent(this, SegmentScreenParam.PARAM_BOOKING_EDIT.key)

        // getCurrentMember starts the load, and observeOnce keeps only the first member emitted.
        memberViewModel.apply {
            getCurrentMember()
            currentMemberObserver.observeOnce { member ->
                this@CreateOrEditBookingActivity.currentMember = member
            }
        }
    }

    /**
     * The field is set before delegating, so getters called during the replacement already see the
     * new fragment.
     */
    override fun replaceInnerContentFragment(fragment: Fragment?) {
        this@CreateOrEditBookingActivity.currentFragment = fragment
        super.replaceInnerContentFragment(fragment)
    }

    /**
     * Takes the activity as a parameter, and the alert and confirm paths are called with it.
     */
    private inner class OnBookingActionClickListener(private val activity: CreateOrEditBookingActivity) :
        View.OnClickListener {

        override fun onClick(v: View) {
            val podOpeningHoursAlert = activity.getPodOpeningHoursAlert()
            // An alert with a null or empty alertId goes straight to confirmation. Any other alert
            // goes through the opening-hours dialog.
            if (!podOpeningHoursAlert?.alertId.isNullOrEmpty()) {
                showPodHoursAlert(activity)
            } else {
                this@CreateOrEditBookingActivity.showConfirmAlert(activity)
            }
        }

        private fun showPodHoursAlert(activity: CreateOrEditBookingActivity) {
            // If podOpeningHoursDetail is null, run is skipped and the tap does nothing. An empty
            // detail goes straight to confirmation.
            activity.podOpeningHoursDetail?.run {
                if (this.isEmpty()) {
                    this@CreateOrEditBookingActivity.showConfirmAlert(activity)
                } else {
                    getAlertDialog(
                        this@CreateOrEditBookingActivity.booking?.isExisting(),
                        this,
                        activity.getPodOpeningHoursAlert()?.message,
                        object : IPodOpeningHoursDialogListener {
                            // FIND_ANOTHER_POD leaves the screen, MAKE_BOOKING continues to the
                            // confirm alert, and any other choice only closes the dialog.
                            override fun userSelection(choice: PodOpeningHoursChoice) {
                                if (choice == PodOpeningHoursChoice.FIND_ANOTHER_POD) {
                                    activity.onBackPressed()
                                } else if (choice == PodOpeningHoursChoice.MAKE_BOOKING) {
                                    this@CreateOrEditBookingActivity.showConfirmAlert(activity)
                                }
                            }
                        }
                    )
                        .show()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the activity's booking field, which onCreate prefers over the intent extra on
        // recreation.
        outState.putParcelable(EXTRA_VEHICLE_BOOKING_KEY, booking)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code or result code are ignored and the screen stays
        // open.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.extras != null) {
                    data.extras?.let { dataExtras ->
                        val vehicleBooking = dataExtras.getParcelable<VehicleBooking>(EXTRA_VEHICLE_BOOKING_KEY)
                        // Uses the returned booking's podId, or -1 when the booking is null.
                        vehicleBookingViewModel.getPodTimeZone(vehicleBooking?.podId ?: -1)
                        // Finish only once the pod time zone has been loaded
                        vehicleBookingViewModel.podTimeZone.observe(this, Observer {
                            // The booking reported here comes from the result extras, not from the
                            // fragment.
                            onSuccess(vehicleBooking)
                            finish()
                        })
                    }
                } else {
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation is set after super.onBackPressed() has started closing the screen.
        configExitAnimation()
    }

    /**
     * Normalises the booking, logs a new-booking or edit-booking analytics event, then posts
     * StartBookingConfirmedActivityEvent.
     */
    private fun onSuccess(vehicleBooking: VehicleBooking?) {

        val finalBooking = vehicleBooking ?: VehicleBooking.NULL

        logger.debug("created Booking $finalBooking")

        // Only an explicit false clears the identifier. A null promocodeApplied leaves it as it
        // is.
        if (finalBooking.promocodeApplied == false)
            finalBooking.promocodeIdentifier = ""

        try {
            // A booking with no previousBooking counts as new. Otherwise the previous and updated
            // bookings are logged together as an edit.
            if (finalBooking.previousBooking == null) {
                analyticsHandler.logNewBookingEvent(finalBooking, vehicle.id)
            } else {
                finalBooking.previousBooking?.run {
                    analyticsHandler.logEditBookingEvent(
                        this,
                        finalBooking
                    )
                }
            }
        } catch (e: Exception) {
            // Analytics failures are caught here, so the confirmed event below is still posted.
            e.printStackTrace()
        }

        eventPoster.postEvent(StartBookingConfirmedActivityEvent(activity, finalBooking))
    }

    private fun config() {
        // The toolbar title is the title extra, which may be null.
        getToolbar()?.findViewById<TextView>(com.solrimex.modulebase.R.id.toolbarTitle)?.text = textActivityTile

        vehicleInfoView?.setShowMiniBar(false)

        // Display Unavailable UI for the plan unavailable vehicle.
        if (!isVehicleAvailableForCurrentPlan) {
            // INVISIBLE hides the buttons but keeps their layout space.
            bookingActionBtn?.visibility = View.INVISIBLE
            vehicleInfoView?.getLikeButton()?.visibility = View.INVISIBLE
        }
    }

    // The confirm dialog's positive button, also when the dialog was recreated with this screen.
    override fun onPositiveButtonClickEvent() {
        makeBooking()
    }

    /**
     * Takes the booking from the fragment. isExisting picks the updating event over the creating
     * one, and null start or end times are sent as empty strings.
     */
    fun makeBooking() {
        getVehicleBooking().let {
            if (it.isExisting()) {
                postEvent(
                    StartBookingUpdatingActivityEvent(
                        this, it,
                        textBookingProcessing,
                        it.startTime ?: "",
                        it.endTime ?: ""
                    )
                )
            } else {
                postEvent(
                    StartBookingCreatingActivityEvent(
                        this, it,
                        textBookingProcessing,
                        it.startTime ?: "",
                        it.endTime ?: ""
                    )
                )
            }
        }
    }

    private fun getMessageBeforeBooking(): String {
        // Gives an empty string when there is no fragment or it does not implement
        // IVehicleBookingGettable.
        return (currentFragment as? IVehicleBookingGettable)?.getMessageBeforeBooking() ?: ""
    }

    private fun getVehicleBooking(): VehicleBooking {
        // Gives VehicleBooking.NULL when no fragment supplies a booking.
        return (currentFragment as? IVehicleBookingGettable)?.getVehicleBooking()
            ?: VehicleBooking.NULL
    }

    private fun getPodOpeningHoursAlert(): PodOpeningHoursAlert? {
        // Gives null when currentFragment is null.
        return (currentFragment as IPodOpeningHoursGettable?)?.getPodOpeningHoursAlert()
    }

    private fun getFindMyCar(): FindMyCar? {
        // Gives null when there is no fragment or it does not implement IVehicleBookingGettable.
        return (currentFragment as? IVehicleBookingGettable)?.getFindMyCar()
    }

    /**
     * Returns latestCostDifference from the classic fragment. It returns -1.0 when there is no
     * fragment or the value is null, and 0.0 when the fragment is of another type, because the
     * cast then throws.
     */
    fun getCurrentCostDifference(): Double {
        return try {
            val classicFragment = currentFragment as CreateOrEditBookingClassicFragment?
            classicFragment?.latestCostDifference ?: -1.0

        } catch (e: ClassCastException) {
            logger.error("Couldn't get CreateOrEditBookingClassicFragment.")
            0.0
        }
    }

    /**
     * Runs its checks in order: the date-change flag, then the loaded member, then a mandatory
     * trip reason. Only when all of them pass is the confirm dialog shown.
     */
    fun showConfirmAlert(activity: CreateOrEditBookingActivity) {

        if (!isUpdatedStartOrEndDate) {
            // Show alert if the user didn't change start date and end date
            getString(R.string.text_you_have_not_changed_start_end).run {
                popMessage(this)
            }
            return
        }

        val booking = activity.getVehicleBooking()
        // Before the member has loaded, the tap has no effect.
        if (currentMember == null) return

        //Get the trip reason from the fragment
        val reasonTextView = activity.currentFragment?.requireView()?.findViewById<TextInputEditText>(R.id.text_eb_trip_reason)
        val tripReasonParent = activity.currentFragment?.requireView()?.findViewById<TextInputLayout>(R.id.section_eb_trip_reason)

        //Get the mainscrollview from the activity
        val mainScrollViewOfTheActivity = activity.findViewById<View>(R.id.activitySingleBookingScrollParent)

        // Blocks confirmation only when makeTripCommentsMandatory is exactly true and the reason
        // field exists and is empty. A reason of spaces counts as filled.
        if (currentMember!!.makeTripCommentsMandatory == true && reasonTextView != null && reasonTextView.text.toString() == "") {
            reasonTextView.requestFocus()

            if (mainScrollViewOfTheActivity != null && tripReasonParent != null) {
                (mainScrollViewOfTheActivity as ScrollView).scrollTo(0, tripReasonParent.top)
            }

            // After focusing the field and scrolling to it, the missing reason is reported through
            // onError.
            activity.onError(ErrorMessage(activity.getString(R.string.alert_trip_reason_needed)))
        } else {
            // Passes the dialog its data, with this activity as the listener. The positive button
            // then reaches onPositiveButtonClickEvent and makeBooking. The checkout-started event
            // is sent when the dialog is shown, not when the user confirms.
            ConfirmBookingDialog().apply {
                this.setVehicleBooking(booking)
                this.setMessageBeforeBooking(activity.getMessageBeforeBooking())
                this.setFindMyCarData(activity.getFindMyCar())
                this.setCurrentCostDifference(this@CreateOrEditBookingActivity.getCurrentCostDifference())

                setButtonListener(this@CreateOrEditBookingActivity)
                show(this@CreateOrEditBookingActivity.supportFragmentManager, "Confirm Booking")
                this@CreateOrEditBookingActivity.sendSegmentCheckoutStarted(booking)
            }
        }
    }

    private fun getPodById(podId: Int) {
        // Reconfigures the pod view on every emission, and a null pod falls back to Pod.NULL.
        podViewModel.getPodById(podId).observe(this, Observer {
            config(podInfoView, it ?: Pod.NULL, booking)
        })
    }

    private fun getVehicleById(vehicleId: Int, activity: CreateOrEditBookingActivity) {
        // On every emission it updates the vehicle and the booking's vehicleName, loads the pod
        // and configures the vehicle view and action button. It then installs a new classic
        // fragment built from the current booking.
        vehicleViewModel.getVehicleById(vehicleId).observe(this, Observer {
            vehicle = it ?: Vehicle.NULL
            booking?.vehicleName = it?.name ?: ""

            vehicle.podId?.run {
                this@CreateOrEditBookingActivity.getPodById(this)
            }

            config(vehicleInfoView, vehicle)

            config(
                bookingActionBtn,
                textActionButton,
                OnBookingActionClickListener(activity)
            )

            replaceInnerContentFragment(
                CreateOrEditBookingClassicFragment
                    .newInstance(
                        vehicle.id,
                        booking,
                        availabilityMap,
                        isVehicleAvailableForCurrentPlan,
                        object : BookingActionButtonListener {
                            // Lets the fragment enable or disable the action button.
                            override fun onBookingActionButtonListener(isEnable: Boolean) {
                                bookingActionBtn?.isEnabled = isEnable
                            }
                        },
                        object : DateUpdateListener {
                            // Lets the fragment report whether the start or end date changed,
                            // which showConfirmAlert checks.
                            override fun onDateUpdateListener(isChangedDate: Boolean) {
                                isUpdatedStartOrEndDate = isChangedDate
                            }
                        }
                    )
            )
        })
    }

    companion object {

        /**
         * These keys are shared by start, onCreate and onSaveInstanceState, so a renamed key must
         * change in all three.
         */
        private const val TEXT_ACTIVITY_TITLE_KEY = "TEXT_ACTIVITY_TITLE_KEY"
        private const val TEXT_BOOKING_PROCESSING_KEY = "TEXT_BOOKING_PROCESSING_KEY"
        private const val EXTRA_ACTION_BUTTON_TEXT = "EXTRA_ACTION_BUTTON_TEXT"
        private const val EXTRA_VEHICLE_ID_KEY = "EXTRA_VEHICLE_ID_KEY"
        private const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
        private const val EXTRA_AVAILABILITY_MAP = "EXTRA_AVAILABILITY_MAP"
        private const val EXTRA_VEHICLE_PLAN_AVAILABILITY = "EXTRA_VEHICLE_PLAN_AVAILABILITY"

        private const val ALLOWED_REMAIN_INVOICE = 100

        /**
         * A null booking or availability map is left out of the extras, and onCreate then applies
         * its defaults. The map is copied into a new TreeMap, so the extra is always a TreeMap.
         * The enter animation is set right after startActivity.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            textActivityTile: String?,
            textActionButton: String?,
            textBookingProcessing: String?,
            vehicleId: Int,
            booking: VehicleBooking?,
            availabilityMap: TreeMap<Duration, Availability>?,
            isVehicleAvailableForCurrentPlan: Boolean
        ) {
            val intent = Intent(activity, CreateOrEditBookingActivity::class.java)
            val extras = Bundle()
            extras.putString(TEXT_ACTIVITY_TITLE_KEY, textActivityTile)
            extras.putString(EXTRA_ACTION_BUTTON_TEXT, textActionButton)
            extras.putString(TEXT_BOOKING_PROCESSING_KEY, textBookingProcessing)
            extras.putInt(EXTRA_VEHICLE_ID_KEY, vehicleId)
            extras.putBoolean(EXTRA_VEHICLE_PLAN_AVAILABILITY, isVehicleAvailableForCurrentPlan)
            booking?.let { extras.putParcelable(EXTRA_VEHICLE_BOOKING_KEY, booking) }
            availabilityMap?.run { extras.putSerializable(EXTRA_AVAILABILITY_MAP, TreeMap(availabilityMap)) }
            intent.putExtras(extras)
            activity.startActivity(intent)
            BaseActivity.configEnterAnimation(activity)
        }
    }
}
