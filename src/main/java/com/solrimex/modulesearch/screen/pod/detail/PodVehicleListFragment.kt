/*
 * Shows the vehicles of one pod as rows with availability bars and, when allowed, starts the
 * booking flow for a tapped vehicle or time slot. After the view exists, the fragment loads the
 * current member, then the plan's vehicle types if needed, then the pod's vehicles, and only then
 * builds the adapter. The adapter's rows come from a booking query whose observer fills a shared
 * list and pushes it into the adapter. Clicks re-query the vehicle's bookings and, depending on
 * whether the requested period is free, taken by others or taken by the member, post an event to
 * open make-booking, current-booking or edit-booking screens.
 */
package com.solrimex.modulesearch.screen.pod.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.BookingTimeSlotAvailability
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleBookingOwner
import com.solrimex.layerentity.data.VehicleType
import com.solrimex.layerentity.filter.DateTimeFilter
import com.solrimex.layerentity.filter.OwnerFilter
import com.solrimex.layerentity.filter.PodIdFilter
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleIdFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartCurrentBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartMakeBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartEditBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartVehicleDetailActivityEvent
import com.solrimex.layerviewmodel.AbstractService
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.fav.FavoriteVehicleViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.segment.ISegmentHandler
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseFragment
import com.solrimex.modulesearch.databinding.FragmentPdVehicleListBinding
import com.solrimex.modulesearch.screen.search.result.list.VehicleInfoItem
import com.solrimex.modulesearch.screen.search.result.util.DurationAvailability
import com.solrimex.modulesearch.screen.search.result.util.VehicleIdAvailabilityMapStaticFactory
import com.solrimex.modulesearch.utils.getVehicleUnavailableAlertDialog
import com.solrimex.uiavailabilitybar.bar.SpacesItemDecoration
import com.solrimex.uiavailabilitybar.bar.item.MiniAvailabilityBarItemTimeSlot
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.utildatetime.DateTimeFormatter
import com.solrimex.utildatetime.DateTimeRounder
import com.solrimex.utildatetime.Duration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeMap

/**
 * Search time, filters and pod are stored as plain fields by newInstance, and onViewCreated
 * supplies defaults for any that are still null.
 */
class PodVehicleListFragment : SearchBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through the nullable
     * binding getter.
     */
    private var _binding: FragmentPdVehicleListBinding? = null
    private var pod: Pod? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Both times stay null when newInstance gets null; onViewCreated then fills them, with the end
     * two hours after the start.
     */
    private var bookingStartTime: Date? = null
    private var bookingEndTime: Date? = null
    private var vehicleFeatureFilter: VehicleFeatureFilter? = null
    private var vehicleTypeFilter: VehicleTypeFilter? = null
    /**
     * Passed unchanged to the booking query in vehicleInfoItems; setPodSpecialsOnlyFilter changes
     * it only for later queries.
     */
    private var podSpecialsOnly: Int = 0
    /**
     * Chooses between the real click listeners and no-op ones in onItemClickListener and
     * onNameLongClickListener.
     */
    private var vehicleClickable = DEFAULT_VEHICLE_CLICKABLE

    private var member: Member? = null
    private var vehicleTypeList: List<VehicleType>? = null
    /**
     * The fragment itself, not the view lifecycle owner, is used for the data observers, while
     * handleError observes on viewLifecycleOwner.
     */
    private var lifecycleOwner: LifecycleOwner = this

    private val favoriteVehicleViewModel by lazy {
        getViewModelFactory().create(FavoriteVehicleViewModel::class.java)
    }
    private val vehicleViewModel by lazy {
        getViewModelFactory().create(VehicleViewModel::class.java)
    }
    private val vehicleBookingViewModel by lazy {
        getViewModelFactory().create(VehicleBookingViewModel::class.java)
    }
    private val memberViewModel by lazy { getViewModelFactory().create(MemberViewModel::class.java) }
    private val vehicleTypeViewModel by lazy {
        getViewModelFactory().create(VehicleTypeViewModel::class.java)
    }
    val aclViewModel by lazy { getViewModelFactory().create(ACLViewModel::class.java) }


    private val binding
        get() = _binding

    /**
     * Forwards favourite toggles from a row to the view model together with the event bus.
     */
    private val onObjFavoriteVehicleChangeListener: VehicleInfoItem.OnFavoriteVehicleChangeListener =
        object : VehicleInfoItem.OnFavoriteVehicleChangeListener {
            override fun onFavoriteVehicleChanged(vehicle: Vehicle, fav: Boolean) {
                favoriteVehicleViewModel.change(vehicle, fav, eventBus)
            }
        }

    /**
     * Opens the vehicle detail screen, using Vehicle.NULL when the item or its vehicle is null;
     * activity!! throws if the fragment is detached.
     */
    val onObjItemClickListener: VehicleInfoItem.OnItemClickListener = object : VehicleInfoItem.OnItemClickListener {
        override fun onItemClick(item: VehicleInfoItem?) {
            eventPoster.postEvent(StartVehicleDetailActivityEvent(activity!!, item?.vehicle ?: Vehicle.NULL))
        }
    }

    /**
     * Same behaviour as onObjItemClickListener; handed to the adapter through
     * onNameLongClickListener only when vehicles are clickable.
     */
    private val nameLongClickListener = object : VehicleInfoItem.OnItemClickListener {
        override fun onItemClick(item: VehicleInfoItem?) {
            eventPoster.postEvent(StartVehicleDetailActivityEvent(activity!!, item?.vehicle ?: Vehicle.NULL))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, as the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPdVehicleListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.vehicle_list)

        // Fills a start time only when newInstance got none, rounding the current time with
        // DateTimeRounder.
        if (null == bookingStartTime) {
            bookingStartTime = DateTimeRounder.roundByHalfHour(Date())
        }

        // Default period is two hours: a 10:30 start gives a 12:30 end; a start given without an
        // end gets the same two hours.
        if (null == bookingEndTime) {
            val calendar = Calendar.getInstance()
            calendar.time = bookingStartTime ?: Date()
            calendar.add(Calendar.HOUR_OF_DAY, 2)
            bookingEndTime = calendar.time
        }

        // Pod.NULL keeps later pod?.id and pod?.vehicles accesses working when no pod was passed
        // in.
        if (null == pod) {
            pod = Pod.NULL
        }

        // Starts the member, vehicle type, vehicles, adapter chain; the list appears only after
        // each step has delivered.
        getMember()

        handleError()

        // Reports that the pod vehicle screen was shown, using the PARAM_POD_VEHICLES key.
        val handler: ISegmentHandler = SegmentEventHandler()
        handler.sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_POD_VEHICLES.key)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not held; binding returns null until the
        // next onCreateView.
        _binding = null
    }

    private fun handleError() {
        // Shows the user message of each booking error; tied to the view lifecycle so it stops
        // when the view goes away.
        vehicleBookingViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            popMessage(errorMessage.userMessage)
        }
    }

    /**
     * The isAdded check avoids resources and context access once the fragment has left its
     * activity.
     */
    private fun config() {
        if (isAdded) {
            val onClickListener = onItemClickListener
            // One click listener object serves both row clicks and mini bar slot clicks, so it is
            // passed in two positions; vehicleInfoItems starts a new booking query each time the
            // adapter is built.
            recyclerView?.adapter = PodVehicleListAdapter(
                vehicleInfoItems,
                onClickListener, onNameLongClickListener, onObjFavoriteVehicleChangeListener, onClickListener
            )
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.setHasFixedSize(true)
            recyclerView?.addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelOffset(R.dimen.size_div)))
        }
    }

    /**
     * Maps a booking's slot state to the colour category the availability bar draws.
     */
    private fun getAvailability(vehicleBooking: VehicleBooking): Availability {
        // A booking without start or end counts as taken by others rather than free.
        if (null == vehicleBooking.startTime || null == vehicleBooking.endTime) {
            return Availability.OCCUPIED_BY_OTHERS
        }

        // A null state becomes -1; any state not listed below, including one fromId does not
        // match, shows as available.
        return when (BookingTimeSlotAvailability.fromId(vehicleBooking.state ?: -1)) {
            BookingTimeSlotAvailability.Booked,
            BookingTimeSlotAvailability.Error,
            BookingTimeSlotAvailability.CacheExpired -> {
                Availability.OCCUPIED_BY_OTHERS
            }
            BookingTimeSlotAvailability.BookedByYou -> {
                Availability.OCCUPIED_BY_ME
            }
            BookingTimeSlotAvailability.BookedByAccount -> {
                Availability.OCCUPIED_BY_GROUP
            }
            else -> {
                Availability.AVAILABLE
            }
        }
    }

    /**
     * Each read starts a booking query for the pod at the search start time and returns a list
     * that the observer fills as results arrive; the observer hands that same list to the adapter
     * with setItems and hides the activity's progress indicator.
     */
    private val vehicleInfoItems: List<VehicleInfoItem>
        get() {
            val result = mutableListOf<VehicleInfoItem>()
            val fragment = this
            // All owners are included so the bar also shows slots booked by others and by the
            // member's account.
            val ownerFilter = OwnerFilter(VehicleBookingOwner.All)
            val dateTimeFilter = DateTimeFilter(bookingStartTime, DateTimeFormatter.getInstance())
            val podIdFilter = PodIdFilter(pod?.id)
            vehicleBookingViewModel.getAll(
                ownerFilter, dateTimeFilter, podIdFilter, vehicleFeatureFilter, vehicleTypeFilter, podSpecialsOnly
            ).observe(
                lifecycleOwner
            ) { vehicleBookingResult ->
                vehicleBookingResult?.let {
                    // Only the first pod distance entry is used, and its vehicles, not those set
                    // by loadPodDetail, become the rows.
                    val podDistances = it.podDistances
                    podDistances?.let {
                        val startTime = fragment.bookingStartTime ?: Date()
                        if (podDistances.isNotEmpty()) {
                            podDistances[0].pod?.let {
                                it.vehicles?.forEach { vehicle ->
                                    val availabilityMap = TreeMap<Duration, Availability>()
                                    vehicleBookingResult.vehicleBookings?.forEach {
                                        if (vehicle.id == it.vehicleId) {
                                            // Times are parsed as ISO-like strings with a numeric
                                            // offset such as +0100; a missing time becomes the
                                            // current time, and a malformed one throws
                                            // ParseException.
                                            val start = it.startTime?.let {
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd'T'HH:mm:ssZ",
                                                    Locale.US
                                                ).parse(it)
                                            } ?: Date()
                                            val end = it.endTime?.let {
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd'T'HH:mm:ssZ",
                                                    Locale.US
                                                ).parse(it)
                                            } ?: Date()
                                            availabilityMap.put(Duration(start, end), getAvailability(it))
                                        }
                                    }

                                    // A vehicle whose type is not in vehicleTypeList stays
                                    // available; the last matching type decides, and a null flag
                                    // counts as not available.
                                    var availableForCurrentPlan = true
                                    vehicleTypeList?.forEach {
                                        if (it.id == vehicle.typeId) {
                                            availableForCurrentPlan = it.isAvailableOnThisPlan ?: false
                                        }
                                    }
                                    result.add(
                                        VehicleInfoItem(
                                            vehicle,
                                            startTime,
                                            favoriteVehicleViewModel.isFavorite(vehicle.id),
                                            availabilityMap,
                                            availableForCurrentPlan,
                                            podDistances[0].pod
                                        )
                                    )
                                }
                            }
                        }
                        (recyclerView?.adapter as? PodVehicleListAdapter)?.setItems(result)

                        (activity as? PodDetailActivity)?.showProgress(false)
                    }
                }
            }
            return result
        }

    /**
     * Built anew on each read; when vehicles are not clickable a no-op listener is returned so the
     * adapter needs no null checks.
     */
    private val onItemClickListener: OnVehicleItemClickListener
        get() = if (vehicleClickable) object : OnVehicleItemClickListener() {
            override fun onItemClick(
                view: View,
                vehicleInfoItem: VehicleInfoItem,
                miniBarItem: MiniAvailabilityBarItemTimeSlot
            ) {
                BaseFragment.logger.debug("onItemClick$vehicleInfoItem")
                // Booking needs the manage-bookings ACL in the locally stored list; without it
                // only a message is shown.
                if (!aclViewModel.getACLLocalList().contains(ACL.ACL_MANAGE_BOOKINGS.value)) {
                    popMessage(getString(R.string.lbl_booking_dont_have_access))
                } else {
                    // A slot tap passes the slot date as both start and end, which makes
                    // makeANewBooking use the Duration(start, 1) form.
                    makeANewBooking(vehicleInfoItem, miniBarItem.date, miniBarItem.date)
                }
            }

            override fun onItemClick(item: VehicleInfoItem?) {
                if (!aclViewModel.getACLLocalList().contains(ACL.ACL_MANAGE_BOOKINGS.value)) {
                    popMessage(getString(R.string.lbl_booking_dont_have_access))
                } else {
                    // A row tap uses the fragment's whole search period, for example 10:30 to
                    // 12:30.
                    makeANewBooking(item, bookingStartTime, bookingEndTime)
                }
            }

            // Shows progress, loads this vehicle's bookings from the rounded current time, then
            // decides which screen to open; each call registers a new observer.
            private fun makeANewBooking(
                item: VehicleInfoItem?,
                bookingStartTime: Date?,
                bookingEndTime: Date?,
            ) {
                binding?.progressBar?.visibility = View.VISIBLE
                // Only the date and vehicle id filters are set; the owner, pod, feature and type
                // filters are passed as null.
                val vehicleBookingResultLiveData = vehicleBookingViewModel.getAll(
                    null,
                    DateTimeFilter(DateTimeRounder.roundByHalfHour(Date()), DateTimeFormatter.getInstance()),
                    null,
                    null,
                    null,
                    VehicleIdFilter(item?.vehicle?.id),
                    null,
                    null
                )

                vehicleBookingResultLiveData.observe(lifecycleOwner, { result ->
                    AbstractService.logger.debug("getAll")
                    binding?.progressBar?.visibility = View.GONE
                    // Builds the same vehicle-to-availability lookup the search results use, then
                    // takes this vehicle's map, with -1 when the id is missing.
                    val vehicleBookings = result.vehicleBookings
                    val vehicleIdAvailabilityMap = VehicleIdAvailabilityMapStaticFactory
                        .getVehicleIdAvailabilityMap(vehicleBookings ?: emptyList())
                    val availabilityMap =
                        VehicleIdAvailabilityMapStaticFactory.getAvailabilityMapFrom(
                            vehicleIdAvailabilityMap, item?.vehicle?.id ?: -1
                        )
                    // Uses the start and end pair when they differ and the end is set; otherwise
                    // falls back to Duration(start, 1).
                    val duration =
                        if (null != bookingEndTime && bookingEndTime != bookingStartTime) {
                            Duration(bookingStartTime, bookingEndTime)
                        } else {
                            Duration(bookingStartTime, 1)
                        }
                    // A free period goes straight to the make-booking screen with the vehicle,
                    // period, availability and plan flag.
                    val isDurationAvailable = DurationAvailability.isAvailable(availabilityMap, duration)
                    if (isDurationAvailable) {
                        eventPoster.postEvent(
                            StartMakeBookingActivityEvent(
                                activity!!,
                                item?.vehicle?.id ?: -1,
                                item?.vehicle?.name ?: "",
                                duration,
                                availabilityMap,
                                item?.isAvailableForCurrentPlan ?: false,
                                item?.pod
                            )
                        )
                    } else {
                        // Keeps this vehicle's bookings whose interval passes isInDuration for the
                        // requested start, with a missing start treated as now.
                        val bookingList = vehicleBookings?.filter {
                            if (item?.vehicle?.id == it.vehicleId) {
                                val start = it.startTime?.let {
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ssZ",
                                        Locale.US
                                    ).parse(it)
                                } ?: Date()
                                val end = it.endTime?.let {
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ssZ",
                                        Locale.US
                                    ).parse(it)
                                } ?: Date()
                                Duration(start, end).isInDuration(bookingStartTime ?: Date())
                            } else {
                                false
                            }
                        }
                        // Only the first matching booking decides: taken by others shows a
                        // message, taken by the member opens that booking, anything else asks
                        // before booking anyway.
                        if (bookingList != null && bookingList.isNotEmpty()
                            && DurationAvailability.isOccupiedByOther(bookingList[0].state)
                        ) {
                            popMessage(getString(R.string.test_vehicle_booked_out_these_time_slots))
                        } else if (bookingList != null && bookingList.isNotEmpty() && DurationAvailability.isOccupiedByMe(
                                bookingList[0].state
                            )
                        ) {
                            // The booking's own times are parsed again so they can be checked
                            // against the current moment.
                            val durationObj = Duration()
                            val start = bookingList[0].startTime?.let {
                                SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ssZ",
                                    Locale.US
                                ).parse(it)
                            } ?: Date()
                            val end = bookingList[0].endTime?.let {
                                SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ssZ",
                                    Locale.US
                                ).parse(it)
                            } ?: Date()
                            // The first element of the returned pair marks a booking running now;
                            // the second element is compared with 3 below.
                            val currentBooking = durationObj.isTimeBetweenTwoTime(
                                start, end,
                                Date()
                            )
                            // A running booking opens the current-booking screen; otherwise the
                            // edit screen opens only when the second element is not 3, and for 3
                            // nothing is posted.
                            if (currentBooking.first) {
                                postEvent(StartCurrentBookingActivityEvent(requireActivity(), bookingList[0], false))
                            } else if (currentBooking.second != 3) {
                                postEvent(StartEditBookingActivityEvent(requireActivity(), bookingList[0]))
                            }
                        } else {
                            // The dialog's positive button still posts the make-booking event with
                            // the same period and availability map.
                            getVehicleUnavailableAlertDialog(requireContext(), { _, _ ->
                                eventPoster.postEvent(
                                    StartMakeBookingActivityEvent(
                                        activity!!, item?.vehicle?.id ?: -1,
                                        item?.vehicle?.name ?: "", duration, availabilityMap,
                                        item?.isAvailableForCurrentPlan ?: false, item?.pod
                                    )
                                )
                            }, null).show()
                        }
                    }
                })
            }
        } else {
            // Returned when vehicleClickable is false, so taps on rows and slots do nothing.
            DummyOnVehicleItemClickListener()
        }

    /**
     * Name long clicks open the vehicle detail only when vehicles are clickable; otherwise the
     * shared dummy listener is used.
     */
    private val onNameLongClickListener: VehicleInfoItem.OnItemClickListener
        get() = if (vehicleClickable) nameLongClickListener else VehicleInfoItem.DUMMY_LISTENER

    /**
     * Must be called before the list query runs to affect the rows; newInstance sets the same
     * field.
     */
    fun setPodSpecialsOnlyFilter(podSpecialsOnly: Int) {
        this.podSpecialsOnly = podSpecialsOnly
    }

    /**
     * Requests the current member and continues the loading chain from the observeOnce callback
     * with whatever member arrives.
     */
    private fun getMember() {
        memberViewModel.getCurrentMember()
        memberViewModel.currentMemberObserver.observeOnce { member ->
            this.member = member
            getVehicleTypeListAndContinue()
        }
    }

    /**
     * Without a member the vehicle types are skipped and rows fall back to availableForCurrentPlan
     * being true.
     */
    private fun getVehicleTypeListAndContinue() {
        if (null == member) {
            loadPodDetail()
        } else {
            var planId = member?.planId
            // Skips the type request when types are already loaded or the plan id is -1; a null
            // plan id still triggers the request.
            if (null != vehicleTypeList && vehicleTypeList!!.isNotEmpty() ||
                null != planId && planId == -1
            ) {
                loadPodDetail()
            } else {
                // If the observed list is null, loadPodDetail is not called from here and the list
                // is never built.
                vehicleTypeViewModel.getAll(planId)
                vehicleTypeViewModel.vehicleTypes.observeOnce { vehicleTypeList ->
                    if (null != vehicleTypeList) {
                        this.vehicleTypeList = vehicleTypeList.filterNotNull()
                        loadPodDetail()
                    }
                }
            }
        }
    }

    /**
     * Every emission of the vehicle query replaces the pod's vehicles and rebuilds the adapter
     * through config.
     */
    private fun loadPodDetail() {
        vehicleViewModel.getVehicleByFilters(
            PodIdFilter(pod?.id), vehicleTypeFilter, vehicleFeatureFilter
        )
            .observe(lifecycleOwner) { vehicles ->
                pod?.vehicles = vehicles?.toMutableList()
                config()
            }
    }

    /**
     * Joins the row and mini bar click interfaces so one object can be given to the adapter for
     * both.
     */
    private abstract class OnVehicleItemClickListener : VehicleInfoItem.OnItemClickListener,
        VehicleInfoItem.OnVehicleMiniAvailabilityBarItemClickListener {
        abstract override fun onItemClick(item: VehicleInfoItem?)

        abstract override fun onItemClick(
            view: View,
            vehicleInfoItem: VehicleInfoItem,
            miniBarItem: MiniAvailabilityBarItemTimeSlot
        )
    }

    /**
     * No-op implementation used for non-clickable lists.
     */
    private class DummyOnVehicleItemClickListener : OnVehicleItemClickListener() {
        override fun onItemClick(item: VehicleInfoItem?) {}
        override fun onItemClick(
            view: View,
            vehicleInfoItem: VehicleInfoItem,
            miniBarItem: MiniAvailabilityBarItemTimeSlot
        ) {
        }
    }

    /**
     * EXTRA_VEHICLE_CLICKABLE names the clickable flag as a string key; DEFAULT_VEHICLE_CLICKABLE
     * is the value used when newInstance is not called.
     */
    companion object {

        const val EXTRA_VEHICLE_CLICKABLE = "vehicleClickable"
        const val DEFAULT_VEHICLE_CLICKABLE = false

        /**
         * Copies all inputs straight into fields without an arguments bundle; null times are left
         * null so onViewCreated supplies defaults.
         */
        fun newInstance(
            pod: Pod,
            vehicleClickable: Boolean,
            bookingStartTime: Date?,
            bookingEndTime: Date?,
            vehicleFeatureFilter: VehicleFeatureFilter?,
            vehicleTypeFilter: VehicleTypeFilter?,
            podSpecialsOnly: Int
        ): PodVehicleListFragment {
            val fragment = PodVehicleListFragment()
            fragment.pod = pod
            fragment.vehicleClickable = vehicleClickable
            bookingStartTime?.let { fragment.bookingStartTime = it }
            bookingEndTime?.let { fragment.bookingEndTime = it }
            fragment.vehicleFeatureFilter = vehicleFeatureFilter
            fragment.vehicleTypeFilter = vehicleTypeFilter
            fragment.podSpecialsOnly = podSpecialsOnly
            return fragment
        }
    }
}
