/*
 * Builds a search bar from an inflated layout holding a location field, two date/time fields, an
 * alert text view and a clear button, and lets the location field switch between two adapters. In
 * suggestion mode the dropdown lists saved search history and favourite locations; typing a single
 * character or releasing a key switches to geo autocomplete mode, where a picked prediction is
 * resolved through the Places client into a LocationItem. Each selection goes through updateHint,
 * which shows the chosen name as the hint and empties the text, and through selectedLocation,
 * which notifies the registered listener. A resolved place is added to history and the suggestion
 * adapter is rebuilt, which puts the field back into suggestion mode. Which mode is active is read
 * only from the type of the field's current adapter.
 */
package com.solrimex.uisearchbarview

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.solrimex.uisearchbarview.list.suggestion.SuggestionListAdapter
import com.solrimex.uisearchbarview.list.suggestion.item.ISuggestionItem
import com.solrimex.uisearchbarview.list.suggestion.item.LocationItem
import com.solrimex.uisearchbarview.list.suggestion.item.SuggestionItemType
import com.solrimex.uisearchbarview.list.suggestion.item.SuggestionTitleItem
import com.solrimex.uisearchbarview.service.SearchHistoryLocalService
import com.solrimex.uisearchbarview.util.hideKeyboard
import com.solrimex.uisearchbarview.view.text.auto.complete.geo.DelayAutoCompleteTextView
import com.solrimex.uisearchbarview.view.text.auto.complete.geo.PlaceAutocompleteAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest

import java.util.ArrayList
import kotlin.math.abs

/**
 * The constructor inflates the layout and reads colours, but the location field gets its adapters,
 * listeners and styling only when config is called; until then both adapter fields stay null.
 */
@Suppress("LocalVariableName")
class SearchBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    /**
     * Source of the history and favourite rows; replaced by resetSuggestionListAdapter whenever
     * history or favourites change.
     */
    private var suggestionListAdapter: AddressListAdapter? = null
    /**
     * Created in init(); getSuggestionItems reads history from it, and each resolved place is
     * added to it.
     */
    internal var service: SearchHistoryLocalService? = null
    private var favLocations: List<LocationItem> = ArrayList()
    /**
     * Set by config; cleared each time geo autocomplete mode starts so predictions from an earlier
     * search do not show.
     */
    private var autocompleteAdapter: PlaceAutocompleteAdapter? = null

    var locationTextView: DelayAutoCompleteTextView? = null
    var dateTimeStartTextView: AutoCompleteTextView? = null
    var alertSmartCard: TextView? = null
    var dateTimeEndTextView: AutoCompleteTextView? = null

    private var textWatcher: TextWatcher? = null
    var locationTextClearImageView: ImageView? = null
    /**
     * Both colours are set in the constructor, from attributes or from the defaults, before config
     * applies them.
     */
    private var textColor: Int = 0
    private var drawableTintColor: Int = 0
    /**
     * Stays null when the attribute is missing, and config then removes the fields' backgrounds.
     */
    private var searchBarViewBackgroundDrawable: Drawable? = null
    /**
     * The setter never stores null, since a null value is kept as LocationItem.NULL, yet the
     * listener receives the raw value and may see null. The hint changes only for a non-empty
     * name.
     */
    var selectedLocation: LocationItem? = LocationItem.NULL
        set(value) {
            field = value ?: LocationItem.NULL
            if (value?.name?.isNotEmpty() == true) {
                updateHint(locationTextView, value.name)
            }
            onSelectedLocationChangeListener.onSelectedLocationChanged(value)
        }

    /**
     * The default listener does nothing, so the setter can call it before any listener is
     * registered.
     */
    private var onSelectedLocationChangeListener: OnSelectedLocationChangeListener =
        object : OnSelectedLocationChangeListener {
            override fun onSelectedLocationChanged(selectedLocation: LocationItem?) {

            }
        }

    /**
     * Without attributes the colours fall back to the same defaults that readAttributes uses for
     * missing entries.
     */
    init {
        init()
        if (attrs != null) {
            readAttributes(context, attrs)
        } else {
            textColor = ContextCompat.getColor(context, DEFAULT_TEXT_COLOR)
            drawableTintColor = ContextCompat.getColor(context, DEFAULT_DRAWABLE_TINT_COLOR)
        }
    }

    private fun init() {
        // Inflates into this view, so the findViewById calls below find the children.
        LayoutInflater.from(context).inflate(R.layout.layout_searchbar, this)
        service = SearchHistoryLocalService(context)
        alertSmartCard = findViewById(R.id.alert_smart_card)
        locationTextClearImageView = findViewById(R.id.btn_location_clear)
        locationTextView = findViewById(R.id.txt_location)
        dateTimeStartTextView = findViewById(R.id.txt_date_time_start)
        dateTimeEndTextView = findViewById(R.id.txt_date_time_end)
        // Built here but attached only in configLocationTextView.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // count - before is the net number of characters added: typing one letter gives 1
                // - 0 = 1 and switches to geo autocomplete, while a deletion (0 - 1) or updateHint
                // emptying the text gives zero or less and keeps the mode.
                if (count - before == 1 && isInSuggestionMode) {
                    setToGeoAutoCompleteMode(locationTextView)
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // Shows the clear button exactly when the field has text, so emptying it through
                // updateHint hides the button as well.
                locationTextView?.let {
                    if (it.text.isNotEmpty()) {
                        locationTextClearImageView?.visibility = View.VISIBLE

                    } else {
                        locationTextClearImageView?.visibility = View.GONE
                    }
                }
            }
        }


    }

    /**
     * Must be called before the location field is usable: it stores both adapters, then styles the
     * fields and installs the listeners that switch between the adapters.
     */
    fun config(
        suggestionAdapter: AddressListAdapter,
        autoCompleteAdapter: PlaceAutocompleteAdapter
    ) {
        this.suggestionListAdapter = suggestionAdapter
        this.autocompleteAdapter = autoCompleteAdapter
        configLocationTextView()
        configLocationTextClearImageView()
        configDateTimeTextView()
    }

    private fun configLocationTextClearImageView() {
        locationTextClearImageView?.setOnClickListener {
            // Restores the last hint shown by any search bar, or the default hint if there is
            // none; updateHint also empties the text.
            updateHint(locationTextView, lastLocationName ?: context.getString(R.string.hint_location))
            locationTextClearImageView?.visibility = View.GONE
            setToSuggestionMode(locationTextView)
        }
    }

    /**
     * Applies the same colours and background to both date/time fields.
     */
    private fun configDateTimeTextView() {
        configAutoCompleteTextView(
            dateTimeStartTextView,
            dateTimeEndTextView,
            textColor,
            drawableTintColor,
            searchBarViewBackgroundDrawable
        )
    }

    private fun configLocationTextView() {
        // Passing null as the second field styles only the location field.
        configAutoCompleteTextView(
            locationTextView,
            null,
            textColor,
            drawableTintColor,
            searchBarViewBackgroundDrawable
        )
        // Filtering starts once two characters are typed.
        locationTextView?.threshold = 2
        // Each configuration starts in suggestion mode, including the re-run from
        // resetSuggestionListAdapter.
        setToSuggestionMode(locationTextView)
        // A tap on an empty field goes back to suggestions and opens their dropdown; returning
        // false keeps the normal touch handling such as focus and cursor placement.
        locationTextView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (locationTextView?.text?.length == 0) {
                    if (isInAutocompleteMode) {
                        setToSuggestionMode(locationTextView)
                    }
                    locationTextView?.showDropDown()
                }
            }
            false
        }
        // configLocationTextView runs again on each adapter reset, so the watcher is removed first
        // to keep it registered only once.
        locationTextView?.removeTextChangedListener(textWatcher)
        locationTextView?.addTextChangedListener(textWatcher)

        // Any key release while in suggestion mode hides the keyboard and dropdown and moves to
        // geo autocomplete; returning false lets the key still reach the field.
        locationTextView?.setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                if (isInSuggestionMode) {
                    hideKeyboard(locationTextView!!)
                    locationTextView?.dismissDropDown()
                    setToGeoAutoCompleteMode(locationTextView)
                }
            }

            false
        }
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken,  /* flags */0)
    }

    /**
     * Missing colour attributes fall back to the defaults; the background drawable has no default.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SearchBarView, 0, 0)
        try {
            textColor = typedArray.getColor(
                R.styleable.SearchBarView_text_color,
                ContextCompat.getColor(context, DEFAULT_TEXT_COLOR)
            )
            drawableTintColor = typedArray.getColor(
                R.styleable.SearchBarView_drawable_tint_color,
                ContextCompat.getColor(context, DEFAULT_DRAWABLE_TINT_COLOR)
            )
            searchBarViewBackgroundDrawable =
                typedArray.getDrawable(R.styleable.SearchBarView_edit_text_background_drawable)
        } finally {
            // The typed array is recycled even if a read throws.
            typedArray.recycle()
        }
    }

    /**
     * Rebuilds the suggestions from current history and favourites, then reconfigures the location
     * field, which installs the new adapter in suggestion mode.
     */
    internal fun resetSuggestionListAdapter() {
        suggestionListAdapter = createSuggestionListAdapter() as AddressListAdapter
        configLocationTextView()
    }

    private fun isCurrentLocation(item: LocationItem): Boolean {
        // Coordinates within 0.00001 of (0, 0) on both axes mark the current-location row; for
        // example, (0.000005, 0) matches but (0.0001, 0) does not. A place resolved without
        // coordinates is stored at (0, 0) and so matches too.
        return abs(item.latitude - 0) < 0.00001 && abs(item.longitude - 0) < 0.00001
    }

    private fun resetHint(locationTextView: AutoCompleteTextView?) {
        updateHint(locationTextView, context.getString(R.string.hint_location))
    }

    fun createSuggestionListAdapter(): SuggestionListAdapter {

        val suggestionItems = getSuggestionItems(context, service, favLocations)
        return SuggestionListAdapter(context, android.R.layout.simple_list_item_1, suggestionItems)
    }

    /**
     * The mode is derived from the adapter's type; before config, with no adapter set, neither
     * mode is true.
     */
    private val isInAutocompleteMode: Boolean
        get() = locationTextView?.adapter is PlaceAutocompleteAdapter

    private val isInSuggestionMode: Boolean
        get() = locationTextView?.adapter is SuggestionListAdapter

    /**
     * The suggestion rows are assembled only when an adapter is created, so a new adapter is built
     * to show the new favourites.
     */
    fun setFavLocations(favLocations: List<LocationItem>) {
        this.favLocations = favLocations
        resetSuggestionListAdapter()  // update favLocations
    }

    fun setOnSelectedLocationChangeListener(onSelectedLocationChangeListener: OnSelectedLocationChangeListener) {
        this.onSelectedLocationChangeListener = onSelectedLocationChangeListener
    }

    interface OnSelectedLocationChangeListener {
        fun onSelectedLocationChanged(selectedLocation: LocationItem?)
    }

    /**
     * Clearing first drops predictions from an earlier search.
     */
    private fun setToGeoAutoCompleteMode(locationTextView: AutoCompleteTextView?) {
        Log.d("SearchBar", "setToGeoAutoCompleteMode: ")
        autocompleteAdapter?.clear()
        locationTextView?.setAdapter(autocompleteAdapter)
        locationTextView?.setOnItemClickListener { _, _, position, _ ->
            val item = autocompleteAdapter?.getItem(position)
            val placeID = if (item != null) item.placeId else null
            // The prediction's primary text becomes the hint at once, and on success the fetched
            // place name replaces it.
            updateHint(locationTextView, item?.getPrimaryText(null))
            val placeFields = listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG
            )// Specify the fields to return.

            val request =
                FetchPlaceRequest.builder(placeID ?: "", placeFields)
                    .build()
            // On success the place becomes both the searched and the selected location, the
            // selection is saved to history and the suggestions are rebuilt, which also returns
            // the field to suggestion mode.
            autocompleteAdapter?.placesClient?.fetchPlace(request)?.addOnSuccessListener { response ->
                val place = response.place
                // A missing position falls back to (0, 0), which isCurrentLocation treats as the
                // current-location row.
                val latLng = place.latLng ?: LatLng(0.0, 0.0)
                updateHint(locationTextView, place.name)
                val locationItem = LocationItem(place.name, latLng.latitude, latLng.longitude)
                setManuallySearchLocation(locationItem)
                selectedLocation = locationItem
                service?.add(selectedLocation)
                resetSuggestionListAdapter()
            }?.addOnFailureListener { exception ->
                Log.e("SearchBar", "Places failure:" + exception.localizedMessage)
            }

            // Runs right after the request is issued, without waiting for the response.
            context.hideKeyboard(this)

        }
    }


    /**
     * Sets searchedLocation only; unlike selectedLocation, this notifies no listener and leaves
     * the hint alone.
     */
    fun setManuallySearchLocation(item: LocationItem) {
        searchedLocation = item
    }

    var searchedLocation: LocationItem = LocationItem.NULL

    /**
     * Plain accessors under JVM names that differ from the properties' own generated getters and
     * setters.
     */
    @JvmName("searchedLocationOf") fun getSearchedLocation() = searchedLocation
    @JvmName("selectedLocationOf") fun getSelectedLocation() = selectedLocation
    @JvmName("selectedLocationTo") fun setSelectedLocation(value: LocationItem?) { selectedLocation = value }
    @JvmName("locationTextViewOf") fun getLocationTextView() = locationTextView
    @JvmName("dateTimeStartTextViewOf") fun getDateTimeStartTextView() = dateTimeStartTextView
    @JvmName("dateTimeEndTextViewOf") fun getDateTimeEndTextView() = dateTimeEndTextView
    @JvmName("alertSmartCardOf") fun getAlertSmartCard() = alertSmartCard

    private fun setToSuggestionMode(locationTextView: AutoCompleteTextView?) {
        locationTextView?.setAdapter(suggestionListAdapter)
        locationTextView?.setOnItemClickListener { _, _, position, _ ->
            val item = suggestionListAdapter?.getItem(position)
            // Every row is cast to ISuggestionItem; only location rows select something, while a
            // click on a section title resets the hint to the default.
            val suggestionItem =
                item as ISuggestionItem
            if (suggestionItem.getType() === SuggestionItemType.TYPE_SUGGESTION_ITEM) {
                val locationItem = suggestionItem as LocationItem
                // The current-location row clears the selection to LocationItem.NULL and shows the
                // default hint instead of a name.
                if (isCurrentLocation(locationItem)) {
                    selectedLocation = LocationItem.NULL
                    resetHint(locationTextView)
                } else {
                    // Stores the result of clone() rather than the adapter's row object.
                    selectedLocation = locationItem.clone()
                    updateHint(locationTextView, selectedLocation?.name)
                }
                context.hideKeyboard(this)
            } else {

                resetHint(locationTextView)
            }
        }
    }

    /**
     * Applies the home location only while fine location permission is not granted and nothing has
     * been selected, checked by identity against LocationItem.NULL. A null home location leaves
     * the hint null and the selection at LocationItem.NULL.
     */
    fun setHomeLocation(homeLocation: LocationItem?) {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && selectedLocation === LocationItem.NULL
        ) {
            updateHint(locationTextView, homeLocation?.name)
            selectedLocation = homeLocation
        }
    }


    /**
     * Despite the parameter names, this styles any one or two fields: text and hint take
     * textColor, each non-null compound drawable is tinted, and the background is replaced, or
     * removed when null.
     */
    private fun configAutoCompleteTextView(
        dateTimeStartTextView: AutoCompleteTextView?,
        dateTimeEndTextView: AutoCompleteTextView?,
        textColor: Int, drawableTintColor: Int,
        editTextBackgroundColor: Drawable?
    ) {

        // Config start textview
        dateTimeStartTextView?.let {
            it.setTextColor(textColor)
            it.setHintTextColor(textColor)
            for (drawable in dateTimeStartTextView.compoundDrawables)
                drawable?.let { DrawableCompat.setTint(drawable, drawableTintColor) }
            it.background = editTextBackgroundColor
        }

        // Config end textview
        dateTimeEndTextView?.let {
            it.setTextColor(textColor)
            it.setHintTextColor(textColor)
            for (drawable in dateTimeEndTextView.compoundDrawables)
                drawable?.let { DrawableCompat.setTint(drawable, drawableTintColor) }
            it.background = editTextBackgroundColor
        }
    }

    /**
     * Builds the dropdown rows: a "Last Searches" title followed by history, then a favourites
     * title followed by favourites. A section with no entries is left out, so with neither the
     * list is empty.
     */
    private fun getSuggestionItems(
        context: Context,
        service: SearchHistoryLocalService?,
        favLocations: Collection<LocationItem>
    ): List<ISuggestionItem> {
        val items = mutableListOf<ISuggestionItem>()
        // A null service or a null history counts as empty.
        val history = service?.getHistory()
        if (history != null && !history.isEmpty()) {
            items.add(SuggestionTitleItem("Last Searches"))
            items.addAll(history)

        }

        if (favLocations.isNotEmpty()) {
            items.add(SuggestionTitleItem(context.getString(R.string.title_fav_locations)))
            items.addAll(favLocations)
        }

        return items
    }

    /**
     * Every hint change goes through here. It records the hint in the shared lastLocationName and
     * empties the text, which hides the clear button through the watcher.
     */
    internal fun updateHint(locationTextView: AutoCompleteTextView?, newHintString: CharSequence?) {
        locationTextView?.hint = newHintString
        lastLocationName = newHintString?.toString()
        locationTextView?.setText(null)
    }

    companion object {

        /**
         * Colour resource IDs, resolved to colours in the constructor.
         */
        private val DEFAULT_TEXT_COLOR = android.R.color.black
        private val DEFAULT_DRAWABLE_TINT_COLOR = android.R.color.white
        const val CURRENT_LOCATION = "Current Location"
        const val HOME = "Home"

        private const val THRESHOLD_SEARCH_ACTION_TEXT_LENGTH = 2

        // Shared by all instances: the hint last shown in the location field
        private var lastLocationName: String? = null

    }

}
