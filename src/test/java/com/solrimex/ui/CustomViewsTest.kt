/*
 * Builds each custom view with Robolectric against a started AppCompatActivity, gives it XML-style
 * attributes or setter calls, and asserts on the child views it inflates: text, colours,
 * visibility and URL spans. Attributes come from attrs, and most colour attributes use the value
 * that red holds, so one constant checks them all. Fragment and dialog tests add to the activity's
 * fragment manager with commitNow so their views exist before they are read. The last test moves
 * the hour wheel through NumberPicker's private setter by reflection so its change listener fires
 * as on a real scroll.
 */
package com.solrimex.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.gms.maps.model.LatLng
import com.solrimex.layerentity.data.VehicleLocation
import com.solrimex.modulebase.TestGogetApplication
import com.solrimex.uidatetimepicker.StartEndDateTimePickerDialogFragment
import com.solrimex.uipodwarningview.PodWarningFragment
import com.solrimex.uipodwarningview.VehicleWarningContext
import com.solrimex.modulebase.widget.ApiViewStateConstraintLayout
import com.solrimex.modulebase.widget.ShowMoreTextView
import com.solrimex.uicheckableimageview.CheckableImageView
import com.solrimex.uidatetimerangedisplayview.DateTimeRangeDisplayView
import com.solrimex.uiestimatedcostview.EstimatedCostView
import com.solrimex.uipodinfoview.PodInfoView
import com.solrimex.uipodwarningview.PodWarningView
import com.solrimex.uiripplebutton.RippleButton
import com.solrimex.uisearchbarview.SearchBarView
import com.solrimex.uisearchbarview.view.text.auto.complete.geo.PlaceAutocompleteAdapter
import com.solrimex.uivehicleinfoview.VehicleInfoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar

/**
 * Each custom view built as a layout builds it, from its layout and with its XML attributes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestGogetApplication::class)
class CustomViewsTest {

    /**
     * JUnit makes a new test-class instance per test, so each test gets its own freshly created,
     * started and resumed activity to use as context and fragment host.
     */
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Same colour as the #C80000 attribute strings below: 0xC8 is 200.
     */
    private val red = Color.rgb(200, 0, 0)

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    @Test
    fun dateTimeRangeDisplayViewColoursAndFillsItsTwoLines() {
        val view = DateTimeRangeDisplayView(activity, attrs(
            com.solrimex.uidatetimerangedisplayview.R.attr.color_date_range_text to "#C80000",
            com.solrimex.uidatetimerangedisplayview.R.attr.color_time_range_text to "#C80000"))
        // Calendar.set with year, month, day, hour and minute leaves seconds and milliseconds at
        // the current time; the range is 9:00 to 11:30 on one day.
        val start = Calendar.getInstance().apply { set(2030, Calendar.MARCH, 4, 9, 0) }.time
        val end = Calendar.getInstance().apply { set(2030, Calendar.MARCH, 4, 11, 30) }.time
        view.updateViewBy(start, end)
        val dates = view.findViewById<TextView>(com.solrimex.uidatetimerangedisplayview.R.id.text_date_range)
        val times = view.findViewById<TextView>(com.solrimex.uidatetimerangedisplayview.R.id.text_time_range)
        assertEquals(red, dates.currentTextColor)
        assertTrue(dates.text.isNotBlank())
        // Only the separator is checked, so the assertion holds whatever format the view uses for
        // the two times.
        assertTrue(times.text.contains(" - "))
    }

    @Test
    fun podInfoViewColoursItsTexts() {
        val view = PodInfoView(activity, attrs(com.solrimex.uipodinfoview.R.attr.name_text_color to "#C80000"))
        // Only the name colour is given; the address keeps the default black and the special line
        // starts hidden.
        assertEquals(red, view.nameTextView!!.currentTextColor)
        assertEquals(Color.BLACK, view.addressTextView!!.currentTextColor)
        assertEquals(View.GONE, view.podSpecialTextView!!.visibility)
    }

    @Test
    fun podWarningViewShowsItsDescriptionIconAndColours() {
        // The description is HTML, and the view renders the markup, so the shown text loses the
        // bold tags; the background is an ARGB value with full alpha.
        val view = PodWarningView(activity, attrs(
            com.solrimex.uipodwarningview.R.attr.desc to "Parked on <b>level 2</b>",
            com.solrimex.uipodwarningview.R.attr.descColor to "#C80000",
            com.solrimex.uipodwarningview.R.attr.backgroundColor to "#FFFFF3E0",
            com.solrimex.uipodwarningview.R.attr.iconDrawableRes to "@drawable/ic_alert"))
        val text = view.findViewById<TextView>(com.solrimex.uipodwarningview.R.id.warning_content)
        assertEquals("Parked on level 2", text.text.toString())
        assertEquals(red, text.currentTextColor)
        assertEquals(Color.parseColor("#FFFFF3E0"), (view.background as ColorDrawable).color)
        assertNotNull(view.iconDrawable)
    }

    @Test
    fun podWarningViewKeepsAnAnchorBesideABareAddress() {
        // Built without attributes; the description goes in through its property after the layout
        // exists.
        val view = PodWarningView(activity)
        view.description = "See www.example.com or <a href=\"https://example.com/pods\">the pod page</a>"
        val text = view.findViewById<TextView>(com.solrimex.uipodwarningview.R.id.warning_content)
        val urls = (text.text as android.text.Spanned).getSpans(0, text.length(), android.text.style.URLSpan::class.java).map { it.url }
        // Exactly two URL spans are expected: the anchor's href and one for the bare www address,
        // so linking the plain address must keep the existing anchor. The URL list is the failure
        // message.
        assertTrue(urls.toString(), "https://example.com/pods" in urls && urls.size == 2)
    }

    @Test
    fun rippleButtonHidesItsTextWhileRippling() {
        val view = RippleButton(activity, attrs(
            com.solrimex.uiripplebutton.R.attr.text to "Book",
            com.solrimex.uiripplebutton.R.attr.textColor to "#C80000"))
        val text = view.findViewById<TextView>(com.solrimex.uiripplebutton.R.id.btn_rb)
        assertEquals("Book", text.text.toString())
        assertEquals(red, text.currentTextColor)
        // startRippleAnimation blanks the label and stopRippleAnimation puts back the text from
        // before, so the label survives a ripple.
        view.startRippleAnimation()
        assertEquals("", text.text.toString())
        view.stopRippleAnimation()
        assertEquals("Book", text.text.toString())
    }

    @Test
    fun searchBarViewStylesItsFieldsOnceConfigured() {
        val view = SearchBarView(activity, attrs(
            com.solrimex.uisearchbarview.R.attr.text_color to "#C80000",
            com.solrimex.uisearchbarview.R.attr.edit_text_background_drawable to "@drawable/button_location_unselected"))
        // Both requests throw, so this covers only styling that needs no Places answer.
        val places = object : PlacesClient {
            override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
                throw UnsupportedOperationException()
            override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> = throw UnsupportedOperationException()
        }
        // RectangularBounds takes the south-west corner then the north-east: latitudes -34 to -33,
        // longitudes 150 to 152.
        val bounds = RectangularBounds.newInstance(LatLng(-34.0, 150.0), LatLng(-33.0, 152.0))
        view.config(view.createSuggestionListAdapter(), PlaceAutocompleteAdapter(activity, places, bounds, "au"))
        // Read after config, the point at which the test expects the attributes applied to both
        // date fields.
        assertEquals(red, view.dateTimeStartTextView!!.currentTextColor)
        assertEquals(red, view.dateTimeEndTextView!!.currentTextColor)
        assertNotNull(view.dateTimeStartTextView!!.background)
    }

    @Test
    fun estimatedCostViewShowsARefundInItsOwnColour() {
        val view = EstimatedCostView(activity, null)
        // The second amount, negative here, is the one shown on the new-cost line: -4.0 prints as
        // $-4.00, two decimals with the sign after the dollar sign, in the refund colour while the
        // normal layout is hidden.
        view.setDetailedCost(12.5, -4.0, 0.3, 0.4)
        val newCost = view.findViewById<TextView>(com.solrimex.uiestimatedcostview.R.id.txt_new_cost_value)
        assertEquals("$-4.00", newCost.text.toString())
        assertEquals(activity.getColor(com.solrimex.uiestimatedcostview.R.color.ect_color_cost_refund), newCost.currentTextColor)
        assertEquals(View.GONE, view.findViewById<View>(com.solrimex.uiestimatedcostview.R.id.lyt_normal_view).visibility)
    }

    @Test
    fun vehicleInfoViewShowsRatesAndGreysOutAnUnavailableVehicle() {
        val view = VehicleInfoView(activity, null)
        // An hourly rate of 9.5 shows as $9.50/hr; marking the vehicle unavailable shows the
        // overlay and makes the like button INVISIBLE, not GONE, so it keeps its space.
        view.setHourRate(9.5f)
        view.configurePerVehicleAvailability(false)
        assertEquals("$9.50/hr", view.findViewById<TextView>(com.solrimex.uivehicleinfoview.R.id.txt_vi_hourRate).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(com.solrimex.uivehicleinfoview.R.id.viw_overlay).visibility)
        assertEquals(View.INVISIBLE, view.likeButton!!.visibility)
        assertNotNull(view.miniAvailabilityBar)
        assertNotNull(view.miniAvailabilityBarDateTextView)
    }

    @Test
    fun checkableImageViewShowsItsCheckedState() {
        val view = CheckableImageView(activity, null)
        // Setting isChecked adds android.R.attr.state_checked to the drawable state and toggle
        // takes it out again, so state-list drawables follow the check.
        view.isChecked = true
        assertTrue(view.drawableState.contains(android.R.attr.state_checked))
        view.toggle()
        assertTrue(!view.drawableState.contains(android.R.attr.state_checked))
    }

    @Test
    fun showMoreTextViewFoldsALongCommentUntilTapped() {
        val view = ShowMoreTextView(activity)
        // Attached to the activity so the view is measured and laid out; the looper is idled below
        // so any posted work runs before the text is read.
        activity.setContentView(view)
        view.text = "The car was left with muddy floor mats and a full bin."
        view.setShowingLine(1)
        view.setShowingChar(15)
        view.addShowMoreText("Read more")
        view.addShowLessText("Read less")
        shadowOf(Looper.getMainLooper()).idle()
        // Cut at 15 characters: The car was lef is exactly 15, followed by three dots, a space and
        // the show-more label.
        assertEquals("The car was lef... Read more", view.text.toString())
    }

    @Test
    fun apiViewStateLayoutSwitchesBetweenProgressAndContent() {
        val layout = ApiViewStateConstraintLayout(activity)
        // The assertions read the progress bar's parent, the container the layout shows and hides,
        // not the bar itself.
        layout.showProgress()
        val progress = layout.findViewById<View>(com.solrimex.modulebase.R.id.circularProgressBar)
        assertEquals(View.VISIBLE, (progress.parent as View).visibility)
        layout.showContent()
        assertEquals(View.GONE, (progress.parent as View).visibility)
    }

    @Test
    fun podWarningFragmentLinksTheAddressToTheVehicleOnTheMap() {
        // The [ADDRESS] placeholder in podInfo is replaced by addressText, and that text carries
        // the only URL span, a maps search on lat and lon.
        val location = VehicleLocation(classification = 2, podInfo = "The car is parked at [ADDRESS].",
            addressText = "12 Smith St", lat = -33.8688, lon = 151.2093)
        val fragment = PodWarningFragment.newInstance(location, VehicleWarningContext.POD_INFO)
        (activity as AppCompatActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView().findViewById<PodWarningView>(com.solrimex.uipodwarningview.R.id.pod_warning_view)
        val text = view.findViewById<TextView>(com.solrimex.uipodwarningview.R.id.warning_content)
        assertEquals("The car is parked at 12 Smith St.", text.text.toString())
        val link = (text.text as android.text.Spanned).getSpans(0, text.length(), android.text.style.URLSpan::class.java).single()
        // Latitude and longitude are joined by a comma with no space, exactly as given.
        assertEquals("https://www.google.com/maps/search/?api=1&query=-33.8688,151.2093", link.url)
        assertEquals(activity.getColor(com.solrimex.uipodwarningview.R.color.pod_warn_desc_warning), text.currentTextColor)
    }

    @Test
    fun startEndPickerTakesTheStartThenReportsBothTimes() {
        val start = ZonedDateTime.of(2030, 3, 4, 10, 0, 0, 0, ZoneId.systemDefault())
        var picked: Pair<ZonedDateTime?, ZonedDateTime?>? = null
        // Start and end are passed equal; the callback stores the reported pair for the final
        // assertion.
        val dialog = StartEndDateTimePickerDialogFragment.newInstance({ s, e -> picked = s to e }, start, start)
        (activity as AppCompatActivity).supportFragmentManager.beginTransaction().add(dialog, "picker").commitNow()
        val action = dialog.requireView().findViewById<TextView>(com.solrimex.uidatetimepicker.R.id.btn_picker_action)
        assertEquals("Next", action.text.toString())
        // The first tap accepts the start and relabels the button Done; the second reports both
        // times, with the end two hours after the start.
        action.performClick()
        assertEquals("Done", action.text.toString())
        action.performClick()
        assertEquals(start to start.plusHours(2), picked)
    }

    @Test
    fun startEndPickerCarriesTheHourWheelIntoAmPmAtNoonNotAtOne() {
        // The start's hour wheel scrolled one step from the given hour of day; the start reported.
        fun scrolled(hourOfDay: Int, to: Int): Int? {
            val start = ZonedDateTime.of(2030, 3, 4, hourOfDay, 0, 0, 0, ZoneId.systemDefault())
            var picked: ZonedDateTime? = null
            val dialog = StartEndDateTimePickerDialogFragment.newInstance({ s, _ -> picked = s }, start, start)
            (activity as AppCompatActivity).supportFragmentManager.beginTransaction().add(dialog, "picker$hourOfDay").commitNow()
            val hour = dialog.requireView().findViewById<NumberPicker>(com.solrimex.uidatetimepicker.R.id.picker_hour)
            // NumberPicker's public setValue does not notify its change listener; the private
            // setValueInternal with true does, as a user scroll would, so the dialog reacts to the
            // new hour.
            ReflectionHelpers.callInstanceMethod<Any>(hour, "setValueInternal",
                ClassParameter.from(Int::class.javaPrimitiveType!!, to), ClassParameter.from(Boolean::class.javaPrimitiveType!!, true))
            val action = dialog.requireView().findViewById<TextView>(com.solrimex.uidatetimepicker.R.id.btn_picker_action)
            action.performClick()
            action.performClick()
            // Null if the callback never fired; otherwise the hour of day, 0 to 23.
            return picked?.hour
        }
        assertEquals(12, scrolled(11, 12)) // 11 AM on to 12: noon
        assertEquals(1, scrolled(0, 1)) // 12 AM (midnight) on to 1: 1 AM
    }
}
