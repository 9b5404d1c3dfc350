/*
 * Shows a filter screen for a vehicle search, with one tab of vehicle types and one of vehicle
 * features, each a three-column grid of checkable items with a select-all checkbox. On each start
 * until both lists are bound, stored filter settings are read. The member is then fetched so
 * vehicle types can be loaded for its plan, while features load alongside. Each loaded list builds
 * its adapter, wires its select-all box and re-evaluates the search button, which stays invisible
 * until both loaded flags are set. Leaving by search, toolbar navigation or back builds a result
 * intent from the current selections, may store them, and sets RESULT_OK.
 */
package com.solrimex.modulesearch.screen.search.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TabHost
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.VehicleFeature
import com.solrimex.layerentity.data.VehicleType
import com.solrimex.layerentity.filter.FilterSettings
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layerviewmodel.feature.vehicle.VehicleFeatureViewModel
import com.solrimex.layerviewmodel.filter.FilterSettingsViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.helper.view.changeBackground
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseActivity
import com.solrimex.modulesearch.utils.VehicleFeatureIconProvider
import com.solrimex.modulesearch.utils.VehicleTypeIconProvider
import com.solrimex.uibookingtypeicon.BookingTypeIconView
import com.solrimex.uisearchbarview.SearchBarView
import com.google.android.material.switchmaterial.SwitchMaterial
import java.io.Serializable

class SearchFilterActivity : SearchBaseActivity(),
    VehicleFeatureFilterAdapter.Callback,
    VehicleTypeFilterAdapter.Callback {

    /**
     * Bound in onCreate and always reached with safe calls, so a view id missing from the layout
     * makes the related setup do nothing rather than throw.
     */
    private var standardBookingTypeIcon: BookingTypeIconView? = null
    private var oneWayBookingTypeIcon: BookingTypeIconView? = null
    private var m2mBookingTypeIcon: BookingTypeIconView? = null
    private var vehicleTypeFilterRecyclerView: RecyclerView? = null
    /**
     * Replaced each time the type list loads. The select-all box, the reset action and the result
     * builder all read this adapter's items.
     */
    private var vehicleTypeFilterAdapter: VehicleTypeFilterAdapter? = null
    private var vehicleTypeCheckbox: CheckBox? = null
    private var vehicleFeatureFilterRecyclerView: RecyclerView? = null
    /**
     * Replaced each time the feature list loads. getVehicleFeatureFilter reads its items when the
     * screen closes.
     */
    private var vehicleFeatureFilterAdapter: VehicleFeatureFilterAdapter? = null
    private var vehicleFeatureCheckbox: CheckBox? = null
    private var saveFilterCheckBox: AppCompatCheckBox? = null
    private var searchButton: Button? = null
    private var searchBar: SearchBarView? = null
    private var toolbar: Toolbar? = null
    private var host: TabHost? = null
    private var vehicleOnSpecialSwitch: SwitchMaterial? = null

    /**
     * Created on first use by the factory from the base class. It reads and writes the stored
     * FilterSettings.
     */
    private val filterSettingsViewModel: FilterSettingsViewModel by lazy {
        viewModelFactory.create(FilterSettingsViewModel::class.java)
    }

    private val vehicleTypeViewModel: VehicleTypeViewModel by lazy {
        viewModelFactory.create(VehicleTypeViewModel::class.java)
    }

    private val vehicleFeatureViewModel: VehicleFeatureViewModel by lazy {
        viewModelFactory.create(VehicleFeatureViewModel::class.java)
    }

    /**
     * Set once the matching grid has been bound. Together they drive the early return in onStart
     * and the search button's visibility.
     */
    private var areVehicleTypesLoaded = false
    private var areVehicleFeaturesLoaded = false

    /**
     * Re-derives the select-all state from the items as they stand when the adapter calls back.
     * For example, one unchecked type among five clears the box, and a fully checked list sets it.
     */
    override fun onVehicleTypeItemClicked(vehicleTypeItem: VehicleTypeItem) {
        vehicleTypeCheckbox?.isChecked = isCheckedAll(vehicleTypeFilterAdapter)
    }

    override fun onVehicleFeatureItemClicked(vehicleFeatureItem: VehicleFeatureItem) {
        vehicleFeatureCheckbox?.isChecked = isCheckedAll(vehicleFeatureFilterAdapter)
    }

    companion object {

        const val EMPTY_SPACE = " "

        /**
         * Opens the screen for a result with request code 100. When a fragment is given it starts
         * the activity, so the result goes to that fragment; otherwise the activity starts it. The
         * enter animation is applied to the calling activity in both cases.
         */
        @JvmStatic
        fun start(activity: Activity, fragment: Fragment?) {
            val intent = Intent(activity, SearchFilterActivity::class.java)
            if (fragment != null) {
                fragment.startActivityForResult(
                    intent,
                    100
                )
            } else {
                activity.startActivityForResult(
                    intent,
                    100
                )
            }

            BaseActivity.configEnterAnimation(activity)
        }

        /**
         * Syncs the box with the items, then makes a click copy the box's new state onto every
         * non-null item and redraw the grid. A click listener is used rather than a checked-change
         * listener, so setting isChecked in code does not cascade; resetCheckBox uses callOnClick
         * to trigger the cascade.
         */
        private fun configFeatureCheckBox(
            featureCheckbox: CheckBox?,
            featureFilterAdapter: VehicleFeatureFilterAdapter?
        ) {
            featureCheckbox?.isChecked = isCheckedAll(featureFilterAdapter)
            featureCheckbox?.setOnClickListener {
                featureFilterAdapter?.items?.forEach {
                    it?.apply {
                        isChecked = featureCheckbox.isChecked
                    }
                }
                featureFilterAdapter?.notifyDataSetChanged()
            }
        }

        /**
         * Same wiring as configFeatureCheckBox, applied to the vehicle type grid.
         */
        private fun configTypeCheckBox(
            typeCheckbox: CheckBox?,
            typeFilterAdapter: VehicleTypeFilterAdapter?
        ) {
            typeCheckbox?.isChecked = isCheckedAll(typeFilterAdapter)
            typeCheckbox?.setOnClickListener {
                typeFilterAdapter?.items?.forEach {
                    it?.apply {
                        isChecked = typeCheckbox.isChecked
                    }
                }
                typeFilterAdapter?.notifyDataSetChanged()
            }
        }

        /**
         * Collects the ids of checked items and skips nulls. A null list gives an empty filter,
         * not null. For example, items with id 3 checked, id 5 unchecked and a null entry give ids
         * [3].
         */
        private fun getVehicleTypeFilterFrom(items: List<VehicleTypeItem?>?): VehicleTypeFilter {
            return VehicleTypeFilter(items?.filter {
                it != null && it.isChecked
            }?.map {
                it!!.id
            } ?: emptyList())
        }

        /**
         * Wraps each type with its icon and a checked flag. A type starts checked only if its id
         * is in the saved filter, so with no saved filter everything starts unchecked. The list
         * then goes through the reorder step.
         */
        private fun getVehicleTypes(
            types: List<VehicleType>?,
            savedFilter: VehicleTypeFilter?
        ): MutableList<VehicleTypeItem> {

            val items: MutableList<VehicleTypeItem> = mutableListOf()
            val vehicleTypeIconProvider = VehicleTypeIconProvider()

            types?.forEach {
                items.add(
                    VehicleTypeItem(
                        it,
                        vehicleTypeIconProvider.getIconById(it.id),
                        savedFilter?.ids?.contains(it.id) ?: false
                    )
                )
            }

            return getReorderedVehicleTypeList(items)
        }

        // With exactly 16 types, show a fixed subset in a custom display order
        private fun getReorderedVehicleTypeList(items: MutableList<VehicleTypeItem>): MutableList<VehicleTypeItem> {
            // The result holds 13 of the 16 entries; the entries at indices 2, 3 and 8 are not
            // added. A list of any other size is returned unchanged and in input order.
            if (items.size == 16) {
                val reordered = mutableListOf<VehicleTypeItem>().apply {
                    add(items[0])
                    add(items[10])
                    add(items[7])

                    add(items[4])
                    add(items[5])
                    add(items[1])

                    add(items[15])
                    add(items[12])
                    add(items[13])
                    add(items[14])

                    add(items[6])
                    add(items[11])
                    add(items[9])
                }

                return reordered
            }

            return items
        }

        /**
         * True only when every item is non-null and checked. A null adapter or an empty list gives
         * true. For example, [checked, null] gives false, because a null item counts as unchecked.
         */
        private fun isCheckedAll(typeFilterAdapter: VehicleTypeFilterAdapter?) =
            typeFilterAdapter?.items?.fold(true) { acc, it ->
                acc && (it != null && it.isChecked)
            } ?: true

        private fun isCheckedAll(featureFilterAdapter: VehicleFeatureFilterAdapter?): Boolean =
            featureFilterAdapter?.items?.fold(true) { acc, it ->
                acc && (it != null && it.isChecked)
            } ?: true

        /**
         * True when at least one non-null item is checked. An empty list gives false, which makes
         * getVehicleFeatureFilter return null.
         */
        private fun isCheckedAny(vehicleFeatureFilterAdapter: VehicleFeatureFilterAdapter): Boolean {
            return vehicleFeatureFilterAdapter.items.fold(false) { acc, it ->
                acc || it != null && it.isChecked
            }
        }

        /**
         * Sets the state, then runs the view's click listener without toggling it. For the
         * select-all boxes this pushes the new state onto every item in their grid.
         */
        private fun resetCheckBox(checkbox: CheckBox?, isChecked: Boolean) {
            checkbox?.isChecked = isChecked
            checkbox?.callOnClick()
        }

        /**
         * Same pattern for the switch. setFilterResult later reads the switch's checked state.
         */
        private fun resetSwitchButton(switchButton: SwitchMaterial?, isChecked: Boolean) {
            switchButton?.isChecked = isChecked
            switchButton?.callOnClick()
        }
    }

    /**
     * Shows the user message of each error from the feature view model. Errors from the other view
     * models are not observed here.
     */
    private fun handleError() {
        vehicleFeatureViewModel.errorMessage.observe(this) {
            popMessage(it.userMessage)
        }
    }

    /**
     * Binds the views, builds the toolbar and tabs, starts error observation and sends the screen
     * event. Data loading is left to onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_filter)

        standardBookingTypeIcon = findViewById(R.id.btn_filter_type_standard)
        oneWayBookingTypeIcon = findViewById(R.id.btn_filter_type_oneway)
        m2mBookingTypeIcon = findViewById(R.id.btn_filter_type_m2m)
        vehicleTypeFilterRecyclerView = findViewById(R.id.grid_vehicle_type)
        vehicleTypeCheckbox = findViewById(R.id.checkbox_vehicle_type)
        vehicleFeatureFilterRecyclerView = findViewById(R.id.grid_vehicle_feature)
        vehicleFeatureCheckbox = findViewById(R.id.checkbox_vehicle_feature)
        saveFilterCheckBox = findViewById(R.id.checkbox_save_filter)
        searchButton = findViewById(R.id.btn_booking_action)
        vehicleOnSpecialSwitch = findViewById(R.id.switch_vehicles_on_special)
        host = findViewById(R.id.tab_host)
        toolbar = findViewById(R.id.toolbar)

        tabConfig()
        handleError()

        SegmentEventHandler().sendScreenEvent(this, SegmentScreenParam.PARAM_SEARCH_BOOK_FILTERS.key)
    }

    override fun onStart() {
        super.onStart()

        // Once both lists are bound, a later start keeps the current grids and selections instead
        // of reloading them.
        if (isDataLoaded()) return

        val filterSettings = filterSettingsViewModel.read()

        // Runs on each onStart until both lists have loaded, so the user's selections are kept
        // when the screen returns to the foreground.
        configSaveFilterCheckBox(saveFilterCheckBox, filterSettings?.isSaved ?: false)
        // The stored flag is an Int, and any non-zero value turns the switch on.
        configSaveFilterSwitchButton(vehicleOnSpecialSwitch, filterSettings?.isVehiclesOnSpecial ?: 0)

        val memberViewModel = getMemberViewModel()

        memberViewModel.getCurrentMember()
        // Types depend on the member's plan id, so their request is made only after the member
        // arrives. A null type list leaves the grid unbound and areVehicleTypesLoaded false, so
        // the search button stays hidden.
        memberViewModel.currentMemberObserver.observeOnce { member ->
            vehicleTypeViewModel.getAll(planId = member?.planId)
            vehicleTypeViewModel.vehicleTypes.observeOnce { types ->
                types?.let {
                    configTypeFilterList(vehicleTypeFilterRecyclerView, it.filterNotNull(), filterSettings?.vehicleTypeFilter)
                    configTypeCheckBox(vehicleTypeCheckbox, vehicleTypeFilterAdapter)
                    areVehicleTypesLoaded = true
                    configSearchButton(searchButton)
                }
            }
        }

        // Features are requested without waiting for the member. Whichever list finishes second
        // makes configSearchButton show the button.
        vehicleFeatureViewModel.getAll()
        vehicleFeatureViewModel.vehicleFeatures.observeOnce { features ->
            configFeatureFilterList(vehicleFeatureFilterRecyclerView, features, filterSettings?.vehicleFeatureFilter)
            configFeatureCheckBox(vehicleFeatureCheckbox, vehicleFeatureFilterAdapter)
            areVehicleFeaturesLoaded = true
            configSearchButton(searchButton)
        }
    }

    override fun onBackPressed() {
        // The result is set before super is called, so it is delivered when the activity
        // finishes.

        setFilterResult()
        super.onBackPressed()

        // The exit transition is applied after the activity has been told to finish.
        configExitAnimation()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_action, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reset clears both select-all boxes, and their click listeners then uncheck every item;
        // it also turns the special-vehicles switch off. Nothing is stored until the screen
        // closes.
        if (item.itemId == R.id.action_reset) {
            resetFilters()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun resetFilters() {
        resetCheckBox(vehicleTypeCheckbox, false)
        resetCheckBox(vehicleFeatureCheckbox, false)
        resetSwitchButton(vehicleOnSpecialSwitch, false)
    }

    /**
     * Builds the result from the current selections. An extra is added only for a non-null filter,
     * so a missing key tells the caller there is no type or feature restriction.
     */
    private fun setFilterResult() {
        val intent = Intent()

        // Get active filters
        val vehicleTypeFilter = getVehicleTypeFilter()
        val featureFilter = getVehicleFeatureFilter()

        vehicleTypeFilter?.let {
            intent.putExtra(
                "EXTRA_VEHICLE_TYPE_FILTER_KEY",
                vehicleTypeFilter as Serializable
            )
        }

        featureFilter?.let {
            intent.putExtra(
                "EXTRA_VEHICLE_FEATURE_FILTER_KEY",
                featureFilter as Serializable
            )
        }

        // Save filters if preference has been set
        if (saveFilterCheckBox?.isChecked == true) {
            filterSettingsViewModel.save(
                FilterSettings(
                    vehicleTypeFilter,
                    featureFilter,
                    saveFilterCheckBox?.isChecked,
                    if (vehicleOnSpecialSwitch?.isChecked == true) 1 else 0
                )
            )
        }

        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Turns the checked feature items into a filter of their ids and drops null entries.
     */
    private fun getVehicleFeatureRule(items: List<VehicleFeatureItem?>): VehicleFeatureFilter {
        return VehicleFeatureFilter(featureIds = items.filter {
            it != null && it.isChecked
        }.mapNotNull {
            it!!.id
        })
    }

    /**
     * Uses the toolbar as the action bar but shows its title in the custom title view, so the
     * default title display is turned off. Navigation clicks return the result the same way the
     * search button does.
     */
    private fun tabConfig() {
        this.setSupportActionBar(toolbar)

        val mTitle = toolbar?.findViewById<TextView>(R.id.toolbarTitle)
        mTitle?.text = toolbar?.title
        val actionbar = supportActionBar
        actionbar?.setDisplayShowTitleEnabled(false)

        toolbar?.setNavigationOnClickListener {
            setFilterResult()
            finish()
        }

        configBookingTypeIcons()

        host?.setup()

        //Tab Template 1
        var spec: TabHost.TabSpec? =
            host?.newTabSpec(resources.getString(R.string.title_vehicle_detail_activity))
        spec?.setContent(R.id.tab1)
        spec?.setIndicator(resources.getString(R.string.title_vehicle_detail_activity))
        host?.addTab(spec)

        //Tab Template 2
        spec = host?.newTabSpec(resources.getString(R.string.title_vehicle_features))
        spec?.setContent(R.id.tab2)
        spec?.setIndicator(resources.getString(R.string.title_vehicle_features))
        host?.addTab(spec)

        //Tab Booking type
        spec = host?.newTabSpec(resources.getString(R.string.title_booking_type))
        spec?.setContent(R.id.tab3)
        spec?.setIndicator(resources.getString(R.string.title_booking_type))
        host?.addTab(spec)
        // The booking type tab is added, but its indicator is hidden, so it can't be picked from
        // the tab bar.
        host?.tabWidget?.getChildAt(2)?.visibility = View.GONE

        val tab1 = host?.tabWidget?.getChildAt(0)
        val text1: TextView? =
            host?.tabWidget?.getChildAt(0)?.findViewById(android.R.id.title)
        val tab2 = host?.tabWidget?.getChildAt(1)
        val text2: TextView? =
            host?.tabWidget?.getChildAt(1)?.findViewById(android.R.id.title)

        // Sets the initial styling to match TabHost, which selects the first tab added.
        setTabIsSelectedUi(tab1, text1)
        setTabIsNotSelectedUi(tab2, text2)

        // On every change, restyles all indicators from each view's selected state, so only the
        // current tab gets the selected style.
        host?.setOnTabChangedListener {
            for (i in 0 until (host?.tabWidget?.childCount ?: 0)) {
                val view = host?.tabWidget?.getChildAt(i)
                val title: TextView? = host?.tabWidget?.getChildAt(i)
                    ?.findViewById(android.R.id.title)

                if (view != null && view.isSelected) {
                    setTabIsSelectedUi(view, title)
                } else {
                    setTabIsNotSelectedUi(view, title)
                }
            }
        }
    }

    /**
     * Applies the selected look: the blue stroked background and the text color from
     * R.color.bg_extra_light.
     */
    private fun setTabIsSelectedUi(tabView: View?, tabText: TextView?) {
        tabView?.changeBackground(R.drawable.blue_background_tab_with_stroke)
        tabText?.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.bg_extra_light
            )
        )
    }

    /**
     * Applies the unselected look: the white stroked background and the text color from
     * R.color.bg_normal.
     */
    private fun setTabIsNotSelectedUi(tabView: View?, tabText: TextView?) {
        tabView?.changeBackground(R.drawable.white_background_tab_with_stroke)
        tabText?.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.bg_normal
            )
        )
    }

    private fun configSaveFilterCheckBox(
        saveFilterCheckBox: AppCompatCheckBox?,
        isCheckBoxChecked: Boolean
    ) {
        // Every toggle saves at once, with empty type and feature filters and the special-vehicles
        // flag as 0. Filters and flag are stored again only when the screen closes with this box
        // checked.
        // The initial state is set before the listener is attached, so restoring it saves nothing.
        saveFilterCheckBox?.isChecked = isCheckBoxChecked
        saveFilterCheckBox?.setOnCheckedChangeListener { compoundButton, b ->
            filterSettingsViewModel.save(
                FilterSettings(
                    null,
                    null,
                    b,
                    0
                )
            )
        }
    }

    /**
     * The stored Int maps to the switch: 0 is off and any other value is on.
     */
    private fun configSaveFilterSwitchButton(
        vehicleOnSpecialSwitch: SwitchMaterial?,
        isSwitchButtonChecked: Int
    ) {
        vehicleOnSpecialSwitch?.isChecked = isSwitchButtonChecked != 0
    }

    /**
     * Each loader calls this. The listener is set every time, but the button becomes visible only
     * once both flags are true. INVISIBLE keeps the button's layout space, so the screen does not
     * shift when it appears.
     */
    private fun configSearchButton(searchButton: Button?) {
        searchButton?.setOnClickListener {
            setFilterResult()
            finish()
        }
        searchButton?.visibility = if (isDataLoaded()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Gives each booking type icon a fixed type code and an empty list.
     */
    private fun configBookingTypeIcons() {
        standardBookingTypeIcon?.setType("1", emptyList())

        findViewById<View>(R.id.view_type_standard).setOnClickListener {
        }

        oneWayBookingTypeIcon?.setType("3", emptyList())

        findViewById<View>(R.id.view_type_oneway).setOnClickListener {
        }

        m2mBookingTypeIcon?.setType("2", emptyList())

        findViewById<View>(R.id.view_type_m2m).setOnClickListener {
        }
    }

    /**
     * Builds a new type adapter each time. The activity is passed as callback, so item clicks
     * reach onVehicleTypeItemClicked. The grid lays out three columns and scrolls vertically.
     */
    private fun configTypeFilterList(
        vehicleTypeFilterRecyclerView: RecyclerView?,
        types: List<VehicleType>,
        savedFilter: VehicleTypeFilter?
    ) {
        vehicleTypeFilterAdapter = VehicleTypeFilterAdapter(
            R.layout.item_dummy,
            getVehicleTypes(types, savedFilter), this
        )

        vehicleTypeFilterRecyclerView?.apply {
            layoutManager = GridLayoutManager(this@SearchFilterActivity, 3, RecyclerView.VERTICAL, false)
            adapter = vehicleTypeFilterAdapter
        }
    }

    /**
     * Builds a new feature adapter with the activity as callback, so item clicks reach
     * onVehicleFeatureItemClicked. It uses the same three-column vertical grid.
     */
    private fun configFeatureFilterList(
        vehicleFeatureFilterRecyclerView: RecyclerView?,
        features: List<VehicleFeature>,
        savedFilter: VehicleFeatureFilter?
    ) {
        vehicleFeatureFilterAdapter = VehicleFeatureFilterAdapter(
            R.layout.item_dummy,
            getVehicleFeatureItem(features, savedFilter), this
        )

        vehicleFeatureFilterRecyclerView?.apply {
            layoutManager = GridLayoutManager(this@SearchFilterActivity, 3, RecyclerView.VERTICAL, false)
            adapter = vehicleFeatureFilterAdapter
        }
    }

    /**
     * Features start checked when their id is in the saved filter. Unlike types, they keep their
     * input order and are not reordered.
     */
    private fun getVehicleFeatureItem(features: List<VehicleFeature>, savedFilter: VehicleFeatureFilter?): List<VehicleFeatureItem> {
        val vehicleFeatureIconProvider = VehicleFeatureIconProvider()
        return features.map {
            VehicleFeatureItem(
                it,
                vehicleFeatureIconProvider.getIconById(it.id),
                savedFilter?.ids?.contains(it.id) ?: false
            )
        }
    }

    /**
     * Null means no feature restriction. It is returned when the adapter is missing or no feature
     * is checked; otherwise the result holds the ids of the checked features.
     */
    private fun getVehicleFeatureFilter(): VehicleFeatureFilter? {
        return vehicleFeatureFilterAdapter?.let {
            if (isCheckedAny(it)) {
                vehicleFeatureFilterAdapter?.items?.let { getVehicleFeatureRule(it) }
            } else {
                null
            }
        }
    }

    private fun getVehicleTypeFilter(): VehicleTypeFilter? {
        // A checked or missing select-all box gives null, meaning no type restriction, because the
        // != false test also matches null. Otherwise the result holds the checked ids; it is null
        // if the adapter is missing.
        return if (vehicleTypeCheckbox?.isChecked != false) {
            null
        } else {
            vehicleTypeFilterAdapter?.let { getVehicleTypeFilterFrom(it.items) }
        }
    }

    /**
     * Both lists must have been bound.
     */
    private fun isDataLoaded(): Boolean {
        return areVehicleFeaturesLoaded && areVehicleTypesLoaded
    }

}
