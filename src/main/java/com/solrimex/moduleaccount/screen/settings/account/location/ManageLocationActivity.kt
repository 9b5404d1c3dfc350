/*
 * Lets a signed-in member view, add, edit and delete their account locations and pick the account
 * timezone from a spinner. Once the member is resolved, configData fetches the locations, fills
 * the address list, and then fetches the timezones to fill the spinner. Each successful add,
 * update or delete sets isFirstStart back to true and calls configData again. That reload
 * repopulates the spinner without sending another update. When the screen closes, it returns
 * RESULT_OK with a flag saying whether any change succeeded.
 */
package com.solrimex.moduleaccount.screen.settings.account.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.account.user.AccountLocation
import com.solrimex.layerentity.data.account.user.Address
import com.solrimex.layerentity.data.account.user.TimeZones
import com.solrimex.layernetwork.user.account.location.AddAccountLocationRequestBody
import com.solrimex.layernetwork.user.account.location.UpdateAccountLocationRequestBody
import com.solrimex.layerviewmodel.user.account.location.AccountLocationViewModel
import com.solrimex.layerviewmodel.user.account.location.AddressVerificationAccessViewModel
import com.solrimex.layerviewmodel.user.account.location.AddressVerificationViewModel
import com.solrimex.layerviewmodel.user.account.location.TimezoneViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.ActivityManageLocationBinding
import com.solrimex.moduleaccount.utils.addFullLocationAlertDialog
import com.solrimex.moduleaccount.utils.addLocationAlertDialog
import com.solrimex.moduleaccount.utils.removeLocationAlertDialog
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.databinding.LayoutToolbarBackBinding
import java.lang.ref.WeakReference

/**
 * Also receives row callbacks from ManageLocationAdapter and selection events from the timezone
 * spinner.
 */
class ManageLocationActivity : BaseActivity(), ManageLocationAdapter.ManageLocationCallback, AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityManageLocationBinding
    private lateinit var mergeBinding: LayoutToolbarBackBinding
    private lateinit var spinnerAdapter: ArrayAdapter<String>
    /**
     * True only while an updateLocation request is pending; while it is set, back and toolbar
     * navigation do nothing.
     */
    private var isLoading = false
    /**
     * Becomes true after any successful add, update or delete, and is returned to the caller under
     * ACTIVITY_RESULT.
     */
    private var isNewLocation = false
    /**
     * Timezones from the last timezone response, kept so a selected city can be mapped back to its
     * id.
     */
    private var timezoneList: List<TimeZones>? = null
    private var accountLocation: AccountLocation? = null
    /**
     * While true, the next spinner selection is taken as the one caused by filling the adapter and
     * is not sent to the server.
     */
    private var isFirstStart = true
    private val accountLocationViewModel: AccountLocationViewModel by lazy {
        viewModelFactory.create(AccountLocationViewModel::class.java)
    }
    private val addressVerificationAccessViewModel by lazy {
        viewModelFactory.create(AddressVerificationAccessViewModel::class.java)
    }
    private val addressVerificationViewModel: AddressVerificationViewModel by lazy {
        viewModelFactory.create(AddressVerificationViewModel::class.java)
    }
    private val timezoneViewModel: TimezoneViewModel by lazy {
        viewModelFactory.create(TimezoneViewModel::class.java)
    }
    /**
     * Stays empty until getMember resolves a non-anonymous member, and only then is configData
     * first called.
     */
    private var memberPublicId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageLocationBinding.inflate(layoutInflater)
        // The toolbar layout is bound from the same root view, so both bindings refer to one
        // inflated hierarchy.
        mergeBinding = LayoutToolbarBackBinding.bind(binding.root)
        setContentView(binding.root)
        // Error observers are registered before any request starts, so no failure goes unhandled.
        errorHandle()
        configToolBar()
        configButton()
        getMember()
    }

    private fun errorHandle() {
        addressVerificationAccessViewModel.errorMessage.observe(this) {
            popMessage(getString(R.string.error_fetching))
        }
        addressVerificationViewModel.errorMessage.observe(this) {
            // Address verification errors are intentionally ignored here
        }
        accountLocationViewModel.errorMessage.observe(this) {
            // Resets the spinner guard and reloads, so the list and spinner show server state
            // again after a failed geocode.
            isFirstStart = true
            binding.progressBar.visibility = View.GONE
            popMessage(getString(R.string.unable_to_geocode_the_address))
            configData()
        }
        memberViewModel.errorMessage.observe(this) {
            popMessage(getString(R.string.error_fetching))
        }
    }

    private fun configToolBar() {
        setSupportActionBar(mergeBinding.toolbar)

        mergeBinding.toolbar.setNavigationOnClickListener {
            configIntent()
        }
        mergeBinding.toolbar.findViewById<TextView>(R.id.toolbarTitle)?.text = mergeBinding.toolbar.title
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onBackPressed() {
        configIntent()
    }

    /**
     * Shared by the toolbar's navigation icon and the system back button.
     */
    private fun configIntent() {
        if (!isLoading) {
            val intent = Intent().apply {
                putExtra(ACTIVITY_RESULT, isNewLocation)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onItemClicked(userLocation: Address, isDelete: Boolean, isFullAddress: Boolean) {
        // Precedence is full-address dialog, then delete, then edit; an edit needs at least a
        // placeId.
        if (isFullAddress) {
            addFullLocationAlertDialog()?.show()
        } else {
            if (isDelete) {
                removeLocationAlertDialog(userLocation.placeId)?.show()
            } else {
                if (!userLocation.address.isNullOrBlank() && !userLocation.placeId.isNullOrBlank()) {
                    updateLocation(
                        address = userLocation.address,
                        placeId = userLocation.placeId,
                    )
                } else if (!userLocation.placeId.isNullOrBlank()) {
                    // With only a placeId, it is sent as addressKey rather than as placeId.
                    updateLocation(addressKey = userLocation.placeId)
                } else {
                    // No usable identifier, so state is reset and the list is reloaded instead of
                    // sending a request.
                    isFirstStart = true
                    isLoading = false
                    configData()
                    popMessage(getString(R.string.no_address_toast))
                }
            }
        }
    }

    private fun configRecyclerView(addresses: List<Address>) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                DividerItemDecoration(
                    this@ManageLocationActivity,
                    (layoutManager as LinearLayoutManager).orientation
                )
            )
            // The adapter gets the activity through a WeakReference, plus both
            // address-verification view models and this activity as its callback.
            adapter = ManageLocationAdapter(
                WeakReference(this@ManageLocationActivity),
                addressVerificationAccessViewModel,
                addressVerificationViewModel,
                addresses,
                this@ManageLocationActivity
            )
            isNestedScrollingEnabled = true
        }
    }

    private fun configData() {
        // Local to each call and captured by the timezone observer below, so the observer compares
        // against the timezone from the latest location result.
        var timeZoneId = -1
        accountLocationViewModel.locations.observe(this) {
            if (it != null) {
                accountLocation = it
                accountLocation?.address?.let { addresses ->
                    configRecyclerView(addresses)
                }
                // A missing timezone becomes -1, so no city is moved to the front.
                timeZoneId = accountLocation?.locationInfo?.timezone ?: -1
                binding.txtCarsInSuburb.text = accountLocation?.locationInfo?.noCarsInSuburb.toString()
                timezoneViewModel.timeZone().observe(this) { timezone ->
                    val timezoneCities = mutableListOf<String>()
                    timezoneList = timezone?.timeZones
                    // The member's current timezone goes first so the spinner preselects it
                    timezoneList?.forEach {
                        // For example, with timezones of ids 3, 5 and 7 and a member timezone of
                        // 5, the list becomes city5, city3, city7, and position 0 is the current
                        // one.
                        if (it.id == timeZoneId) {
                            it.city?.let { city -> timezoneCities.add(0, city) }
                        } else {
                            it.city?.let { city -> timezoneCities.add(city) }
                        }
                    }
                    configSpinner(timezoneCities)
                }
            } else {
                popMessage(getString(R.string.error_fetching))
            }
        }
    }

    private fun configButton() {
        binding.buttonAdd.setOnClickListener {
            addLocationAlertDialog()?.show()
        }
    }

    private fun configSpinner(timezoneCities: List<String>) {
        spinnerAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            timezoneCities,
        )
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner)
        // The listener is set before the adapter, so the automatic first selection reaches
        // onItemSelected, where isFirstStart absorbs it.
        binding.spinner.onItemSelectedListener = this
        binding.spinner.adapter = spinnerAdapter
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        var timezoneId = -1
        val selectedItem = parent?.getItemAtPosition(position) as String
        // If two timezones share a city name, the last match wins; with no match, or a null id,
        // timezoneId stays -1.
        val selectedTimezone = timezoneList?.findLast {
            it.city == selectedItem
        }
        if (selectedTimezone != null) {
            timezoneId = selectedTimezone.id ?: -1
        }
        // Only a selection made after the initial population updates the local copy and is sent to
        // the server.
        if (!isFirstStart) {
            accountLocation?.locationInfo?.timezone = timezoneId
            updateLocation(timezone = timezoneId)
        } else {
            isFirstStart = false
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing to do when the selection is cleared
    }

    /**
     * Every parameter defaults to null, so callers send only the fields they change (a timezone,
     * an addressKey, or an address with placeId).
     */
    fun updateLocation(
        timezone: Int? = null,
        addressKey: String? = null,
        address1: String? = null,
        city: String? = null,
        state: String? = null,
        postcode: Int? = null,
        address: String? = null,
        placeId: String? = null
    ) {
        isLoading = true
        // The progress bar is shown only when a full structured address is given; the other calls
        // update without it.
        if (!address1.isNullOrBlank() && !city.isNullOrBlank() && !state.isNullOrBlank() && postcode != null) {
            binding.progressBar.visibility = View.VISIBLE
        }
        accountLocationViewModel.updateLocation(
            memberPublicId,
            UpdateAccountLocationRequestBody(
                timezone,
                addressKey,
                address1,
                city,
                state,
                postcode,
                address,
                placeId
            )
        ).observe(this) {
            // If the result is null or false, nothing reloads, but isLoading is still cleared so
            // the user can leave.
            if (it?.result == true) {
                isFirstStart = true
                configData()
                popMessage(getString(R.string.message_account_change_is_saved_successfully))
                isNewLocation = true
            }
            isLoading = false
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Unlike updateLocation, this leaves isLoading untouched, so back navigation still works while
     * the request runs.
     */
    fun addLocation(locationName: String, locationAddress: String) {
        binding.progressBar.visibility = View.VISIBLE
        accountLocationViewModel.createLocation(
            AddAccountLocationRequestBody(
                locationName,
                locationAddress
            )
        ).observe(this) {
            if (it?.result == true) {
                isFirstStart = true
                configData()
                popMessage(getString(R.string.message_account_change_is_saved_successfully))
                isNewLocation = true
            }
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * The id passed in is the row's placeId, taken from the delete branch of onItemClicked; no
     * progress bar is shown.
     */
    fun removeLocation(id: String) {
        accountLocationViewModel.deleteLocation(
            id
        ).observe(this) {
            if (it?.result == true) {
                isFirstStart = true
                configData()
                popMessage(getString(R.string.message_account_change_is_saved_successfully))
                isNewLocation = true
            }
        }
    }

    private fun getMember() {
        memberViewModel.memberListObserver.observe(this) {
            // Only the first entry of the member list is used; an empty or null list counts as no
            // member.
            val member = it?.getOrNull(0)
            if (member != null && member != Member.ANONYMOUS) {
                memberPublicId = member.memberId
                configData()
            } else {
                // If there is no member or only the anonymous one, it asks memberViewModel for the
                // current member rather than loading locations.
                memberViewModel.getCurrentMember()
            }
        }
    }

    companion object {

        /**
         * The request code under which the caller's onActivityResult gets this screen's result.
         */
        const val ACTIVITY_REQUEST_CODE = 11
        const val ACTIVITY_RESULT = "ACTIVITY_RESULT"

        @JvmStatic
        fun startActivity(activity: Activity, fragment: Fragment?) {
            val launch = Intent(activity, ManageLocationActivity::class.java)
            // With a null fragment nothing is launched, because the result is delivered only
            // through the fragment.
            fragment?.startActivityForResult(launch, ACTIVITY_REQUEST_CODE)
        }
    }
}
