/*
 * Shows a read-only cost breakdown for one booking passed in through the launching intent, plus a
 * trip summary card and a "book again" action. onCreate first hides every cost section and shows
 * the error line, then fills the trip card, and then either fills the cost sections or leaves a
 * message when the booking has no trip cost yet. Each cost section is a header, a collapsible list
 * and an optional divider, switched on and off together by manageGroupView. Each section opens
 * collapsed, and its header click toggles the list. setTotalDue is the single place that decides
 * whether the amount due is shown, based on the parsed total.
 */
package com.solrimex.modulebooking.screen.trip.breakdown

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.ChargeItem
import com.solrimex.layerentity.data.MyBooking
import com.solrimex.layerentity.data.TripCostError
import com.solrimex.layerentity.filter.DateTimeFilter
import com.solrimex.layerentity.filter.VehicleIdFilter
import com.solrimex.layereventbus.handler.event.activity.start.search.StartPodDetailActivityEvent
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.databinding.LayoutToolbarBackBinding
import com.solrimex.modulebooking.BookingBaseActivity
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.ActivityTripCostBreakdownBinding
import com.solrimex.utildatetime.DateOnlyFormatter
import com.solrimex.utildatetime.DateTimeRounder
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import java.util.Date

class TripCostBreakdownActivity : BookingBaseActivity() {

    /**
     * Built on first use, which happens only when the book-again button is tapped.
     */
    private val vehicleBookingViewModel by lazy {
        viewModelFactory.create(VehicleBookingViewModel::class.java)
    }

    /**
     * Built during onCreate, where its local ACL list decides whether the book-again button
     * appears.
     */
    private val aclViewModel by lazy {
        viewModelFactory.create(ACLViewModel::class.java)
    }

    private lateinit var binding: ActivityTripCostBreakdownBinding
    /**
     * Bound to the same root as the screen, so the toolbar views must be inside the activity
     * layout.
     */
    private var toolbar: LayoutToolbarBackBinding? = null

    /**
     * Null when the intent carries no booking, in which case the card and cost sections are left
     * unfilled and the "being calculated" message shows.
     */
    private var booking: MyBooking? = null
    private var tripCostError: TripCostError? = null

    /**
     * Order matters: every cost section is hidden before the data is read, so only sections that
     * have items are turned back on by costBreakDown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Written by start() under the same key.
        booking = intent.getParcelableExtra(EXTRA_MY_BOOKING)
        binding = ActivityTripCostBreakdownBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = LayoutToolbarBackBinding.bind(binding.root)
        configToolBar()

        // Hides all six sections, the trip total and the total due, and shows the error text until
        // costBreakDown replaces that state.
        isVisibleTripCost(false)
        initTripView()

        // A booking without a trip cost shows tripCostError's message if one is set; otherwise it
        // shows the "being calculated" text.
        if (booking?.tripCost == null) {
            if (tripCostError == null) {
                binding.tvErrorMsg.visibility = View.VISIBLE
                binding.tvErrorMsg.text = getString(R.string.label_trip_being_calculated)
            } else {
                tripCostError?.let {
                    binding.tvErrorMsg.visibility = View.VISIBLE
                    binding.tvErrorMsg.text = it.message
                }
            }
        } else {
            costBreakDown()
        }

        initListener()

        // The button shows only when the local ACL list holds the manage-bookings value.
        binding.btnBookVehicleAgain.visibility =
            if (aclViewModel.aclLocalList.contains(ACL.ACL_MANAGE_BOOKINGS.value)) View.VISIBLE else View.GONE
    }

    /**
     * Every header handler reads the list's visibility before flipping it, so the arrow and the
     * day-rate description reflect the state the section is about to leave.
     */
    private fun initListener() {

        binding.timeDistanceHeader.root.setOnClickListener {
            // Passes true while the list is still open, so a collapse shows the down arrow and an
            // expand shows the up arrow.
            setExpandCollapse(
                binding.timeDistanceHeader.imgExpandCollapse,
                binding.viewTimeDistance.visibility == View.VISIBLE
            )
            binding.viewTimeDistance.visibility =
                if (binding.viewTimeDistance.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.dayRateHeader.root.setOnClickListener {
            setExpandCollapse(
                binding.dayRateHeader.imgExpandCollapse,
                binding.viewDayRate.visibility == View.VISIBLE
            )

            // The day-rate description shows only while that section is expanded, because it is
            // switched on when the list was hidden before this click.
            binding.dayRateHeader.tvHeaderDesc.visibility =
                if (binding.viewDayRate.visibility != View.VISIBLE) View.VISIBLE else View.GONE

            binding.viewDayRate.visibility =
                if (binding.viewDayRate.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.otherChargeHeader.root.setOnClickListener {
            setExpandCollapse(
                binding.otherChargeHeader.imgExpandCollapse,
                binding.viewOtherCharge.visibility == View.VISIBLE
            )

            binding.viewOtherCharge.visibility =
                if (binding.viewOtherCharge.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.tollChargeHeader.root.setOnClickListener {
            setExpandCollapse(
                binding.tollChargeHeader.imgExpandCollapse,
                binding.viewTollCharge.visibility == View.VISIBLE
            )
            binding.viewTollCharge.visibility =
                if (binding.viewTollCharge.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.discountHeader.root.setOnClickListener {
            setExpandCollapse(
                binding.discountHeader.imgExpandCollapse,
                binding.viewDiscount.visibility == View.VISIBLE
            )

            binding.viewDiscount.visibility =
                if (binding.viewDiscount.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.paymentMadeHeader.root.setOnClickListener {
            setExpandCollapse(
                binding.paymentMadeHeader.imgExpandCollapse,
                binding.viewPaymentMade.visibility == View.VISIBLE
            )

            binding.viewPaymentMade.visibility =
                if (binding.viewPaymentMade.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.btnBookVehicleAgain.setOnClickListener {

            // A missing vehicle falls back to id 0 and an empty name. The Long id is narrowed with
            // toInt, so ids above Int.MAX_VALUE wrap around.
            startBookingActivity(
                (booking?.vehicle?.id ?: 0).toInt(),
                booking?.vehicle?.name ?: ""
            )
        }
    }

    /**
     * isVisible is the state before the toggle: true (collapsing) gives the down arrow, and false
     * (expanding) gives the up arrow.
     */
    private fun setExpandCollapse(imageview: AppCompatImageView, isVisible: Boolean) {
        imageview.setImageResource(if (isVisible) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up)
    }

    /**
     * Fills the summary card from the booking. Every field is optional, and any part whose value
     * is null leaves its view as laid out.
     */
    private fun initTripView() {

        booking?.let { booking ->
            booking.vehicle?.let { vehicle ->
                vehicle.imageUrl?.let {
                    // An empty URL skips loading, so the layout's default image stays. A failed
                    // load falls back to the vehicle thumbnail.
                    if (it.isNotEmpty()) {
                        Picasso.get().load(vehicle.imageUrl)
                            .error(R.drawable.ic_vehicle_thumb)
                            .into(binding.tripView.ivVehicle)
                    }
                }
                binding.tripView.txvVehicleName.text = vehicle.name
            }

            binding.tripView.txvPrice.text = booking.totalCost

            // An empty or null child list gives a single page and no page dots.
            if (booking.childBookings.isNullOrEmpty()) {
                binding.tripView.tabCircleIndicator.isVisible = false
                binding.tripView.txvBookingMerged.isVisible = false
                setBackToBackBooking(listOf(booking))
            } else {
                booking.childBookings?.let { childBookings ->
                    binding.tripView.tabCircleIndicator.isVisible = true
                    binding.tripView.txvBookingMerged.isVisible = true
                    // The parent booking is page 0 and its child bookings follow in their list
                    // order. For example, two children give three pages.
                    val bookings = listOf(booking).toMutableList()
                    bookings.addAll(childBookings)
                    setBackToBackBooking(bookings)
                    // The empty tab callback only links the indicator to the pager so one dot
                    // appears per page; the tabs carry no text.
                    TabLayoutMediator(
                        binding.tripView.tabCircleIndicator,
                        binding.tripView.viewpager
                    ) { _, _ -> }.attach()
                }
            }

            // Only has an effect when the booking already has a trip cost.
            setTotalDue()

            // The underlined pod name on the card and the separate pod info row both post the same
            // pod-detail event with the pod id narrowed to Int.
            booking.pod?.let { pod ->
                val builder = SpannableStringBuilder(pod.name)
                builder.setSpan(
                    UnderlineSpan(),
                    0,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tripView.txvPodAddress.setOnClickListener {
                    activity.postEvent(
                        StartPodDetailActivityEvent(
                            activity as Activity,
                            pod.id.toInt(),
                            true,
                            null,
                            false
                        )
                    )
                }

                binding.tripView.txvPodAddress.text = builder
                binding.txvPodAddress.text = pod.name
                binding.podInfo.setOnClickListener {
                    activity.postEvent(
                        StartPodDetailActivityEvent(
                            activity as Activity,
                            pod.id.toInt(),
                            true,
                            null,
                            false
                        )
                    )
                }
            }

            // The card's next arrow is always hidden on this screen.
            binding.tripView.ivNext.visibility = View.GONE
            booking.driver?.let {
                binding.tripView.txvDriverName.text = it.name
            }
        }
    }

    /**
     * Each page of the pager shows one booking from the given list.
     */
    private fun setBackToBackBooking(bookings: List<MyBooking>) {
        binding.tripView.viewpager.adapter =
            BackToBackBookingAdapter(this, bookings)
    }

    /**
     * Writes the total due to both the breakdown and the card. It hides both, along with the due
     * title, when the value is not positive, so it must run after any code that makes totalDue
     * visible.
     */
    private fun setTotalDue() {
        booking?.tripCost?.let { tripCost ->
            binding.tvTotalDueValue.text = tripCost.totalDue
            binding.tripView.txvDuePrice.text = tripCost.totalDue

            // The total due comes as a currency string such as "$12.50"
            val dueValue = tripCost.totalDue?.replace(Regex("[^0-9.\\-]"), "")?.toDoubleOrNull() ?: 0.0

            // Everything except digits, dots and minus signs is stripped before parsing: "$12.50"
            // gives 12.5 and is shown, "-$3.00" gives -3.0 and is hidden, and a null or unparsable
            // string gives 0.0 and is hidden.
            if (dueValue <= 0.0) {
                binding.tripView.txvDuePrice.isVisible = false
                binding.tripView.txvDueTitle.isVisible = false
                binding.totalDue.isVisible = false
            } else {
                binding.totalDue.isVisible = true
                binding.tripView.txvDuePrice.isVisible = true
                binding.tripView.txvDueTitle.isVisible = true
            }
        }
    }

    /**
     * Turns on the totals and then each section that has data, in this order: time and distance,
     * day-rate upgrade, other charges, discounts, payments, and tolls.
     */
    private fun costBreakDown() {

        booking?.let { booking ->
            booking.tripCost?.let { tripCost ->

                binding.tripTotal.visibility = View.VISIBLE
                // Made visible here so that setTotalDue, called next, can hide it again for a zero
                // or negative amount.
                binding.totalDue.visibility = View.VISIBLE

                setTotalDue()

                binding.tvTripTotalValue.text = tripCost.subtotal

                // When bookingCost is null, the four sections that depend on it stay hidden from
                // onCreate, and only payments and tolls are checked.
                tripCost.bookingCost?.let { bookingCost ->

                    manageGroupView(
                        binding.timeDistanceHeader.root,
                        binding.viewTimeDistance,
                        binding.divTimeDistance,
                        true
                    )

                    // The whole group is shown first and then the list alone is hidden, so the
                    // section starts collapsed with only its header visible.
                    binding.viewTimeDistance.visibility = View.GONE

                    binding.timeDistanceHeader.tvHeaderTitle.text =
                        getString(R.string.label_time_distance_charges)

                    // The time-and-distance header is shown even without items, but its value and
                    // list are filled only when time or distance items exist.
                    bookingCost.timeAndDistanceCharge?.let { tndc ->
                        val hasItems =
                            (tndc.timeCharges?.chargeItems?.isNotEmpty() == true || tndc.kmsCharges?.chargeItems?.isNotEmpty() == true)

                        if (hasItems) {

                            binding.timeDistanceHeader.tvHeaderValue.text = tndc.subtotal
                            val items = arrayListOf<ChargeItem>()
                            tndc.timeCharges?.let {
                                val data = it.chargeItems?.toMutableList() ?: arrayListOf()
                                items.addAll(data)
                            }

                            tndc.kmsCharges?.let {
                                val data = it.chargeItems?.toMutableList() ?: arrayListOf()
                                items.addAll(data)
                            }

                            // The list shows time items first, then distance items, in one list.
                            this.setItemList(
                                binding.rvTimeDistanceList,
                                items,
                                TripSectionEnum.TRIP_SECTION_TIME_DISTANCE,
                                booking.podTimeZone
                            )
                        }
                    }

                    // The day-rate, other-charge and discount sections appear only when their item
                    // list is non-empty, so an empty list leaves the section hidden.
                    bookingCost.discountsByUpgradeToDayRate?.let {
                        if (it.chargeItems?.isNotEmpty() == true) {
                            manageGroupView(
                                binding.dayRateHeader.root,
                                binding.viewDayRate,
                                binding.divDayRateUpgrade,
                                true
                            )

                            binding.viewDayRate.visibility = View.GONE

                            binding.dayRateHeader.tvHeaderTitle.text =
                                getString(R.string.label_day_rate_upgrade)
                            binding.dayRateHeader.tvHeaderDesc.text =
                                getString(R.string.label_day_rate_desc)
                            // Kept hidden while collapsed; the header click shows it when the
                            // section is expanded.
                            binding.dayRateHeader.tvHeaderDesc.visibility = View.GONE

                            binding.dayRateHeader.tvHeaderValue.text = it.subtotal

                            this.setItemList(
                                binding.rvDayRateUpgradeList,
                                it.chargeItems?.let { ArrayList(it) },
                                TripSectionEnum.TRIP_SECTION_DAY_RATE,
                                booking.podTimeZone
                            )
                        }
                    }

                    bookingCost.otherCharges?.let {
                        if (it.chargeItems?.isNotEmpty() == true) {
                            manageGroupView(
                                binding.otherChargeHeader.root,
                                binding.viewOtherCharge,
                                binding.divOtherCharge,
                                true
                            )

                            binding.viewOtherCharge.visibility = View.GONE

                            binding.otherChargeHeader.tvHeaderTitle.text =
                                getString(R.string.label_other_charges)
                            binding.otherChargeHeader.tvHeaderValue.text = it.subtotal


                            this.setItemList(
                                binding.rvOtherChargeList,
                                it.chargeItems?.let { ArrayList(it) },
                                TripSectionEnum.TRIP_SECTION_OTHER_CHARGE,
                                booking.podTimeZone
                            )

                        }
                    }

                    bookingCost.discounts?.let {
                        if (it.discountItems?.isNotEmpty() == true) {
                            manageGroupView(
                                binding.discountHeader.root,
                                binding.viewDiscount,
                                binding.divDiscount,
                                true
                            )

                            binding.viewDiscount.visibility = View.GONE

                            binding.discountHeader.tvHeaderTitle.text =
                                getString(R.string.label_discounts)
                            binding.discountHeader.tvHeaderValue.text = it.subtotal

                            this.setItemList(
                                binding.rvDiscountList,
                                it.discountItems?.let { ArrayList(it) },
                                TripSectionEnum.TRIP_SECTION_DISCOUNT,
                                booking.podTimeZone
                            )
                        }
                    }
                }

                // Payments do not depend on bookingCost and have no divider.
                tripCost.payments?.let {
                    if (it.paymentItems?.isNotEmpty() == true) {
                        manageGroupView(
                            binding.paymentMadeHeader.root,
                            binding.viewPaymentMade,
                            null,
                            true
                        )

                        binding.viewPaymentMade.visibility = View.GONE

                        binding.paymentMadeHeader.tvHeaderTitle.text =
                            getString(R.string.label_payments_made)
                        binding.paymentMadeHeader.tvHeaderValue.text = it.subtotal

                        this.setItemList(
                            binding.rvPaymentMadeList,
                            it.paymentItems?.let { ArrayList(it) },
                            TripSectionEnum.TRIP_SECTION_PAYMENT_MADE,
                            booking.podTimeZone
                        )

                    }
                }

                // With no toll items, groupTollNotAppear is shown in place of the toll section,
                // which stays hidden from onCreate.
                if (tripCost.tollCharges?.chargeItems?.isNotEmpty() == true) {
                    binding.groupTollNotAppear.visibility = View.GONE
                    tripCost.tollCharges?.let {
                        manageGroupView(
                            binding.tollChargeHeader.root,
                            binding.viewTollCharge,
                            binding.divTollCharge,
                            true
                        )

                        binding.viewTollCharge.visibility = View.GONE

                        binding.tollChargeHeader.tvHeaderTitle.text =
                            getString(R.string.label_toll_charges)
                        binding.tollChargeHeader.tvHeaderValue.text = it.subtotal

                        this.setItemList(
                            binding.rvTollChargeList,
                            it.chargeItems?.let { ArrayList(it) },
                            TripSectionEnum.TRIP_SECTION_TOLL_CHARGE,
                            booking.podTimeZone
                        )
                    }
                } else {
                    binding.groupTollNotAppear.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A null list leaves the RecyclerView without a new layout manager or adapter. Otherwise each
     * list gets its own adapter, told which section it belongs to and which pod time zone to use.
     */
    private fun setItemList(
        recyclerView: RecyclerView,
        items: ArrayList<ChargeItem>?,
        tripSection: TripSectionEnum,
        podTimeZone: String?
    ) {

        items?.let {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = TripCostBreakDownAdapter(
                it,
                tripSection,
                podTimeZone
            )
        }
    }

    /**
     * Switches all six cost sections and both totals together. The error text always takes the
     * opposite state.
     */
    private fun isVisibleTripCost(isShow: Boolean) {

        manageGroupView(
            binding.timeDistanceHeader.root,
            binding.viewTimeDistance,
            binding.divTimeDistance,
            isShow
        )
        manageGroupView(
            binding.dayRateHeader.root,
            binding.viewDayRate,
            binding.divDayRateUpgrade,
            isShow
        )
        manageGroupView(
            binding.otherChargeHeader.root,
            binding.viewOtherCharge,
            binding.divOtherCharge,
            isShow
        )
        manageGroupView(
            binding.discountHeader.root,
            binding.viewDiscount,
            binding.divDiscount,
            isShow
        )
        manageGroupView(
            binding.paymentMadeHeader.root,
            binding.viewPaymentMade,
            null,
            isShow
        )
        manageGroupView(
            binding.tollChargeHeader.root,
            binding.viewTollCharge,
            binding.divTollCharge,
            isShow
        )

        binding.tripTotal.isVisible = isShow
        binding.totalDue.isVisible = isShow
        binding.tvErrorMsg.isVisible = !isShow
    }

    /**
     * Shows or hides a section's header, list and divider together. Payments pass a null divider,
     * which is skipped.
     */
    private fun manageGroupView(
        header: View,
        list: RelativeLayout,
        divider: View?,
        isShow: Boolean
    ) {
        header.visibility = if (isShow) View.VISIBLE else View.GONE
        list.visibility = if (isShow) View.VISIBLE else View.GONE
        divider?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    companion object {
        const val EXTRA_MY_BOOKING = "EXTRA_MY_BOOKING"
        /**
         * Launches through the fragment when one is given, otherwise through the activity. The
         * enter animation is applied to the activity either way.
         */
        @JvmStatic
        fun start(activity: Activity, fragment: Fragment?, myBooking: MyBooking?) {
            Intent(activity, TripCostBreakdownActivity::class.java).also {
                it.putExtra(EXTRA_MY_BOOKING, myBooking)
                if (fragment == null) activity.startActivity(it)
                else fragment.startActivity(it)
                // Runs after startActivity, so the transition applies to this launch.
                BaseActivity.configEnterAnimation(activity)
            }
        }
    }

    /**
     * The toolbar's own title is copied into the custom toolbarTitle view, and the default action
     * bar title is turned off so the text does not appear twice.
     */
    private fun configToolBar() {
        toolbar?.toolbar?.let {

            setSupportActionBar(it)
            // Goes through onBackPressed so the back arrow gets the same exit animation as the
            // system back.
            it.setNavigationOnClickListener {
                onBackPressed()
            }

            val toolbarTitle = it.findViewById<TextView>(R.id.toolbarTitle)
            toolbarTitle?.text = it.title
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Queries vehicle bookings filtered by this vehicle id and by the current time rounded by half
     * hour, with every other filter null. The result is observed with this activity as lifecycle
     * owner and handed to VehicleBookingCallback along with the id and name.
     */
    private fun startBookingActivity(vehicleId: Int, vehicleName: String) {

        vehicleBookingViewModel.getAll(
            null,
            DateTimeFilter(
                DateTimeRounder.roundByHalfHour(Date()),
                DateOnlyFormatter.instance
            ),
            null,
            null,
            null,
            VehicleIdFilter(vehicleId),
            null,
            null
        ).observe(this, VehicleBookingCallback(vehicleId, this, vehicleName))
    }

    /**
     * Finishes first and then applies the exit transition, so the animation pairs with this
     * activity closing.
     */
    override fun onBackPressed() {
        finish()
        configExitAnimation()
    }
}
