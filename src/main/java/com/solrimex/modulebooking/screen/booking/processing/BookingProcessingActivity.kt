/*
 * Runs a booking progress screen that other activities launch for a result, passing a booking, a
 * status, start and end times and a caption; when done it returns the created booking to its
 * caller. Subclasses pass the server response to getCallBack. It keeps the first returned booking,
 * loads that booking's vehicle and then the vehicle's pod, and then either mirrors the booking
 * into the device calendar or finishes at once, depending on the ADD_TO_CALENDAR setting. In the
 * calendar, a cancellation deletes the matching events, an edit updates the previous booking's
 * event, and any other status inserts a new event. The fields created, selectedVehicle and
 * bookingStatus are shared state: onCreate sets the status from the launch intent, and getCallBack
 * sets the other two before any calendar method reads them. Errors from the booking view model or
 * from onError open a failure dialog, and closing that dialog finishes the screen after a delay.
 */
package com.solrimex.modulebooking.screen.booking.processing

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.util.Log
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleAvailability
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.account.user.Profile
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingResponse
import com.solrimex.layerrepository.SettingRepository
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.intercom.IntercomViewModel
import com.solrimex.layerviewmodel.permission.PermissionViewModel
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.remoteconfig.RemoteConfigViewModel
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.solrimex.modulebase.util.EmulatorChecker
import com.solrimex.modulebase.util.animation.PopInAnimationConfigurator
import com.solrimex.modulebooking.BookingBaseActivity
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.util.BookingFailureDialog
import com.solrimex.modulebooking.util.BookingStatus
import com.solrimex.modulebooking.util.OnFailureListener
import com.solrimex.modulebooking.util.getCalendarId
import com.skyfishjy.library.RippleBackground
import io.intercom.android.sdk.Company
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Left abstract; subclasses use the protected getCallBack, booking, created, startTime and endTime
 * to hand in a server response and to read the launch data.
 */
abstract class BookingProcessingActivity : BookingBaseActivity() {

    companion object {
        /**
         * These marker views get a pop-in animation from PopInAnimationConfigurator in onCreate.
         */
        private val ANIMATED_VIEW_IDS = intArrayOf(
            R.id.bp_marker_large,
            R.id.bp_marker_med,
            R.id.bp_marker_small
        )
        private const val TIMER = 1000L
        private const val EXTRA_BOOKING_STATUS_KEY = "EXTRA_BOOKING_STATUS_KEY"
        /**
         * The same key carries the booking passed in by start and the booking returned by
         * onSuccess, so the caller reads the result under the key it used to send the booking.
         */
        private const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"
        private const val EXTRA_BOOKING_START_TIME_KEY = "EXTRA_BOOKING_START_TIME_KEY"
        private const val EXTRA_BOOKING_END_TIME_KEY = "EXTRA_BOOKING_END_TIME_KEY"
        private const val EXTRA_BOOKING_PROCESSING_TEXT_KEY = "EXTRA_BOOKING_PROCESSING_TEXT_KEY"
        /**
         * onRequestPermissionsResult acts only on this request code and ignores all others.
         */
        const val PERMISSIONS_REQUEST_WRITE_CALENDAR = 101

        /**
         * Packs every argument into the extras and launches targetActivityClass for a result;
         * onCreate reads each value back under the same key.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            targetActivityClass: Class<*>?,
            booking: VehicleBooking?,
            textBookingProcessing: String?,
            bookingStatus: BookingStatus?,
            startTime: String?,
            endTime: String?
        ) {
            val intent = Intent(activity, targetActivityClass)
            val bundle = Bundle().apply {
                putSerializable(EXTRA_BOOKING_STATUS_KEY, bookingStatus)
                putString(EXTRA_BOOKING_PROCESSING_TEXT_KEY, textBookingProcessing)
                putString(EXTRA_BOOKING_START_TIME_KEY, startTime)
                putString(EXTRA_BOOKING_END_TIME_KEY, endTime)
                putParcelable(EXTRA_VEHICLE_BOOKING_KEY, booking)
            }
            intent.putExtras(bundle)
            // Request code 0, so the caller's onActivityResult receives 0 when onSuccess finishes
            // this screen with RESULT_OK.
            activity.startActivityForResult(intent, 0)
        }
    }

    /**
     * Filled from the launch extras in onCreate; the calendar methods take their times from
     * booking or created instead.
     */
    protected var startTime: String? = null
    protected var endTime: String? = null

    private val vehicleViewModel: VehicleViewModel by lazy {
        viewModelFactory.create(VehicleViewModel::class.java)
    }

    val myBookingViewModel: MyBookingViewModel by lazy {
        viewModelFactory.create(MyBookingViewModel::class.java)
    }

    private val podViewModel: PodViewModel by lazy {
        viewModelFactory.create(PodViewModel::class.java)
    }

    private val permissionViewModel: PermissionViewModel by lazy {
        viewModelFactory.create(PermissionViewModel::class.java)
    }

    val vehicleBookingViewModel: VehicleBookingViewModel by lazy {
        viewModelFactory.create(VehicleBookingViewModel::class.java)
    }

    @Inject
    lateinit var settingManager: SettingRepository

    private val intercomViewModel: IntercomViewModel by lazy {
        viewModelFactory.create(IntercomViewModel::class.java)
    }

    private val profileViewModel: ProfileViewModel by lazy {
        viewModelFactory.create(ProfileViewModel::class.java)
    }

    /**
     * Cached from profileViewModel; until a profile arrives, onPaymentFail does nothing.
     */
    private var profile: Profile? = null
    private var ripple: RippleBackground? = null
    /**
     * Both failure dialogs share this listener, so closing either one ends the screen the same
     * way.
     */
    private val onFailureListener = object : OnFailureListener {
        override fun onClose() {
            // Waits 2000 ms before finishing, so the closing dialog is not cut off at once.
            Handler(Looper.getMainLooper()).postDelayed(
                { finish() },
                2000
            )
        }

        override fun onPaymentFail() {
            // If the profile or its paymentUpdateLink is null, no web view opens and the screen
            // stays as it is.
            profile?.apply {
                this.paymentUpdateLink?.let {
                    WebViewOauth2Activity.startActivity(
                        this@BookingProcessingActivity,
                        it,
                        false,
                        getString(R.string.text_update_payment_method)
                    )
                }
            }

        }

    }

    val remoteConfigViewModel: RemoteConfigViewModel by lazy {
        viewModelFactory.create(RemoteConfigViewModel::class.java)
    }

    /**
     * The booking given at launch, or VehicleBooking.NULL if none was sent; a cancellation deletes
     * calendar events by this booking's id, and insertEvent reads its times and description.
     */
    protected var booking = VehicleBooking.NULL
    /**
     * The first booking in the server response; it stays null until getCallBack runs, and it is
     * the booking handed back by onSuccess.
     */
    protected var created: VehicleBooking? = null
    /**
     * Stays Vehicle.NULL unless the loaded vehicle's id equals created.vehicleId, so the event
     * title and location may then hold default values.
     */
    private var selectedVehicle: Vehicle = Vehicle.NULL
    /**
     * The INSERTING default sends addEventToCalendar to insertEvent when the launch carried no
     * extras.
     */
    private var bookingStatus = BookingStatus.INSERTING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_processing)

        val text = findViewById<TextView>(R.id.text_booking_processing)
        ripple = findViewById(R.id.ripple_bp)
        PopInAnimationConfigurator.configAnimation(
            this,
            window.decorView.rootView,
            ANIMATED_VIEW_IDS
        )

        // Extras are read only when the intent has them; otherwise the defaults above stay in
        // place.
        val bundle = if (intent != null) intent.extras else null
        if (bundle != null) {
            bookingStatus = bundle.getSerializable(EXTRA_BOOKING_STATUS_KEY) as BookingStatus
            booking = bundle.getParcelable(EXTRA_VEHICLE_BOOKING_KEY) ?: VehicleBooking.NULL
            startTime = bundle.getString(EXTRA_BOOKING_START_TIME_KEY)
            endTime = bundle.getString(EXTRA_BOOKING_END_TIME_KEY)
            val bookingProcessTextString =
                bundle.getString(EXTRA_BOOKING_PROCESSING_TEXT_KEY)
            // The caption replaces the layout text only when it is non-empty.
            if (!bookingProcessTextString.isNullOrEmpty()) {
                text.text = bookingProcessTextString
            }
        }

        // Every error emitted by the booking view model opens a new failure dialog with its
        // message and error code.
        vehicleBookingViewModel.errorMessage.observe(this) {
            Log.e("Booking Creating error", "Booking Creating error")
            val dialog = BookingFailureDialog()
            dialog.setFailureListener(onFailureListener)
            dialog.setMessage(it.userMessage)
            dialog.setErrorCode(it.errorCode)
            dialog.show(this.supportFragmentManager, "cancel reason dialog")
        }

        // Null emissions are skipped, so the last profile received stays cached.
        profileViewModel.currentProfileObserver.observe(this) {
            it?.let {
                profile = it
            }
        }
        // Fetched at creation so that the payment update link is ready if a failure dialog offers
        // it.
        getProfile()
    }

    private fun getProfile() {
        profileViewModel.getProfile()
    }

    /**
     * Fetches the member properties and observes them; for each non-null emission it builds
     * Intercom user and company attributes and sends them with updateUser.
     */
    fun setIntercomMemberProperties() {
        intercomViewModel.fetchMemberProperties()
        intercomViewModel.memberProperties.observeForever {
            if (it != null) {
                val map: HashMap<String, String> = HashMap()
                // Each value passes through toString, so a null field is sent as the text "null".
                map["created_at"] = it.signedUpDate.toString()
                map["Year of birth"] = it.yearOfBirth.toString()
                map["Plan name"] = it.planName.toString()
                map["Plan type"] = it.planType.toString()
                map["Suburb"] = it.suburb.toString()
                map["Region at signup"] = it.region.toString()
                map["Member pack option"] = it.memberPack.toString()
                map["Damage cover"] = it.damageCover.toString()
                map["Activated on"] = it.activatedDate.toString()
                map["Next booking"] = it.nextBooking.toString()
                map["License type"] = it.licenseType.toString()
                map["Next booking vehicle"] = it.nextBookingVehicleName.toString()
                map["Driver status"] = it.status.toString()

                // If the member has no company, an empty Company from this builder is still
                // attached to the user.
                val companyBuilder = Company.Builder()
                it.company?.apply {
                    val companyCustomAttributes: HashMap<String, String> = HashMap()
                    companyCustomAttributes["Account status"] = this.status.toString()
                    companyCustomAttributes["Driver count"] = this.totalDrivers.toString()
                    companyCustomAttributes["Num bookings"] = this.totalBookings.toString()
                    companyCustomAttributes["Payment type"] = this.paymentType.toString()
                    companyBuilder.withName(this.name)
                        .withCompanyId(this.id.toString())
                        .withCreatedAt(this.createdAt)
                        .withPlan(this.planName)
                        .withCustomAttributes(companyCustomAttributes)
                        .build()
                }


                val userAttributes = UserAttributes.Builder()
                    .withName(it.name.toString())
                    .withPhone(it.phone.toString())
                    .withEmail(it.email.toString())
                    .withCompany(companyBuilder.build())
                    .withCustomAttributes(map)
                    .build()
                val intercom = Intercom.client()
                // Both callbacks are empty, so the outcome of the update does not change this
                // screen.
                intercom.updateUser(userAttributes, object : IntercomStatusCallback {
                    override fun onSuccess() {
                    }

                    override fun onFailure(intercomError: IntercomError) {
                    }

                })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The ripple runs only while the screen is visible; onStop stops it again.
        ripple?.startRippleAnimation()
    }

    override fun onStop() {
        ripple?.stopRippleAnimation()
        super.onStop()
    }

    /**
     * Uses the same dialog and listener as the errorMessage observer in onCreate.
     */
    override fun onError(error: ErrorMessage) {
        val dialog = BookingFailureDialog()
        dialog.setFailureListener(onFailureListener)
        dialog.setMessage(error.userMessage)
        dialog.setErrorCode(error.errorCode)
        dialog.show(this.supportFragmentManager, "cancel reason dialog")
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_WRITE_CALENDAR -> {
                // If request is cancelled, the result arrays are empty.
                if (permissions.isNotEmpty() && grantResults.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_CALENDAR && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    permissions[1] == Manifest.permission.READ_CALENDAR && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // The granted permission goes on with this booking's calendar step (insert,
                    // update or delete); any failure still finishes the activity with the created
                    // booking.
                    try {
                        addEventToCalendar()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        onSuccess(created)
                    }
                } else {
                    // When permission is refused, an error message is posted and the screen still
                    // finishes with the created booking.
                    postEvent(ErrorMessage(getString(R.string.error_calendar_permission_denied)))
                    onSuccess(created)
                }
                return
            }

            else -> {
                // Ignore all other requests.
            }
        }
    }

    /**
     * Builds a new event from the launch booking's times and description and the selected
     * vehicle's name, number plate and pod, then finishes through onSuccess.
     */
    private fun insertEvent() {
        val id = getCalendarId(this) // Get id of calendar
        val contentUri = CalendarContract.Events.CONTENT_URI
        val eventValues = ContentValues()
        eventValues.put(
            CalendarContract.Events.DTSTART,
            (booking.startTime?.let {
                // The pattern's Z takes an offset such as +1000 (ten hours ahead of UTC); a
                // missing time falls back to the current moment, so both ends can equal now.
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    Locale.US
                )
                    .parse(it)
            } ?: Date())
                .time
        )
        eventValues.put(
            CalendarContract.Events.DTEND,
            (booking.endTime?.let {
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    Locale.US
                )
                    .parse(it)
            } ?: Date())
                .time
        )
        // The created id is the last argument in the title, and getCursorQueryFromBookingId finds
        // events by that id in the title, so later edits and cancellations depend on it.
        val bookingTitle =
            getString(
                R.string.label_booking_calendar_event_title,
                selectedVehicle.name,
                selectedVehicle.numberPlate,
                selectedVehicle.pod?.podName,
                created?.id.toString()
            )
        eventValues.put(CalendarContract.Events.TITLE, bookingTitle)
        eventValues.put(CalendarContract.Events.DESCRIPTION, booking.description)
        eventValues.put(CalendarContract.Events.CALENDAR_ID, id)
        eventValues.put(
            CalendarContract.Events.EVENT_LOCATION,
            selectedVehicle.pod?.address
        )
        val zone = TimeZone.getDefault()
        // The device's default time zone is stored as the event's zone.
        eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, zone.id)
        eventValues.put(
            CalendarContract.Events.ORGANIZER,
            getString(R.string.email_support)
        )
        // Without write permission it asks for it and returns, so onSuccess is not reached from
        // here.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestCalendarPermission()
            return
        }
        // Inserts the event, then returns the created booking and finishes.
        contentResolver.insert(contentUri, eventValues)
        onSuccess(created)
    }

    /**
     * Looks up events by the previous booking's id and rewrites the first match with the created
     * booking's times and title; if nothing matches, it inserts a new event.
     */
    private fun updateExistingEvent(id: String) {

        val cursor = getCursorQueryFromBookingId(id)

        if (cursor != null) {
            //there's a set of calendar events matched
            if (cursor.count > 0) {
                // Only the first matching row is updated.
                cursor.moveToFirst()
                val eventValuesEdit = ContentValues()

                eventValuesEdit.put(
                    CalendarContract.Events.DTSTART,
                    (created?.startTime?.let {
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ssZ",
                            Locale.US
                        ).parse(it)
                    } ?: Date())
                        .time
                )

                eventValuesEdit.put(
                    CalendarContract.Events.DTEND,
                    (created?.endTime?.let {
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ssZ",
                            Locale.US
                        ).parse(it)
                    } ?: Date()).time
                )
                val bookingTitle =
                    getString(
                        R.string.label_booking_calendar_event_title,
                        selectedVehicle.name,
                        selectedVehicle.numberPlate,
                        selectedVehicle.pod?.podName,
                        created?.id.toString()
                    )
                eventValuesEdit.put(CalendarContract.Events.TITLE, bookingTitle)

                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestCalendarPermission()
                    return
                }

                // EVENT_ID is read as a string and parsed to a Long to build the event's own URI.
                val updateUri: Uri = ContentUris.withAppendedId(
                    CalendarContract.Events.CONTENT_URI,
                    cursor.getString(
                        cursor.getColumnIndex(CalendarContract.Instances.EVENT_ID)
                    ).toLong()
                )

                contentResolver.update(updateUri, eventValuesEdit, null, null)
            } else {
                insertEvent()
            }
            cursor.close()
        }
        // Reached after an update or an insert, and also when the query returned no cursor.
        onSuccess(created)
    }

    /**
     * Deletes every calendar event whose title matches the cancelled booking's id, then finishes
     * with the created booking.
     */
    private fun deletedExistingEvent(id: String) {

        val cursor = getCursorQueryFromBookingId(id)
        cursor?.apply {
            if (cursor.count > 0) {
                if (ActivityCompat.checkSelfPermission(
                        this@BookingProcessingActivity,
                        Manifest.permission.WRITE_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestCalendarPermission()
                    return
                }
                // The cursor starts before the first row, so moveToNext visits every matched row.
                while (cursor.moveToNext()) {
                    val deleteUri: Uri = ContentUris.withAppendedId(
                        CalendarContract.Events.CONTENT_URI,
                        cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.EVENT_ID))
                    )
                    contentResolver.delete(deleteUri, null, null)
                }
                cursor.close()
            }
        }
        onSuccess(created)
    }

    /**
     * Queries calendar instances within one year of now for the booking id and returns the cursor
     * (or null) to the caller, which is expected to close it.
     */
    private fun getCursorQueryFromBookingId(id: String): Cursor? {
        val eventCursor: Cursor?
        val projection =
            arrayOf(
                CalendarContract.Instances.EVENT_ID,
                CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.TITLE
            )
        // Search instances from one year back to one year ahead
        val calendar: java.util.Calendar = java.util.Calendar.getInstance()
        // For example, a call made now searches from one year ago to one year ahead; events
        // outside that range are not found.
        calendar.add(java.util.Calendar.YEAR, -1)
        val startTime = calendar.timeInMillis

        val endCalendar: java.util.Calendar = java.util.Calendar.getInstance()
        endCalendar.add(java.util.Calendar.YEAR, 1)
        val endTime = endCalendar.timeInMillis


        val builder =
            CalendarContract.Instances.CONTENT_SEARCH_URI
                .buildUpon()
        // The search URI expects the begin time and then the end time, before the search text.
        ContentUris.appendId(builder, startTime)
        ContentUris.appendId(builder, endTime)
        // The booking id is the search text, matched against event text such as the title, which
        // carries the created id; only titles that end with "#<id>" are kept, so events that merely
        // contain the id (e.g. a longer booking id) do not match.
        val eventsUri = builder.appendPath(id).build()
        eventCursor = contentResolver.query(
            eventsUri, projection, "${CalendarContract.Instances.TITLE} LIKE ?", arrayOf("%#$id"), null
        )
        return eventCursor
    }

    /**
     * Handles a server response. A null or empty booking list does nothing and leaves the screen
     * open.
     */
    protected fun getCallBack(result: VehicleBookingResponse) {
        val bookings = result.vehicleBookings
        if (!bookings.isNullOrEmpty()) {
            created = bookings[0]

            // A null vehicleId becomes -1 for the lookup.
            vehicleViewModel.getVehicleById(created?.vehicleId ?: -1).observe(this) {
                if (it?.id == created?.vehicleId) selectedVehicle = it ?: Vehicle.NULL
                // The pod is loaded only after the vehicle, because its id comes from
                // selectedVehicle.
                podViewModel.getPodById(selectedVehicle.podId ?: -1).observe(this) {
                    selectedVehicle.pod = it
                    val settingCalendar =
                        settingManager.getByEnum(SettingEnum.ADD_TO_CALENDAR)
                    // The calendar step runs only when the setting exists, has the ADD_TO_CALENDAR
                    // id and its value is true; otherwise the screen finishes at once.
                    if (settingCalendar != null && settingCalendar.id == SettingEnum.ADD_TO_CALENDAR && settingCalendar.value == true) {
                        addEventToCalendar()
                    } else {
                        onSuccess(created)
                    }
                }
            }
        }
    }

    /**
     * Sets RESULT_OK with the given booking, which may be null, under EXTRA_VEHICLE_BOOKING_KEY
     * and finishes the screen.
     */
    private fun onSuccess(booking: VehicleBooking?) {
        val intent = Intent()
        // To pass any data to activity
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_VEHICLE_BOOKING_KEY, booking)
        intent.putExtras(bundle)
        // set the result code
        setResult(Activity.RESULT_OK, intent)

        // The cancel analytics event is logged only from BookingCancellingActivity; it passes the
        // launch booking as this.booking and the returned booking as booking.
        if (this is BookingCancellingActivity && booking != null) {
            try {
                analyticsHandler.logCancelBookingEvent(
                    this.booking,
                    booking,
                    selectedVehicle.id,
                    booking.vehicleAvailability == VehicleAvailability.VEHICLE_NOT_AVAILABLE.value
                )
            } catch (ex: Exception) {
                // Analytics failures are only printed, so finish still runs.
                ex.printStackTrace()
            }
        }

        finish()
    }

    /**
     * Chooses the calendar action from bookingStatus. EDITING looks up the previous booking's id,
     * and a null id turns into the text "null" for the search.
     */
    private fun addEventToCalendar() {
        if (hasCalendarPermission()) {
            try {
                when (bookingStatus) {
                    BookingStatus.CANCELLING -> {
                        deletedExistingEvent(booking.id.toString())
                    }
                    BookingStatus.EDITING -> {
                        updateExistingEvent(created?.previousBooking?.id.toString())
                    }
                    else -> {
                        insertEvent()
                    }
                }
            } catch (ex: Exception) {
                // Any exception in a calendar action still finishes the screen with the created
                // booking.
                ex.printStackTrace()
                onSuccess(created)
            }
        } else {
            requestCalendarPermission()
        }
    }

    private fun requestCalendarPermission() {
        // When the view model reports the dialog was already shown, or the screen is finishing, no
        // dialog appears and the booking is returned straight away.
        if (permissionViewModel.isCalendarPermissionShown() || isFinishing) {
            onSuccess(created)
            return
        }

        getPermissionDialog(
            this,
            null,
            R.drawable.ic_permission_icon_calendar,
            getString(R.string.dialog_calendar_title),
            getString(R.string.dialog_calendar_body),
            null
        )
        // Marked as shown after the dialog is built, so later calls go straight to onSuccess.
        permissionViewModel.setCalendarPermissionShown()
    }

    /**
     * True only when both read and write calendar permission are granted.
     */
    private fun hasCalendarPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true only when EmulatorChecker does not report an emulator.
     */
    protected fun isEmailConfirmation() : Boolean {
        return !EmulatorChecker.isEmulator()
    }
}
