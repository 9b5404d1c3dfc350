/*
 * Builds the confirmation dialog shown before a booking is extended, as an extension function on
 * ExtendBookingActivity. It first picks the title, description and button texts from the booking's
 * payment type. It then inflates a custom layout, fills its views and wires both buttons. The
 * positive button closes the dialog and calls the activity's extendBooking, while the negative one
 * only closes it. The dialog is returned without being shown, so the caller must call show.
 */
package com.solrimex.modulebooking.screen.booking.extend

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrimex.layerentity.data.PaymentType
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.modulebase.util.string.toHtml
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.screen.booking.create.or.edit.getRealTimeBookingData

fun ExtendBookingActivity.getAlertDialog(booking: VehicleBooking): AlertDialog {

    val cancel: String
    val positive: Int
    val title: String
    val description: String
    // Pay-as-you-go shows the activity's latestCostDifference as an estimated cost. Real-time
    // booking takes its title and description from the pair returned by getRealTimeBookingData.
    // Any other type gets an empty title and an OK button.
    when (booking.paymentTypeNumber) {
        PaymentType.PayAsYouGo.id -> {
            title = getString(R.string.estimated_cost_format, latestCostDifference)
            description = getString(R.string.alert_confirm_payg_booking)
            cancel = getString(R.string.alert_title_cancel)
            positive = R.string.alert_title_confirm
        }
        PaymentType.RealTimeBooking.id -> {
            val durationFormat = getRealTimeBookingData(booking)
            title = durationFormat.first
            description = durationFormat.second
            cancel = getString(android.R.string.cancel)
            positive = R.string.alert_title_confirm
        }
        else -> {
            title = ""
            description = getString(R.string.alert_extend_booking)
            cancel = getString(android.R.string.cancel)
            // positive holds a string resource id and is resolved later, when the button text is
            // set.
            positive = android.R.string.ok
        }
    }


    val dialogView = View.inflate(this, R.layout.layout_booking_confirmation_dialog, null)
    val builder = AlertDialog.Builder(this).setView(dialogView)
    val dialog = builder.create()
    // A transparent window background leaves only the custom layout's own background visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Touches outside the dialog do not dismiss it, so the user has to pick a button.
    dialog.setCanceledOnTouchOutside(false)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tvDialogTitle)
    val tvDesc = dialogView.findViewById<TextView>(R.id.tvDialogSubTitle)
    val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)
    val btnNegative = dialogView.findViewById<TextView>(R.id.btnNegative)
    val tvHeader = dialogView.findViewById<TextView>(R.id.tvDialogHeader)
    tvHeader?.visibility = View.VISIBLE
    if (booking.paymentTypeNumber == PaymentType.RealTimeBooking.id) {
        // The extra description line appears only for real-time bookings.
        dialogView.findViewById<TextView>(R.id.tvDialogDesc)?.visibility = View.VISIBLE
    }
    // Title and description go through toHtml, so they may contain markup.
    tvTitle?.text = title.toHtml()
    tvDesc?.text = description.toHtml()
    btnPositive?.text = getString(positive)
    btnNegative?.text = cancel
    btnPositive?.setOnClickListener {
        // The dialog is closed before the extension starts.
        dialog.cancel()
        extendBooking()
    }
    btnNegative?.setOnClickListener {
        dialog.cancel()
    }

    return dialog
}
