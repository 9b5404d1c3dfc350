/*
 * Runs the screen where a user reports that their booked pod is occupied. onCreate reads the
 * booking and parking instruction from the intent extras and binds several floating panels onto
 * one layout root, then loads the map fragment and the instruction headings. The user moves from
 * the initial instruction panel to the "where you parked" panel. From there they either submit at
 * once as already parked, or tap their location on the map and confirm it. Each submission goes
 * through PodViewModel and ends on the thanks panel, while an existing report opens the
 * already-submitted panel instead.
 */
package com.solrimex.modulebooking.screen.pod.occupied

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solrimex.layerentity.data.Heading
import com.solrimex.layerentity.data.ParkingInstructionResponse
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.databinding.LayoutToolbarCloseBinding
import com.solrimex.modulebase.util.extensions.dismissProgressDialog
import com.solrimex.modulebase.util.extensions.showTextAlertDialog
import com.solrimex.modulebase.util.string.toHtml
import com.solrimex.modulebooking.BookingBaseActivity
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.ActivityReportPodOccupiedBinding
import com.solrimex.modulebooking.databinding.ViewFloatingAlreadySubmitBinding
import com.solrimex.modulebooking.databinding.ViewFloatingInitialInstructionBinding
import com.solrimex.modulebooking.databinding.ViewFloatingThanksForSubmitBinding
import com.solrimex.modulebooking.databinding.ViewFloatingWhereYouParkedBinding
import com.solrimex.layernetwork.pod.PodOccupiedRequestBody
import com.google.android.gms.maps.model.LatLng

/**
 * Which panel is showing depends only on the visibility flags that each step sets, so the order of
 * calls in each listener decides the final screen.
 */
class ReportPodOccupiedActivity : BookingBaseActivity() {
    private lateinit var binding: ActivityReportPodOccupiedBinding
    private lateinit var toolbarCloseBinding: LayoutToolbarCloseBinding
    /**
     * These panel bindings are all bound to binding.root, so their views belong to the same
     * activity layout rather than to separate inflated views.
     */
    private lateinit var initViewBinding: ViewFloatingInitialInstructionBinding
    private lateinit var whereYouParkedBinding: ViewFloatingWhereYouParkedBinding
    private lateinit var thanksForSubmitBinding: ViewFloatingThanksForSubmitBinding
    private lateinit var alreadySubmitBinding: ViewFloatingAlreadySubmitBinding
    private var mParkingInstruction: ParkingInstructionResponse? = null
    /**
     * Stays null when the booking extra is missing, because configMapview runs only from config().
     * Every use of it is therefore null-safe.
     */
    var mapFragment: ReportPodOccupiedMapFragment? = null
    /**
     * True means the next tap on the arrow expands the instructions, and false means it collapses
     * them.
     */
    var isExpand: Boolean = true

    /**
     * Created on first access, which at the latest is errorHandle() at the end of onCreate.
     */
    val podViewModel: PodViewModel by lazy {
        viewModelFactory.create(PodViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportPodOccupiedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarCloseBinding = LayoutToolbarCloseBinding.bind(binding.root)
        configToolbar(toolbarCloseBinding.toolbar)
        initViewBinding = ViewFloatingInitialInstructionBinding.bind(binding.root)
        whereYouParkedBinding = ViewFloatingWhereYouParkedBinding.bind(binding.root)
        thanksForSubmitBinding = ViewFloatingThanksForSubmitBinding.bind(binding.root)
        alreadySubmitBinding = ViewFloatingAlreadySubmitBinding.bind(binding.root)

        // Writes to the companion-held booking, so this replaces any value left by an earlier
        // instance.
        booking = intent.getParcelableExtra(EXTRA_VEHICLE_BOOKING_KEY)
        mParkingInstruction = intent.getParcelableExtra(EXTRA_PARKING_INSTRUCTION_KEY)

        // finish() does not end onCreate, so the report check and the error observer below still
        // run after a missing booking.
        if (booking != null) {
            config()
        } else {
            booking = VehicleBooking.NULL
            finish()
        }
        // A report that already exists skips the step-by-step flow and goes straight to the
        // already-submitted panel.
        if (mParkingInstruction?.reportFound == true) {
            alreadySubmittedReportScreen(false)
        }

        errorHandle()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the exit animation is set while the activity is finishing.
        configExitAnimation()
    }

    private fun config() {
        binding.tvFPodName.text = booking?.pod?.podName
        binding.tvFPodAddress.text = booking?.pod?.address
        initListener()
        configMapview()
        setHeading(mParkingInstruction?.heading)
    }

    /**
     * Sets the icon from the flag passed in: false gives the down arrow and true gives the up
     * arrow.
     */
    private fun setExpandCollapse(imageview: AppCompatImageView?, isExpand: Boolean) {
        imageview?.setImageResource(if (!isExpand) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up)
    }

    /**
     * Only the first two headings are used. Index 0 fills the initial panel and index 1 fills the
     * expandable header, and any further entries are ignored.
     */
    private fun setHeading(list: List<Heading>?) {
        if (list.isNullOrEmpty()) {
            binding.headerView.visibility = GONE
            return
        }
        list.forEachIndexed { index, heading ->
            if (index == 0) {
                initViewBinding.initialView.findViewById<TextView>(R.id.tvTitle).text = heading.title
                initViewBinding.initialView.findViewById<TextView>(R.id.tvSubTitle).text = heading.subtitle.toHtml()
                initViewBinding.initialView.findViewById<TextView>(R.id.tvDescription).text = heading.description.toHtml()
                initViewBinding.initialView.findViewById<TextView>(R.id.tvWarning).text = heading.warning.toHtml()
                // The warning group is hidden for a null or empty warning, so no empty warning box
                // is left on screen.
                if (heading.warning.isNullOrEmpty()) {
                    initViewBinding.initialView.findViewById<Group>(R.id.warningView).visibility = GONE
                } else {
                    initViewBinding.initialView.findViewById<Group>(R.id.warningView).visibility = VISIBLE
                }
            } else if (index == 1) {
                binding.tvTitle.text = heading.title
                binding.tvSubTitle.text = heading.subtitle.toHtml()
                binding.tvDescription.text = heading.description.toHtml()
                binding.tvWarning.text = heading.warning.toHtml()
                // The arrow is set from the state before the toggle
                binding.imgExpandCollapse.setOnClickListener { view ->
                    if (isExpand) {
                        setExpandCollapse(view as AppCompatImageView, isExpand)
                        binding.instructionView.visibility = VISIBLE
                        // Expanding shows the warning row only when the second heading has a
                        // non-empty warning.
                        binding.warningView.visibility = if (heading.warning?.isNotEmpty() ?: false) VISIBLE else GONE
                        isExpand = false
                    } else {
                        setExpandCollapse(view as AppCompatImageView, isExpand)
                        binding.instructionView.visibility = GONE
                        binding.warningView.visibility = GONE
                        isExpand = true
                    }
                }
            }
        }
    }

    /**
     * ### Initialize Google Map
     */
    private fun configMapview() {
        // The fragment gets the same booking and instruction this screen holds. It then owns the
        // tapped vehicle location and the map interaction state.
        mapFragment = ReportPodOccupiedMapFragment.newInstance(booking, mParkingInstruction)
        mapFragment?.let { replaceContentFragment(it) }
    }

    private fun replaceContentFragment(fragment: Fragment) {
        replaceFragment(R.id.fragment_container_map_location, fragment)
    }

    /**
     * ### All OnClick Listener
     */
    private fun initListener() {
        // Calls submitOccupiedPod with its default false, so this path needs a location tapped on
        // the map.
        binding.btnConfirmLocation.setOnClickListener {
            submitOccupiedPod()
        }

        binding.ivFClosePod.setOnClickListener {
            binding.floatingPod.visibility = GONE
        }

        // Next hides the initial panel and opens the "where you parked" step.
        initViewBinding.initialView.findViewById<Button>(R.id.btnNext).setOnClickListener {
            setInitialScreenVisibility(false)
            setScreen2Visibility(true)
        }

        binding.imvConfirmDropOffInfo.setOnClickListener {
            showTextAlertDialog(
                getString(R.string.label_confirm_drop_off_location),
                getString(R.string.label_confirm_drop_off_message)
            ).show()
        }
    }

    private fun setInitialScreenVisibility(isVisible: Boolean) {
        initViewBinding.initialView.visibility = if (isVisible) (VISIBLE) else (GONE)
    }

    /**
     * With false, this shows both the thanks and the already-submitted panels. Callers that pass
     * false must hide them again afterwards.
     */
    private fun setScreen2Visibility(isVisible: Boolean) {
        whereYouParkedBinding.whereYouParkedView.visibility = if (isVisible) (VISIBLE) else (GONE)
        thanksForSubmitBinding.thanksSubmittedView.visibility = if (isVisible) (GONE) else (VISIBLE)
        alreadySubmitBinding.alreadySubmittedView.visibility = if (isVisible) (GONE) else (VISIBLE)
        binding.tvTitle.visibility = if (isVisible) (VISIBLE) else (GONE)
        binding.imgExpandCollapse.visibility = if (isVisible) (VISIBLE) else (GONE)

        // The listeners are set again on each call, and setOnClickListener replaces the previous
        // one, so repeated calls do not stack handlers.
        whereYouParkedBinding.btnParkedYes.setOnClickListener {
            // "Yes" submits with isAlreadyParked true, which skips the map-location check.
            submitOccupiedPod(true)
        }
        whereYouParkedBinding.btnParkedNo.setOnClickListener {
            // This call makes the thanks and already-submitted panels visible.
            // setConfirmLocationVisibility(true) two lines below hides them again, so these two
            // calls must stay in this order.
            setScreen2Visibility(false)
            binding.instructionView.visibility = GONE
            binding.warningView.visibility = GONE
            setConfirmLocationVisibility(true)
            binding.tvMapHintText.visibility = VISIBLE
            binding.mapHintView.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent_black))
            // The map hint and its dark overlay show for 2000 ms, then are cleared on the main
            // thread.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.tvMapHintText.visibility = GONE
                binding.mapHintView.setBackgroundColor(Color.TRANSPARENT)
            }, 2000)
        }
    }

    /**
     * True switches to the confirm-location step. It shows the header, the confirm button and the
     * drop-off header, hides all three floating panels and turns on map interaction.
     */
    private fun setConfirmLocationVisibility(isVisible: Boolean) {
        binding.headerView.visibility = if (isVisible) (VISIBLE) else (GONE)
        binding.tvTitle.visibility = if (isVisible) (GONE) else (VISIBLE)
        binding.imgExpandCollapse.visibility = if (isVisible) (GONE) else (VISIBLE)
        binding.btnConfirmLocation.visibility = if (isVisible) (VISIBLE) else (GONE)
        binding.confirmDropOffHeader.visibility = if (isVisible) (VISIBLE) else (GONE)

        whereYouParkedBinding.whereYouParkedView.visibility = if (isVisible) (GONE) else (VISIBLE)
        thanksForSubmitBinding.thanksSubmittedView.visibility = if (isVisible) (GONE) else (VISIBLE)
        alreadySubmitBinding.alreadySubmittedView.visibility = if (isVisible) (GONE) else (VISIBLE)
        mapFragment?.enableInteraction(isVisible)
    }

    /**
     * ### Send Occupied Pod to Server
     */
    private fun submitOccupiedPod(isAlreadyParked: Boolean = false) {
        // The location is whatever the map fragment last recorded. It is null until the user taps
        // the map.
        val currentLocation: LatLng? = mapFragment?.currentVehicleLocation
        // When isAlreadyParked is true, a null location is allowed and is sent as null latitude
        // and longitude.
        if (currentLocation == null && !isAlreadyParked) {
            popMessage(getString(R.string.label_tap_on_map_parked_vehicle_location))
            return
        }
        // The toolbar progress bar is hidden again only when the observer receives a result.
        toolbarCloseBinding.progressBar.visibility = VISIBLE
        // Latitude and longitude are narrowed from Double to Float for the request body.
        val podOccupiedBody = PodOccupiedRequestBody(
            booking?.vehicleId,
            currentLocation?.latitude?.toFloat(),
            currentLocation?.longitude?.toFloat(),
            booking?.id,
            isAlreadyParked
        )
        // A missing vehicleId is sent as 0. observeOnce delivers a single result, so a later
        // emission does not redraw the thanks panel.
        podViewModel.reportPodOccupied(podOccupiedBody, booking?.vehicleId ?: 0).observeOnce {
            toolbarCloseBinding.progressBar.visibility = GONE
            submittedReportScreen(it.debounced)
        }
    }

    /**
     * Hides the flow panels and the pod card and turns off map interaction. The thanks text then
     * depends on the debounce flag.
     */
    private fun submittedReportScreen(debounced: Boolean?) {
        setInitialScreenVisibility(false)
        whereYouParkedBinding.whereYouParkedView.visibility = GONE
        thanksForSubmitBinding.thanksSubmittedView.visibility = VISIBLE
        mapFragment?.enableInteraction(false)
        binding.headerView.visibility = GONE
        binding.btnConfirmLocation.visibility = GONE

        binding.floatingPod.visibility = GONE

        thanksForSubmitBinding.reportMessage.text = getString(R.string.label_made_mistake_to_update).toHtml()
        thanksForSubmitBinding.tvSubmitReportDesc.text = getString(R.string.label_thank_you).toHtml()
        // Only an explicit true counts as debounced. In that case the report message is replaced
        // by the debounce text, while null or false keeps the "made a mistake" message.
        if (debounced == true) {
            thanksForSubmitBinding.tvSubmitReportDesc.text =
                getString(R.string.label_after_report_confirm_location2).toHtml()
            thanksForSubmitBinding.reportMessage.text = getString(R.string.label_debounce_enable)
        } else {
            thanksForSubmitBinding.tvSubmitReportDesc.text =
                getString(R.string.label_after_report_confirm_location).toHtml()
        }
    }

    /**
     * Hides every other panel and disables the map, leaving the already-submitted panel as the
     * only choice.
     */
    private fun alreadySubmittedReportScreen(debounced: Boolean?) {
        setInitialScreenVisibility(false)
        whereYouParkedBinding.whereYouParkedView.visibility = GONE
        thanksForSubmitBinding.thanksSubmittedView.visibility = GONE
        alreadySubmitBinding.alreadySubmittedView.visibility = VISIBLE
        mapFragment?.enableInteraction(false)
        binding.headerView.visibility = GONE
        binding.btnConfirmLocation.visibility = GONE

        binding.floatingPod.visibility = GONE

        // "Yes" reopens the confirm-location step so the user can report a new location.
        alreadySubmitBinding.btnSubmittedYes.setOnClickListener {
            setConfirmLocationVisibility(true)
        }
        alreadySubmitBinding.btnSubmittedNo.setOnClickListener {
            // "No" leaves the screen through the same path as the back button, including the exit
            // animation.
            onBackPressed()
        }
    }

    private fun errorHandle() {
        // Each error from the view model shows its user message and dismisses any progress dialog.
        podViewModel.errorMessage.observe(this) {
            popMessage(it.userMessage)
            dismissProgressDialog()
        }
    }

    companion object {
        /**
         * Held in the companion object, so one value is shared by every instance of this activity.
         */
        private var booking: VehicleBooking? = null

        private const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
        private const val EXTRA_PARKING_INSTRUCTION_KEY = "EXTRA_PARKING_INSTRUCTION_KEY"

        /**
         * Packs the booking and the instruction as extras, starts the activity and then applies
         * the enter animation to the calling activity.
         */
        @JvmStatic
        fun startActivity(
            activity: Activity,
            booking: VehicleBooking?,
            parkingInstructions: ParkingInstructionResponse?
        ) {
            Intent(activity, ReportPodOccupiedActivity::class.java).also {
                it.putExtra(EXTRA_VEHICLE_BOOKING_KEY, booking)
                it.putExtra(EXTRA_PARKING_INSTRUCTION_KEY, parkingInstructions)
                activity.startActivity(it)
                BaseActivity.configEnterAnimation(activity)
            }
        }
    }
}
