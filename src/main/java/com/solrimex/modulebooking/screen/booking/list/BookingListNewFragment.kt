/*
 * Shows one tab of the booking list (upcoming, past or cancelled), picked by an integer position
 * passed in the arguments. onCreate reads the arguments and builds the adapter. onViewCreated
 * takes the shared FilterViewModel from the parent BookingListMainFragment, wires the layout and
 * starts the first load through MyBookingViewModel. Its LiveData observers append each page to the
 * adapter and switch the empty state. Row taps and action buttons are routed by view id; action
 * buttons first fetch the full VehicleBooking, then post events on the application's event bus.
 * The isRefresh flag is set before leaving for detail or cancel screens, and onResume reloads once
 * when it is set.
 */
package com.solrimex.modulebooking.screen.booking.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solrimex.layerentity.data.BookingListFilterData
import com.solrimex.layerentity.data.BookingOrigin
import com.solrimex.layerentity.data.MyBooking
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.account.user.ADriver
import com.solrimex.layereventbus.handler.event.IEventPoster
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartBookingDetailActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartCurrentBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.find.my.car.StartFindMyCarActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartCancelBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartEditBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartExtendBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.info.StartHaveAnIssueActivityEvent
import com.solrimex.layerviewmodel.booking.list.FilterViewModel
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.modulebase.IGogetApplication
import com.solrimex.modulebase.common.Injectable
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebase.util.animation.PopInAnimationConfigurator
import com.solrimex.modulebase.util.extensions.changeFont
import com.solrimex.modulebase.util.extensions.showSnackBar
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.FragmentBookingListNewBinding
import com.solrimex.modulebooking.screen.booking.detail.menu.booking.modify.ModifyBookingMenuAdapter
import com.solrimex.modulebooking.screen.booking.detail.menu.booking.modify.ModifyBookingMenuItem
import com.solrimex.modulebooking.screen.booking.list.adapter.BookingListAdapter
import com.solrimex.modulebooking.screen.booking.list.adapter.OnSingleClickListener
import com.solrimex.modulebooking.screen.trip.breakdown.TripCostBreakdownActivity
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import javax.inject.Inject

/**
 * Hosted as a child of BookingListMainFragment, which supplies the driver list, the filter view
 * model and the check for whether a filter is applied.
 */
class BookingListNewFragment : Fragment(), Injectable, IEventPoster {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreateView, so every access goes through a safe call.
     */
    internal var binding: FragmentBookingListNewBinding? = null
    /**
     * 0 is upcoming, 1 is past and 2 is cancelled; any other value is treated as upcoming by
     * searchType. It is also passed to the adapter as its view type.
     */
    var selectedFilter = 0
    private var bookingListAdapter: BookingListAdapter? = null
    /**
     * Set to true before opening the booking detail or cancel screens, so the list reloads once
     * when the user comes back.
     */
    internal var isRefresh = false
    /**
     * Views that PopInAnimationConfigurator animates when the empty state appears.
     */
    private val ANIMATED_VIEW_IDS = intArrayOf(
        R.id.img_right_side
    )
    /**
     * Built straight from the factory rather than through a ViewModelProvider. The first access
     * must come after injection fills viewModelFactory, or the lateinit property throws.
     */
    private val mBookingViewModel: MyBookingViewModel by lazy {
        viewModelFactory.create(MyBookingViewModel::class.java)
    }
    val vehicleBookingViewModel: VehicleBookingViewModel by lazy {
        viewModelFactory.create(VehicleBookingViewModel::class.java)
    }
    /**
     * The filter sent with every load request. It is replaced whenever the parent's filter
     * LiveData emits, and its selectedDrivers is seeded by setDriverData.
     */
    private var bookingListFilterData = BookingListFilterData()
    /**
     * Shared with the parent fragment, so a filter chosen there reaches this tab.
     */
    private var filterViewModel: FilterViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookingListNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argument = this.arguments
        // Defaults to an empty list, so the adapter gets a non-null ACL list even without
        // arguments.
        var allCapabilities: List<String> = ArrayList()
        if (argument != null) {
            selectedFilter = argument.getInt(
                BOOKING_FILTER_POSITION,
                0
            )
            allCapabilities = argument.getStringArrayList(
                ACL_LOCAL_LIST
            ) ?: emptyList()
        }
        bookingListAdapter =
            BookingListAdapter(
                this,
                singleClickListener = singleClickListener,
                viewType = selectedFilter,
                aclList = allCapabilities
            )
        // Starts the new adapter from an empty list before any page arrives.
        bookingListAdapter!!.clearAllItems()
        // Reports the screen for the current tab; a position other than 0, 1 or 2 sends no screen
        // event.
        when (selectedFilter) {
            0 -> SegmentEventHandler().sendScreenEvent(
                requireContext(),
                SegmentScreenParam.PARAM_BOOKINGS_UPCOMING.key
            )
            1 -> SegmentEventHandler().sendScreenEvent(
                requireContext(),
                SegmentScreenParam.PARAM_BOOKINGS_PAST.key
            )
            2 -> SegmentEventHandler().sendScreenEvent(
                requireContext(),
                SegmentScreenParam.PARAM_BOOKINGS_CANCELLED.key
            )
        }
    }

    /**
     * Selects only account owners and puts their public_id values into the filter. For example,
     * owner A with id "a" and non-owner B give A selected, B deselected and selectedDrivers ["a"].
     * An owner with a null public_id is marked selected but not added. The ADriver objects are
     * changed in place in the list passed in.
     */
    private fun setDriverData(mDriverList: ArrayList<ADriver>) {
        val arrayList = ArrayList<String>()
        for (driver in mDriverList) {
            driver?.isSelected = driver?.isAccountOwner == true
            if (driver?.isAccountOwner == true) {
                driver.public_id?.let { arrayList.add(it) }
            }
        }
        bookingListFilterData.selectedDrivers = arrayList.toList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress view stays until the first page arrives; the bookingList observer then
        // switches to the content view.
        binding?.rootBookingLayout?.showProgress()
        // Throws if the parent is not a BookingListMainFragment, so this fragment has to be added
        // as its child.
        val mainFragment: BookingListMainFragment = requireParentFragment() as BookingListMainFragment
        filterViewModel = mainFragment.filterViewModel
        initView()
        // initView sends the first load request; the observers registered next still get its
        // result, because the view lifecycle is not yet started.
        initObserver()
    }

    private fun initObserver() {
        filterViewModel?.let {
            // A new filter replaces the local one, empties the list and starts a fresh load from
            // the first page. Null emissions are ignored.
            it.filterLiveData.observe(
                viewLifecycleOwner,
                Observer {
                    if (it != null) {
                        bookingListFilterData = it
                        bookingListAdapter?.clearAllItems()
                        mBookingViewModel.onRefreshBookingList(
                            searchType,
                            it
                        )
                    }
                }
            )
        }
        // addAll appends each page, which is why every refresh path clears the adapter first. The
        // empty view is shown only when this page is empty and the adapter holds nothing. For
        // example, an empty load-more page after 20 items keeps the list visible.
        mBookingViewModel.apiStateBookingList.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    binding?.swipeRefresh?.isRefreshing = false
                    binding?.rootBookingLayout?.showContent()
                    bookingListAdapter?.addAll(it)
                    setEmptyView(it.isEmpty() && (bookingListAdapter?.itemCount ?: 0) < 1)
                }
            }
        )
        // Lets the view model empty the list on its own, for example before it reloads.
        mBookingViewModel.clearAdapter.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    bookingListAdapter?.clearAllItems()
                }
            }
        )
    }

    /**
     * Sets the visibility and re-attaches both click listeners each time it is called. The reload
     * button clears the list and repeats the current query; the action button goes back.
     */
    private fun setEmptyView(isEmpty: Boolean) {
        with(binding) {
            this?.emptyView.also {
                it?.root?.visibility = if (isEmpty) View.VISIBLE else View.GONE
                it?.btnReload?.setOnClickListener {
                    bookingListAdapter?.clearAllItems()
                    mBookingViewModel.onRefreshBookingList(
                        searchType,
                        bookingListFilterData
                    )
                }
                it?.btnEmptyStateAction?.setOnClickListener {
                    requireActivity().onBackPressed()
                }
            }
        }
        // The pop-in animation runs only when the empty state becomes visible.
        if (isEmpty) {
            PopInAnimationConfigurator.configAnimation(
                requireContext(), requireView(), ANIMATED_VIEW_IDS
            )
        }
        // Whether a filter is applied is judged from the parent's selectedFilterData, not from the
        // local bookingListFilterData.
        val mainFragment: BookingListMainFragment = parentFragment as BookingListMainFragment
        val isFilterApply: Boolean =
            mainFragment.isFilterApply(mainFragment.selectedFilterData)

        // The cancelled tab hides the description and action button, and puts either the "no
        // bookings meet criteria" text or the plain "no bookings" text into the title. Other tabs
        // show both. With a filter applied, they put the criteria text with the tab name into the
        // description and leave the title as it is; without a filter, they set the title to "no
        // bookings here yet".
        binding?.emptyView.also {
            if (searchType == "cancelled") {
                binding?.emptyView?.desc?.visibility = View.GONE
                binding?.emptyView?.btnEmptyStateAction?.visibility = View.GONE
                if (isFilterApply) {
                    binding?.emptyView?.titleEmptyList?.text =
                        getString(R.string.label_no_bookings_meet_search_criteria, getString(R.string.tab_cancelled))
                } else {
                    binding?.emptyView?.titleEmptyList?.text =
                        getString(R.string.label_no_bookings_to_list)
                }
            } else {
                binding?.emptyView?.desc?.visibility = View.VISIBLE
                binding?.emptyView?.btnEmptyStateAction?.visibility = View.VISIBLE
                if (isFilterApply) {
                    if (searchType == "past") {
                        binding?.emptyView?.desc?.text = getString(
                            R.string.label_no_bookings_meet_search_criteria,
                            getString(R.string.tab_past)
                        )
                    } else {
                        binding?.emptyView?.desc?.text = getString(
                            R.string.label_no_bookings_meet_search_criteria,
                            getString(R.string.tab_upcoming)
                        )
                    }

                } else {
                    binding?.emptyView?.titleEmptyList?.text =
                        getString(R.string.label_no_bookings_here_yet)
                }
            }
        }
    }

    /**
     * Reloads once after returning from a screen that set isRefresh, then clears the flag so that
     * later resumes do not reload.
     */
    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            bookingListAdapter?.clearAllItems()
            mBookingViewModel.onRefreshBookingList(
                searchType,
                bookingListFilterData
            )
            isRefresh = false
        }
    }

    /**
     * Driver data is seeded before the first request, so that request already carries the account
     * owners' ids. Load-more and swipe-to-refresh reuse whatever filter is current when they fire.
     */
    private fun initView() {
        binding?.rvBookingList?.adapter = bookingListAdapter
        binding?.rootBookingLayout?.setSwipeRefreshLayout(binding?.swipeRefresh)
        binding?.rootBookingLayout?.setRecyclerView(binding?.rvBookingList)
        binding?.rootBookingLayout?.setOnLoadMore {
            mBookingViewModel.onLoadMoreBookingList(
                searchType,
                bookingListFilterData
            )
        }
        val mainFragment: BookingListMainFragment = requireParentFragment() as BookingListMainFragment
        setDriverData(mainFragment.driverList)
        mBookingViewModel.checkAndReloadBookingData(
            searchType,
            bookingListFilterData
        )
        // Swipe-to-refresh empties the list before reloading, because results are appended.
        binding?.rootBookingLayout?.setOnSwipeRefreshLayout {
            bookingListAdapter?.clearAllItems()
            mBookingViewModel.onRefreshBookingList(
                searchType,
                bookingListFilterData
            )
        }
        handleError()
    }

    /**
     * Each error the view model emits is shown as a snack bar with its userMessage on the root
     * layout.
     */
    private fun handleError() {
        mBookingViewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer {
                binding?.rootBookingLayout?.let { layout ->
                    showSnackBar(layout, it.userMessage)
                }
            }
        )
    }

    /**
     * Anchored to the first child of the activity's content view rather than to this fragment's
     * view. Nothing is shown when the fragment is not attached to an activity.
     */
    fun popMessage(message: String) {
        activity?.let {
            val snackbar = Snackbar.make(
                (it.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0),
                message,
                Snackbar.LENGTH_LONG
            )
            snackbar.changeFont(it)
            snackbar.show()
        }
    }

    /**
     * Action buttons carry a Pair of action label and booking id in their tag. Row views carry a
     * MyBooking.
     */
    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
            when (view.id) {
                // The refresh spinner shows while the full booking is fetched; getBookingDetails
                // turns it off when the response arrives.
                R.id.btnExtend, R.id.btnEdit, R.id.btnCancelBooking -> {
                    binding?.swipeRefresh?.isRefreshing = true
                    getBookingDetails(view)
                }
                // The checks run in order: system-generated bookings are refused first, then
                // bookings whose actions do not allow changes. A booking with no finish time gets
                // the "made by another driver" message; otherwise it gets the "end booking"
                // message. A current booking opens the current-booking screen, and any other
                // booking opens its detail.
                R.id.rootUpComing -> {
                    val booking = view.tag as? MyBooking
                    booking?.let {
                        when {
                            it.bookingOrigin == BookingOrigin.ORIGIN_SYSTEM_GENERATED_BOOKING.value -> {
                                popMessage(getString(R.string.label_can_not_edit_booking_made_by_system))
                            }
                            !MyBooking.isModifyBooking(it.actions) -> {
                                if (it.bookingFinishedAt.isNullOrEmpty()) {
                                    popMessage(getString(R.string.label_can_not_edit_booking_made_by_other_driver))
                                } else {
                                    popMessage(getString(R.string.label_can_not_edit_booking_proceed_end_booking))
                                }
                            }
                            it.isCurrent == true -> {
                                binding?.swipeRefresh?.isRefreshing = true
                                // The current-booking screen needs the full VehicleBooking, so it
                                // is fetched by id, and only the first returned entry is used.
                                vehicleBookingViewModel.getById(it.id).observe(viewLifecycleOwner) { response ->
                                    binding?.swipeRefresh?.isRefreshing = false
                                    if (!response.vehicleBookings.isNullOrEmpty()) {
                                        postEvent(
                                            StartCurrentBookingActivityEvent(
                                                requireActivity(),
                                                response.vehicleBookings?.get(0),
                                                false
                                            )
                                        )
                                    } else {
                                        binding?.rootBookingLayout?.let { layout ->
                                            showSnackBar(layout, getString(R.string.alert_message_error))
                                        }
                                    }
                                }
                            }
                            else -> {
                                // The detail screen may change the booking, so the list reloads in
                                // onResume.
                                isRefresh = true
                                startBookingDetail(it.id)
                            }
                        }
                    }
                }
                // Past rows and the view pager both open the trip cost breakdown for the tagged
                // booking.
                R.id.rootPast,
                R.id.viewpager -> {
                    val booking = view.tag as? MyBooking
                    booking?.let {
                        TripCostBreakdownActivity.start(requireActivity(), this@BookingListNewFragment, it)
                    }
                }
            }
        }
    }

    /**
     * Maps the tab position to the search type sent with every request. 1 gives "past", 2 gives
     * "cancelled", and 0 or any other value gives the empty string used for upcoming.
     */
    private val searchType: String
        get() {
        return when (selectedFilter) {
            1 -> "past"
            2 -> "cancelled"
            else -> ""
        }
    }

    /**
     * Captured once per dialog, so every menu check compares against the same instant. The checks
     * fall back to the current time if it is null.
     */
    private var now: Date? = null

    /**
     * Offers the modify actions allowed for this booking. Choosing one posts its start event;
     * cancel also sets isRefresh so the list reloads on return. Find my car passes
     * VehicleBooking.NULL when the booking is null. The window animation is set on the created
     * dialog before it is shown.
     */
    internal fun buildDialog(animationSource: Int, booking: VehicleBooking?) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(resources.getString(R.string.action_modify_bookings))

        now = Date()
        val items = getMenuItems(R.menu.modify_booking, booking)
        val adapter = ModifyBookingMenuAdapter(requireContext(), R.layout.item_dummy, items)
        builder.setAdapter(adapter) { dialog, which ->
            val dialog = (dialog as AlertDialog)
            val listView = dialog.listView
            // The chosen entry is read back from the dialog's own list adapter by its position.
            val item = listView.adapter.getItem(which) as ModifyBookingMenuItem
            when (item.id) {
                R.id.menu_extend_booking -> {
                    postEvent(StartExtendBookingActivityEvent(requireActivity(), booking))
                }
                R.id.menu_edit_booking -> {
                    postEvent(StartEditBookingActivityEvent(requireActivity(), booking))
                }
                R.id.menu_cancel_booking -> {
                    isRefresh = true
                    postEvent(StartCancelBookingActivityEvent(requireActivity(), booking, true))
                }
                R.id.menu_have_an_issue -> {
                    postEvent(StartHaveAnIssueActivityEvent(requireActivity()))
                }
                R.id.menu_find_my_car -> {
                    postEvent(StartFindMyCarActivityEvent(requireActivity(), booking ?: VehicleBooking.NULL))
                }
            }
        }
        val sAlert = builder.create()
        val wmlp = sAlert.window?.attributes
        wmlp?.windowAnimations = animationSource
        sAlert.show()
    }

    /**
     * Inflates the menu resource into a MenuBuilder only to read each item's id, title and icon.
     * It keeps the resource order and skips items that menuItemCanBeAdded rejects.
     */
    private fun getMenuItems(
        modifyBookingMenuRes: Int,
        booking: VehicleBooking?
    ): List<ModifyBookingMenuItem> {
        val menu = MenuBuilder(requireContext())
        val menuInflater = MenuInflater(requireContext())
        menuInflater.inflate(modifyBookingMenuRes, menu)
        val list = mutableListOf<ModifyBookingMenuItem>()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (menuItemCanBeAdded(item, booking)) {
                list.add(ModifyBookingMenuItem(item.itemId, item.title.toString(), item.icon))
            }
        }
        return list
    }

    // Modify actions are hidden only when the booking explicitly reports them as not allowed
    private fun menuItemCanBeAdded(item: MenuItem, booking: VehicleBooking?): Boolean {
        if (item.itemId == R.id.menu_cancel_booking) {
            // A null booking or null modifiableTimes makes the comparison with false fail, so the
            // item stays in the menu.
            if (booking?.modifiableTimes?.isCancellable(now ?: Date()) == false) return false
        }

        if (item.itemId == R.id.menu_edit_booking) {
            if (booking?.modifiableTimes?.isEditable(now ?: Date()) == false) return false
        }

        if (item.itemId == R.id.menu_extend_booking) {
            if (booking?.modifiableTimes?.isExtendable(now ?: Date()) == false) return false
        }

        // The rule is reversed for find my car: it needs an explicit true, so a null booking hides
        // it.
        if (item.itemId == R.id.menu_find_my_car) {
            if (booking?.hasPC2ValidVehicleLocationCoordinates() != true) return false
        }

        return true
    }

    /**
     * The tag's second element is cast to Int as the booking id, and its first element is compared
     * with localized labels. Extend posts the extend event directly, edit opens the modify dialog
     * with the slide animation, and cancel sets isRefresh and posts the cancel event with false.
     * If no booking comes back, an error snack bar is shown instead. Nothing happens if the tag is
     * not a Pair.
     */
    private fun getBookingDetails(mView: View) {
        (mView.tag as? Pair<*, *>)?.let {
            vehicleBookingViewModel.getById(it.second as Int).observe(viewLifecycleOwner) { response ->
                binding?.swipeRefresh?.isRefreshing = false
                if (!response.vehicleBookings.isNullOrEmpty()) {
                    when (it.first) {
                        getString(R.string.action_extend) -> {
                            postEvent(
                                StartExtendBookingActivityEvent(
                                    requireActivity(),
                                    response.vehicleBookings?.get(0)
                                )
                            )
                        }
                        getString(R.string.text_edit) -> {
                            buildDialog(R.style.SlideUpDownAnimation, response.vehicleBookings?.get(0))
                        }
                        getString(R.string.cancel) -> {
                            isRefresh = true
                            postEvent(
                                StartCancelBookingActivityEvent(
                                    requireActivity(),
                                    response.vehicleBookings?.get(0),
                                    false
                                )
                            )
                        }
                    }
                } else {
                    binding?.rootBookingLayout?.let { layout ->
                        showSnackBar(layout, getString(R.string.alert_message_error))
                    }
                }
            }
        }
    }

    /**
     * The detail screen is started with the booking id only; the other two arguments are null.
     */
    private fun startBookingDetail(bookingId: Int) {
        postEvent(
            StartBookingDetailActivityEvent(
                requireActivity(),
                null,
                null,
                bookingId
            )
        )
    }

    /**
     * Sent on the application's event bus only when the application implements IGogetApplication;
     * otherwise the event is dropped without notice.
     */
    override fun postEvent(event: Any) {
        (requireActivity().application as? IGogetApplication)?.getEventBus()?.post(event)
    }

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    companion object {
        private const val ACL_LOCAL_LIST = "ACL_LOCAL_LIST"

        private const val BOOKING_FILTER_POSITION = "BOOKING_FILTER_POSITION"

        @JvmStatic
        fun newInstance(position: Int, aclLocalList: List<String>) =
            BookingListNewFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        BOOKING_FILTER_POSITION,
                        position
                    )
                    putStringArrayList(
                        ACL_LOCAL_LIST,
                        ArrayList(aclLocalList)
                    )
                }
            }
    }
}
