/*
 * Runs the vehicle search screen: a search bar for location and start and end time, a result area
 * that switches between list and map, filter controls, and paging of results. Setup waits for the
 * pod time zone to arrive, then builds a fresh SearchAction.Builder that holds every filter used
 * by later searches. A search runs as a chain: start and end time are applied, the member and the
 * vehicle types for their plan are loaded, and the location filter is set before
 * searchVehicleViewModel is called. Results come back through one observer, which either replaces
 * or appends to the stored pod and availability data and draws them in the current mode. Event bus
 * handlers are active only between onStart and onStop.
 */
package com.solrimex.modulesearch.screen.search.result

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.PodDistance
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleBookingOwner
import com.solrimex.layerentity.data.VehicleFeature
import com.solrimex.layerentity.data.VehicleType
import com.solrimex.layerentity.filter.DateTimeFilter
import com.solrimex.layerentity.filter.DefaultSearchFilter
import com.solrimex.layerentity.filter.FilterSettings
import com.solrimex.layerentity.filter.LocationFilter
import com.solrimex.layerentity.filter.OwnerFilter
import com.solrimex.layerentity.filter.Pagination
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layereventbus.handler.event.activity.start.search.StartSearchFilterActivityEvent
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingServiceResult
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.feature.vehicle.VehicleFeatureViewModel
import com.solrimex.layerviewmodel.filter.DefaultSearchFilterViewModel
import com.solrimex.layerviewmodel.filter.FilterSettingsViewModel
import com.solrimex.layerviewmodel.location.LocationViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.smartcard.SmartCardViewModel
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.moduleaccount.screen.settings.account.smartcard.SmartCardActivity
import com.solrimex.modulebase.coachmark.CoachMarks.displayCoachMarks
import com.solrimex.modulebase.events.CoachMarkBottomNavigationEvent
import com.solrimex.modulebase.events.CoachMarkMiniAvailabilityBarEvent
import com.solrimex.modulebase.events.IOnCoachMarkBottomNavigationEvent
import com.solrimex.modulebase.events.IOnCoachMarkMiniAvailabilityBarEvent
import com.solrimex.modulebase.segment.SegmentAnalyticsKeys
import com.solrimex.modulebase.segment.SegmentAnalyticsParamKeys
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.util.EmulatorChecker
import com.solrimex.modulebase.util.button.ViewUpdate
import com.solrimex.modulebase.util.filter.createLocationFilterByLocation
import com.solrimex.modulebase.util.string.toHtml
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseFragment
import com.solrimex.modulesearch.databinding.FragmentSearchBinding
import com.solrimex.modulesearch.screen.search.result.entity.SearchAction
import com.solrimex.modulesearch.screen.search.result.event.IOnNewSearchEventHandler
import com.solrimex.modulesearch.screen.search.result.event.ISearchResultLoadMoreEventHandler
import com.solrimex.modulesearch.screen.search.result.event.ISearchResultRefreshEventHandler
import com.solrimex.modulesearch.screen.search.result.event.NewSearchEvent
import com.solrimex.modulesearch.screen.search.result.event.SearchResultLoadMoreEvent
import com.solrimex.modulesearch.screen.search.result.event.SearchResultRefreshEvent
import com.solrimex.modulesearch.screen.search.result.list.VehicleInfoItem
import com.solrimex.modulesearch.screen.search.result.util.createAutoCompleteAdapter
import com.solrimex.modulesearch.screen.search.result.util.LatLngFactory
import com.solrimex.modulesearch.screen.search.result.util.VehicleIdAvailabilityMapStaticFactory
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.uidatetimepicker.StartEndDateTimePickerDialogFragment
import com.solrimex.uisearchbarview.AddressListAdapter
import com.solrimex.uisearchbarview.SearchBarView
import com.solrimex.uisearchbarview.list.suggestion.item.LocationItem
import com.solrimex.uisearchbarview.util.hideKeyboard
import com.solrimex.utildatetime.DateTimeHelper
import com.solrimex.utildatetime.DateTimeRounder
import com.solrimex.utildatetime.Duration
import com.solrimex.utildatetime.ISO8601DateTimeFormatter
import com.solrimex.utilgeolocation.gps.GPSServiceManager
import com.solrimex.utilgeolocation.gps.IGPSServiceManager
import com.solrimex.utilgeolocation.gps.event.IOnGPSServiceStartedEventHandler
import com.solrimex.utilgeolocation.gps.event.OnGPSServiceStartedEvent
import com.segment.analytics.Properties

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the date-time picker callback and as the handler for load-more, refresh, new-search,
 * GPS-started and coach-mark events, all delivered through the event bus registered in onStart.
 */
class SearchResultFragment : SearchBaseFragment(), StartEndDateTimePickerDialogFragment.OnStartEndTimeSelectedListener,
    ISearchResultLoadMoreEventHandler, IOnNewSearchEventHandler, IOnGPSServiceStartedEventHandler,
    IOnCoachMarkMiniAvailabilityBarEvent, IOnCoachMarkBottomNavigationEvent, ISearchResultRefreshEventHandler {

    /**
     * Holds the two loading flags, which are shared by every instance in the process, plus
     * stateless helpers that build filters and child fragments.
     */
    companion object {

        /**
         * Set to true whenever a new search is reset or another page is requested.
         */
        private var isAppLoading = false
        /**
         * Read when the pod time zone arrives. While it is false the first search starts, or waits
         * for GPS; the other branch only sets it back to false.
         */
        private var isAppLoadedFirstTime = false

        /**
         * Creates the fragment with an empty arguments bundle; all state is built later in
         * onViewCreated.
         */
        @JvmStatic
        fun newInstance(): SearchResultFragment {
            val args = Bundle()
            val fragment = SearchResultFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Converts the zoned time to a Date through its epoch milliseconds, so the instant is kept
         * and the zone is dropped; null gives the current instant.
         */
        private fun createDateTimeFilterBy(time: ZonedDateTime?) = DateTimeFilter(
            if (time != null) Date(time.toInstant().toEpochMilli()) else Date(),
            com.solrimex.utildatetime.DateTimeFormatter.getInstance()
        )

        /**
         * Passes a copy of the outer availability map made by toMap(), so later clear or putAll
         * calls on the fragment's HashMap do not change what the list received. The inner TreeMaps
         * are still shared.
         */
        private fun getListFragment(
            startTime: Date?,
            endTime: Date?,
            podDistances: List<PodDistance>,
            vehicleIdAvailabilityMap: Map<Int, TreeMap<Duration, Availability>>,
            vehicleFeatureFilter: VehicleFeatureFilter?,
            vehicleTypeFilter: VehicleTypeFilter?,
            vehicleTypeList: List<VehicleType>?,
            vehicleBookings: List<VehicleBooking>
        ) = SearchResultListFragment.newInstance(
            startTime,
            endTime,
            podDistances,
            vehicleIdAvailabilityMap.toMap(),
            vehicleFeatureFilter,
            vehicleTypeFilter,
            vehicleTypeList,
            vehicleBookings
        )

        /**
         * Placeholder shown in list mode while a new search is loading.
         */
        private fun getLoadingListFragment() = SearchResultListLoadingFragment.newInstance()

        /**
         * With at least one pod distance, the map gets the pods themselves; with none, it uses the
         * overload that takes only a location, with LocationItem.NULL when nothing is selected.
         */
        private fun getMapFragment(
            podDistances: List<PodDistance>,
            selectedLocation: LocationItem?,
            startTime: Date?,
            endTime: Date?,
            model: VehicleBookingViewModel,
            userLocation: Location?,
            vehicleBookings: List<VehicleBooking>
        ) = if (podDistances.isNotEmpty()) SearchResultMapFragment.newInstance(
            getPodsFrom(podDistances),
            selectedLocation,
            startTime,
            endTime,
            model,
            userLocation,
            vehicleBookings
        ) else SearchResultMapFragment.newInstance(
            selectedLocation ?: LocationItem.NULL,
            startTime,
            endTime,
            model,
            userLocation,
            vehicleBookings
        )

        /**
         * Current time passed through DateTimeRounder.roundByHalfHour; used as the default search
         * start whenever no start has been chosen.
         */
        private fun getRoundedNow() = DateTimeRounder.roundByHalfHour(Date())

        /**
         * Keeps order and drops entries whose pod is null. For example, three distances with one
         * null pod give a list of two pods.
         */
        private fun getPodsFrom(podDistances: List<PodDistance>): List<Pod> {
            val podList = ArrayList<Pod>()
            podDistances.forEach {
                it.pod?.let { pod -> podList.add(pod) }
            }
            return podList
        }
    }

    /**
     * Set through setSearchCallback; told through onSearchScreenLoaded each time
     * firstTimeSearchAfterCreated runs while the fragment is added.
     */
    private var listener: SearchListener? = null

    /**
     * Set in onCreateView. Every view access uses safe calls, so calls made before inflation do
     * nothing.
     */
    private var binding: FragmentSearchBinding? = null
    /**
     * Set from CoachMarkMiniAvailabilityBarEvent; coach marks are shown only after this view is
     * known.
     */
    var availabilityBar: View? = null

    /**
     * Starts as MODE_NULL so that the first configListModeButton call does not return early;
     * setLoadingFragment and loadPodDistance handle MODE_NULL the same way as list mode.
     */
    private var currentMode = Mode.MODE_NULL

    /**
     * Taken from the saved location named "Home" while the favourites list is built.
     */
    private var homeLocation: LocationItem? = null
    /**
     * Null means no time has been chosen; getSearchStartTime and getSearchEndTime then fall back
     * to the rounded current time.
     */
    private var selectedStartTime: ZonedDateTime? = null
    private var selectedEndTime: ZonedDateTime? = null

    /**
     * True until the default search filter has been merged once, or until the user picks filters,
     * resets them, or the van filter is applied; while true, firstTimeSearchAfterCreated merges
     * the defaults.
     */
    private var shouldApplyDefaultSearchFilter = true
    /**
     * Set from outside through isVanFilter(). It is read and cleared in configAlertSmartCard,
     * which then applies setVanFilter.
     */
    private var isVanFilter = false
    /**
     * True for a new search, so the next response replaces the stored pods and availability; false
     * for load-more, so the response is appended.
     */
    private var isSettingTheVehicle = false

    /**
     * Vehicle types for the member's plan. Null or empty means they have not been loaded yet,
     * which makes getMember and onResume fetch them.
     */
    private var vehicleTypeList: List<VehicleType>? = null
    private var vehicleBookings: List<VehicleBooking> = arrayListOf()
    /**
     * Pods from every page of the current search; cleared or replaced only when a new search
     * starts.
     */
    private var podDistances = arrayListOf<PodDistance>()
    /**
     * Availability for each vehicle id, built up across pages in the same way as podDistances.
     */
    private var vehicleIdAvailabilityMap = hashMapOf<Int, TreeMap<Duration, Availability>>()
    /**
     * Every known vehicle feature, used only to turn feature ids into names for analytics.
     */
    private var allVehicleFeatureList = listOf<VehicleFeature>()

    /**
     * The child fragment currently showing results; null forces the next render to create a new
     * one instead of updating it.
     */
    private var listFragment: SearchResultListFragment? = null
    private var mapFragment: SearchResultMapFragment? = null

    private var member: Member? = null
    private var gpsServiceManager: IGPSServiceManager? = null

    //lazy viewmodel
    private val locationViewModel by lazy {
        viewModelFactory.create(LocationViewModel::class.java)
    }

    private val filterSettingsViewModel by lazy {
        viewModelFactory.create(FilterSettingsViewModel::class.java)
    }

    private val defaultSearchFilterViewModel by lazy {
        viewModelFactory.create(DefaultSearchFilterViewModel::class.java)
    }

    /**
     * Also passed into every map fragment that this screen creates.
     */
    private val vehicleBookingViewModel by lazy {
        viewModelFactory.create(VehicleBookingViewModel::class.java)
    }

    private val vehicleTypeViewModel by lazy {
        viewModelFactory.create(VehicleTypeViewModel::class.java)
    }

    private val vehicleFeatureViewModel by lazy {
        viewModelFactory.create(VehicleFeatureViewModel::class.java)
    }

    private val memberViewModel by lazy {
        viewModelFactory.create(MemberViewModel::class.java)
    }

    private val smartCardViewModel by lazy {
        viewModelFactory.create(SmartCardViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the binding so the listeners and text views below can reach the search bar, toggle
        // and filter views.
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        // The register here matches the unregister in onStop, so event handlers never run while
        // the fragment is stopped; the smart-card alert is checked again on every start.
        super.onStart()
        register(eventBus as EventBus)
        configAlertSmartCard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the links inside the terms text clickable; without a movement method the spans set
        // below would render but not respond to taps.
        binding?.txtTerms?.movementMethod = LinkMovementMethod.getInstance()
        errorHandle()
        // Android N added the mode flag; older versions only have the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding?.txtTerms?.text =
                Html.fromHtml(getString(R.string.google_terms_link), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding?.txtTerms?.text = Html.fromHtml(getString(R.string.google_terms_link))
        }
        // Screen setup is gated on this request: everything in the observer below runs only after
        // a pod time zone value arrives.
        vehicleBookingViewModel.getPodTimeZone(-1)
        // Each emission creates a new builder seeded with the current start and end times, so
        // filters set on a previous builder are not carried over.
        vehicleBookingViewModel.podTimeZone.observe(viewLifecycleOwner) {
            gpsServiceManager = getGPSServiceManager()
            searchActionBuilder = SearchAction.Builder()
            searchActionBuilder?.setDateTimeFilter(
                createDateTimeFilterBy(
                    getSearchStartTime()
                )
            )
            searchActionBuilder?.setEndDateTimeFilter(createDateTimeFilterBy(getSearchEndTime()))
            config()
            setDefaultMode()
            if (!isAppLoadedFirstTime) {
                // The first search needs a GPS fix unless running on an emulator; otherwise it
                // starts later from the OnGPSServiceStartedEvent handler.
                if (gpsServiceManager?.hasStarted() == true || EmulatorChecker.isEmulator()) {
                    logger.debug("SearchResultFragment onStart")
                    firstTimeSearchAfterCreated()
                } else {
                    logger.debug("SearchResultFragment wait for the OnGPSServiceStarted event")
                }
            } else {
                isAppLoadedFirstTime = false
            }
            handleError()
        }
        // Registered outside the time-zone observer, so the results observer and the feature list
        // exist before any search response can arrive.
        initObserver()
    }

    /**
     * Shows the user-facing message of each error emitted by the booking and default-filter view
     * models.
     */
    private fun handleError() {
        vehicleBookingViewModel.errorMessage.observe(viewLifecycleOwner) {
            popMessage(it.userMessage)
        }
        defaultSearchFilterViewModel.errorMessage.observe(viewLifecycleOwner) {
            popMessage(it.userMessage)
        }
    }

    private fun configToggle() {
        binding?.toggleView?.layoutListMap?.setOnClickListener {
            // Taps are ignored while ViewUpdate.isOpenRecently() is true; otherwise list mode
            // switches to map, and map or the initial mode switches to list.
            if (ViewUpdate.isOpenRecently()) return@setOnClickListener
            when (currentMode) {
                Mode.MODE_LIST -> configMapModeButton()
                else -> configListModeButton()
            }
        }
        binding?.toggleView?.layoutFilter?.setOnClickListener {
            // Opens the filter screen; the chosen filters come back through onActivityResult.
            eventPoster.postEvent(StartSearchFilterActivityEvent(this))
        }
    }

    override fun onStop() {
        unregister(eventBus as EventBus)
        super.onStop()
    }

    /**
     * Called by the picker and by loadLocation. It validates the times, updates the two labels and
     * the builder's date filters, then starts a new search through getMember.
     */
    override fun onStartEndTimeSelected(startTime: ZonedDateTime?, endTime: ZonedDateTime?) {

        // A start earlier than the start of the current half hour is rejected before any state
        // changes, so the previous times and filters stay as they were.
        if (startTime != null && startTime.isBefore(DateTimeHelper.getStartOfHalfHour())) {
            eventPoster.postEvent(ErrorMessage(getString(R.string.error_booking_start_from_the_past)))
            return
        }

        selectedStartTime = startTime
        selectedEndTime = endTime

        // An end before the start is dropped with a message, and the search then continues with no
        // end time.
        if (endTime != null && endTime.isBefore(selectedStartTime)) {
            selectedEndTime = null
            eventPoster.postEvent(ErrorMessage(getString(R.string.text_start_time_later_than_end_time)))
        }

        if (selectedStartTime == null) {
            binding?.viewSearchBar?.getDateTimeStartTextView()?.setText(getString(R.string.tab_start_time))
        } else {
            binding?.viewSearchBar?.getDateTimeStartTextView()?.run {
                setText(
                    String.format(
                        getString(R.string.label_date_time),
                        com.solrimex.utildatetime.DateTimeFormatter.startEndDateZoneBasedFormat
                            .format(selectedStartTime ?: ZonedDateTime.now())
                    ).replace("AM", "am").replace("PM", "pm")
                )
            }
        }

        // An end equal to the start counts as no end. For example, with nothing chosen both
        // default to the same rounded time, so this branch runs and the end filter is cleared.
        if (selectedEndTime == null || selectedStartTime == selectedEndTime) {
            searchActionBuilder?.setDateTimeFilter(createDateTimeFilterBy(selectedStartTime))
            searchActionBuilder?.setEndDateTimeFilter(null)
            binding?.viewSearchBar?.getDateTimeEndTextView()?.run {
                setText(getString(R.string.tab_end_time))
            }
        } else {
            searchActionBuilder?.setDateTimeFilter(createDateTimeFilterBy(selectedStartTime))
            searchActionBuilder?.setEndDateTimeFilter(createDateTimeFilterBy(selectedEndTime))
            binding?.viewSearchBar?.getDateTimeEndTextView()?.run {
                setText(
                    String.format(
                        getString(R.string.label_date_time),
                        com.solrimex.utildatetime.DateTimeFormatter.startEndDateZoneBasedFormat
                            .format(selectedEndTime ?: ZonedDateTime.now())
                    ).replace("AM", "am").replace("PM", "pm")
                )
            }
        }

        // Continues the chain: the member, then vehicle types, then performNewSearchAction.
        getMember()
        hideKeyboard()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: SearchResultRefreshEvent) {
        // Runs a first-page search again using the filters already on the builder.
        refreshVehicle()
    }

    /**
     * Builds the action once and sends its filters for page one. An end filter equal to the start
     * is sent as null, and the results arrive in the apiStateBookingList observer.
     */
    private fun refreshVehicle() {
        searchActionBuilder?.build()?.run {
            resetToNewSearch()
            setPagination(Pagination.PAGE_FIRST)
            searchVehicleViewModel.onRefreshBookingList(
                getOwnerFilter(),
                dateTimeFilter,
                if (endDateTimeFilter == null || endDateTimeFilter == dateTimeFilter) null else endDateTimeFilter,
                locationFilter,
                vehicleFeatureFilter,
                vehicleTypeFilter,
                null,
                getPagination(),
                podSpecialsOnly
            )
        }
    }

    /**
     * Sends a product-list-filtered analytics event with the booking start and end, the start
     * weekday, and the names of the selected vehicle types and features.
     */
    private fun setSegmentFilteredEvent(){
        searchActionBuilder?.build()?.run {
            val segmentEventHandler = SegmentEventHandler()
            val dateFormat: DateFormat = ISO8601DateTimeFormatter.getInstance()
            // The ISO 8601 formatter is switched to the device time zone, so the reported times
            // are local.
            dateFormat.timeZone = TimeZone.getDefault()
            // The "EEE" pattern with an English locale gives the short weekday name, for example
            // "Mon", whatever the device language is.
            val simpleDate = SimpleDateFormat("EEE", Locale.ENGLISH)
            val strDate: String = simpleDate.format(dateTimeFilter?.date ?: Date())
            val product = Properties.Product("", "", 0.0)
            val vehicleTypeArray = ArrayList<String>()
            // Names are resolved only after the vehicle types have been loaded; an id with no
            // matching type adds an empty string, so the joined text can hold blanks such as "Car,
            // ".
            if(vehicleTypeList?.isNotEmpty() == true) {
                vehicleTypeFilter?.typeIds?.forEach { typeId ->
                    val vehicleType = vehicleTypeList?.firstOrNull { it.id == typeId }
                    vehicleTypeArray.add(vehicleType?.name ?: "")
                }
            }
            product.put(
                SegmentAnalyticsParamKeys.PARAM_VEHICLE_TYPE.key,
                TextUtils.join(", ", vehicleTypeArray)
            )

            product.put(SegmentAnalyticsParamKeys.PARAM_PRODUCT_ID.key, "0")

            val vehicleFeatureArray = ArrayList<String>()

            // Features are resolved the same way from allVehicleFeatureList, which initObserver
            // fills once.
            if (allVehicleFeatureList.isNotEmpty()) {
                vehicleFeatureFilter?.ids?.forEach { vehicleFeatureId ->
                    val vehicleFeature = allVehicleFeatureList.firstOrNull { it.id == vehicleFeatureId }
                    vehicleFeatureArray.add(vehicleFeature?.name ?: "")
                }
            }


            product.put(
                SegmentAnalyticsParamKeys.PARAM_VEHICLE_FEATURES.key,
                TextUtils.join(", ", vehicleFeatureArray)
            )

            segmentEventHandler.sendTrackEvent(
                requireContext(),
                SegmentAnalyticsKeys.EVENT_PRODUCT_LIST_FILTERED.key,
                Properties()
                    .putValue(
                        SegmentAnalyticsParamKeys.PARAM_BOOKING_END_AT.key,
                        dateFormat.format(endDateTimeFilter?.date ?: Date())
                            .substring(0, 22) + ":" + dateFormat.format(endDateTimeFilter?.date ?: Date()).substring(22)
                    )
                    .putValue(
                        SegmentAnalyticsParamKeys.PARAM_BOOKING_START_AT.key,
                        dateFormat.format(dateTimeFilter?.date ?: Date())
                            .substring(0, 22) + ":" + dateFormat.format(dateTimeFilter?.date ?: Date()).substring(22)
                    )
                    .putValue(SegmentAnalyticsParamKeys.PARAM_BOOKING_START_DAY.key, strDate.toString())
                    .putProducts(product)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: SearchResultLoadMoreEvent) {
        loadMore()
    }

    /**
     * Starts the first search once GPS is ready. When the selected location is named "Home", the
     * selection is instead replaced with "Current Location" at the last GPS coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnGPSServiceStartedEvent) {
        if (gpsServiceManager?.hasStarted() == true || EmulatorChecker.isEmulator()) {
            logger.debug("SearchResultFragment OnGPSServiceStartedEvent")
            if (binding?.viewSearchBar?.getSelectedLocation()?.name == "Home") {
                val latitude = gpsServiceManager?.lastLocation?.latitude
                val longitude = gpsServiceManager?.lastLocation?.longitude
                // The replacement is skipped when either formatted coordinate equals its constant
                // here, since both comparisons must be unequal for it to happen.
                if (GPSServiceManager.locationFormatter(latitude) != -33.8782225 &&
                    GPSServiceManager.locationFormatter(longitude) != 151.2061485
                ) {
                    binding?.viewSearchBar?.setSelectedLocation(
                        LocationItem(
                            "Current Location",
                            latitude ?: -1.0,
                            longitude ?: -1.0
                        )
                    )
                }
            } else {
                firstTimeSearchAfterCreated()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(coachMarkMiniAvailabilityBarEvent: CoachMarkMiniAvailabilityBarEvent) {
        // Keeps the availability bar view so the bottom-navigation coach mark can point at it.
        availabilityBar = coachMarkMiniAvailabilityBarEvent?.view
    }

    /**
     * Coach marks are shown at most once per fragment instance: only when the availability bar is
     * known, a bottom navigation view came with the event, no active booking is shown and the
     * booking is not a past one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(coachMarkBottomNavigationEvent: CoachMarkBottomNavigationEvent) {
        if (availabilityBar != null) {
            if (coachMarkBottomNavigationEvent?.bottomNavigationView != null && !coachMarkBottomNavigationEvent.activeBookingShown && !isCoachMarkVisible) {
                if (!coachMarkBottomNavigationEvent.isPastBooking) {
                    // The flag is set before displaying, so any later event while the marks are up
                    // does nothing.
                    isCoachMarkVisible = true
                    // Expects the binding and every listed view to be present here; each is
                    // unwrapped with !!.
                    displayCoachMarks(
                        binding?.viewSearchBar?.getLocationTextView()!!,
                        binding?.viewSearchBar?.getDateTimeStartTextView()!!,
                        binding?.viewSearchBar?.getDateTimeEndTextView()!!,
                        availabilityBar!!, binding?.toggleView?.layoutListMap!!,
                        binding?.toggleView?.layoutFilter!!,
                        coachMarkBottomNavigationEvent.bottomNavigationView!!
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 100 carries the filter extras. A missing
        // extra casts to null and clears that filter.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            searchActionBuilder?.setVehicleFeatureFilter(data?.getSerializableExtra("EXTRA_VEHICLE_FEATURE_FILTER_KEY") as? VehicleFeatureFilter)
            searchActionBuilder?.setVehicleTypeFilter(data?.getSerializableExtra("EXTRA_VEHICLE_TYPE_FILTER_KEY") as? VehicleTypeFilter)
            // Stops the default filter from being merged into the filters the user just chose.
            shouldApplyDefaultSearchFilter = false
            // If saved filter settings exist, this call replaces the type and feature filters just
            // set with the saved ones before searching.
            firstTimeSearchAfterCreated()
            hideKeyboard()
            setSegmentFilteredEvent()
        }
    }

    /**
     * The flag is consumed at the next configAlertSmartCard call, which runs on every onStart.
     */
    fun isVanFilter(isFilter: Boolean) {
        isVanFilter = isFilter
    }

    /**
     * Replaces the type filter with the single id 5, saves it as the active filter settings with
     * specials set to 0, and reruns the first search without merging defaults.
     */
    private fun setVanFilter(){
        val listVanFilter = arrayListOf<Int>().apply {
            add(5)
        }
        val vehicleTypeFilter = VehicleTypeFilter(listVanFilter)

        filterSettingsViewModel.save(FilterSettings(vehicleTypeFilter, null, true, 0))

        searchActionBuilder?.setVehicleTypeFilter(vehicleTypeFilter)

        shouldApplyDefaultSearchFilter = false

        firstTimeSearchAfterCreated()

        hideKeyboard()
    }

    /**
     * Moves the search bar to the location carried by the event and clears any manually searched
     * location.
     */
    override fun onEvent(searchEvent: NewSearchEvent?) {
        logger.debug(searchEvent.toString())
        binding?.viewSearchBar?.setSelectedLocation(searchEvent?.locationItem)
        binding?.viewSearchBar?.setManuallySearchLocation(LocationItem.NULL)
        SearchResultMapFragment.firstLaunch = false
    }

    /**
     * Shows the setup placeholder, applies saved filters, merges the default filter at most once,
     * then loads locations and times, which starts the search. It finishes by resetting the result
     * state.
     */
    private fun firstTimeSearchAfterCreated() {
        logger.debug("SearchResultFragment firstTimeSearchAfterCreated")
        // Empty data with isFirstTime set shows the "setting up" message in list mode, or builds a
        // map fragment in map mode.
        loadPodDistance(arrayListOf(), hashMapOf(), arrayListOf(), true)

        val filterSettings = filterSettingsViewModel.read()
        if (isAdded) {
            val isOldFilterSaved = filterSettings?.isSaved == true
            // Saved settings replace the builder's type, feature and specials filters before any
            // default merge.
            if (isOldFilterSaved) {
                searchActionBuilder?.setVehicleTypeFilter(filterSettings?.vehicleTypeFilter)
                searchActionBuilder?.setVehicleFeatureFilter(filterSettings?.vehicleFeatureFilter)
                searchActionBuilder?.setPodSpecialsOnly(filterSettings?.isVehiclesOnSpecial!!)
            }

            if (shouldApplyDefaultSearchFilter) {
                // A null default goes straight to loadLocation. Otherwise the defaults are added
                // to the current filters and saved with isSaved true, so later runs take the
                // saved-filter branch above.
                defaultSearchFilterViewModel.defaultSearchFilter.observe(viewLifecycleOwner, {
                    if (it != null) {
                        val defaultSearchFilter = DefaultSearchFilter(
                            vehicleTypeFilter = VehicleTypeFilter(it.defaultSearchFilter?.carClass
                                ?: emptyList()),
                            vehicleFeatureFilter = VehicleFeatureFilter(
                                it.defaultSearchFilter?.specialFeature ?: emptyList()
                            )
                        )

                        if (isAdded) {
                            shouldApplyDefaultSearchFilter = false
                            val builder = searchActionBuilder?.build()

                            var currentVehicleTypeFilter: VehicleTypeFilter? =
                                builder?.vehicleTypeFilter
                            var currentVehicleFeatureFilter: VehicleFeatureFilter? =
                                builder?.vehicleFeatureFilter

                            val currentVehicleSpecialFilter: Int? = builder?.podSpecialsOnly

                            // When no type filter is set, the default one is used as is; otherwise
                            // the default ids are added to the current filter. For example,
                            // current [2] with default [3, 4] becomes a filter holding 2, 3 and 4.
                            if (currentVehicleTypeFilter == null) {
                                currentVehicleTypeFilter = defaultSearchFilter.vehicleTypeFilter
                            } else {
                                currentVehicleTypeFilter.addAll(defaultSearchFilter.vehicleTypeFilter?.ids)
                            }

                            if (currentVehicleFeatureFilter == null) {
                                currentVehicleFeatureFilter = defaultSearchFilter.vehicleFeatureFilter
                            } else {
                                currentVehicleFeatureFilter.addAll(defaultSearchFilter.vehicleFeatureFilter?.ids)
                            }

                            filterSettingsViewModel.save(FilterSettings(
                                currentVehicleTypeFilter,
                                currentVehicleFeatureFilter, true, currentVehicleSpecialFilter
                            )
                            )

                            searchActionBuilder?.setVehicleFeatureFilter(
                                currentVehicleFeatureFilter
                            )

                            searchActionBuilder?.setVehicleTypeFilter(
                                currentVehicleTypeFilter
                            )

                            // A missing specials value is stored on the builder as -1, while the
                            // saved settings keep it as null.
                            searchActionBuilder?.setPodSpecialsOnly(
                                currentVehicleSpecialFilter ?: -1
                            )

                            loadLocation()
                        }
                    } else {
                        loadLocation()
                    }
                })

            } else {
                loadLocation()
            }
            listener?.onSearchScreenLoaded()
        }
        // Runs after the synchronous part; callbacks from the default-filter observer may arrive
        // later and start the search then.
        resetToNewSearch()
    }

    /**
     * Refreshes the favourite locations and replays the current or default start and end times
     * through onStartEndTimeSelected, which ends by starting a new search.
     */
    private fun loadLocation() {
        loadLocations()
        onStartEndTimeSelected(getSearchStartTime(), getSearchEndTime())
    }

    /**
     * True while the vehicle types have not been loaded, meaning they are null or empty.
     */
    private fun isNoResultAttachedToList() = vehicleTypeList.isNullOrEmpty()

    private fun loadLocations() {
        // Items are built only while the fragment is added; a null list is ignored.
        locationViewModel.getAll().observe(viewLifecycleOwner) { locations ->
            if (locations != null) {
                if (isAdded) {
                    val locationItems = getLocationItemsBy(locations)
                    binding?.viewSearchBar?.setFavLocations(locationItems)
                }
            }
        }
    }

    /**
     * Shows loading, then loads the member if there is none or the member id is empty. Each fetch
     * is observed once, then the chain moves on to the vehicle types.
     */
    private fun getMember() {
        showLoading()
        if (member == null || member?.memberId?.isEmpty() == true) {
            memberViewModel.getCurrentMember()
            memberViewModel.currentMemberObserver.observeOnce {
                member = it
                getVehicleTypeListAndContinueSearch()
            }
        } else {
            getVehicleTypeListAndContinueSearch()
        }
    }

    /**
     * Without a member the search runs without fetching types. Types are fetched only when none
     * are loaded and the plan id is not -1, and a null type list from that fetch starts no search
     * from this callback.
     */
    private fun getVehicleTypeListAndContinueSearch() {
        if (member == null) {
            performNewSearchAction()
        } else {
            val planId = member?.planId
            if (isNoResultAttachedToList() && planId != -1) {
                vehicleTypeViewModel.getAll(planId)
                vehicleTypeViewModel.vehicleTypes.observeOnce {
                    if (it != null) {
                        vehicleTypeList = it.filterNotNull()
                        performNewSearchAction()
                    }
                }
            } else {
                performNewSearchAction()
            }
        }
    }

    /**
     * Starts a fresh search: it clears the static state kept on VehicleInfoItem, sets the location
     * filter and resets results. isSettingTheVehicle makes the coming response replace the stored
     * pods.
     */
    private fun performNewSearchAction() {
        VehicleInfoItem.mTouchedRvTag = null
        VehicleInfoItem.mDx = 0
        VehicleInfoItem.BAR_LIST.clear()
        var locationFilter = getLocationFilter()
        // With no selected location and no GPS fix, the user is told and the search uses
        // LocationFilter.DEFAULT_LOCATION_FILTER.
        if (locationFilter == null) {
            val noLocationInformation = context?.getString(R.string.text_no_location)
            if (noLocationInformation != null) {
                popMessage(noLocationInformation)
            }
            locationFilter = LocationFilter.DEFAULT_LOCATION_FILTER
        }
        searchActionBuilder?.setLocationFilter(locationFilter)
        resetToNewSearch()
        isSettingTheVehicle = true
        refreshVehicle()
        hideKeyboard()
    }

    /**
     * New collections are assigned instead of clearing the old ones, so any child fragment still
     * holding the old lists keeps its data. Setting both fragments to null forces the next results
     * to rebuild the view.
     */
    private fun resetToNewSearch() {
        vehicleIdAvailabilityMap = hashMapOf()
        podDistances = arrayListOf()
        searchActionBuilder?.setPagination(Pagination.PAGE_FIRST)
        listFragment = null
        mapFragment = null
        isAppLoading = true
        setLoadingFragment()
        SearchResultMapFragment.firstLaunch = true
    }

    /**
     * In map mode it clears the map when that fragment is the one shown. Because resetToNewSearch
     * nulls mapFragment just before calling this, a new map fragment is always created on that
     * path.
     */
    private fun setLoadingFragment() {
        when (currentMode) {
            Mode.MODE_MAP -> {
                if (mapFragment != null && mapFragment == getResultFragment()) {
                    mapFragment?.clearMap()
                } else {
                    val startTime =
                        searchActionBuilder?.build()?.dateTimeFilter?.date ?: getRoundedNow()
                    val endTime =
                        searchActionBuilder?.build()?.endDateTimeFilter?.date

                    val searchedLocation = binding?.viewSearchBar?.getSearchedLocation()

                    mapFragment = SearchResultMapFragment.newInstance(
                        searchedLocation,
                        startTime,
                        endTime,
                        vehicleBookingViewModel,
                        gpsServiceManager?.lastLocation,
                        vehicleBookings
                    )
                    replaceResultFragment(mapFragment)
                }
            }

            else -> {
                // List and initial mode both show the loading placeholder.
                listFragment = null
                replaceResultFragment(getLoadingListFragment())
            }
        }
    }

    /**
     * Asks for the page the builder currently points at; each response moves it on by one through
     * nextPage. isSettingTheVehicle set to false makes the response add to the stored results.
     */
    private fun loadMore() {
        var locationFilter = getLocationFilter()
        if (locationFilter == null) {
            getString(R.string.text_no_location).let {
                popMessage(it)
            }
            locationFilter = LocationFilter.DEFAULT_LOCATION_FILTER
        }
        isAppLoading = true
        searchActionBuilder?.setLocationFilter(locationFilter)
        isSettingTheVehicle = false
        searchActionBuilder?.build()?.run {
            searchVehicleViewModel.onLoadMoreBookingList(
                getOwnerFilter(),
                dateTimeFilter,
                if (endDateTimeFilter == null || endDateTimeFilter == dateTimeFilter) null else endDateTimeFilter,
                this.locationFilter,
                vehicleFeatureFilter,
                vehicleTypeFilter,
                null,
                getPagination(),
                podSpecialsOnly
            )
        }
    }

    /**
     * Turns saved locations into search-bar items. The first destructured component is ignored,
     * and a missing latitude or longitude becomes 0.0.
     */
    private fun getLocationItemsBy(locations: List<com.solrimex.layerentity.data.Location>?): List<LocationItem> {
        val locationItems = mutableListOf<LocationItem>()

        locations?.forEach { location ->
            val (_, name, lat, lng) = location
            LocationItem(name, lat ?: 0.0, lng ?: 0.0).run {
                // An item with either coordinate exactly 0.0 is left out of the favourites. If
                // that item is named "Home", it still becomes the home location.
                if (latitude != 0.0 && longitude != 0.0) {
                    locationItems.add(this)
                }
                // If several locations are named "Home", the last one in the list wins.
                if (name == "Home") {
                    homeLocation = this
                    binding?.viewSearchBar?.setHomeLocation(homeLocation)
                }
            }
        }

        return locationItems
    }

    private fun initObserver() {
        // Each non-null search response is processed by getVehicleBookingServiceResult for both
        // first pages and later pages.
        searchVehicleViewModel.apiStateBookingList.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                getVehicleBookingServiceResult(this, response)
            }
        }

        vehicleFeatureViewModel.getAll()
        // Fills the feature list once, for naming features in the filter analytics event.
        vehicleFeatureViewModel.vehicleFeatures.observeOnce {
            allVehicleFeatureList = it
        }
    }

    /**
     * Hides the keyboard using each of the three search-bar text views.
     */
    private fun hideKeyboard() {
        activity?.hideKeyboard(binding?.viewSearchBar?.getLocationTextView())
        activity?.hideKeyboard(binding?.viewSearchBar?.getDateTimeStartTextView())
        activity?.hideKeyboard(binding?.viewSearchBar?.getDateTimeEndTextView())
    }

    /**
     * Wires the search bar, the mode toggle and the reset button, and loads the favourite
     * locations.
     */
    private fun config() {
        config(binding?.viewSearchBar)
        configToggle()
        configResetFilterButton(binding?.btnResetFilter)
        loadLocations()
    }

    /**
     * Clears all filters and specials on the builder, then saves the empty settings with isSaved
     * true, so the next firstTimeSearchAfterCreated also applies the empty filters. It then reruns
     * the search through getMember.
     */
    private fun configResetFilterButton(btnResetFilter: Button?) {
        btnResetFilter?.setOnClickListener {
            isVanFilter(false)

            shouldApplyDefaultSearchFilter = false

            searchActionBuilder?.setVehicleFeatureFilter(null)
            searchActionBuilder?.setVehicleTypeFilter(null)
            searchActionBuilder?.setPodSpecialsOnly(0)

            filterSettingsViewModel.save(
                FilterSettings(
                    vehicleTypeFilter = null,
                    vehicleFeatureFilter = null,
                    isSaved = true,
                    isVehiclesOnSpecial = 0
                )
            )

            getMember()
        }
    }

    /**
     * The count row is shown only when the built action reports a filter. Its text is the plural
     * form of the total vehicle count; for example, pods with 3 and 4 vehicles show 7.
     */
    private fun configFilteredResultsCountView() {
        binding?.viewFilteredResultCount?.visibility =
            if (searchActionBuilder?.build()?.isFiltered() == true) View.VISIBLE else View.GONE
        if (searchActionBuilder?.build()?.isFiltered() == false) return
        binding?.txtFilteredResultsCount?.text =
            resources.getQuantityString(R.plurals.text_count_search_result,
                getSearchResultCounts(), getSearchResultCounts())
        binding?.txtFilteredResultsCount?.setOnClickListener {
            eventPoster.postEvent(StartSearchFilterActivityEvent(this))
        }
    }

    /**
     * Sets up address suggestions and autocomplete backed by placesClient, then the picker and
     * location listeners.
     */
    private fun config(searchBar: SearchBarView?) {
        searchBar?.config(
            searchBar.createSuggestionListAdapter() as AddressListAdapter,
            requireContext().createAutoCompleteAdapter(placesClient)
        )

        // Both time labels open the picker seeded with the current start filter's date; only the
        // tab that opens first differs.
        searchBar?.getDateTimeStartTextView()?.setOnClickListener {
            startDatePicker(
                searchActionBuilder?.build()?.dateTimeFilter?.date,
                StartEndDateTimePickerDialogFragment.TabType.TYPE_START_TIME
            )
        }

        searchBar?.getDateTimeEndTextView()?.setOnClickListener {
            startDatePicker(
                searchActionBuilder?.build()?.dateTimeFilter?.date,
                StartEndDateTimePickerDialogFragment.TabType.TYPE_END_TIME
            )
        }

        searchBar?.setOnSelectedLocationChangeListener(object :
            SearchBarView.OnSelectedLocationChangeListener {
            // Nulling mapFragment makes map mode build a new map for the new place; getMember then
            // runs the new search.
            override fun onSelectedLocationChanged(selectedLocation: LocationItem?) {
                mapFragment = null
                getMember()
            }
        })
    }

    /**
     * Converts the Date to a ZonedDateTime by formatting and parsing it with the same pattern. The
     * result carries the device's offset at that instant and drops milliseconds; a null date uses
     * now.
     */
    private fun startDatePicker(
        date: Date?,
        timeTab: StartEndDateTimePickerDialogFragment.TabType
    ) {

        val listener: StartEndDateTimePickerDialogFragment.OnStartEndTimeSelectedListener = this
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        val strDate: String = simpleDateFormat.format(date ?: Date())
        val zonedDateStartTime: ZonedDateTime =
            ZonedDateTime.parse(strDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US))

        val simpleDateEndFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        val strEndDate: String = simpleDateEndFormat.format(date ?: Date())
        val zonedDateEndTime: ZonedDateTime =
            ZonedDateTime.parse(strEndDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US))

        // Both picker times come from the same date.
        StartEndDateTimePickerDialogFragment.newInstance(listener, zonedDateStartTime, zonedDateEndTime, timeTab)
            .show(requireActivity().supportFragmentManager, "DateTime Picker")
    }

    /**
     * Switches to list mode. The terms text is hidden before the early return, so it is hidden
     * even when list mode is already active.
     */
    private fun configListModeButton() {
        binding?.txtTerms?.visibility = View.INVISIBLE
        if (currentMode == Mode.MODE_LIST) {
            return
        }
        binding?.toggleView?.txtListMap?.text = getString(R.string.map_toggle)
        binding?.toggleView?.imgListMap?.setImageResource(R.drawable.ic_view_map)
        currentMode = Mode.MODE_LIST
        mapFragment = null
        // With no stored pods it shows the "setting up" message instead of an empty list;
        // otherwise it builds the list from every page loaded so far.
        if (podDistances.isEmpty()) {
            listFragment = null
            val emptyMessage =
                getString(R.string.label_setting_up_your_vehicles_and_pods)
            replaceResultFragment(getSearchListEmptyFragment(emptyMessage))
        } else {
            val endTime = searchActionBuilder?.build()?.endDateTimeFilter
            val startTime = (searchActionBuilder?.build()?.dateTimeFilter?.date ?: Date()) as Date

            listFragment = getListFragment(
                startTime,
                endTime?.date,
                podDistances,
                vehicleIdAvailabilityMap,
                searchActionBuilder?.build()?.vehicleFeatureFilter,
                searchActionBuilder?.build()?.vehicleTypeFilter,
                vehicleTypeList,
                vehicleBookings
            )
            replaceResultFragment(listFragment)
        }
        // Marks the next map fragment as a first launch.
        SearchResultMapFragment.firstLaunch = true
    }

    /**
     * List is the starting mode.
     */
    private fun setDefaultMode() {
        configListModeButton()
    }

    /**
     * Switches to map mode, built from the stored pods and the current times; the terms text is
     * shown only in this mode.
     */
    private fun configMapModeButton() {
        if (currentMode == Mode.MODE_MAP) {
            return
        }
        binding?.toggleView?.txtListMap?.text = getString(R.string.list_toggle)
        binding?.toggleView?.imgListMap?.setImageResource(R.drawable.ic_view_list)
        currentMode = Mode.MODE_MAP
        listFragment = null
        val startTime =
            searchActionBuilder?.build()?.dateTimeFilter?.date ?: getRoundedNow()
        val endTime = searchActionBuilder?.build()?.endDateTimeFilter?.date

        mapFragment = getMapFragment(
            podDistances,
            binding?.viewSearchBar?.getSearchedLocation(),
            startTime,
            endTime,
            vehicleBookingViewModel,
            gpsServiceManager?.lastLocation,
            vehicleBookings
        )
        replaceResultFragment(mapFragment)
        binding?.txtTerms?.visibility = View.VISIBLE
    }

    /**
     * A null fragment is ignored, leaving the current one in place.
     */
    private fun replaceResultFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        replaceFragment(R.id.result_fragment_container, fragment)
    }

    /**
     * Draws search results in the current mode; it is called for each response and once with empty
     * data at setup. Analytics errors are caught and printed so they never stop rendering.
     */
    private fun loadPodDistance(
        podDistances: List<PodDistance>,
        vehicleIdAvailabilityMap: Map<Int, TreeMap<Duration, Availability>>,
        vehicleTypeList: List<VehicleType>?,
        isFirstTime: Boolean
    ) {
        try {
            analyticsHandler.logViewSearchResultsEvent()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        when (currentMode) {
            Mode.MODE_MAP -> {
                // A missing map is built from every stored pod. An existing map gets the stored
                // pods only when there are some and the location filter gives a LatLng.
                if (mapFragment == null) {
                    val startTime =
                        searchActionBuilder?.build()?.dateTimeFilter?.date ?: getRoundedNow()
                    val endTime = searchActionBuilder?.build()?.endDateTimeFilter?.date

                    mapFragment = getMapFragment(
                        this.podDistances,
                        binding?.viewSearchBar?.getSearchedLocation(),
                        startTime,
                        endTime,
                        vehicleBookingViewModel,
                        gpsServiceManager?.lastLocation,
                        vehicleBookings
                    )

                } else {
                    if (this.podDistances.isNotEmpty()) {
                        val locationFilter = searchActionBuilder?.build()?.locationFilter
                        LatLngFactory.createLatLngByLocationFilter(locationFilter)?.let {
                            mapFragment?.updatePods(getPodsFrom(this.podDistances), it)
                        }
                    }
                }
                replaceResultFragment(mapFragment)
                hideLoading()
            }
            else -> {
                // An existing list gets only this page's pods through addMore, while a new list is
                // built from every stored pod. For example, a first page of 10 pods builds the
                // list and a second page of 5 adds those 5.
                if (listFragment != null) {
                    listFragment?.addMore(podDistances, vehicleIdAvailabilityMap, vehicleTypeList ?: emptyList())
                } else {
                    if (podDistances.isEmpty()) {
                        val emptyMessage =
                            getString(if (isFirstTime) R.string.label_setting_up_your_vehicles_and_pods else R.string.label_no_vehicles_available)
                        replaceResultFragment(getSearchListEmptyFragment(emptyMessage))
                    } else {
                        val startTime =
                            searchActionBuilder?.build()?.dateTimeFilter?.date ?: getRoundedNow()
                        val endTime = searchActionBuilder?.build()?.endDateTimeFilter?.date

                        listFragment = getListFragment(
                            startTime, endTime, this.podDistances,
                            vehicleIdAvailabilityMap.toMap(),
                            searchActionBuilder?.build()?.vehicleFeatureFilter,
                            searchActionBuilder?.build()?.vehicleTypeFilter, vehicleTypeList, vehicleBookings
                        )
                        replaceResultFragment(listFragment)
                    }
                }
                hideLoading()
            }
        }
    }

    /**
     * A selected location becomes the filter with its own name and coordinates. Otherwise the last
     * GPS fix is used with the selected name, and the result is null when there is no fix.
     */
    private fun getLocationFilter(): LocationFilter? {
        return when {
            binding?.viewSearchBar?.getSelectedLocation() != LocationItem.NULL -> LocationFilter(
                binding?.viewSearchBar?.getSelectedLocation()?.name,
                binding?.viewSearchBar?.getSelectedLocation()?.latitude,
                binding?.viewSearchBar?.getSelectedLocation()?.longitude
            )

            else -> {
                gpsServiceManager?.lastLocation?.run {
                    createLocationFilterByLocation(
                        binding?.viewSearchBar?.getSelectedLocation()?.name
                    )
                }
            }
        }
    }

    /**
     * Every search asks for bookings of any owner.
     */
    private fun getOwnerFilter(): OwnerFilter {
        return OwnerFilter(
            VehicleBookingOwner.All
        )
    }

    /**
     * Looks up whatever is in the result container through the activity's fragment manager.
     */
    private fun getResultFragment(): Fragment? {
        return activity?.supportFragmentManager?.findFragmentById(R.id.result_fragment_container)
    }

    private fun getSearchListEmptyFragment(message: String): SearchResultListEmptyFragment {
        return SearchResultListEmptyFragment.newInstance(message)
    }

    /**
     * Adds up the vehicle counts of all stored pods, counting a null pod or vehicle list as 0.
     */
    private fun getSearchResultCounts(): Int {
        var total = 0
        podDistances.forEach {
            total += it.pod?.vehicles?.size ?: 0
        }
        return total
    }

    /**
     * Returns the chosen start, or the rounded current time converted through the same
     * format-and-parse step as startDatePicker.
     */
    private fun getSearchStartTime(): ZonedDateTime {
        selectedStartTime?.let {
            return it
        }
        val date = getRoundedNow()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        val strDate: String = simpleDateFormat.format(date ?: Date())
        return ZonedDateTime.parse(strDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US))
    }

    /**
     * With no end chosen it returns the same rounded time as the default start, which
     * onStartEndTimeSelected treats as having no end.
     */
    private fun getSearchEndTime(): ZonedDateTime {
        selectedEndTime?.let {
            return it
        }
        val date = getRoundedNow()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        val strDate: String = simpleDateFormat.format(date ?: Date())
        return ZonedDateTime.parse(strDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US))
    }

    /**
     * Works only while the fragment is added. A new search clears the stored data, then the page's
     * pods and availability are added. vehicleBookings keeps only the latest page's bookings.
     */
    private fun getVehicleBookingServiceResult(
        searchResultFragment: SearchResultFragment?,
        response: VehicleBookingServiceResult
    ) {
        searchResultFragment?.run {
            if (isAdded) {
                if (isSettingTheVehicle) {
                    podDistances.clear()
                    vehicleIdAvailabilityMap.clear()
                }
                podDistances.addAll(response.podDistances ?: emptyList())
                vehicleIdAvailabilityMap.putAll(
                    VehicleIdAvailabilityMapStaticFactory.getVehicleIdAvailabilityMap(
                        response.vehicleBookings ?: emptyList()
                    )
                )
                vehicleBookings = response.vehicleBookings ?: arrayListOf()
                loadPodDistance(
                    response.podDistances ?: emptyList(),
                    vehicleIdAvailabilityMap.toMap(), vehicleTypeList, false
                )
                configFilteredResultsCountView()
                // Advances the builder's pagination, so the next loadMore asks for the following
                // page.
                searchActionBuilder?.nextPage()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Coming back with no vehicle types loaded starts the member and type chain again, which
        // ends in a new search.
        if (isNoResultAttachedToList()) {
            getMember()
        }

    }
    /**
     * Fetches the member, then the smart card info, each observed once. The van-filter flag is
     * consumed here first; then the alert is shown only when a replacement is available and the
     * card has no activation code.
     */
    private fun configAlertSmartCard() {
        memberViewModel.getCurrentMember()
        memberViewModel.currentMemberObserver.observeOnce { member ->
            smartCardViewModel.getSmartCardInfo().observeOnce { smartCardInfo ->
                if(isVanFilter){
                    isVanFilter = false
                    setVanFilter()
                }
                val isAvailable =
                    smartCardInfo?.replacementAvailability?.isAvailable ?: false
                val activationCode = smartCardInfo?.mySmartCard?.activationCode

                binding?.viewSearchBar?.getAlertSmartCard()?.apply {
                    if (isAvailable && activationCode.isNullOrBlank()) {
                        visibility = View.VISIBLE
                        text = context?.getString(R.string.alert_smart_card).toHtml()

                        // The tap opens SmartCardActivity for this member, passing true as its
                        // flag.
                        setOnClickListener {
                            SmartCardActivity.startActivity(
                                activity as Activity,
                                member.memberId,
                                true
                            )
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows the user-facing message of each smart-card error.
     */
    private fun errorHandle() {
        smartCardViewModel.errorMessage.observe(viewLifecycleOwner) {
            popMessage(it.userMessage)
        }
    }

    /**
     * Receives the onSearchScreenLoaded callback.
     */
    fun setSearchCallback(searchCallBack: SearchListener) {
        listener = searchCallBack
    }

    /**
     * MODE_NULL exists only before the first mode is set.
     */
    private enum class Mode {
        MODE_NULL, MODE_LIST, MODE_MAP
    }
}
