/*
 * Builds an alert dialog on an activity about a pod's opening hours, but does not show it, so the
 * caller must call show(). The dialog shows the alert message, lists each day's hours in a
 * vertical RecyclerView and wires a close button and two choice buttons. The choice buttons
 * dismiss the dialog and then pass a PodOpeningHoursChoice to the listener. The close button only
 * dismisses and reports nothing to the listener.
 */
package com.solrimex.modulebooking.screen.pod.alert

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.OpeningHoursDetail
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebooking.R

/**
 * A null isEditingBooking counts as false, so the find-another-pod button stays visible. A null
 * list shows no rows.
 */
fun BaseActivity.getAlertDialog(isEditingBooking: Boolean?, openingHoursDetailList: List<OpeningHoursDetail>?, alertMessage: String?,
                                confirmListener: IPodOpeningHoursDialogListener) : AlertDialog {
    val dialogView = View.inflate(this, R.layout.dialog_pod_opening_hours_alert, null)
    // The dialog is created before the buttons are wired, so each click handler can capture it and
    // dismiss it.
    val alertDialog = AlertDialog.Builder(this).setView(dialogView).create()

    dialogView.findViewById<AppCompatTextView>(R.id.text_alert).text = alertMessage
    dialogView.findViewById<RecyclerView>(R.id.rv_pod_timings).run {
        layoutManager = LinearLayoutManager(this@getAlertDialog, LinearLayoutManager.VERTICAL, false)
        adapter = PodTimingAdapter(openingHoursDetailList)
    }

    val closeButton = dialogView.findViewById<ImageView>(R.id.ivClosePodAlertDialog)
    val findOtherPodButton = dialogView.findViewById<AppCompatButton>(R.id.btn_find_another_pod)
    val makeBookingButton = dialogView.findViewById<AppCompatButton>(R.id.btn_make_booking)

    // There is no "find other pod" option available when editing booking. Just make the option hidden.
    if (isEditingBooking == true) {
        findOtherPodButton.visibility = View.GONE
    }

    closeButton.setOnClickListener {
        alertDialog.dismiss()
    }
    findOtherPodButton.setOnClickListener {
        // The dialog is dismissed before the callback, so the listener runs with the dialog
        // already closing.
        alertDialog.dismiss()
        confirmListener.userSelection(PodOpeningHoursChoice.FIND_ANOTHER_POD)
    }
    makeBookingButton.setOnClickListener {
        alertDialog.dismiss()
        confirmListener.userSelection(PodOpeningHoursChoice.MAKE_BOOKING)
    }

    return alertDialog
}
