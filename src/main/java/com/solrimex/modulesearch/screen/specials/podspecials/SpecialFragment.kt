/*
 * Shows nearby pod specials fetched for the device's last known location, and lets the user narrow
 * them by a city spinner and free-text search or tap one to start a booking. onViewCreated wires
 * the views, shows a progress dialog and asks SpecialPresenter to fetch with the captured latitude
 * and longitude. The presenter reports back through onLocationFilterSuccess or onFailure, which
 * hide the dialog and stop the refresh spinner. showSpecialFromSpinner keeps a distance-sorted
 * fullSpecialList and fills the spinner once. Later spinner or text changes re-filter that stored
 * list through getSortedSpecialList and adapterConfig without fetching again.
 */
package com.solrimex.modulesearch.screen.specials.podspecials

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.filter.DateTimeFilter
import com.solrimex.layerentity.filter.VehicleIdFilter
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartMakeBookingActivityEvent
import com.solrimex.layergraphql.graphql.model.LocationPodSpecialQuery
import com.solrimex.layergraphql.graphql.model.PodSpecialQuery
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseFragment
import com.solrimex.modulesearch.screen.search.result.util.VehicleIdAvailabilityMapStaticFactory
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.utildatetime.DateOnlyFormatter
import com.solrimex.utildatetime.DateTimeRounder
import com.solrimex.utildatetime.Duration
import com.solrimex.utilgeolocation.gps.GPSServiceManager

import java.util.Date
import java.util.TreeMap

import kotlinx.coroutines.launch

/**
 * Acts as its own presenter event handler, list item callback and spinner listener, so all three
 * feed the same filtering state.
 */
class SpecialFragment : SearchBaseFragment(), ISpecialEventHandler,
    SpecialAdapter.Callback, AdapterView.OnItemSelectedListener {

    private var recyclerView: RecyclerView? = null
    private var emptyLayout: TextView? = null
    private lateinit var specialPresenter: SpecialPresenter
    private lateinit var spinnerAdapter: ArrayAdapter<String>
    private lateinit var cityName: String

    /**
     * Every filter reads from this list, never from the adapter's current contents, so clearing
     * the search text restores the whole set.
     */
    internal var fullSpecialList: List<LocationPodSpecialQuery.PodSpecial> = emptyList()
    internal var searchEdt: EditText? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Set by swipe-to-refresh so the next result replaces fullSpecialList even though the spinner
     * already has an adapter.
     */
    internal var isRefreshed: Boolean = false//Only for refresh scenario
    /**
     * Blocks repeated taps from starting more than one booking flow; it is reset inside the
     * booking observer in startBookingActivity.
     */
    internal var isClicked: Boolean = false

    internal var spinner: Spinner? = null
    /**
     * The lazy Dialog needs an attached context, and configProgressDialog is its first use.
     */
    private val progressDialog by lazy { Dialog(requireContext()) }

    private val vehicleBookingViewModel: VehicleBookingViewModel by lazy {
        viewModelFactory.create(
            VehicleBookingViewModel::class.java
        )
    }

    private val aclViewModel: ACLViewModel by lazy {
        viewModelFactory.create(
            ACLViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_special, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        spinner = view.findViewById(R.id.spinner)
        searchEdt = view.findViewById(R.id.search_edt)
        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        emptyLayout = view.findViewById(R.id.empty_layout)
        recyclerView = view.findViewById(R.id.recyclerView)

        configProgressDialog()

        // Coordinates are read once here, and the swipe-refresh listener reuses these same values
        // rather than taking a new GPS reading.
        val latitude =
            GPSServiceManager.locationFormatter(getGPSServiceManager().lastLocation?.latitude)
        val longitude =
            GPSServiceManager.locationFormatter(getGPSServiceManager().lastLocation?.longitude)

        // Starts on the all-cities title, which getSpecialByLocation treats as no city filter.
        cityName = getString(R.string.city_array_title)

        spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item)
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner)

        spinner?.onItemSelectedListener = this
        searchEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke rebuilds the adapter from fullSpecialList, filtered by the current
            // city and the new text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapterConfig(getSortedSpecialList(s))
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Shown before the fetch and hidden again in both onFailure and onLocationFilterSuccess.
        showProgressDialog(activity as Activity, progressDialog)
        specialPresenter = SpecialPresenter(requireContext(), viewModelFactory)

        specialPresenter.setUpData(this)
        specialPresenter.apolloClientCallWithLocation(
            "https://api.carshare.example", latitude, longitude
        )

        // A refresh sets isRefreshed first, so showSpecialFromSpinner re-sorts the new result
        // instead of keeping the old list.
        swipeRefresh?.setOnRefreshListener {

            isRefreshed = true
            specialPresenter.apolloClientCallWithLocation(
                "https://api.carshare.example", latitude, longitude
            )
        }
    }

    override fun onSuccess(specialList: List<PodSpecialQuery.PodSpecial>) {

    }

    override fun onFailure(exception: String) {

    // Callbacks are moved onto the UI thread because they post the error and touch the refresh and
    // dialog views.
    activity?.runOnUiThread {
            eventPoster.postEvent(ErrorMessage(exception))
            swipeRefresh?.isRefreshing = false
//    Progress Dialog
            hideProgressDialog(activity as Activity, progressDialog)
        }
    }

    override fun onLocationFilterSuccess(specialList: List<LocationPodSpecialQuery.PodSpecial>) {
        // Hops to the UI thread, then hands the fetched list to showSpecialFromSpinner and stops
        // both loading indicators.
        activity?.runOnUiThread {
            showSpecialFromSpinner(specialList)
            swipeRefresh?.isRefreshing = false

            //Progress Dialog
            hideProgressDialog(activity as Activity, progressDialog)
        }
    }

    override fun onItemClicked(special: LocationPodSpecialQuery.PodSpecial) {

        if (!isClicked) {
            isClicked = true
            // A non-numeric id becomes -1 and a missing vehicle name becomes an empty string.
            val vehicleId = special.id()?.toIntOrNull() ?: -1
            val vehicleName = special.vehicle()?.name() ?: ""
            // Booking needs the manage-bookings ACL value in the locally stored list, otherwise a
            // no-access message is shown instead.
            if (!aclViewModel.getACLLocalList()
                    .contains(ACL.ACL_MANAGE_BOOKINGS.value)
            ) {
                val message: String = getString(R.string.lbl_booking_dont_have_access)
                popMessage(message)
            } else {
                startBookingActivity(vehicleId, vehicleName)
            }
        }
    }

    /**
     * The layout manager is attached only once and a new SpecialAdapter is set on every call. An
     * empty list hides the list and shows the empty text.
     */
    private fun adapterConfig(specialList: List<LocationPodSpecialQuery.PodSpecial>) {
        if (specialList.isNotEmpty()) {
            emptyLayout?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            recyclerView?.let {
                if (it.layoutManager == null)
                    it.layoutManager = LinearLayoutManager(activity)
                it.adapter = SpecialAdapter(specialList, this)
            }
        } else {
            recyclerView?.visibility = View.GONE
            emptyLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Re-filters the stored full list for the chosen city rather than fetching again.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        cityName = parent?.getItemAtPosition(position) as String

        showSpecialFromSpinner(fullSpecialList)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        //Not required
    }

    /**
     * Work runs only once the fragment is started, and adapterConfig is called after that block
     * returns with the list it chose.
     */
    private fun showSpecialFromSpinner(specialList: List<LocationPodSpecialQuery.PodSpecial>) {
        lateinit var sortedSpecialList: List<LocationPodSpecialQuery.PodSpecial>
        this@SpecialFragment.lifecycleScope.launch {
            this@SpecialFragment.whenStarted {

                // The incoming list replaces fullSpecialList only on first load or after a
                // refresh. It is sorted by the first number in its distance text, for example "2.5
                // km" sorts by 2.5. Null keys sort first.
                if (spinner?.adapter == null || isRefreshed) {
                    fullSpecialList = specialList.sortedBy { special -> special.distance()?.let { Regex("[0-9]+(\\.[0-9]+)?").find(it)?.value?.toDoubleOrNull() } }
                    isRefreshed = false
                }
                // On first load the list is shown unfiltered. The spinner gets the title followed
                // by each distinct city name once, in order of the nearest special in that city.
                if (spinner?.adapter == null) {
                    sortedSpecialList = fullSpecialList
                    spinnerAdapter.add(getString(R.string.city_array_title))
                    fullSpecialList.distinctBy { it.vehicle()?.pod()?.city()?.name }
                        .forEach { spinnerAdapter.add(it.vehicle()?.pod()?.city()?.name) }
                    spinner?.adapter = spinnerAdapter
                } else
                    sortedSpecialList = getSortedSpecialList(searchEdt?.text)
            }
            adapterConfig(sortedSpecialList)
        }
    }

    /**
     * Blank or null text applies only the city filter. Otherwise the text search runs on the
     * city-filtered list.
     */
    internal fun getSortedSpecialList(name: CharSequence?): List<LocationPodSpecialQuery.PodSpecial> {
        return if (name.isNullOrBlank()) {
            getSpecialByLocation(fullSpecialList)
        } else {
            getSpecialBySearch(getSpecialByLocation(fullSpecialList), name)
        }
    }

    /**
     * Compares with the title string, so choosing spinner position 0 shows all cities.
     */
    private fun getSpecialByLocation(specialList: List<LocationPodSpecialQuery.PodSpecial>) =
        if (cityName == getString(R.string.city_array_title)) {
            specialList
        } else {
            specialList.filter { it.vehicle()?.pod()?.city()?.name == cityName }
        }

    /**
     * A special matches if any of six fields contains the text, ignoring case. For example, "park"
     * matches a pod whose address is "12 Park St". The discount is turned into text through a
     * string template before matching.
     */
    private fun getSpecialBySearch(
        specialList: List<LocationPodSpecialQuery.PodSpecial>,
        name: CharSequence?
    ) =
        specialList.filter {
            searchPredicate(it.vehicle()?.pod()?.city()?.name, name) ||
                    searchPredicate(it.vehicle()?.pod()?.podSuburb(), name) ||
                    searchPredicate(it.vehicle()?.name(), name) ||
                    searchPredicate("${it.vehicle()?.pod()?.podDiscount()}", name) ||
                    searchPredicate(it.vehicle()?.pod()?.podAddress(), name) ||
                    searchPredicate(it.distance(), name)
        }

    /**
     * A null field never matches. A null search becomes an empty string, which any non-null field
     * contains.
     */
    private fun searchPredicate(fieldName: String?, searchText: CharSequence?) = fieldName?.contains(
        searchText ?: "",
        ignoreCase = true
    ) == true

    /**
     * Requests bookings for this vehicle from the current time rounded to the half hour. It builds
     * the vehicle's availability map from them and posts an event that opens the booking screen
     * with the first returned pod, or null.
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
        ).observe(viewLifecycleOwner, { result ->

            val vehicleAvailabilityMap: TreeMap<Duration, Availability> =
                VehicleIdAvailabilityMapStaticFactory.getAvailabilityMapFrom(
                    VehicleIdAvailabilityMapStaticFactory.getVehicleIdAvailabilityMap(
                        result?.vehicleBookings ?: listOf()
                    ),
                    vehicleId
                )

            eventPoster.postEvent(
                StartMakeBookingActivityEvent(
                    requireActivity(),
                    vehicleId,
                    vehicleName,
                    Duration(DateTimeRounder.roundByHalfHour(Date()), 24),
                    vehicleAvailabilityMap,
                    true,
                    result?.podDistances?.firstOrNull()?.pod
                )
            )
            // Resetting here allows another tap once a result has arrived and the booking event
            // has been posted.
            isClicked = false
        })
    }

    /**
     * The dialog is transparent, does not dim the screen and cannot be cancelled, so it closes
     * only through hideProgressDialog.
     */
    private fun configProgressDialog() {
        progressDialog.setContentView(R.layout.layout_progress)
        progressDialog.window?.setDimAmount(0f)
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog.setCancelable(false)
    }

    companion object {
        /**
         * Attaches an empty arguments bundle, since the fragment reads no arguments.
         */
        fun newInstance(): SpecialFragment {
            val args = Bundle()
            val fragment = SpecialFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
