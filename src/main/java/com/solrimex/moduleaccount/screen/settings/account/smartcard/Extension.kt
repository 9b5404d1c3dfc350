/*
 * View helpers for the smartcard screen, where each toggle extension takes a current visibility
 * value and applies the matching state: it either flips visibility or picks a drawable or colour.
 * The SmartCardFragment extension builds, but does not show, a confirm dialog whose button runs
 * the fragment's activation, replacement or deactivation handler. The String extensions build
 * prompt and result text, with the receiver as the new card.
 */
package com.solrimex.moduleaccount.screen.settings.account.smartcard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.solrimex.modulebase.R

/**
* Visibility of elements: Set visibility for LinearLayout
*/
fun LinearLayout.setLayoutVisibility(currentVisibility: Int) {
    // Flips between VISIBLE and GONE; any other value, such as INVISIBLE, matches no branch and
    // leaves the layout unchanged.
    when (currentVisibility) {
        View.VISIBLE -> visibility = View.GONE
        View.GONE -> visibility = View.VISIBLE
    }
}

/**
 * Visibility of elements: Set visibility for TextView
 */
fun TextView.setViewVisibility(currentVisibility: Int) {
    when (currentVisibility) {
        View.VISIBLE -> visibility = View.GONE
        View.GONE -> visibility = View.VISIBLE
    }
}

fun LinearLayout.setLayoutBackground(currentVisibility: Int) {
    // VISIBLE selects the drop-down background and GONE the drop-up one; other values keep the
    // current background.
    when (currentVisibility) {
        View.VISIBLE -> background = ContextCompat.getDrawable(context, R.drawable.smart_card_drop_down)
        View.GONE -> background = ContextCompat.getDrawable(context, R.drawable.smart_card_drop_up)
    }
}

fun ImageView.setArrowDropImageDrawable(currentVisibility: Int) {
    when (currentVisibility) {
        View.VISIBLE -> setImageResource(R.drawable.ic_arrow_drop_down)
        View.GONE -> setImageResource(R.drawable.ic_arrow_drop_up)
    }
}

/**
 * These radio images come from this module's resources, not from the base module's R imported
 * above; VISIBLE gives unchecked and GONE gives checked.
 */
fun ImageView.setRadioImageDrawable(currentVisibility: Int) {
    when (currentVisibility) {
        View.VISIBLE -> setImageResource(com.solrimex.moduleaccount.R.drawable.radio_button_unchecked)
        View.GONE -> setImageResource(com.solrimex.moduleaccount.R.drawable.radio_button_checked)
    }
}

fun TextView.setTxtColor(currentVisibility: Int) {
    when (currentVisibility) {
        // VISIBLE gives GGBlue and GONE the light text colour, both resolved through the view's
        // own context.
        View.VISIBLE -> setTextColor(ContextCompat.getColor(context,R.color.GGBlue))
        View.GONE -> setTextColor(ContextCompat.getColor(context,R.color.txt_light))
    }
}


fun SmartCardFragment.showAlertDialog(
    titleText: String,
    bodyText: String,
    confirmButtonText: String
): AlertDialog {
    // Create the custom dialog view
    val dialogView = View.inflate(requireActivity(), com.solrimex.moduleaccount.R.layout.layout_custom_dialog, null)

    // Build the AlertDialog with the custom view
    val dialog = AlertDialog.Builder(requireActivity())
        .setView(dialogView)
        .create()

    // The transparent window background lets the custom layout's own shape show, and taps outside
    // the dialog do not close it.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(false)

    // Find the views within the dialog view
    val titleTextView = dialogView.findViewById<TextView>(com.solrimex.moduleaccount.R.id.dialog_title)
    // findViewById returns null for an id missing from the layout, and the safe calls below then
    // skip that view.
    val messageTextView = dialogView.findViewById<TextView>(com.solrimex.moduleaccount.R.id.dialog_sub_title)
    val confirmButton = dialogView.findViewById<Button>(com.solrimex.moduleaccount.R.id.btn_yes)
    val cancelButton = dialogView.findViewById<TextView>(com.solrimex.moduleaccount.R.id.btn_no)

    // Set the content for the dialog
    titleTextView?.setText(titleText)
    messageTextView?.setText(bodyText)
    confirmButton?.setText(confirmButtonText)
    cancelButton?.setText(getString(com.solrimex.moduleaccount.R.string.dialog_button_cancel)) // Set default text for cancel button

    // Set the click listener for the confirm button
    confirmButton?.setOnClickListener {
        // Dispatch the action matching the confirm button text
        when (confirmButtonText) {
            // The action is chosen by matching the button text against these strings, so any other
            // text only closes the dialog.
            getString(com.solrimex.moduleaccount.R.string.button_activate_smart_card),
            getString(com.solrimex.moduleaccount.R.string.button_activate_replace_smart_card) -> onClickedActivation()
            getString(com.solrimex.moduleaccount.R.string.button_alert_confirm_smart_card) -> onClickedReplacement()
            getString(com.solrimex.moduleaccount.R.string.button_deactivate_smart_card) -> onClickedDeactivation()
        }

        // Dismiss the dialog
        dialog.cancel()
    }

    // Set the click listener for the cancel button
    cancelButton?.setOnClickListener {
        dialog.cancel()
    }

    // Return the dialog instance
    return dialog
}

/**
 * Example: "123".getActivationResultMessage(" ") gives the activation text, because a blank
 * previous card counts as none.
 */
fun String.getActivationResultMessage(previousSmartCard: String?) =
    if (previousSmartCard.isNullOrBlank()) "You have successfully activated the smartcard $this"
    else "Your smartcard $previousSmartCard is successfully replaced by $this"

fun String.getActivationMessage(previousSmartCard: String?) =
    if (previousSmartCard.isNullOrBlank()) "You have chosen to activate the smartcard $this. Please double check to ensure you have the right activation code"
    else "You have chosen to replace the smartcard $previousSmartCard by $this. Please double check to ensure you have the right activation code"
