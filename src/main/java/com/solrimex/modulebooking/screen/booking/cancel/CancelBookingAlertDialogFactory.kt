/*
 * Builds the cancel-booking confirmation dialog on the shared confirmation layout and picks its
 * message from the booking's payment type. The positive button closes either the activity or only
 * the dialog, then posts a StartBookingCancellingActivityEvent through the activity. That activity
 * must implement IEventPoster, but this is checked only on click. The top-level function lets Java
 * callers pass the activity as an argument.
 */
package com.solrimex.modulebooking.screen.booking.cancel

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrimex.layerentity.data.PaymentType
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.IEventPoster
import com.solrimex.layereventbus.handler.event.activity.start.booking.processing.StartBookingCancellingActivityEvent
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebooking.R

fun Activity.getAlertDialog(booking: VehicleBooking, isDeleteBooking: Boolean?): AlertDialog {
    val title =
        when (booking.paymentTypeNumber) {
            PaymentType.PayAsYouGo.id -> getString(
                R.string.alert_cancel_booking_payg_title,
                booking.estimatedCost.toString()
            )
            PaymentType.RealTimeBooking.id -> {
                if (booking.prePay == true) {
                    getString(
                        R.string.alert_cancel_booking_payg_title,
                        booking.estimatedCost.toString()
                    )
                } else {
                    getString(R.string.alert_cancel_booking_title)
                }
            }

            else -> getString(R.string.alert_cancel_booking_title)
        }

    val view = View.inflate(this, R.layout.layout_booking_confirmation_dialog, null)
    val dialog = AlertDialog.Builder(this).setView(view).create()

    // The transparent window background means only the inflated layout is drawn. Touches outside
    // the dialog do not close it, so it closes through its buttons or back.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(false)

    val headerText = view.findViewById<TextView>(R.id.tvDialogHeader)
    val titleTextView = view.findViewById<TextView>(R.id.tvDialogTitle)
    val descTextView = view.findViewById<TextView>(R.id.tvDialogSubTitle)
    val posBtn = view.findViewById<Button>(R.id.btnPositive)
    val negBtn = view.findViewById<TextView>(R.id.btnNegative)
    val tvDialogDesc = view.findViewById<TextView>(R.id.tvDialogDesc)
    // Each view is reached by a safe call, so a layout missing one of these ids just skips that
    // setting.
    headerText?.visibility = View.VISIBLE
    tvDialogDesc?.visibility = View.GONE
    titleTextView?.visibility = View.GONE
    descTextView?.visibility = View.VISIBLE
    descTextView?.setPadding(0, 35, 0, 0)
    descTextView?.textSize = 18F
    headerText?.text = getString(R.string.action_cancel_booking)
    descTextView?.text = title
    posBtn?.text = getString(R.string.alert_cancel_booking_positive_btn)
    negBtn?.text = getString(R.string.alert_cancel_booking_negative_btn)

    SegmentEventHandler().sendScreenEvent(this, SegmentScreenParam.PARAM_BOOKING_CANCEL.key)

    posBtn?.setOnClickListener {
        if (this is IEventPoster) {
            // If the activity's class name lacks MainActivity, the activity is finished; otherwise
            // only the dialog is dismissed. The event is posted after either step.
            if (!componentName.className.contains("MainActivity")) {
                finish()
            } else {
                dialog.dismiss()
            }
            postEvent(
                StartBookingCancellingActivityEvent(
                    this,
                    booking,
                    getString(R.string.text_cancel_booking),
                    isDeleteBooking
                )
            )
        } else {
            // This is thrown inside the click handler, so an activity that is not a poster fails
            // when the button is pressed, not when the dialog is built.
            throw IllegalArgumentException("the activity object has to implement IEventPoster interface")
        }
    }

    negBtn?.setOnClickListener {
        // Cancelling closes the dialog without posting any event.
        dialog.cancel()
    }

    return dialog
}

/**
 * Both functions would compile to the same static JVM signature in this file's class, so JvmName
 * gives this one a distinct name.
 */
@JvmName("alertDialogOf")
fun getAlertDialog(activity: Activity, booking: VehicleBooking, isDeleteBooking: Boolean?): AlertDialog =
    activity.getAlertDialog(booking, isDeleteBooking)
