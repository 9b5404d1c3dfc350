/*
 * Shows the cost breakdown of a vehicle booking passed in the launching intent, lets the user
 * change the damage cover plan through an embedded fragment, and hands the booking, possibly
 * re-priced, back to the caller. onCreate reads the extras, binds the views and fills the cost
 * view and the charge list, then starts observing the current member. The first usable member
 * inflates the insurance fragment once. Insurance and plan change events arrive over EventBus on
 * the main thread and rebuild the member, and after an insurance change a member update requests a
 * fresh booking preview and redraws the cost sections. Back and toolbar navigation both put the
 * current booking into the result and finish.
 */
package com.solrimex.modulebooking.screen.cost.breakdown

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.solrimex.layerentity.DefaultValues
import com.solrimex.layerentity.data.BookingCostBreakdownCharge
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.PaymentType
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerviewmodel.booking.vehicle.preview.VehicleBookingPreviewViewModel
import com.solrimex.layerviewmodel.damage.DamageManagementViewModel
import com.solrimex.layerviewmodel.plan.PlanViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebooking.BookingBaseActivity
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.screen.cost.breakdown.list.detail.CBDLAdapter
import com.solrimex.modulebooking.screen.cost.breakdown.list.detail.CBDLItemTypeDetail
import com.solrimex.modulebooking.screen.cost.breakdown.list.detail.ICostBreakdownDetailListItem
import com.solrimex.modulebooking.util.update
import com.solrimex.modulebooking.util.updateFreeKMText
import com.solrimex.moduleinsurance.DamageCoverPlanFragment
import com.solrimex.moduleinsurance.event.IOnSelectedInsuranceChangeEventHandler
import com.solrimex.moduleinsurance.event.OnSelectedInsuranceChangeEvent
import com.solrimex.moduleplan.event.IOnSelectedPlanChangeEventHandler
import com.solrimex.moduleplan.event.OnSelectedPlanChangeEvent
import com.solrimex.modulesearch.utils.getListViewSize
import com.solrimex.uiestimatedcostview.EstimatedCostView

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CostBreakdownActivity : BookingBaseActivity(), IOnSelectedInsuranceChangeEventHandler,
    IOnSelectedPlanChangeEventHandler {

    /**
     * Created lazily on first use, so viewModelFactory is read only when a method first needs this
     * view model.
     */
    private val planViewModel by lazy {
        viewModelFactory.create(PlanViewModel::class.java)
    }
    private val vehicleBookingPreviewViewModel by lazy {
        viewModelFactory.create(VehicleBookingPreviewViewModel::class.java)
    }
    private val damageViewModel by lazy {
        viewModelFactory.create(DamageManagementViewModel::class.java)
    }

    /**
     * Read from the intent, and replaced by updateBooking when a fresh preview arrives; whatever
     * it holds when leaving is what the result carries.
     */
    private var booking: VehicleBooking? = null
    /**
     * Starts as ANONYMOUS; getCurrentMember replaces it only with a non-anonymous first list
     * entry, and the event handlers rebuild it through Member.Builder.
     */
    private var member: Member? = Member.ANONYMOUS
    private var isExistingBooking = false
    private var isFromBookingDetail = false
    /**
     * Set true by the insurance event and false by the plan event; updateUIBy re-prices the
     * booking only while it is true.
     */
    private var hasInsuranceChanged = false
    /**
     * Keeps the insurance fragment from being replaced again when the member observer fires more
     * than once.
     */
    private var isInsuranceFragmentInflated = false

    private var toolbar: Toolbar? = null
    private var estimatedCostView: EstimatedCostView? = null
    private var noDamageTextView: TextView? = null
    private var divider: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        booking = intent.getParcelableExtra(EXTRA_VEHICLE_BOOKING_PREVIEW)
        isExistingBooking = intent.getBooleanExtra(EXTRA_EXISTING_BOOKING_PREVIEW, false)
        isFromBookingDetail = intent.getBooleanExtra(EXTRA_IS_FROM_DETAIL, false)

        // Without a booking the activity finishes before any layout is set; getCurrentMember below
        // is still called in both branches.
        if (booking == null) {
            finish()
        } else {
            setContentView(R.layout.activity_cost_breakdown)

            toolbar = findViewById(R.id.toolbar)
            estimatedCostView = findViewById(R.id.view_estimated_cost)
            noDamageTextView = findViewById(R.id.txt_no_damage)
            divider = findViewById(R.id.divider)

            handleError()
            configToolBar()
            configCostBreakdown()
            configInsuranceText()
            initShowTotalCostByExistedBooking(booking)
        }

        getCurrentMember()
    }

    private fun initShowTotalCostByExistedBooking(booking: VehicleBooking?) {
        // Only shown for existing real-time bookings opened outside the booking detail screen
        if (isFromBookingDetail || !isExistingBooking) return;
        // Example: costRefunded 5.0 picks the refunded title and costRefundedText; costRefunded 0
        // with prePay false picks the minimum booking cost title and costNow. A null refund counts
        // as 0.
        if (booking != null && booking.paymentTypeNumber == PaymentType.RealTimeBooking.id) {
            val costRefunded = booking.costDetails?.costRefunded?.toDouble() ?: 0.0
            val title: String
            val cost: Double
            val costText: String
            if (costRefunded > 0) {
                title = getString(R.string.title_refunded_amount)
                cost = booking.costDetails?.costRefunded?.toDouble() ?: 0.0
                costText = booking.costDetails?.costRefundedText ?: ""
            } else {
                title = if (booking.prePay == true) {
                    getString(R.string.title_charged_now)
                } else {
                    getString(R.string.title_min_booking_cost)
                }
                cost = booking.costDetails?.costNow?.toDouble() ?: 0.0
                costText = booking.costDetails?.costNowText ?: ""
            }
            // The last argument is true when the booking is prepaid or the refunded title was
            // chosen.
            estimatedCostView?.setTotalCost(
                title,
                costText,
                cost,
                (booking.prePay == true || title == getString(R.string.title_refunded_amount))
            )
        }
    }

    /**
     * super is not called; setActivityResult finishes the activity, and the exit animation is
     * applied after that.
     */
    override fun onBackPressed() {
        setActivityResult()
        configExitAnimation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnSelectedInsuranceChangeEvent?) {
        // Marks the change so the next member update through updateUIBy re-prices the booking.
        hasInsuranceChanged = true
        booking?.insurancePlan = event?.selectedInsurance?.id

        // A null event or selection falls back to DefaultValues.INSURANCE_ID for the member.
        member = Member.Builder(member ?: Member.ANONYMOUS)
            .insuranceId(event?.selectedInsurance?.id ?: DefaultValues.INSURANCE_ID)
            .build()
        updateDamageCoverPlan(member)
    }

    //send damage charge change
    private fun updateDamageCoverPlan(member: Member?) {
        memberViewModel.updateMemberDamageInsurancePlan(member)
        // A null member sends an empty id and plan id -1.
        damageViewModel.changeDamagePlan(
            id = member?.memberId ?: "",
            planId = member?.insuranceId ?: -1
        )
        // The success message is shown only once, and only for a non-null reply.
        damageViewModel.damageManagementObserver.observeOnce { meesage ->
            if (meesage != null) {
                popMessage(getString(R.string.message_account_change_is_saved_successfully))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnSelectedPlanChangeEvent) {
        // A plan change clears the insurance flag, so the member update it causes does not
        // re-price the booking.
        hasInsuranceChanged = false
        member = Member.Builder(member ?: Member.ANONYMOUS).planId(event.planId).build()
        setMember()
    }

    private fun getCurrentMember() {
        memberViewModel.memberListObserver.observe(this) {
            // Only the first list entry is used; a null or anonymous entry asks the view model to
            // load the current member instead of updating the UI.
            val memberData = it?.getOrNull(0)
            if (memberData != null && memberData != Member.ANONYMOUS) {
                member = memberData
                updateUIBy(memberData)
            } else {
                memberViewModel.getCurrentMember()
            }
        }
    }

    private fun updateUIBy(member: Member?) {
        // For existing bookings the booking's own plan wins. Example: isExistingBooking true with
        // insurancePlan null gives DefaultValues.INSURANCE_ID even if the member has an
        // insuranceId.
        val insuranceId = when {
            isExistingBooking -> {
                booking?.insurancePlan
            }
            member != null -> {
                member.insuranceId
            }
            else -> null
        }
        if (!isInsuranceFragmentInflated) {
            replaceChangeInsuranceFragment(
                insuranceId ?: DefaultValues.INSURANCE_ID
            )
        }

        // A missing planId looks up -1; only a non-null plan refreshes the free km text, which is
        // taken from the booking.
        planViewModel.getPlanById(member?.planId ?: -1).observe(this) {
            if (it != null) {
                estimatedCostView?.updateFreeKMText(booking)
            }
        }

        if (hasInsuranceChanged)
            updateBooking()
    }


    /**
     * Both view models' errors are shown as popups with their userMessage.
     */
    private fun handleError() {
        planViewModel.errorMessage.observe(this) {
            popMessage(it.userMessage)
        }

        damageViewModel.errorMessage.observe(this) {
            popMessage(it.userMessage)
        }
    }

    private fun replaceChangeInsuranceFragment(insuranceId: Int) {
        // accountHolder defaults to true when the member or its flag is null.
        replaceFragment(
            R.id.fragment_container_change_insurance,
            DamageCoverPlanFragment.newInstance(
                member?.memberId,
                insuranceId,
                isExistingBooking,
                booking,
                member?.accountHolder ?: true,
                true
            )
        )
        isInsuranceFragmentInflated = true
    }

    private fun configToolBar() {
        setSupportActionBar(toolbar)

        val toolbarTitle = toolbar?.findViewById<TextView>(R.id.toolbarTitle)
        // The toolbar title is copied into the custom title view, and the default title is hidden
        // below.
        toolbarTitle?.text = toolbar?.title

        // Returns the result like back, but without the exit animation.
        toolbar?.setNavigationOnClickListener {
            setActivityResult()
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun configCostBreakdown() {
        // The cost view always updates from the booking; the detail list is built only when
        // costBreakdown is non-null.
        booking?.apply { estimatedCostView?.update(this) }

        booking?.costBreakdown?.let {
            val costBreakDownDetailList = findViewById<ListView>(R.id.list_cost_breakdown_detail)
            configCostBreakDownDetailList(costBreakDownDetailList, getItems(it))
        }
    }

    private fun configInsuranceText() {
        // The no-damage text is shown only for existing bookings.
        noDamageTextView?.visibility = if (isExistingBooking) View.VISIBLE else View.GONE
    }

    private fun configCostBreakDownDetailList(
        listView: ListView,
        detailList: List<ICostBreakdownDetailListItem>
    ) {
        val adapter = CBDLAdapter(this, R.layout.item_dummy, detailList)
        listView.adapter = adapter
        listView.getListViewSize()
        adapter.notifyDataSetChanged()
    }

    private fun getItems(costBreakdown: List<BookingCostBreakdownCharge>): List<ICostBreakdownDetailListItem> {
        val mutableListOf = mutableListOf<ICostBreakdownDetailListItem>()
        // Destructures the first three components as title, costText and subTitle, skips rows
        // titled SUB_TOTAL and turns nulls into empty strings. Example: ("Hire", "$10", null) and
        // ("SubTotal", "$10", "") give one item: Hire, $10, "".
        costBreakdown.forEach { (title, costText, subTitle) ->
            if (title != SUB_TOTAL) {
                mutableListOf.add(
                    CBDLItemTypeDetail(
                        name = title.orEmpty(),
                        amount = costText.orEmpty(),
                        details = subTitle.orEmpty()
                    )
                )
            }
        }
        return mutableListOf
    }

    private fun setMember() {
        // Saves the current member, then shows the success message once if the update reply is
        // non-null.
        memberViewModel.setCurrentMember()
        memberViewModel.updateMemberObserver.observeOnce { memberData ->
            if (memberData != null) {
                popMessage(getString(R.string.message_account_change_is_saved_successfully))
            }
        }
    }

    private fun updateBooking() {
        // Rebuilds the preview from the booking's pod, vehicle, times and promo code; missing ids
        // become -1 and the fifth argument is passed as null.
        vehicleBookingPreviewViewModel.create(
            podId = booking?.podId ?: -1,
            vehicleId = booking?.vehicleId ?: -1,
            startTime = booking?.startTime,
            endTime = booking?.endTime,
            null,
            promoCode = booking?.promocodeIdentifier
        )
        vehicleBookingPreviewViewModel.vehicleBookingResponse.observe(this) {
            val vehicleBookings = it?.vehicleBookings
            // An empty or null response leaves the shown booking unchanged; otherwise the first
            // booking replaces it and the three config steps redraw.
            if (!vehicleBookings.isNullOrEmpty()) {
                booking = vehicleBookings[0]
                configCostBreakdown()
                configInsuranceText()
                initShowTotalCostByExistedBooking(booking)
            }
        }
    }

    /**
     * Always returns RESULT_OK with the current booking and finishes.
     */
    private fun setActivityResult() {
        val data = Intent()
        data.putExtra(EXTRA_VEHICLE_BOOKING_PREVIEW, booking)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        /**
         * Public, because the same key is used for the launch extra and for the returned booking.
         */
        const val EXTRA_VEHICLE_BOOKING_PREVIEW = "EXTRA_VEHICLE_BOOKING_PREVIEW"
        private const val EXTRA_EXISTING_BOOKING_PREVIEW = "EXTRA_EXISTING_BOOKING_PREVIEW"
        private const val EXTRA_IS_FROM_DETAIL = "EXTRA_IS_FROM_DETAIL"
        /**
         * Charge rows with this exact title are left out of the detail list.
         */
        const val SUB_TOTAL = "SubTotal"
        const val DAMAGE_COVER_NAME = "Damage Cover for this booking"
        const val SubTitleForPostPay = ""
        private const val COST_FORMAT = "$%.2f"
        /**
         * Request code used by start; the result is delivered to the launching fragment.
         */
        const val ACTIVITY_RESULT = 511

        @JvmStatic
        fun start(
            activity: Activity,
            fragment: Fragment,
            booking: VehicleBooking,
            isExistingBooking: Boolean,
            isFromDetail: Boolean,
        ) {
            // The intent is started from the fragment so that the fragment receives the result,
            // while the enter animation is applied to the activity.
            val intent = Intent(activity, CostBreakdownActivity::class.java)
            intent.putExtra(EXTRA_VEHICLE_BOOKING_PREVIEW, booking)
            intent.putExtra(EXTRA_EXISTING_BOOKING_PREVIEW, isExistingBooking)
            intent.putExtra(EXTRA_IS_FROM_DETAIL, isFromDetail)
            fragment.startActivityForResult(intent, ACTIVITY_RESULT)
            BaseActivity.configEnterAnimation(activity)
        }
    }
}
