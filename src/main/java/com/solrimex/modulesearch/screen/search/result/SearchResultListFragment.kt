/*
 * Shows search results as a list in which each pod is followed by its vehicles, built from a
 * search window, filters, availability map, vehicle type list and bookings that the factory stores
 * in fields before the view exists. onCreate builds the adapter and its click listeners, which
 * post navigation events. onViewCreated turns the stored fields into rows and wires load-more and
 * swipe-refresh to events, and addMore appends each later batch. Every non-empty batch also sends
 * a product-list analytics event. Tapping a vehicle row or one of its availability slots goes
 * through the inner listener, which checks booking permission and then starts a booking, opens the
 * user's own booking for that time, or warns that the vehicle is unavailable.
 */
package com.solrimex.modulesearch.screen.search.result

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.PodDistance
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleType
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartCurrentBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartMakeBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartEditBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartPodDetailActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartVehicleDetailActivityEvent
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.fav.FavoriteVehicleViewModel
import com.solrimex.modulebase.segment.ISegmentHandler
import com.solrimex.modulebase.segment.SegmentAnalyticsKeys
import com.solrimex.modulebase.segment.SegmentAnalyticsParamKeys
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseFragment
import com.solrimex.modulesearch.databinding.FragmentSearchResultListBinding
import com.solrimex.modulesearch.screen.search.result.event.SearchResultLoadMoreEvent
import com.solrimex.modulesearch.screen.search.result.event.SearchResultRefreshEvent
import com.solrimex.modulesearch.screen.search.result.list.ISearchResultListItem
import com.solrimex.modulesearch.screen.search.result.list.PodInfoItem
import com.solrimex.modulesearch.screen.search.result.list.SearchResultListAdapter
import com.solrimex.modulesearch.screen.search.result.list.VehicleInfoItem
import com.solrimex.modulesearch.screen.search.result.util.DurationAvailability
import com.solrimex.modulesearch.screen.search.result.util.VehicleIdAvailabilityMapStaticFactory
import com.solrimex.modulesearch.utils.getVehicleUnavailableAlertDialog
import com.solrimex.uiavailabilitybar.bar.SpacesItemDecoration
import com.solrimex.uiavailabilitybar.bar.item.MiniAvailabilityBarItemTimeSlot
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.utildatetime.Duration
import com.solrimex.utildatetime.ISO8601DateTimeFormatter
import com.segment.analytics.Properties
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap

/**
 * Holds only fields set through newInstance or addMore; the argument Bundle carries nothing, so
 * all search data lives on this instance.
 */
class SearchResultListFragment : SearchBaseFragment() {
    private var binding: FragmentSearchResultListBinding? = null
    /**
     * Pods of the most recent batch only, since addMore replaces rather than extends this list.
     */
    private var podDistances: List<PodDistance> = ArrayList()
    private var listAdapter: SearchResultListAdapter? = null
    private var vehicleFeatureFilter: VehicleFeatureFilter? = null
    private var vehicleTypeFilter: VehicleTypeFilter? = null
    /**
     * Keyed by vehicle id; each value maps time spans to availability and is looked up again when
     * a booking is started, so it also reflects only the latest batch.
     */
    private var vehicleIdMap: Map<Int, TreeMap<Duration, Availability>> = HashMap()
    private var startTime: Date? = null
    private var endTime: Date? = null
    private var vehicleBookings: List<VehicleBooking> = ArrayList()
    private var vehicleTypeList: List<VehicleType>? = null

    /**
     * Created on first use through the factory; getItems reads favourites from it for every
     * vehicle row.
     */
    val favoriteVehicleViewModel: FavoriteVehicleViewModel by lazy { viewModelFactory.create(FavoriteVehicleViewModel::class.java) }
    val aclViewModel: ACLViewModel by lazy { viewModelFactory.create(ACLViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchResultListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The adapter exists from onCreate on, so it is registered for every started period and
        // unregistered in onStop before the superclass stops; the cast fails if eventBus is not a
        // greenrobot EventBus.
        listAdapter?.register(eventBus as EventBus)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val segmentEventHandler : ISegmentHandler = SegmentEventHandler()
        // Sent in onCreate, so it fires again whenever the fragment itself is recreated.
        segmentEventHandler.sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_SEARCH_BOOK_LIST.key)
        // One listener object serves both the whole-row tap and the mini availability-bar slot tap
        // and is passed twice below.
        val vehicleInfoItemClickListener = OnVehicleInfoItemClickListener(this)
        listAdapter = SearchResultListAdapter(
            eventPoster, object : VehicleInfoItem.OnItemClickListener {
                override fun onItemClick(item: VehicleInfoItem?) {
                    // A missing item still opens the detail screen, with Vehicle.NULL in place of
                    // a vehicle.
                    eventPoster.postEvent(
                        StartVehicleDetailActivityEvent(
                            activity!!,
                            item?.vehicle ?: Vehicle.NULL
                        )
                    )
                }
            }, object : PodInfoItem.OnItemClickListener {
                override fun onItemClick(item: PodInfoItem) {
                    val pod = item?.podDistance?.pod
                    // The pod screen receives the current window, filters and bookings; a missing
                    // distance is sent as -1 metres.
                    eventPoster.postEvent(
                        StartPodDetailActivityEvent(
                            activity!!,
                            pod?.id,
                            true,
                            item?.podDistance?.metres ?: -1,
                            startTime,
                            endTime,
                            vehicleFeatureFilter,
                            vehicleTypeFilter,
                            isFromMap = false,
                            vehicleBooking = vehicleBookings
                        )
                    )
                }
            }, object : PodInfoItem.OnPodSurchargeClickListener {
                override fun onItemClick(item: PodInfoItem) {
                    val pod = item?.podDistance?.pod
                    val charge = pod?.locationChargeTextLink
                    // Opens the surcharge link only when it has text, so a pod without a link
                    // ignores the tap.
                    if (!charge.isNullOrBlank()) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(pod?.locationChargeTextLink)
                        startActivity(intent)
                    }
                }
            }, object : VehicleInfoItem.OnFavoriteVehicleChangeListener {
                // Toggling is left to the view model, which is handed the event bus.
                override fun onFavoriteVehicleChanged(vehicle: Vehicle, fav: Boolean) {
                    (favoriteVehicleViewModel)
                        .change(vehicle, fav, eventBus)
                }

            },
            vehicleInfoItemClickListener,
            vehicleInfoItemClickListener,
            vehicleTypeList,
            logger
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds rows from the fields set before the view existed. A missing type list is passed
        // as empty, so every vehicle counts as available on the plan. A recreated view keeps the
        // rows the adapter already holds (every page added), so they are not added again.
        val items = getItems(podDistances, vehicleIdMap, vehicleTypeList ?: emptyList())
        if (listAdapter?.itemCount == 0) listAdapter?.addAll(items)
        binding?.rvSearchList?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = listAdapter
            // Spacing between rows comes from a dimension resource, so it scales with screen
            // density.
            val divider = this.resources.getDimensionPixelOffset(R.dimen.size_div)
            addItemDecoration(SpacesItemDecoration(divider))
        }
        binding?.rootSearchLayout?.setSwipeRefreshLayout(binding?.swipeRefresh)
        binding?.rootSearchLayout?.setRecyclerView(binding?.rvSearchList)
        // Loading more only posts an event; the rows arrive later through addMore.
        binding?.rootSearchLayout?.setOnLoadMore {
            eventPoster.postEvent(SearchResultLoadMoreEvent())
        }
        binding?.rootSearchLayout?.setOnSwipeRefreshLayout{
            // Rows are cleared before the refresh event, so the next batch from addMore fills an
            // empty list instead of being appended to old rows.
            listAdapter?.clearAllItems()
            eventPoster.postEvent(SearchResultRefreshEvent())
        }
        initObserver()
        // Analytics are skipped when the stored data produces no rows.
        if (items.isNotEmpty()) setSegmentEvent(items)
    }

    private fun initObserver() {
        // Any non-null emission clears the list, whatever its value.
        searchVehicleViewModel.clearAdapter.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                listAdapter?.clearAllItems()
            }
        })

    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors the registration in onStart.
        listAdapter?.unregister(eventBus as EventBus)
        super.onStop()
    }

    /**
     * Stores the batch in the fields first, so a fragment without an adapter yet still builds
     * these rows in onViewCreated.
     */
    fun addMore(
        distances: List<PodDistance>,
        map: Map<Int, TreeMap<Duration, Availability>>,
        vehicleTypeList: List<VehicleType>
    ) {
        setPodDistances(distances)
        setVehicleIdMap(map)
        setVehicleTypeList(vehicleTypeList)
        if (listAdapter != null) {
            val items = getItems(distances, map, vehicleTypeList)

            listAdapter?.addAll(items)
            // Ends the spinner started by pull-to-refresh once the new rows are in.
            binding?.swipeRefresh?.isRefreshing = false

            if (items.isNotEmpty()) setSegmentEvent(items)
        }
    }

    /**
     * Flattens pods into rows: a pod with vehicles gives one PodInfoItem and then one
     * VehicleInfoItem per vehicle, in list order, while a pod whose vehicle list is null or empty
     * gives no rows. For example, pod A with two vehicles and pod B with none produce three rows:
     * A, A's first vehicle, A's second vehicle.
     */
    private fun getItems(
        podDistances: List<PodDistance>,
        vehicleIdMap: Map<Int, TreeMap<Duration, Availability>>,
        vehicleTypeList: List<VehicleType>?
    ): List<ISearchResultListItem> {
        val ret = mutableListOf<ISearchResultListItem>()
        for (podDist in podDistances) {
            if (podDist.pod?.vehicles != null && podDist.pod?.vehicles?.isNotEmpty() == true) {
                ret.add(PodInfoItem(podDist, true))
                val vList = podDist.pod?.vehicles ?: emptyList()
                for (vehicle in vList) {
                    val isFav = favoriteVehicleViewModel.isFavorite(vehicle.id)
                    // the last matching vehicle type decides; unknown types count as available
                    var isAvailableOnThisPlan = true
                    vehicleTypeList?.forEach {
                        // A matching type whose flag is null marks the vehicle unavailable on the
                        // plan.
                        if (it?.id == vehicle.typeId) {
                            isAvailableOnThisPlan = it?.isAvailableOnThisPlan ?: false
                        }
                    }

                    // Only vehicles with an availability entry get a row carrying that map; the
                    // others use the shorter constructor. Both kinds are stamped with the
                    // fragment's start time, not a per-batch time.
                    if (vehicleIdMap.containsKey(vehicle.id)) {
                        val vehicleInfoItem = VehicleInfoItem(
                            vehicle,
                            startTime,
                            vehicleIdMap[vehicle.id],
                            isFav,
                            false,
                            isAvailableOnThisPlan,
                            podDist.pod
                        )
                        ret.add(vehicleInfoItem)
                    } else {
                        val vehicleInfoItem = VehicleInfoItem(
                            vehicle,
                            startTime,
                            isFav,
                            isAvailableOnThisPlan,
                            podDist.pod
                        )
                        ret.add(vehicleInfoItem)
                    }
                }
            }
        }
        return ret
    }

    private fun setSegmentEvent(items:List<ISearchResultListItem>){
        // Stays 0.0 unless both ends of the window are known, and at 0.0 no quantity is sent.
        var duration = 0.0
        val segmentEventHandler = SegmentEventHandler()
        segmentEventHandler.sendTrackEvent(requireContext()
            ,SegmentAnalyticsKeys.EVENT_PRODUCT_LIST_VIEWED.key, Properties().also {
            val formatter = ISO8601DateTimeFormatter.getInstance()
            // Times are formatted in the device's default zone.
            formatter.timeZone = java.util.TimeZone.getDefault()
                if (endTime != null){
                    val endAt = formatter.format(endTime ?: Date())
                    // Splits the formatted text after its 22nd character and inserts a colon
                    // there, so this depends on the formatter keeping that length.
                    it.put(SegmentAnalyticsParamKeys.PARAM_BOOKING_END_AT.key, endAt.substring(0, 22) + ":" + endAt.substring(22))
                }
             if (startTime != null) {
                 val startAt = formatter.format(startTime ?: Date())
                 it.put(SegmentAnalyticsParamKeys.PARAM_BOOKING_START_AT.key, startAt.substring(0, 22) + ":" + startAt.substring(22))
                 // Fixed to English, so the day name is the same whatever the device locale.
                 val sdf = SimpleDateFormat("EEE", Locale.ENGLISH)
                 val timeDayStart = sdf.format(startTime ?: Date())
                 it.put(SegmentAnalyticsParamKeys.PARAM_BOOKING_START_DAY.key, timeDayStart)
             }
            duration = if (startTime != null && endTime!=null) Duration(startTime, endTime).durationInHour else duration
            // Pod rows map to null and are dropped, so only vehicles become products.
            it.putProducts(*items.mapNotNull { item -> addProductsSegment(item, duration) }.toTypedArray())
        })
    }

    /**
     * Prices each vehicle per half hour: half the type's hourly rate, or 0.0 when the type or its
     * rate is missing. Quantity counts half hours, so a 1.5-hour window gives 1.5 / 0.5 = 3.0.
     */
    private fun addProductsSegment(item:ISearchResultListItem,duration:Double):Properties.Product?{
        return if (item is VehicleInfoItem){
            val itemProduct = Properties.Product(
                "",
                "",
                item.vehicle.type?.hourRate?.div(2)?.toDouble() ?: 0.0
            ).also {
                it.put(SegmentAnalyticsParamKeys.PARAM_PRODUCT_ID.key,item.vehicle.id.toString())
                it.put(SegmentAnalyticsParamKeys.PARAM_NAME.key,item.vehicle.name)
                if (duration > 0.0) it.put(SegmentAnalyticsParamKeys.PARAM_QUANTITY.key,(duration /0.5))
                it.put(SegmentAnalyticsParamKeys.PARAM_CATEGORY.key,item.vehicle.type?.name)
            }
            itemProduct
        }else null
    }

    /**
     * Properties
     */
    private fun setPodDistances(podDistances: List<PodDistance>) {
        // Copies the list, so later changes to the caller's list do not alter the stored pods.
        this.podDistances = ArrayList(podDistances)
    }

    private fun setVehicleBookingList(vehicleBookings: List<VehicleBooking>) {
        this.vehicleBookings = vehicleBookings
    }

    private fun setStartTime(startTime: Date?) {
        this.startTime = startTime
    }

    private fun setEndTime(endTime: Date?) {
        this.endTime = endTime
    }

    private fun setVehicleFeatureFilter(vehicleFeatureFilter: VehicleFeatureFilter?) {
        this.vehicleFeatureFilter = vehicleFeatureFilter
    }

    private fun setVehicleTypeFilter(vehicleTypeFilter: VehicleTypeFilter?) {
        this.vehicleTypeFilter = vehicleTypeFilter
    }

    private fun setVehicleIdMap(vehicleIdMap: Map<Int, TreeMap<Duration, Availability>>?) {
        // A null map is stored as an empty copy, which gives every vehicle the shorter row
        // constructor in getItems.
        this.vehicleIdMap = HashMap(vehicleIdMap ?: emptyMap())
    }

    private fun setVehicleTypeList(vehicleTypeList: List<VehicleType>?) {
        this.vehicleTypeList = vehicleTypeList
    }

    /**
     * Inner
     */
    inner class OnVehicleInfoItemClickListener(fragment: SearchResultListFragment) : VehicleInfoItem.OnItemClickListener,
        VehicleInfoItem.OnVehicleMiniAvailabilityBarItemClickListener {
        /**
         * Weak reference to the fragment passed in. Because the class is inner, it also reaches
         * the enclosing fragment directly for the ACL check, messages, bookings and postEvent.
         */
        private val weakFragment: WeakReference<SearchResultListFragment> = WeakReference(fragment)

        /**
         * A slot tap asks for a booking starting at the slot's date but keeps the search's end
         * time.
         */
        override fun onItemClick(view: View, vehicleInfoItem: VehicleInfoItem, miniBarItem: MiniAvailabilityBarItemTimeSlot) {
            // Without the manage-bookings right in the cached ACL list, only a message is shown
            // and nothing else runs.
            if(!aclViewModel.aclLocalList.contains(ACL.ACL_MANAGE_BOOKINGS.value)){
                popMessage(getString(R.string.lbl_booking_dont_have_access))
                return
            }
            val fragment = weakFragment.get() ?: return
            makeANewBooking(fragment,fragment.vehicleIdMap, vehicleInfoItem, miniBarItem.date, fragment.endTime)
        }

        /**
         * A row tap asks for a booking over the whole search window.
         */
        override fun onItemClick(item: VehicleInfoItem?) {
            if(!aclViewModel.aclLocalList.contains(ACL.ACL_MANAGE_BOOKINGS.value)){
                popMessage(getString(R.string.lbl_booking_dont_have_access))
                return
            }
            val fragment = weakFragment.get() ?: return
            makeANewBooking(fragment,fragment.vehicleIdMap, item, fragment.startTime, fragment.endTime)
        }

        /**
         * Either opens make-booking directly when the requested span is free, or looks for a
         * booking of this vehicle that covers the start and acts on the first match's state,
         * falling back to an unavailability dialog.
         */
        private fun makeANewBooking(
            fragment: SearchResultListFragment,

            vehicleIdMap: Map<Int, TreeMap<Duration, Availability>>,
            vehicleInfoItem: VehicleInfoItem?,
            startDate: Date?,
            endDate: Date?
        ) {
            if (vehicleInfoItem != null) {
                val availabilityMap = VehicleIdAvailabilityMapStaticFactory.getAvailabilityMapFrom(
                    vehicleIdMap,
                    vehicleInfoItem.vehicle.id
                )
                // A missing end, or one equal to the start, gives a single-point Duration from the
                // start alone.
                val duration = if (endDate != null && endDate != startDate) Duration(startDate, endDate) else Duration(startDate)
                if (!DurationAvailability.isAvailable(availabilityMap, duration)) {
                    // Keeps this vehicle's bookings whose span contains the requested start (or
                    // now when the start is null). Missing booking times become now, and the "Z"
                    // pattern letter reads offsets written like +hhmm.
                    val matchedBookings = vehicleBookings.filter { vehicleInfoItem.vehicle.id == it.vehicleId
                            && Duration(
                        it.startTime?.let { time -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(time) } ?: Date(),
                        it.endTime?.let { time -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(time) } ?: Date()
                    ).isInDuration(startDate ?: Date()) }

                    // Only the first match decides; if it belongs to someone else, a message is
                    // shown and nothing opens.
                    if (matchedBookings.isNotEmpty() && DurationAvailability.isOccupiedByOther(matchedBookings[0].state)) {
                        //my booking - conflict by other
                        popMessage(getString(R.string.test_vehicle_booked_out_these_time_slots))
                        return
                    } else if (matchedBookings.isNotEmpty() && DurationAvailability.isOccupiedByMe(matchedBookings[0].state)) {
                        // This local shadows the requested duration only for the time check; the
                        // dialog listener below still gets the requested span.
                        val duration = Duration()
                        val state = duration.isTimeBetweenTwoTime(
                            matchedBookings[0].startTime?.let { time -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(time) } ?: Date(),
                            matchedBookings[0].endTime?.let { time -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(time) } ?: Date(),
                            Date()
                        )
                        // If the helper's first value is true, the current-booking screen opens.
                        // If its second value is 3, nothing opens. In every other case the edit
                        // screen opens.
                        when {
                            state.first -> postEvent(
                                StartCurrentBookingActivityEvent(
                                    requireActivity(),
                                    matchedBookings[0],
                                    false
                                )
                            )
                            state.second == 3 -> {
                            }
                            else -> postEvent(
                                StartEditBookingActivityEvent(
                                    requireActivity(),
                                    matchedBookings[0]
                                )
                            )
                        }
                        return
                    }
                    // Reached when nothing matched or the first match is in neither state; the
                    // dialog's listener posts make-booking only while the activity still exists
                    // and is not finishing, because the dialog can be answered after the screen
                    // goes away.
                    fun listener(i: DialogInterface, j: Int) {
                        if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                            fragment.eventPoster.postEvent(
                                StartMakeBookingActivityEvent(
                                    fragment.activity!!,
                                    vehicleInfoItem.vehicle.id,
                                    vehicleInfoItem.vehicle.name ?: "",
                                    duration,
                                    availabilityMap,
                                    vehicleInfoItem.isAvailableForCurrentPlan,
                                    vehicleInfoItem.pod
                                )
                            )
                        }
                    }
                    getVehicleUnavailableAlertDialog(
                        fragment.requireContext(),
                        ::listener,
                        null
                    ).show()
                } else {
                    // Free span: the make-booking screen gets the same data as the dialog path,
                    // with no prompt.
                    fragment.eventPoster.postEvent(
                        StartMakeBookingActivityEvent(
                            fragment.activity!!,
                            vehicleInfoItem.vehicle.id,
                            vehicleInfoItem.vehicle.name ?: "",
                            duration,
                            availabilityMap,
                            vehicleInfoItem.isAvailableForCurrentPlan,
                            vehicleInfoItem.pod
                        )
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            startTime: Date?,
            endTime: Date?,
            podDistances: List<PodDistance>,
            vehicleIdMap: Map<Int, TreeMap<Duration, Availability>>?,
            vehicleFeatureFilter: VehicleFeatureFilter?,
            vehicleTypeFilter: VehicleTypeFilter?,
            vehicleTypeList: List<VehicleType>?,
            vehicleBookings: List<VehicleBooking>
        ): SearchResultListFragment {
            // Everything reaches the fragment through setters rather than arguments, so these
            // values exist only on this instance.
            val fragment = SearchResultListFragment()
            val args = Bundle()

            fragment.arguments = args
            fragment.setVehicleIdMap(vehicleIdMap)
            fragment.setPodDistances(podDistances)
            fragment.setStartTime(startTime)
            fragment.setEndTime(endTime)
            fragment.setVehicleFeatureFilter(vehicleFeatureFilter)
            fragment.setVehicleTypeFilter(vehicleTypeFilter)
            fragment.setVehicleTypeList(vehicleTypeList)
            fragment.setVehicleBookingList(vehicleBookings)
            return fragment
        }
    }

}
