/*
 * Runs the screen where a member picks a time range for one vehicle and sees a price preview, for
 * both new and existing bookings. newInstance fills the fragment through setters, and
 * onViewCreated then wires the controls and loads the vehicle's occupied slots. That load ends in
 * onDurationChanged, which keeps the chosen start and end in pod time and sends a create or update
 * preview request through VehicleBookingPreviewViewModel. Each preview response replaces the held
 * booking and redraws the cost, duration, promo-code and free-kilometre texts, and the host reads
 * the result back through getVehicleBooking. A separate flow shows the member's damage cover and
 * switches it between the standard and reduced plans.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.solrimex.layerentity.data.FindMyCar
import com.solrimex.layerentity.data.Insurance
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.PaymentType
import com.solrimex.layerentity.data.Plan
import com.solrimex.layerentity.data.PodOpeningHoursAlert
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleBookingOwner
import com.solrimex.layerentity.data.account.user.Drivers
import com.solrimex.layerentity.filter.OwnerFilter
import com.solrimex.layerentity.filter.VehicleIdFilter
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartCostBreakdownActivityEvent
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingResponse
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.booking.vehicle.preview.VehicleBookingPreviewViewModel
import com.solrimex.layerviewmodel.damage.DamageManagementViewModel
import com.solrimex.layerviewmodel.insurance.InsuranceViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.plan.PlanViewModel
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.modulebase.segment.SegmentAnalyticsKeys
import com.solrimex.modulebase.segment.SegmentAnalyticsParamKeys
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.util.filter.createLocationFilterByLocation
import com.solrimex.modulebase.util.keyboard.hideKeyboard
import com.solrimex.modulebooking.BookingBaseFragment
import com.solrimex.modulebooking.IPodOpeningHoursGettable
import com.solrimex.modulebooking.IVehicleBookingGettable
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.FragmentEditBookingClassicBinding
import com.solrimex.modulebooking.invoice.PendingInvoiceDialog
import com.solrimex.modulebooking.screen.booking.IOnDurationChangeListener
import com.solrimex.modulebooking.screen.booking.OnStartEndTimeSelectedListener
import com.solrimex.modulebooking.util.update
import com.solrimex.modulebooking.util.updateDetailed
import com.solrimex.modulebooking.util.updateFreeKMText
import com.solrimex.uiavailabilitybar.bar.item.AvailabilityBarItemTimeSlot
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.uidatetimepicker.StartEndDateTimePickerDialogFragment
import com.solrimex.uiripplebutton.RippleButton
import com.solrimex.utilanalytics.BookingPurchaseType
import com.solrimex.utilanalytics.VehicleBookingAnalyticsData
import com.solrimex.utildatetime.DateTimeHelper
import com.solrimex.utildatetime.Duration
import com.solrimex.utildatetime.ISO8601DateTimeFormatter
import com.google.android.material.textfield.TextInputLayout
import com.segment.analytics.Properties
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Passes itself as the receiver of chosen ranges to OnStartEndTimeSelectedListener. Through its
 * interfaces the host can pull the current booking, the last response's messages and the pod
 * opening-hours alert.
 */
class CreateOrEditBookingClassicFragment : BookingBaseFragment(), IVehicleBookingGettable,
    IOnDurationChangeListener, IPodOpeningHoursGettable {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through binding?., so
     * calls that run after the view is destroyed change nothing on screen.
     */
    private var _binding: FragmentEditBookingClassicBinding? = null
    internal val binding get() = _binding

    private var currentMember: Member? = null
    private var allInsurancePlanList: List<Insurance>? = null
    private var bookingActionButtonListener: BookingActionButtonListener? = null
    /**
     * Occupied time ranges keyed by Duration, either given to newInstance or built by
     * getAvailabilityMap. They are handed to the availability bar on each range change.
     */
    private var availabilityMap: TreeMap<Duration, Availability>? = null
    /**
     * Each view model is created from viewModelFactory on first use and then reused for the rest
     * of the fragment's life.
     */
    private val vehicleBookingViewModel: VehicleBookingViewModel by lazy {
        viewModelFactory.create(VehicleBookingViewModel::class.java)
    }

    private val vehicleBookingPreviewViewModel: VehicleBookingPreviewViewModel by lazy {
        viewModelFactory.create(VehicleBookingPreviewViewModel::class.java)
    }

    private val memberViewModel: MemberViewModel by lazy {
        viewModelFactory.create(MemberViewModel::class.java)
    }

    private val planViewModel: PlanViewModel by lazy {
        viewModelFactory.create(PlanViewModel::class.java)
    }

    private val damageViewModel: DamageManagementViewModel by lazy {
        viewModelFactory.create(DamageManagementViewModel::class.java)
    }


    private val profileViewModel: ProfileViewModel by lazy {
        viewModelFactory.create(ProfileViewModel::class.java)
    }

    private val insuranceViewModel: InsuranceViewModel by lazy {
        viewModelFactory.create(InsuranceViewModel::class.java)
    }

    /**
     * Set only through newInstance and stays 0 until then.
     */
    private var vehicleId: Int = 0
    /**
     * Holds the cost and per-km charge of an existing booking as given to newInstance. Both stay
     * 0.0 for a new booking and become -1.0 when the booking carried null. A non-zero
     * initialEstimatedCost marks analytics events as EDIT.
     */
    private var initialEstimatedCost: Double = 0.0
    private var initialCostPerKM: Double = 0.0
    /**
     * Set in onViewCreated when the starting booking exists. initShowTotalCostByExistedBooking and
     * the cost breakdown event read it.
     */
    private var isExistingBooking: Boolean = false
    /**
     * Replaced by each preview response and by the result of request 511 in onActivityResult.
     * VehicleBooking.NULL, not null, is the empty value.
     */
    internal var booking: VehicleBooking? = VehicleBooking.NULL
    /**
     * The booking as it was when the screen opened; checkIsDateChanged compares preview times
     * against it.
     */
    private var oldBookingPreview: VehicleBooking? = VehicleBooking.NULL
    var dateModifierListener: DateUpdateListener? = null
    private var currentPreviewTask: Future<*>? = null
    /**
     * The last preview response. getMessageBeforeBooking and getFindMyCar return null until the
     * first one arrives.
     */
    private var vehicleBookingResponse: VehicleBookingResponse? = null
    /**
     * Starts as an empty alert and is replaced only by the create-preview observer, when a
     * response carries one.
     */
    private var podOpeningHoursAlert: PodOpeningHoursAlert = PodOpeningHoursAlert()
    /**
     * Decides in onViewCreated whether the unavailable-vehicle notice or the estimated-cost
     * section is shown.
     */
    private var isVehicleAvailableForCurrentPlan = true

    private var listener: OnStartEndTimeSelectedListener? = null
    /**
     * Anchor for availability bar taps. It is reset to sTime whenever onDurationChanged runs.
     */
    private var lastSelectedDate: ZonedDateTime? = null
    /**
     * The selected range in the pod's zone. It is parsed by setBooking, restored from the saved
     * Bundle, and replaced only by ranges of at least MINIMUM_BOOKING_DURATION_IN_HOUR.
     */
    private var sTime: ZonedDateTime? = null
    private var eTime: ZonedDateTime? = null
    /**
     * Set by checkIsDateChanged after each update preview and passed on to dateModifierListener.
     */
    var isUpdatedStartOrEndDate: Boolean = false
    /**
     * The current member's plan, cached after the first lookup so that later responses call
     * showFreeKM directly.
     */
    internal var currentPlan: Plan? = null
    /**
     * Passed to UpdateDamageCoverConfirmationDialog. It keeps this default until the damage cover
     * setting LiveData delivers a value.
     */
    var damageCoverSetting = "unlock"

    companion object {
        /**
         * onDurationChanged ignores any range shorter than this many hours.
         */
        private const val MINIMUM_BOOKING_DURATION_IN_HOUR = 1

        /**
         * Bundle keys for the selected start and end, written in onSaveInstanceState and read in
         * onViewCreated.
         */
        private const val KEY_START_TIME = "KEY_START_TIME"
        private const val KEY_END_TIME = "KEY_END_TIME"

        /**
         * Fills the fragment through setters rather than arguments. setBooking parses the times at
         * once, so booking must carry times and a zone. The old booking and initial costs are
         * recorded only for an existing booking. For a new one they keep their defaults, which
         * makes analytics report CREATE.
         */
        fun newInstance(
            vehicleId: Int,
            booking: VehicleBooking?,
            availabilityMap: TreeMap<Duration, Availability>?,
            isVehicleAvailableForCurrentPlan: Boolean,
            bookingActionButton: BookingActionButtonListener,
            dateUpdateListener: DateUpdateListener
        ): CreateOrEditBookingClassicFragment {
            val fragment = CreateOrEditBookingClassicFragment()
            fragment.setBookingActionButtonListener(bookingActionButton)
            fragment.setDateUpdateListener(dateUpdateListener)
            fragment.setVehicleId(vehicleId)
            fragment.setBooking(booking)

            if (booking != null && booking.isExisting()) {
                fragment.setOldBooking(booking)
                val cost = booking.estimatedCost
                fragment.setInitialEstimatedCost(cost)

                val kmCharge = booking.kmCharge
                fragment.setInitialCostPerKM(kmCharge)
            }
            // A null map makes onViewCreated fetch the occupied slots itself.
            fragment.setAvailabilityMap(availabilityMap)
            fragment.setVehicleAvailableForCurrentPlan(isVehicleAvailableForCurrentPlan)
            return fragment
        }

        /**
         * True when exactly one of the two dates is null. Example: (date, null) gives true, while
         * (null, null) and (date, date) give false.
         */
        private fun onlyOneNull(start: Date?, end: Date?): Boolean {
            return start != null && end == null || start == null && end != null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditBookingClassicBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding so the fragment does not hold the destroyed view. Observers tied to
     * viewLifecycleOwner stop at the same moment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only the selected start and end go into the Bundle, which works because ZonedDateTime is
     * Serializable. Fields filled by newInstance are not saved here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_START_TIME, sTime)
        outState.putSerializable(KEY_END_TIME, eTime)
        super.onSaveInstanceState(outState)
    }

    /**
     * The order of steps matters. Saved times override the ones setBooking parsed, and the
     * controls are wired before availability loading. Availability loading ends in
     * onDurationChanged, which starts the first preview.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.let {
            sTime = it.getSerializable(KEY_START_TIME) as? ZonedDateTime
            eTime = it.getSerializable(KEY_END_TIME) as? ZonedDateTime
        }

        setFontStyle()

        // An empty or missing podTimeZone falls back to the device zone. A non-empty id that
        // ZoneId cannot resolve throws DateTimeException.
        val podTimeZone =
            if (booking?.podTimeZone.isNullOrEmpty()) ZoneId.systemDefault() else ZoneId.of(booking?.podTimeZone)
        val zonedDateTime =
            ZonedDateTime.now(podTimeZone)
        // The picker listener gets the current time in the pod zone, the view, and this fragment
        // as the receiver of chosen ranges.
        listener = OnStartEndTimeSelectedListener(zonedDateTime, view, this)
        lastSelectedDate = sTime

        configFragment()

        logger.debug("vehicleId = $vehicleId")
        // When a map was given, onAvailabilityMapLoaded runs at once and triggers the first
        // preview. Otherwise that happens when the bookings request answers.
        if (availabilityMap == null) {
            getAvailabilityMap(vehicleId)
        } else {
            onAvailabilityMapLoaded(availabilityMap!!)
        }


        // An existing booking shows its description in the trip field and hides the promo-code
        // section.
        if (booking?.isExisting() == true) {
            isExistingBooking = true
            initUIByExistedBooking(booking)
        }

        if (isVehicleAvailableForCurrentPlan) {
            binding?.sectionEbUnavailableVehicle?.visibility = View.GONE
            binding?.sectionEbEstimatedCost?.visibility = View.VISIBLE
        } else {
            binding?.sectionEbUnavailableVehicle?.visibility = View.VISIBLE
            binding?.sectionEbEstimatedCost?.visibility = View.GONE
        }
        // Opens the plan-change URL string from the plan module in whichever app handles
        // ACTION_VIEW.
        binding?.sectionEbUnavailableVehicle?.setOnClickListener {
            val url = requireActivity().getString(com.solrimex.moduleplan.R.string.url_change_plan)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireActivity().startActivity(intent)
        }
        // The error observers are tied to viewLifecycleOwner, so they are added once per view.
        this.handleError()
        manageReduceLiability()
    }

    /**
     * Applies the Nunito Sans regular font to the trip reason and promo-code input layouts, which
     * covers their hints, and to their text fields.
     */
    private fun setFontStyle() {
        val fontStyle =
            ResourcesCompat.getFont(requireContext(), R.font.nunito_sans_regular)

        val trip = requireView().findViewById<View>(R.id.section_eb_trip_reason) as TextInputLayout
        val promoCode = requireView().findViewById<View>(R.id.tilPromoCode) as TextInputLayout
        trip.typeface = fontStyle
        promoCode.typeface = fontStyle
        binding?.textEbTripReason?.typeface = fontStyle
        binding?.textEbPromoCode?.typeface = fontStyle
    }

    /**
     * Handles only request 511 with RESULT_OK: the returned booking replaces the held one and the
     * cost texts are redrawn from it. The non-null cast throws if the extra is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 511 && resultCode == Activity.RESULT_OK) {
            booking =
                data?.getParcelableExtra<VehicleBooking>("EXTRA_VEHICLE_BOOKING_PREVIEW") as VehicleBooking
            binding?.viewEstimatedCost?.let {
                booking?.let { it1 -> it.update(it1) }
            }

            initShowTotalCostByExistedBooking(booking)
            binding?.viewEstimatedCost?.let {
                booking?.let { it1 -> it.updateFreeKMText(it1) }
            }
        }
    }

    /**
     * Shows each view model's errors as messages. Preview errors also tell the host to disable its
     * booking action and stop the loading indicator.
     */
    private fun handleError() {
        vehicleBookingViewModel.errorMessage.observe(viewLifecycleOwner) {
            popMessage(it.userMessage)
        }
        vehicleBookingPreviewViewModel.errorMessage.observe(viewLifecycleOwner) {
            bookingActionButtonListener?.onBookingActionButtonListener(false)
            // An error whose internalCode is 100 opens PendingInvoiceDialog with its message; any
            // other code shows a centred message.
            if (it.internalCode == 100) {
                val dialog = PendingInvoiceDialog(it.userMessage)
                dialog.show(requireActivity().supportFragmentManager, "PENDING_INVOICE_DIALOG")
            } else {
                popCenterMessage(it.userMessage, PopCenterMessageListener(this))
            }
            hideLoading()
        }

        insuranceViewModel.errorMessage.observe(viewLifecycleOwner) {
            popMessage(it.userMessage)
        }

        damageViewModel.errorMessage.observe(viewLifecycleOwner) {
            popMessage(it.userMessage)
        }

        profileViewModel.errorMessage.observe(viewLifecycleOwner) {
            popMessage(it.userMessage)
        }
    }

    /**
     * Copies the held booking through its Builder and adds the trip reason text as the comment.
     * The comment is set only when the text is non-null, and a null build result becomes
     * VehicleBooking.NULL.
     */
    override fun getVehicleBooking(): VehicleBooking {
        val vehicleBookingBuilder = VehicleBooking.Builder(booking)
        if (binding?.textEbTripReason?.text != null) {
            vehicleBookingBuilder.comment(binding?.textEbTripReason?.text.toString())
        }

        return vehicleBookingBuilder.build() ?: VehicleBooking.NULL
    }

    override fun getMessageBeforeBooking(): String? {
        return vehicleBookingResponse?.messageBeforeBooking
    }

    override fun getFindMyCar(): FindMyCar? {
        return vehicleBookingResponse?.findMyCar
    }

    override fun getPodOpeningHoursAlert(): PodOpeningHoursAlert {
        return podOpeningHoursAlert
    }

    /**
     * When shouldUseStartTime is true the availability bar starts at the hour of the start time,
     * otherwise it starts at the current hour.
     */
    override fun onDurationChanged(
        sTime: ZonedDateTime?,
        eTime: ZonedDateTime?,
        shouldUseStartTime: Boolean
    ) {
        // Only a range of at least one hour replaces the stored one. Example: 10:00 to 10:30 is
        // 1,800,000 ms, below the 3,600,000 ms limit, so the previous range stays and is rendered
        // and previewed again.
        if (sTime != null && eTime != null) {
            val diff = java.time.Duration.between(sTime, eTime)
            if (diff.toMillis() >= TimeUnit.HOURS.toMillis(MINIMUM_BOOKING_DURATION_IN_HOUR.toLong())) {
                this.sTime = sTime
                this.eTime = eTime
            }
        }

        // The tap anchor always follows the stored start, even when the new range was rejected.
        lastSelectedDate = this.sTime
        // With both ends known, the bar, the texts and the preview refresh. With either end
        // missing, the texts are cleared and no preview is sent.
        if (this.sTime != null && this.eTime != null) {
            this.updateUIByDuration(
                this.sTime!!,
                this.eTime!!,
                availabilityMap,
                shouldUseStartTime
            )
            previewVehicleBooking()
        } else {
            binding?.textEbStartTime?.text = null
            binding?.textEbEndTime?.text = null
            binding?.textEbDuration?.text = null
            binding?.viewEstimatedCost?.resetCostText()
            binding?.viewEstimatedCost?.resetDetailCostTexts()
            cancelCurrentPreviewTask()
        }

        // Runs after every range change, so the insurance, cover setting and member requests
        // repeat each time.
        manageReduceLiability()
    }

    /**
     * Overload for internal callers; the bar then starts at the hour of the start time.
     */
    private fun onDurationChanged(start: ZonedDateTime?, end: ZonedDateTime?) {
        onDurationChanged(start, end, true)
    }

    /**
     * Stores the map and replays the current range, which redraws the bar with the map and
     * requests a preview.
     */
    private fun onAvailabilityMapLoaded(availabilityMap: TreeMap<Duration, Availability>) {
        this.availabilityMap = availabilityMap
        onDurationChanged(sTime, eTime)
    }

    /**
     * Get availability of this vehicleId by searching all bookings.
     * We need to search without filter by owner.
     */
    private fun getAvailabilityMap(vehicleId: Int) {
        // Requests bookings for all owners, filtered by vehicle id. A location filter built from
        // the last GPS location is added when one exists, and the other filters are null.
        val vehicleBookingServiceResultLiveData = vehicleBookingViewModel.getAll(
            OwnerFilter(VehicleBookingOwner.All),
            null,
            getGPSServiceManager().lastLocation?.let {
                it.createLocationFilterByLocation(
                    ""
                )
            },
            null,
            null,
            VehicleIdFilter(vehicleId),
            null,
            null
        )
        // Tied to viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // delivered. The isAdded check covers delivery while the fragment is detached.
        vehicleBookingServiceResultLiveData.observe(viewLifecycleOwner) { vehicleBookingServiceResult ->
            if (!isAdded) return@observe
            val transformedAvailabilityMap = TreeMap<Duration, Availability>()
            val vehicleBookingList = vehicleBookingServiceResult?.vehicleBookings ?: emptyList()
            // Bookings of other vehicles are skipped even if the service returns them. A booking
            // with a missing start or end adds nothing.
            vehicleBookingList.forEach { bookingData ->
                if (vehicleId == bookingData.vehicleId) {
                    val startTime = bookingData.startTime
                    val endTime = bookingData.endTime
                    if (startTime != null && endTime != null) {
                        // SimpleDateFormat.parse reads only the leading date-time and ignores any
                        // offset after it. Each end is therefore the booking's wall-clock time
                        // read in the device zone, the same reading updateUIByDuration uses for
                        // the bar. Text it cannot parse throws ParseException. Every range is
                        // marked OCCUPIED_BY_OTHERS.
                        transformedAvailabilityMap[Duration(
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(startTime)
                                ?: Date(),
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(endTime) ?: Date()
                        )] =
                            Availability.OCCUPIED_BY_OTHERS
                    }
                }
            }

            // An empty list still produces a map, so the bar and the first preview still run when
            // there are no other bookings.
            onAvailabilityMapLoaded(transformedAvailabilityMap)
        }
    }

    /**
     * Clears the cost texts and sends a preview request. An existing booking sends an update with
     * its id and stored promo identifier; a new one sends a create with the typed promo code. Both
     * send times as yyyy-MM-dd'T'HH:mm:ssZ, so an offset of 11 hours ends in +1100. The response
     * arrives through the observer each path registers.
     */
    internal fun previewVehicleBooking() {
        showLoading()
        // reset estimated cost
        binding?.viewEstimatedCost?.resetCostText()
        binding?.viewEstimatedCost?.resetDetailCostTexts()

        cancelCurrentPreviewTask()

        if (this.booking?.isExisting() == true) {
            // A missing id is sent as 0.
            val bookingId = booking?.id ?: 0
            updateVehicleBookingPreview(
                bookingId,
                vehicleId,
                sTime?.format(
                    DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    )
                )?.replace("AM", "am")?.replace("PM", "pm"),
                eTime?.format(
                    DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    )
                )?.replace("AM", "am")?.replace("PM", "pm"),
                this.booking?.promocodeIdentifier
            )
        } else {
            createVehicleBookingPreview(
                vehicleId,
                sTime?.format(
                    DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    )
                )?.replace("AM", "am")?.replace("PM", "pm"),
                eTime?.format(
                    DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    )
                )?.replace("AM", "am")?.replace("PM", "pm"),
                promoCode
            )
        }


        // The product-added event reads the booking held before this request's response. Its times
        // are therefore those of the previous preview or of the booking passed to newInstance.
        val segmentEventHandler = SegmentEventHandler()
        segmentEventHandler.sendTrackEvent(
            requireContext(),
            SegmentAnalyticsKeys.EVENT_PRODUCT_ADDED.key, Properties().apply {
                val isoFormatter = ISO8601DateTimeFormatter.getInstance()
                // A null podTimeZone falls back to GMT.
                isoFormatter.timeZone = TimeZone.getTimeZone(booking?.podTimeZone ?: "GMT")
                // Booking times are parsed in the device zone, ignoring any offset, and then
                // formatted in the pod zone. A missing time uses the current time.
                val endEPar = isoFormatter.format(
                    booking?.endTime?.let {
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.US
                        ).parse(it)
                    } ?: Date()
                )

                // Inserts a colon after the 22nd character of the formatted text. If the formatter
                // writes 19 characters of date-time followed by an offset such as +1100, the split
                // falls between +11 and 00 and the value ends in +11:00.
                put(
                    SegmentAnalyticsParamKeys.PARAM_BOOKING_END_AT.key,
                    endEPar.substring(
                        0,
                        22
                    ) + ":" + endEPar.substring(
                        22
                    )
                )


                val startEPar = isoFormatter.format(
                    booking?.startTime?.let {
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.US
                        ).parse(it)
                    } ?: Date()
                )

                put(
                    SegmentAnalyticsParamKeys.PARAM_BOOKING_START_AT.key, startEPar.substring(
                        0,
                        22
                    ) + ":" + startEPar.substring(22)
                )
                put(SegmentAnalyticsParamKeys.PARAM_COUPON.key, booking?.promocodeIdentifier)
                put(SegmentAnalyticsParamKeys.PARAM_NAME.key, booking?.vehicleName)
                put(SegmentAnalyticsParamKeys.PARAM_PRODUCT_ID.key, booking?.vehicleId.toString())

                // The analytics texts are parsed back with a numeric-offset pattern to get the two
                // instants for the quantity.
                val startETime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                    .parse(startEPar) ?: Date()
                val endETime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                    .parse(endEPar) ?: Date()

                // The quantity is twice the range's durationInHour, so a value of 3 sends 6.
                put(
                    SegmentAnalyticsParamKeys.PARAM_QUANTITY.key,
                    Duration(startETime, endETime).durationInHour * 2
                )
            })
    }

    /**
     * Cancels with interruption only when a task is held and not yet done. A null or finished task
     * is left alone.
     */
    private fun cancelCurrentPreviewTask() {
        if (currentPreviewTask != null && !currentPreviewTask!!.isDone) {
            currentPreviewTask!!.cancel(true)
        }
    }

    /**
     * Compares the new booking's start, and then its end, with the booking the screen opened with.
     * The result goes to dateModifierListener every time the method runs. Without an old booking
     * it returns before notifying.
     */
    @Throws(ParseException::class)
    private fun checkIsDateChanged(newBooking: VehicleBooking?) {
        val oldBooking = oldBookingPreview ?: return
        // Parsing ignores any trailing offset, and a missing time falls back to the current time.
        val oldStart = oldBooking.startTime?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
        } ?: Date()
        val newStart = newBooking?.startTime?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
        } ?: Date()
        // The end is compared only when the starts match, because differing starts already count
        // as a change.
        isUpdatedStartOrEndDate = if (oldStart == newStart) {
            val oldEnd = oldBooking.endTime?.let {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
            } ?: Date()
            val newEnd = newBooking?.endTime?.let {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
            } ?: Date()
            oldEnd != newEnd
        } else {
            true
        }
        dateModifierListener?.onDateUpdateListener(isUpdatedStartOrEndDate)
    }

    /**
     * Sends an update preview with the booking's pod id, or -1 when it is missing. The response
     * observer is registered on the first call only.
     */
    private fun updateVehicleBookingPreview(
        bookingId: Int, vehicleId: Int, sTime: String?,
        eTime: String?, promoCode: String?
    ) {
        vehicleBookingPreviewViewModel.update(
            booking?.podId ?: -1, bookingId, vehicleId, sTime, eTime, null, promoCode
        )
        // create and update read this same LiveData from vehicleBookingPreviewViewModel. Whichever
        // path registers first keeps handling all later responses, and the other path's observer
        // is never added.
        val vehicleBookingResponse = this.vehicleBookingPreviewViewModel.vehicleBookingResponse
        // Observes with the fragment itself as owner, not the view lifecycle, once: later previews
        // post to the same LiveData and reach this observer. isAdded guards against delivery after
        // the fragment is detached.
        if (vehicleBookingResponse.hasObservers()) return
        vehicleBookingResponse.observe(this) { response ->
            if (!isAdded) return@observe
            bookingActionButtonListener?.onBookingActionButtonListener(true)
            this.vehicleBookingResponse = response

            var vehicleBooking: VehicleBooking = VehicleBooking.NULL
            // Only the first booking in the response is used; an empty or missing list gives
            // VehicleBooking.NULL.
            if (this.vehicleBookingResponse?.vehicleBookings.isNullOrEmpty()) {
                vehicleBooking = VehicleBooking.NULL
            } else {
                this.vehicleBookingResponse?.vehicleBookings?.get(0)
                    ?.let { booking ->
                        vehicleBooking = booking
                    }
            }

            // For an existing booking, the response is rebuilt with the id held before it, so
            // later previews keep going through the update path.
            this.booking =
                if (booking?.isExisting() == true) VehicleBooking.Builder(vehicleBooking)
                    .id(booking?.id).build() else vehicleBooking

            // The duration text is taken from the new booking before the date check and the cost
            // redraw.
            setDuration()
            // Runs after this.booking is replaced, so it compares the new preview times with the
            // opening ones.
            checkIsDateChanged(booking)
            updateUIByBooking(booking)
            binding?.btnApply?.isEnabled = true
            binding?.btnApply?.stopRippleAnimation()
            // The button reads applied only when the server applied a promo and its identifier
            // matches the typed code, ignoring case. Editing the field after applying therefore
            // reverts the label on the next response.
            if (booking?.promocodeIdentifier != null && booking?.promocodeApplied == true && booking?.promocodeIdentifier.equals(
                    binding?.textEbPromoCode?.text.toString(), true
                )
            ) binding?.btnApply?.text = (getString(R.string.text_applied)) else binding?.btnApply?.text = (
                getString(R.string.action_apply_promo_code)
            )
            hideLoading()

            // The free-kilometre text needs the plan. With a cached plan, the response booking is
            // shown at once. Otherwise the current member and then that member's plan are fetched,
            // the plan is cached, and the held booking is shown. A member with no planId asks for
            // plan -1.
            if (currentPlan != null && currentPlan != Plan.NULL) {
                showFreeKM(vehicleBooking)
            } else {
                if (view != null) {
                    memberViewModel.getCurrentMember()
                    memberViewModel.currentMemberObserver.observeOnce { member ->
                        currentMember = member
                        planViewModel.getPlanById(member?.planId ?: -1).observe(
                            viewLifecycleOwner
                        ) { plan ->
                            currentPlan = plan
                            showFreeKM(booking)
                        }
                    }
                }
            }

            // The currency code comes from a string resource and must be a valid ISO 4217 code, or
            // Currency.getInstance throws.
            val currencyCode = getString(R.string.australian_currency_code)
            // EDIT when initialEstimatedCost is non-zero, which includes the -1.0 set for a null
            // cost. A new booking keeps 0.0 and gives CREATE.
            val bookingPurchaseType =
                if (initialEstimatedCost != 0.0) BookingPurchaseType.EDIT else BookingPurchaseType.CREATE
            val vehicleBookingAnalyticsData = VehicleBookingAnalyticsData(
                booking?.id.toString(),
                bookingPurchaseType,
                booking?.startTime?.let {
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    ).parse(it)
                } ?: Date(),
                booking?.endTime?.let {
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    ).parse(it)
                } ?: Date(),
                Currency.getInstance(currencyCode),
                booking?.estimatedCost,
                booking?.promocodeIdentifier
            )
            // The checkout times are parsed with a numeric-offset pattern, and a missing time uses
            // the current time.
            analyticsHandler.logBeginCheckoutEvent(vehicleBookingAnalyticsData)
            hideLoading()
        }
    }

    private fun initUIByExistedBooking(booking: VehicleBooking?) {
        initTripReasonSectionByExistedBooking(booking)
        initPromoCodeSectionByExistedBooking()
    }

    /**
     * Redraws the total only for a booking that existed when the screen opened and is paid as
     * RealTimeBooking. Any other booking keeps what update drew.
     */
    private fun initShowTotalCostByExistedBooking(booking: VehicleBooking?) {

        if (!isExistingBooking) {
            return  // it's only used for existing booking
        }
        booking?.let {
            if (booking.paymentTypeNumber == PaymentType.RealTimeBooking.id) {
                var costHeaderText: String = ""
                var costValue = 0.0
                var costValueText: String = ""

                // A refund above zero takes precedence over the charged-now and minimum-cost
                // headers. Example: costRefunded 12.5 shows the refunded title with 12.5 and its
                // text. Missing cost fields leave the value at 0.0 and the text empty.
                if ((booking.costDetails?.costRefunded?.toDouble() ?: 0.0) > 0) {
                    costHeaderText = getString(R.string.title_refunded_amount)
                    booking.costDetails?.costRefunded?.let {
                        costValue = it.toDouble()
                    }
                    booking.costDetails?.costRefundedText?.let {
                        costValueText = it
                    }
                } else {
                    // Pre-pay and post-pay both show costNow; only the header differs.
                    if (booking.prePay == true) {
                        // pre pay
                        costHeaderText =
                            getString(R.string.title_charged_now)

                        booking.costDetails?.costNow?.let {
                            costValue = it.toDouble()
                        }
                        booking.costDetails?.costNowText?.let {
                            costValueText = it

                        }
                    } else {
                        // post pay
                        costHeaderText = getString(R.string.title_min_booking_cost)
                        booking.costDetails?.costNow?.let {
                            costValue = it.toDouble()
                        }
                        booking.costDetails?.costNowText?.let {
                            costValueText = it

                        }
                    }
                }

                // The last argument is true for pre-pay or refunded totals and false for the
                // post-pay minimum cost.
                binding?.viewEstimatedCost?.setTotalCost(
                    costHeaderText, costValueText, costValue,
                    booking.prePay == true
                            || costHeaderText == getString(R.string.title_refunded_amount)
                )
            }
        }

    }


    /**
     * Hides promo codes for existing bookings, which instead resend their stored identifier on
     * each preview.
     */
    private fun initPromoCodeSectionByExistedBooking() {
        val sectionEbPromoCode = requireView().findViewById<View>(R.id.section_eb_promo_code)
        sectionEbPromoCode.visibility = View.GONE
    }

    /**
     * Turns the trip field into a comment field and fills it with the booking's description.
     */
    private fun initTripReasonSectionByExistedBooking(booking: VehicleBooking?) {
        val sectionEbTripReason =
            requireView().findViewById<View>(R.id.section_eb_trip_reason) as TextInputLayout
        sectionEbTripReason.hint = getString(R.string.hint_booking_comment)
        binding?.textEbTripReason?.setText(booking?.description)
    }

    /**
     * Sends a create preview with the pod id, or -1 when it is missing, and the typed promo code.
     * As in updateVehicleBookingPreview, the observer is registered only once.
     */
    private fun createVehicleBookingPreview(
        vehicleId: Int, sTime: String?, eTime: String?, promoCode: String?
    ) {
        vehicleBookingPreviewViewModel.create(
            booking?.podId ?: -1, vehicleId, sTime, eTime, null, promoCode
        )
        val vehicleBookingResponse = vehicleBookingPreviewViewModel.vehicleBookingResponse
        if (vehicleBookingResponse.hasObservers()) return
        vehicleBookingResponse.observe(this@CreateOrEditBookingClassicFragment
        ) { response ->
            if (!isAdded) return@observe
            bookingActionButtonListener?.onBookingActionButtonListener(true)
            this@CreateOrEditBookingClassicFragment.vehicleBookingResponse = response

            var vehicleBooking: VehicleBooking = VehicleBooking.NULL
            if (this.vehicleBookingResponse?.vehicleBookings.isNullOrEmpty()) {
                vehicleBooking = VehicleBooking.NULL
            } else {
                this.vehicleBookingResponse?.vehicleBookings?.get(0)?.let { booking ->
                    vehicleBooking = booking
                }
            }

            // If the held booking already exists, it is replaced by a booking carrying only that
            // id, without the response's fields. Otherwise the response booking is kept as it is.
            this.booking =
                if (booking?.isExisting() == true) VehicleBooking.Builder().id(booking?.id)
                    .build() else vehicleBooking

            // Only this path stores the pod opening-hours alert. A response without one keeps the
            // previous alert.
            this.vehicleBookingResponse?.podOpeningHoursAlert?.let {
                this@CreateOrEditBookingClassicFragment.podOpeningHoursAlert = it
            }
            // Here updateUIByBooking runs before setDuration, the reverse of the update path's
            // order.
            updateUIByBooking(booking)
            setDuration()
            binding?.btnApply?.isEnabled = true
            binding?.btnApply?.stopRippleAnimation()
            if (booking?.promocodeIdentifier != null && booking?.promocodeApplied == true && booking?.promocodeIdentifier.equals(
                    binding?.textEbPromoCode?.text.toString(), true
                )
            ) binding?.btnApply?.text = (getString(R.string.text_applied)) else binding?.btnApply?.text = (
                getString(R.string.action_apply_promo_code)
            )

            if (currentPlan != null && currentPlan != Plan.NULL) {
                showFreeKM(vehicleBooking)
            } else {
                if (view != null) {
                    //Get Member
                    memberViewModel.getCurrentMember()
                    // In this path, member and plan are both observed once, and the free-kilometre
                    // text is refreshed before the subtitle.
                    memberViewModel.currentMemberObserver.observeOnce { member ->
                        planViewModel.getPlanById(member?.planId ?: -1)
                            .observeOnce { plan ->
                                currentPlan = plan
                                binding?.viewEstimatedCost?.updateFreeKMText(booking)
                                showFreeKM(booking)
                            }
                    }
                }
            }

            val currencyCode = getString(R.string.australian_currency_code)
            // Same rule as the update path: a non-zero initial cost reports EDIT, and 0.0 reports
            // CREATE.
            val bookingPurchaseType =
                if (initialEstimatedCost != 0.0) BookingPurchaseType.EDIT else BookingPurchaseType.CREATE
            val vehicleBookingAnalyticsData = VehicleBookingAnalyticsData(
                booking?.id.toString(),
                bookingPurchaseType,
                booking?.startTime?.let {
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    ).parse(it)
                } ?: Date(),
                booking?.endTime?.let {
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    ).parse(it)
                } ?: Date(),
                Currency.getInstance(currencyCode),
                booking?.estimatedCost,
                booking?.promocodeIdentifier
            )
            analyticsHandler.logBeginCheckoutEvent(vehicleBookingAnalyticsData)
            hideLoading()

        }
    }

    /**
     * Shows the reduced-liability offer and binds the switch that moves the current member between
     * standard and reduced cover. The insurance list and cover setting load into fields for
     * getProfile. The member's cover list fills the local ids and amounts that the switch listener
     * reads later, so both ids are 0 until it arrives.
     */
    private fun manageReduceLiability() {

        // This local currentMember is separate from the field of the same name; both the member
        // observer and the switch listener capture it.
        var currentMember: Member? = null
        var hourlyAmount: String
        var dailyAmount: String
        var standardExcessAmount: String
        var reducedExcessAmount: String
        var reducedInsuranceId: Int = 0
        var standardInsuranceId: Int = 0

        //get all Insurance Plan List
        insuranceViewModel.getAllInsurance()
        val insurancesLiveData = insuranceViewModel.insurances
        // Each call adds another observer to these LiveData for the current view.
        insurancesLiveData.observe(viewLifecycleOwner) { insurances ->
            allInsurancePlanList = insurances
        }

        val getDamageCoverSetting =
            damageViewModel.getDamageCoverSetting()
        getDamageCoverSetting.observe(viewLifecycleOwner) { setting ->
            damageCoverSetting = setting
        }

        memberViewModel.getCurrentMember(true)
        // The member is observed once, and the cover list for that member is then also observed
        // once.
        memberViewModel.currentMemberObserver.observeOnce {
            currentMember = it
            damageViewModel.getDamageCoverList(it.memberId).observeOnce { insuranceList ->
                standardExcessAmount = ""
                reducedExcessAmount = ""
                hourlyAmount = ""
                dailyAmount = ""

                // A later insurance of the same excess type overwrites an earlier one. Amounts get
                // a leading dollar sign, and the charges also get /hr or /day.
                for (insurance in insuranceList) {
                    if (insurance.excessType == Insurance.ExcessType.Standard.name) {
                        standardExcessAmount = "$" + insurance.liabilityAmount
                        standardInsuranceId = insurance.id
                    }
                    if (insurance.excessType == Insurance.ExcessType.Reduced.name) {
                        reducedInsuranceId = insurance.id
                        reducedExcessAmount = "$" + insurance.liabilityAmount
                        hourlyAmount = "$" + insurance.hourlyCharge + "/hr"
                        dailyAmount = "$" + insurance.dailyCharge + "/day"
                    }
                }

                // The section is shown only for a member on the standard plan. The account holder
                // gets the switch and its text; other drivers get only an explanation. In any
                // other case the visibility and text are left as they are.
                var bindId = 0

                if (currentMember?.accountHolder == true && currentMember?.insuranceId == standardInsuranceId) {
                    binding?.layoutReduceView?.visibility = View.VISIBLE
                    binding?.reduceDivider?.root?.visibility = View.VISIBLE
                    bindId = R.string.title_reduce_liability_desc
                } else if (currentMember?.accountHolder == false && currentMember?.insuranceId == standardInsuranceId) {
                    binding?.swReduceLiability?.visibility = View.GONE
                    binding?.txtReduceTitle?.visibility = View.GONE
                    binding?.layoutReduceView?.visibility = View.VISIBLE
                    binding?.reduceDivider?.root?.visibility = View.VISIBLE
                    bindId = R.string.title_extra_driver_reduce_liability_desc
                }

                // The format arguments go in this order: standard excess, reduced excess, hourly
                // charge, daily charge.
                if (bindId != 0) {
                    binding?.txtReduceDesc?.text =
                        getString(
                            bindId,
                            standardExcessAmount,
                            reducedExcessAmount,
                            hourlyAmount,
                            dailyAmount
                        )
                }
            }
        }

        // setOnClickListener replaces the listener from the previous call. A checked switch
        // requests the reduced id and an unchecked one the standard id, and the event reports
        // Reduced or Standard to match.
        binding?.swReduceLiability?.setOnClickListener {
            var isChecked = false
            if (binding?.swReduceLiability?.isChecked == true) {
                isChecked = true
                damageViewModel.changeDamagePlan(
                    currentMember?.memberId ?: "",
                    if (isChecked) reducedInsuranceId else standardInsuranceId
                )
            } else {
                damageViewModel.changeDamagePlan(
                    currentMember?.memberId ?: "",
                    if (isChecked) reducedInsuranceId else standardInsuranceId
                )
            }

            val bookingCreateProperties =
                Properties()
            bookingCreateProperties.put(
                SegmentAnalyticsParamKeys.PARAM_NEW_PLAN.key,
                if (isChecked) "Reduced" else "Standard"
            )


            val segmentEventHandler = SegmentEventHandler()
            segmentEventHandler.sendTrackEvent(
                requireContext(),
                SegmentAnalyticsKeys.EVENT_DAMAGE_COVER_UPDATED.key,
                bookingCreateProperties
            )

            // Registered on the first click only; it reads the switch as each result arrives.
            if (damageViewModel.damageManagementObserver.hasObservers()) return@setOnClickListener
            // Each result shows a centred message chosen from the switch's state at that moment.
            // The overridden dismiss handler does nothing.
            damageViewModel.damageManagementObserver.observe(viewLifecycleOwner
            ) {
                showLoading()

                popCenterMessageListener =
                    object : PopCenterMessageListener(this@CreateOrEditBookingClassicFragment) {
                        override fun onPopMessageDismissed() {
                        }
                    }

                if (binding?.swReduceLiability?.isChecked == true) {
                    popCenterMessage(
                        getString(R.string.desc_standard_to_reduce_liability),
                        buttonText = getString(R.string.action_ok)
                    )
                } else {
                    popCenterMessage(
                        getString(R.string.desc_reduce_to_standard_liability),
                        buttonText = getString(R.string.action_ok)
                    )
                }
                hideLoading()
            }
        }
    }

    /**
     * Loads the profile once and marks each driver's plan type. It opens the damage cover
     * confirmation dialog when 1 to 10 drivers are neither account holder nor learner, and shows
     * nothing for 0 or more than 10. setPlanSelection must run first, because it sets isLearner,
     * which the filter reads.
     */
    internal fun getProfile(memberId: String) {
        profileViewModel.getProfile()
        profileViewModel.currentProfileObserver.observeOnce { profile ->
            profile?.manageDrivers?.drivers?.let { accountOwnerList ->
                setPlanSelection(accountOwnerList)
                val memberList = accountOwnerList.filter {
                    it != null && it.isAccountHolder == false && !it.isLearner
                }
                if (memberList.size in 1..10) {
                    UpdateDamageCoverConfirmationDialog(
                        memberId,
                        damageCoverSetting
                    ).show(
                        requireActivity().supportFragmentManager,
                        "cancel reason dialog"
                    )
                }

            }
        }
    }

    /**
     * Flags each driver from the excess type of its damageCoverId; a null id is looked up as 0.
     * Types other than Standard, Reduced and Learner, or an insurance list that has not loaded,
     * leave the flags unchanged. This method only sets flags to true.
     */
    private fun setPlanSelection(accountOwnerList: List<Drivers?>) {
        accountOwnerList.forEach {
            var planType: String?
            val damageCoverId = it?.damageCoverId
            val userPlanId = damageCoverId ?: 0
            planType = getPlanName(userPlanId)
            when (planType) {
                Insurance.ExcessType.Standard.name -> {
                    it?.isStandard = true
                }
                Insurance.ExcessType.Reduced.name -> {
                    it?.isReduced = true
                }
                Insurance.ExcessType.Learner.name -> {
                    it?.isLearner = true
                }
            }
        }
    }

    /**
     * Searches the insurance list loaded in manageReduceLiability by id, one entry at a time. It
     * returns an empty string when the list has not loaded or the id is absent.
     */
    private fun getPlanName(insuranceId: Int): String? {
        this.allInsurancePlanList?.let { insuranceList ->
            insuranceList.let {
                for (insuranceData: Insurance in it) {
                    if (insuranceData.id == insuranceId) {
                        return insuranceData.excessType
                    }
                }
            }
        }
        return ""
    }

    /**
     * An existing pay-as-you-go booking gets the detailed view, compared with the initial cost and
     * per-km charge. Every other booking gets the plain update and, if it existed at opening, the
     * total cost row.
     */
    private fun updateUIByBooking(booking: VehicleBooking?) {
        if (booking != null) {

            val isPayAsYouGo =
                booking.paymentTypeNumber == PaymentType.PayAsYouGo.id
            val isExisting = booking.isExisting()
            if (isPayAsYouGo && isExisting) {
                binding?.viewEstimatedCost?.updateDetailed(
                    booking,
                    initialEstimatedCost, initialCostPerKM
                )
            } else {
                binding?.viewEstimatedCost?.update(booking)
                initShowTotalCostByExistedBooking(booking)
            }
        }

        val msgPromoCode = booking?.promocodeIdentifier ?: ""
        if (booking != null && !msgPromoCode.isNullOrEmpty()) {
            val isNewBookingOrPromoIsNotApplied =
                !booking.isExisting() || booking.promocodeApplied == false
            // The server's promo message is shown for a new booking, or for an existing one whose
            // promo was not applied.
            if (isNewBookingOrPromoIsNotApplied) {
                val message = booking.promocodeMessage
                message?.let {
                    popMessage(it)
                }
            }
        }
    }

    /**
     * Wires the availability bar, the cost breakdown section, the two time pickers and the promo
     * button. onViewCreated calls it once per view.
     */
    private fun configFragment() {
        val fragment = this

        binding?.availabilityBar?.setOnItemClickListener(object :
            AvailabilityBarItemTimeSlot.OnItemClickListener {
            override fun onItemClickListener(item: AvailabilityBarItemTimeSlot?) {
                // A tap needs an anchor; while there is no start, taps do nothing.
                lastSelectedDate?.apply {
                    val timeSlotDate: Date? = item?.date
                    val isoDate = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.US
                    ).format(timeSlotDate ?: Date())
                    // The slot Date holds the pod's wall-clock time read in the device zone (see
                    // updateUIByDuration), so its fields are read back in the start's (pod) zone.
                    val timeInOtherTimeZone = ZonedDateTime.parse(
                        isoDate, DateTimeFormatter.ofPattern(
                            "yyyy-MM-dd'T'HH:mm:ss", Locale.US
                        ).withZone(zone)
                    )
                    // A later slot gives a range from the anchor to nextHalfHour of the slot. An
                    // earlier slot starts the range at the slot and ends it at nextHalfHour of the
                    // anchor. The same slot ends the range at nextHalfHour of the anchor.
                    // onDurationChanged drops any result under one hour.
                    if (this.isBefore(timeInOtherTimeZone)) {
                        this@CreateOrEditBookingClassicFragment.onDurationChanged(this@apply,
                            DateTimeHelper.nextHalfHour(timeInOtherTimeZone))
                    } else if (timeInOtherTimeZone.isBefore(this)) {
                        this@CreateOrEditBookingClassicFragment.onDurationChanged(timeInOtherTimeZone,
                            DateTimeHelper.nextHalfHour(this@apply))
                    } else if (this.isEqual(timeInOtherTimeZone)) {
                        this@CreateOrEditBookingClassicFragment.onDurationChanged(
                            lastSelectedDate,
                            DateTimeHelper.nextHalfHour(this@apply)
                        )
                    }
                }
            }
        })
        binding?.sectionEbEstimatedCost?.setOnClickListener {
            // The breakdown opens only after a preview has filled the cost view, because
            // previewVehicleBooking resets that view while a request is pending.
            val isCostBreakdownAvailable =
                binding?.viewEstimatedCost != null && !binding?.viewEstimatedCost!!.isReset
            if (isCostBreakdownAvailable) {
                eventPoster.postEvent(
                    StartCostBreakdownActivityEvent(
                        requireActivity(),
                        fragment,
                        this.booking ?: VehicleBooking.NULL,
                        isExistingBooking,
                        false
                    )
                )
            }
        }
        // Opens the picker on its default tab with the current range; the shared listener receives
        // the chosen range.
        binding?.sectionEbStartTime?.setOnClickListener(View.OnClickListener {
            StartEndDateTimePickerDialogFragment.newInstance(
                listener, sTime, eTime
            ).show(requireActivity().supportFragmentManager, "")
        })

        binding?.sectionEbEndTime?.setOnClickListener(View.OnClickListener {
            openEndTimePicker()
        })

        configApplyPromoButton(binding?.btnApply)
    }

    /**
     * Opens the same picker on its end-time tab, with the current range.
     */
    fun openEndTimePicker() {
        StartEndDateTimePickerDialogFragment.newInstance(
            listener, sTime, eTime, StartEndDateTimePickerDialogFragment.TabType.TYPE_END_TIME
        ).show(requireActivity().supportFragmentManager, "")
    }

    private fun configApplyPromoButton(applyPromoButton: RippleButton?) {
        applyPromoButton?.apply {
            setOnClickListener {
                // An empty field shows a prompt and sends nothing. When the binding is gone, the
                // getter yields the text null instead of an empty string, so this check passes.
                if (promoCode.isEmpty()) {
                    val message: String = getString(R.string.msg_please_enter_promo_code)
                    this@CreateOrEditBookingClassicFragment.popMessage(message)
                    return@setOnClickListener
                }
                startRippleAnimation()
                // The button stays disabled until a preview response re-enables it and stops the
                // ripple.
                isEnabled = false
                hideKeyboard(requireContext(), this@apply)
                previewVehicleBooking()
            }
        }
    }


    /**
     * Redraws the availability bar and the time texts for a range given in the pod zone.
     */
    private fun updateUIByDuration(
        start: ZonedDateTime,
        end: ZonedDateTime,
        availabilityMap: TreeMap<Duration, Availability>?,
        shouldUseStartTime: Boolean
    ) {

        // The pod's local wall-clock times, read in the device's time zone
        val startTime = start.format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        ).replace("AM", "am").replace("PM", "pm").let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
        } ?: Date()
        val endTime = end.format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        ).replace("AM", "am").replace("PM", "pm").let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
        } ?: Date()

        // When shouldUseStartTime is false, the bar starts at the current device hour; when true,
        // at the hour of the start.
        val startOfHour = if (!shouldUseStartTime) DateTimeHelper.getStartOfHour(Date()) else
            DateTimeHelper.getStartOfHour(startTime)

        binding?.availabilityBar?.setStartEndTime(
            startOfHour,
            Duration(startTime, endTime),
            availabilityMap
        )
        binding?.textEbStartTime?.setText(getFormattedTime(start))
        binding?.textEbEndTime?.setText(getFormattedTime(end))
        // toHours truncates, so 90 minutes shows 1.0 hours here. setDuration then replaces it with
        // the booking's own duration when the held booking has one.
        binding?.textEbDuration?.text = String.format("%.1f hours",java.time.Duration.between(start, end).toHours().toFloat())
        setDuration()
    }

    /**
     * Shows the held booking's duration: totalSeconds 9000 gives 9000 / 3600 = 2.5, shown as 2.5
     * hours. String.format uses the default locale, so the decimal mark follows the device.
     */
    private fun setDuration() {
        booking?.duration?.totalSeconds?.let {
            binding?.textEbDuration?.setText(String.format("%.1f hours", it.toInt() / 3600f))
        }
    }

    private val promoCode: String
        get() {
            return binding?.textEbPromoCode?.text.toString()
        }

    /**
     * The difference between the current estimate and the one at opening: 52.5 against 40.0 gives
     * 12.5, and for a new booking it is the whole estimate. The !! throws NullPointerException
     * when there is no booking or no estimate. The getter locks on the fragment.
     */
    @get:Synchronized
    val latestCostDifference: Double
        get() = booking?.estimatedCost!! - initialEstimatedCost

    /**
     * A null charge is stored as -1.0, which differs from the 0.0 default of a new booking.
     */
    private fun setInitialCostPerKM(initialCostPerKM: Double?) {
        this.initialCostPerKM = initialCostPerKM ?: -1.0
    }

    private fun setAvailabilityMap(availabilityMap: TreeMap<Duration, Availability>?) {
        this.availabilityMap = availabilityMap
    }

    /**
     * Parses both ends as "<time>[<zone>]", so startTime and endTime must carry an offset (+11:00 or
     * +1100) and podTimeZone must be a valid zone id. With a null booking the text
     * becomes "null[null]" and parse throws DateTimeParseException, so newInstance must not be
     * given a null booking.
     */
    fun setBooking(booking: VehicleBooking?) {
        this.booking = booking
        sTime = ZonedDateTime.parse(
            (booking?.startTime + "[" + booking?.podTimeZone + "]"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]'['VV']'", Locale.US)
        )
        eTime = ZonedDateTime.parse(
            (booking?.endTime + "[" + booking?.podTimeZone + "]"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]'['VV']'", Locale.US)
        )
    }

    fun setOldBooking(booking: VehicleBooking?) {
        oldBookingPreview = booking
    }

    /**
     * A null cost is stored as -1.0, which later counts as EDIT in analytics.
     */
    private fun setInitialEstimatedCost(initialEstimatedCost: Double?) {
        this.initialEstimatedCost = initialEstimatedCost ?: -1.0
    }


    private fun setDateUpdateListener(dateUpdateListener: DateUpdateListener) {
        dateModifierListener = dateUpdateListener
    }

    private fun setVehicleId(vehicleId: Int) {
        this.vehicleId = vehicleId
    }


    private fun setVehicleAvailableForCurrentPlan(isVehicleAvailableForCurrentPlan: Boolean) {
        this.isVehicleAvailableForCurrentPlan = isVehicleAvailableForCurrentPlan
    }


    /**
     * Sets the cost subtitle. Pre-pay shows the minimum-cost text with freeKmsTotal. Post-pay
     * shows the kilometre text when freeKmsTotal is above 0 and the no-free-km text otherwise, and
     * a missing booking counts as 0. Any exception, such as getString on a detached fragment, is
     * printed and the subtitle is left unchanged.
     */
    internal fun showFreeKM(booking: VehicleBooking?) {
        try {
            if (booking?.prePay == true) {
                binding?.viewEstimatedCost?.setSubTitleText(
                    String.format(
                        getString(
                            R.string.title_min_cost_including
                        ), booking.freeKmsTotal
                    )
                )

            } else {
                var totalFreeKMs = booking?.freeKmsTotal ?: 0
                if (totalFreeKMs > 0) {
                    binding?.viewEstimatedCost?.setSubTitleText(
                        String.format(
                            getString(
                                R.string.sub_title_estimated_cost_with_kms
                            ), booking?.freeKmsTotal
                        )
                    )
                } else {
                    binding?.viewEstimatedCost?.setSubTitleText(
                        getString(R.string.title_no_free_kms_included)
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setBookingActionButtonListener(bookingActionButtonListener: BookingActionButtonListener) {
        this.bookingActionButtonListener = bookingActionButtonListener
    }

    /**
     * Formats as EEE d MMM, h:mm a in US English and lowercases the marker, so 9:05 PM ends as
     * 9:05 pm. A null time gives an empty string.
     */
    private fun getFormattedTime(time: ZonedDateTime?): String {

        return if (time != null) {
            "${
                time.format(
                    DateTimeFormatter.ofPattern(
                        "EEE d MMM, h:mm a", Locale.US
                    )
                ).replace("AM", "am").replace("PM", "pm")
            }"
        } else {
            ""
        }
    }
}
