/*
 * Opens the screens that make, extend, edit and cancel a booking on the main thread, with one
 * onEvent overload for each event type. Make builds a new VehicleBooking from the event's vehicle,
 * pod and time range. Extend and edit clear an unused promo code on the existing booking before
 * opening their screen. Cancel shows an alert dialog instead of starting an activity. For the make
 * and edit screens, the title, button label and description text are read from the activity's
 * string resources.
 */
package com.solrimex.goget.handler.event.booking

import com.solrimex.goget.R
import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.IStartMakeBookingActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartMakeBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.IStartCancelBookingActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.IStartEditBookingActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.IStartExtendBookingActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartCancelBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartEditBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartExtendBookingActivityEvent
import com.solrimex.modulebooking.screen.booking.cancel.getAlertDialog
import com.solrimex.modulebooking.screen.booking.create.or.edit.CreateOrEditBookingActivity
import com.solrimex.modulebooking.screen.booking.extend.ExtendBookingActivity
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.utildatetime.Duration
import com.solrimex.utildatetime.toDateZoneDateTime

import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TreeMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartModifyBookingActivityHandler : AppBaseEventHandler(),
    IStartMakeBookingActivityEventHandler,
    IStartExtendBookingActivityEventHandler,
    IStartEditBookingActivityEventHandler,
    IStartCancelBookingActivityEventHandler {

    /**
     * Runs only when both the event and its activity are non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartMakeBookingActivityEvent?) {
        event?.let {
            // Each time is converted with the pod's time zone and formatted as local date-time
            // plus a numeric offset with no colon, such as +1000. A null start or end leaves that
            // time null. The pod and its time zone are copied onto the built booking.
            it.activity?.let { activity ->
                val booking = VehicleBooking.Builder().vehicleId(it.vehicleId)
                    .startTime(
                        it.duration.start?.toDateZoneDateTime(it.pod?.timeZone?.timeZone)
                            ?.format(
                                DateTimeFormatter
                                    .ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                            )
                            ?.replace("AM", "am")
                            ?.replace("PM", "pm")
                    )
                    .vehicleName(it.vehicleName)
                    .endTime(
                        it.duration.end?.toDateZoneDateTime(it.pod?.timeZone?.timeZone)
                            ?.format(
                                DateTimeFormatter
                                    .ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                            )
                            ?.replace("AM", "am")
                            ?.replace("PM", "pm")
                    ).build()
                    ?.apply { pod = event.pod }
                    ?.apply { podTimeZone = it.pod?.timeZone?.timeZone }

                // The button label is the book string, a space and the vehicle name. The
                // availability map is cast to TreeMap, so any other map type throws
                // ClassCastException.
                CreateOrEditBookingActivity.start(
                    activity,
                    activity.resources.getString(R.string.title_make_booking_activity),
                    StringBuilder(
                        activity.resources
                            .getString(R.string.action_book)
                    ).append(" ").append(it.vehicleName).toString(),
                    activity.resources.getString(R.string.text_create_booking),
                    it.vehicleId,
                    booking,
                    it.availabilityMap as TreeMap<Duration, Availability>,
                    it.isAvailableForCurrentPlan
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartExtendBookingActivityEvent?) {

        // Does nothing when the event or its booking is null.
        event?.booking?.let { booking ->

            if (booking.promocodeApplied == false)
                // The promo identifier is cleared only when promocodeApplied is exactly false.
                // This changes the event's booking object in place.
                booking.promocodeIdentifier = ""

            // The activity is passed without a null check, unlike the make and edit paths.
            ExtendBookingActivity.start(event.activity, booking)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartEditBookingActivityEvent?) {
        event?.let {
            // Needs the event, activity and booking all non-null before the screen opens.
            it.activity?.let { activity ->
                it.booking?.let {
                    // Here `it` is the booking, which shadows the event. The promo identifier is
                    // cleared only when promocodeApplied is exactly false.
                    if (it.promocodeApplied == false)
                        it.promocodeIdentifier = ""

                    // A missing vehicle id becomes -1. No availability map is passed, and the last
                    // flag is always true, where make passes the event's
                    // isAvailableForCurrentPlan.
                    CreateOrEditBookingActivity.start(
                        activity,
                        activity.resources.getString(R.string.title_edit_booking_activity),
                        activity.resources.getString(R.string.action_edit_booking),
                        activity.resources.getString(R.string.text_edit_booking),
                        it.vehicleId ?: -1,
                        it,
                        null,
                        true

                    )
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartCancelBookingActivityEvent?) {
        // No dialog is built when the event or booking is null.
        event?.booking?.let {
            // The dialog comes from an extension on the activity and receives the booking and the
            // delete flag.
            val alertDialog = event.activity.getAlertDialog(it, event.isDeleteBooking)
            // Only NullPointerException from show() is caught and logged. Any other exception
            // still propagates to the bus.
            try {

                alertDialog.run {
                    show()
                }
            } catch (e: NullPointerException) {
                // The log tag is written as a literal here rather than taken from TAG.
                AppBaseEventHandler.logger.error("StartModifyBookingActivityHandler", e.message)

            }

        }
    }

    companion object {
        private const val TAG = "StartModifyBookingActivityHandler"
    }
}
