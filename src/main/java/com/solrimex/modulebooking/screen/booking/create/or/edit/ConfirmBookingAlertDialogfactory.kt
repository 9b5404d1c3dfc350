/*
 * Builds the two lines of cost text that confirm a real-time booking: what is refunded or charged
 * now, and what is charged later. One extension on Context reads the booking's cost details and
 * takes one of three paths: a refund, a pre-paid booking, or any other booking. It returns both
 * strings as a Pair, and the dialog renders them as HTML, so each label is wrapped in <b> tags.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

import android.content.Context
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.modulebase.util.extensions.verifyNumberString
import com.solrimex.modulebooking.R

fun Context.getRealTimeBookingData(booking: VehicleBooking): Pair<String, String> {

    val costs = booking.costDetails
    // Missing cost details count as no refund, which sends the code to the non-refund paths.
    val refundedCosts = costs?.costRefunded?.toDouble() ?: 0.0

    var costNewText = ""
    var costLaterText = ""

    // A refund takes priority over the prepay flag. For example, costRefunded 5.0 leads to the
    // refunded-now / charged-later pair, whatever prePay is.
    if (refundedCosts > 0.0) {

        costNewText =
            "<b>${getString(R.string.title_refunded_now)}: </b>$" + costs?.costRefunded

        costLaterText =
            "<b>${getString(R.string.title_charged_later)}: </b>" +
                    "${verifyNumberString(costs?.costLater)}" + costs?.costLaterText

    } else {
        if (booking.prePay == true) {

            // An empty formatted now-cost is shown as "$0" so that the label is never followed by
            // a blank amount.
            costNewText =
                "<b>${getString(R.string.title_charged_now)}: </b>" +
                        "${if (verifyNumberString(costs?.costNow).isEmpty()) {
                            "$0"
                        } else {
                            verifyNumberString(costs?.costNow)
                        }}" + costs?.costNowText

            // Show the later charge when there is one, otherwise the per-km rate
            val costsLater = costs?.costLater?.toDouble() ?: 0.0
            if (costsLater > 0.0) {
                costLaterText = "<b>${getString(R.string.title_charged_later)}: </b>" +
                        "${verifyNumberString(costs?.costLater)}" + costs?.costLaterText
            } else {
                // With no later charge (0 or missing), the later line falls back to the booking's
                // per-kilometre rate, e.g. "$0.45/km".
                costLaterText =
                    "<b>${getString(R.string.title_charged_later)}: </b>$${booking.kmCharge}/km"
            }

        } else {

            costNewText =
                "<b>${getString(R.string.title_charged_now)}: </b>" +
                        "${verifyNumberString(costs?.costNow)}" + costs?.costNowText

            // The whole later-charge amount is bold only when a now-charge text is present
            if (costs?.costNowText.isNullOrEmpty()) {
                // Here only the label is bold. The trip-end note follows on a new line.
                costLaterText =
                    "<b>${getString(R.string.title_charged_later)}: </b>" +
                            "${verifyNumberString(costs?.costLater)}" + costs?.costLaterText +
                            "<br> ${getString(R.string.label_trip_will_charged_asap_after_trip_has_ended)}"
            } else {
                costLaterText =
                    "<b>" + getString(
                        R.string.title_charged_later
                    ) + ": " + "${verifyNumberString(costs?.costLater)}" + costs?.costLaterText +
                            "</b><br> ${getString(R.string.label_trip_will_charged_asap_after_trip_has_ended)}"
            }

        }

    }

    return Pair(costNewText, costLaterText)
}
