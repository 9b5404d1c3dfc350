/*
 * Tests booking screens, dialogs, list rows and helpers one at a time inside HostActivity rather
 * than through the app's flows. make supplies dependencies by reflection and keeps each one in
 * made. The view model a fragment gets from bookingScreen is therefore the same instance a test
 * later reaches with make and feeds through answerPreview or a LiveData value. enabled records
 * each change of the booking button's state, and listRows lays out the bookings list for one tab
 * and returns its rows.
 */
package com.solrimex.modulebooking

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.viewpager2.widget.ViewPager2
import com.solrimex.layerentity.AppDatabase
import com.solrimex.layerentity.data.BookingPod
import com.solrimex.layerentity.data.BookingVehicle
import com.solrimex.layerentity.data.MyBooking
import com.solrimex.layerentity.data.PaymentType
import com.solrimex.layerentity.data.TripCost
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.IEventPoster
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.StartBookingCancellingActivityEvent
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingResponse
import com.solrimex.layerviewmodel.booking.vehicle.preview.VehicleBookingPreviewViewModel
import com.solrimex.layerviewmodel.damage.DamageManagementViewModel
import com.solrimex.modulebooking.databinding.DialogBookingFailureBinding
import com.solrimex.modulebooking.databinding.DialogConfirmFinishTripBinding
import com.solrimex.modulebooking.screen.booking.cancel.getAlertDialog
import com.solrimex.modulebooking.screen.booking.create.or.edit.BookingActionButtonListener
import com.solrimex.modulebooking.screen.booking.create.or.edit.CreateOrEditBookingClassicFragment
import com.solrimex.modulebooking.screen.booking.create.or.edit.DateUpdateListener
import com.solrimex.modulebooking.screen.booking.current.EndBookingListener
import com.solrimex.modulebooking.screen.booking.current.EndTripConfirmationDialog
import com.solrimex.modulebooking.screen.booking.list.adapter.BookingItemEnum
import com.solrimex.modulebooking.screen.booking.list.adapter.BookingListAdapter
import com.solrimex.modulebooking.util.BookingFailureDialog
import com.solrimex.modulebooking.util.OnFailureListener
import com.solrimex.modulebooking.util.getCalendarId
import com.solrimex.modulebooking.util.updateFreeKMText
import com.solrimex.uiestimatedcostview.EstimatedCostView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.TreeMap
import javax.inject.Inject

@RunWith(RobolectricTestRunner::class)
@Config(application = BookingTestApp::class)
class BookingJobsTest {

    /**
     * Implements IEventPoster so events a screen posts through its activity are kept in posted for
     * the assertions.
     */
    class HostActivity : AppCompatActivity(), IEventPoster {
        val posted = mutableListOf<Any>()
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // A MaterialComponents theme is set before super.onCreate, because Material widgets
            // inflated later will not build under a theme lacking its attributes.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }
        override fun postEvent(event: Any) { posted += event }
    }

    /**
     * Built and set up as the test instance is created, and the database, shared preferences and
     * views all use it as their context.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays out the bookings list with these bookings as the given tab shows them; returns its rows. */
    private fun listRows(type: BookingItemEnum, bookings: ArrayList<MyBooking>): List<View> {
        // An empty fragment without a view is attached, tagged with the tab's name, so the adapter
        // is given an added fragment.
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, type.name).commitNow()
        val adapter = BookingListAdapter(fragment, bookings,
            object : com.solrimex.modulebooking.screen.booking.list.adapter.OnSingleClickListener() {
                override fun onSingleClick(view: View) {}
            }, type.ordinal, emptyList())
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Measuring at 1080 by 4000 pixels and laying out makes the RecyclerView bind its rows
        // now. A row that did not fit would not be bound and the !! below would fail, so these
        // tests keep to a few rows.
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        return bookings.indices.map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * allowMainThreadQueries lets DAO calls run on the test thread, and the in-memory database
     * starts empty in every test instance.
     */
    private val database = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).allowMainThreadQueries().build()
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").addConverterFactory(MoshiConverterFactory.create()).build()
    /**
     * Cache for make, holding one instance per class, and tests clear it when they need a fresh
     * set of view models.
     */
    private val made = mutableMapOf<Class<*>, Any>()

    /** What each @Inject constructor asks for, made once: DAOs of an in-memory database, API services of a server that isn't there. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> make(type: Class<T>): T = made.getOrPut(type) {
        // Cases are tried in order: String and SharedPreferences first, then any type whose simple
        // name ends in Dao, taken from the first AppDatabase method returning it. Other interfaces
        // become Retrofit services, and any other class is built through its @Inject constructor
        // with each parameter made the same way. So a view model needing a repository that needs a
        // DAO and a service gets both, and the repository is cached for any other user. A class
        // without an @Inject constructor makes first throw NoSuchElementException.
        when {
            type == String::class.java -> "test"
            type == SharedPreferences::class.java -> activity.getSharedPreferences("test", 0)
            type.simpleName.endsWith("Dao") -> AppDatabase::class.java.methods.first { it.returnType == type }.invoke(database)!!
            type.isInterface -> retrofit.create(type) as Any
            else -> type.constructors.first { it.isAnnotationPresent(Inject::class.java) }
                .let { it.newInstance(*it.parameterTypes.map { p -> make(p) }.toTypedArray()) }
        }
    } as T

    /**
     * Every call of the booking button listener appends its flag, so a test can count how often
     * the button was enabled.
     */
    private val enabled = mutableListOf<Boolean>()

    /** A booking at a Sydney pod, 10 am to noon (id -1: a new one). */
    private fun sydney(id: Int = -1, zone: String? = "Australia/Sydney") = VehicleBooking(id = id,
        startTime = "2030-01-10T10:00:00+1100", endTime = "2030-01-10T12:00:00+1100", podTimeZone = zone)

    /** The booking screen's times and cost as the booking activity shows them. */
    private fun bookingScreen(booking: VehicleBooking) = CreateOrEditBookingClassicFragment.newInstance(7, booking, TreeMap(), true,
        object : BookingActionButtonListener { override fun onBookingActionButtonListener(isEnable: Boolean) { enabled += isEnable } },
        object : DateUpdateListener { override fun onDateUpdateListener(isChangedDate: Boolean) {} }).also {
        // The fragment's view models come from make, so a test calling make with the same class
        // reaches the instance the fragment observes.
        it.viewModelFactory = object : ViewModelProvider.Factory { override fun <T : ViewModel> create(modelClass: Class<T>) = make(modelClass) }
        // commitNow attaches the fragment and creates its view at once, and idle then runs what it
        // posted while starting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        idle()
    }

    private fun answerPreview(booking: VehicleBooking) {
        // Setting value delivers the response to the fragment's observers as if the preview
        // request had answered, and idle runs whatever they post.
        make(VehicleBookingPreviewViewModel::class.java).vehicleBookingResponse.value = VehicleBookingResponse(listOf(booking))
        idle()
    }

    /**
     * This is eleven am at the pod, an hour after the booking's 10 am start, with the same +11:00
     * offset as the booking's times.
     */
    private val elevenAm = ZonedDateTime.parse("2030-01-10T11:00+11:00[Australia/Sydney]")

    @Test
    fun aPreviewAnswerIsTakenOnceHoweverOftenTheTimesChange() {
        for (id in listOf(-1, 6010)) { // a new booking, then one being edited
            val fragment = bookingScreen(sydney(id))
            // The times move to 11 am to 1 pm before the answer comes.
            fragment.onDurationChanged(elevenAm, elevenAm.plusHours(2), true)
            answerPreview(sydney(id))
            // Exactly one true means the answer enabled the button once. Taking the answer again
            // on a later time change would add a second true.
            assertEquals(listOf(true), enabled.filter { it })
            // enabled and made are emptied so the second pass starts with a new list and fresh
            // view models, not the first fragment's.
            enabled.clear()
            made.clear()
        }
    }

    @Test
    fun oneDamageCoverResultShowsOneDialogForTheSwitchAsItStands() {
        val switch = bookingScreen(sydney()).requireView().findViewById<View>(R.id.swReduceLiability)
        // Two clicks turn the switch and turn it back, so it ends as it began.
        switch.performClick()
        switch.performClick()
        // One damage-cover result arrives after both clicks.
        make(DamageManagementViewModel::class.java).damageManagementObserver.value = emptyList()
        idle()
        // ShadowDialog records every dialog shown, so a count of 1 rules out one dialog per click.
        // The message must then match the switch's final state.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals(activity.getString(R.string.desc_reduce_to_standard_liability),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aSlotTappedOnTheBarIsThePodsTimeInAnyDeviceZone() {
        val deviceZone = TimeZone.getDefault()
        // The device zone becomes UTC, eleven hours behind the pod's +11:00, and finally restores
        // it so later tests keep the real default.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val view = bookingScreen(sydney()).requireView()
            val bar = view.findViewById<RecyclerView>(R.id.availability_bar)
            val adapter = bar.adapter!!
            // Item 0 is the date, then the slots from 10 am: item 2 is 10:30 am.
            val slot = adapter.createViewHolder(bar, adapter.getItemViewType(2)).also { adapter.bindViewHolder(it, 2) }
            slot.itemView.findViewById<View>(com.solrimex.uiavailabilitybar.R.id.view_abi_time_slot).performClick()
            // The duration must read 1.0 hours whatever the device zone, which holds only if the
            // tapped slot is taken as pod time.
            assertEquals("1.0 hours", view.findViewById<TextView>(R.id.text_eb_duration).text.toString())
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    @Test
    fun aPreviewWithoutThePodsZoneStillLetsTheTimesChange() {
        val fragment = bookingScreen(sydney())
        // The preview's booking has a null podTimeZone.
        answerPreview(sydney(zone = null))
        fragment.onDurationChanged(elevenAm, elevenAm.plusHours(2), true)
        // The start text must still follow the change to 11 am without the pod's zone in the
        // preview.
        assertEquals("Thu 10 Jan, 11:00 am", fragment.requireView().findViewById<TextView>(R.id.text_eb_start_time).text.toString())
    }

    @Test
    fun cancellingAPayAsYouGoBookingShowsItsEstimatedCostThenStartsTheCancel() {
        // A pay-as-you-go booking with an estimated cost of 12.5, whose dialog subtitle must quote
        // that figure.
        val booking = VehicleBooking(id = 5, paymentTypeNumber = PaymentType.PayAsYouGo.id, estimatedCost = 12.5)
        activity.getAlertDialog(booking, true).show()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog

        assertTrue(dialog.findViewById<TextView>(R.id.tvDialogSubTitle)!!.text.contains("12.5"))
        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        // The positive button posts exactly one StartBookingCancellingActivityEvent, through the
        // activity's IEventPoster, carrying this booking, and finishes the activity.
        assertEquals(booking, (activity.posted.single() as StartBookingCancellingActivityEvent).booking)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun endTripDialogTellsWhetherToEndTheTrip() {
        val answers = mutableListOf<Boolean>()
        val listener = object : EndBookingListener { override fun onEndClick(isFinish: Boolean) { answers += isFinish } }
        // Two dialogs under separate tags, the first answered yes and the second no, so answers
        // records both order and value.
        EndTripConfirmationDialog(listener).show(activity.supportFragmentManager, "end")
        idle()
        // Binding over the dialog fragment's view reaches its buttons through generated fields.
        DialogConfirmFinishTripBinding.bind(activity.supportFragmentManager.findFragmentByTag("end")!!.requireView()).btnYes.performClick()
        EndTripConfirmationDialog(listener).show(activity.supportFragmentManager, "keep")
        idle()
        DialogConfirmFinishTripBinding.bind(activity.supportFragmentManager.findFragmentByTag("keep")!!.requireView()).btnNo.performClick()

        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun aFailedBookingOffersAPaymentUpdateOnlyWhenThePaymentFailed() {
        val calls = mutableListOf<String>()
        // Each dialog gets its own tag, so findFragmentByTag returns the one just shown rather
        // than an earlier one the manager still holds.
        fun show(code: Int, tag: String): DialogBookingFailureBinding {
            BookingFailureDialog().apply {
                setFailureListener(object : OnFailureListener {
                    override fun onClose() { calls += "close" }
                    override fun onPaymentFail() { calls += "payment" }
                })
                setMessage("Your card was declined")
                setErrorCode(code)
            }.show(activity.supportFragmentManager, tag)
            idle()
            return DialogBookingFailureBinding.bind(activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView())
        }

        // Code 402 shows the update-payment button, and its click calls onPaymentFail.
        val payment = show(402, "payment")
        assertEquals("Your card was declined", payment.tvDesc.text.toString())
        assertEquals(View.VISIBLE, payment.btnUpdatePayment.visibility)
        payment.btnUpdatePayment.performClick()
        // Code 500 hides it, and the close icon calls onClose, so calls lists payment before
        // close.
        val other = show(500, "other")
        assertEquals(View.GONE, other.btnUpdatePayment.visibility)
        other.ivClose.performClick()

        assertEquals(listOf("payment", "close"), calls)
    }

    @Test
    fun upcomingBookingsListEachBookingAndHideChangesWithoutManageRights() {
        val rows = listRows(BookingItemEnum.VIEW_TYPE_UPCOMING, arrayListOf(
            MyBooking(id = 1, vehicle = BookingVehicle(name = "Corolla", numberPlate = "ABC123"), pod = BookingPod(name = "Town Hall")),
            MyBooking(id = 2, vehicle = BookingVehicle(name = "Yaris", numberPlate = "XYZ789"), pod = BookingPod(name = "Station"))))
        // Rows come back in list order, each showing its vehicle name.
        assertEquals(listOf("Corolla", "Yaris"), rows.map { it.findViewById<TextView>(R.id.txvVehicleName).text.toString() })
        // The edit button is hidden, since nothing in these bookings grants the right to change
        // them.
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.btnEdit).visibility)
    }

    @Test
    fun pastBookingsShowTheirTripPageAndTheTotalDue() {
        // Each past booking's trip cost has only its fifth field, the amount due, set.
        fun past(id: Int, children: List<MyBooking>?, due: String) = MyBooking(id = id, childBookings = children,
            vehicle = BookingVehicle(name = "Corolla"), tripCost = TripCost(null, null, null, null, due))
        // The two bookings differ in children, null against an empty list, and in the due amount,
        // one of them with a thousands separator.
        val rows = listRows(BookingItemEnum.VIEW_TYPE_PAST, arrayListOf(past(1, null, "$12.50"), past(2, emptyList(), "$1,250.00")))
        // A booking without children still shows one trip page.
        assertEquals(1, rows[0].findViewById<ViewPager2>(R.id.viewpager).adapter?.itemCount)
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.txvDuePrice).visibility)
    }

    @Test
    fun theFreeKmLineFollowsPrepayAndTheKilometresIncluded() {
        val view = EstimatedCostView(activity)
        fun line(booking: VehicleBooking): String {
            // updateFreeKMText rewrites the subtitle from prePay and freeKmsTotal, so one view is
            // reused for each case.
            view.updateFreeKMText(booking)
            return view.findViewById<TextView>(com.solrimex.uiestimatedcostview.R.id.text_cost_sub_title).text.toString()
        }
        // Prepay gives the minimum-cost line even at 0 km. Without prepay, a positive total gives
        // the estimated-cost line and zero says none is included.
        assertEquals("Minimum cost including 0 free km", line(VehicleBooking(prePay = true, freeKmsTotal = 0)))
        assertEquals("Estimated cost including 150 free km", line(VehicleBooking(prePay = false, freeKmsTotal = 150)))
        assertEquals("No free km included", line(VehicleBooking(prePay = false, freeKmsTotal = 0)))
    }

    @Test
    fun noWritableCalendarMeansNoCalendarId() {
        // The test environment holds no writable calendar, so getCalendarId gives null.
        assertNull(getCalendarId(activity))
    }
}
