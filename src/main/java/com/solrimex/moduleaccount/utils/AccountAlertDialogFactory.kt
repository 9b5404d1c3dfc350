/*
 * Builds the account screens' confirmation and input dialogs as extension functions on the screen
 * that owns each one. Each function inflates a layout into an AlertDialog with a transparent
 * window background and looks up its views by id. It then wires the confirm and cancel buttons to
 * call back into the receiving screen and close the dialog. The dialogs are returned without being
 * shown, so the caller decides when to display them. Only the linking-success dialog can be
 * dismissed by tapping outside it.
 */
package com.solrimex.moduleaccount.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat

import com.solrimex.layerentity.data.account.user.Drivers
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.screen.multiLink.MultiLinkAccountActivity
import com.solrimex.moduleaccount.screen.settings.account.driver.ManageDriverFragment
import com.solrimex.moduleaccount.screen.settings.account.driver.event.OnRemoveDriverEventHandler
import com.solrimex.moduleaccount.screen.settings.account.location.ManageLocationActivity

fun Activity.getLinkingSuccessAlertDialog(): AlertDialog? {
    val inflate = View.inflate(this, R.layout.layout_linking_success_dialog, null)
    val alertDialog = AlertDialog.Builder(this)
        .setView(inflate)
        .create()

    // With a transparent window, only the inflated layout's own background is drawn, not the
    // default dialog frame.
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertDialog.setCanceledOnTouchOutside(true)

    return alertDialog
}

fun MultiLinkAccountActivity.getRemoveAccountAlertDialog(publicId: String): AlertDialog? {
    val inflate = View.inflate(this, R.layout.layout_custom_dialog, null)
    val alertDialog = AlertDialog.Builder(this)
        .setView(inflate)
        .create()

    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Outside taps are ignored, so the dialog ends only through Yes or No, and each button runs
    // its own follow-up.
    alertDialog.setCanceledOnTouchOutside(false)

    val btnYes = inflate.findViewById<Button>(R.id.btn_yes)
    val btnNo = inflate.findViewById<TextView>(R.id.btn_no)

    btnYes?.setOnClickListener {
        setProgressBar(true)
        alertDialog.cancel()
        removeLinkedAccount(publicId)
    }

    btnNo?.setOnClickListener {
        alertDialog.cancel()
        setRemoveAccountUISetup(false)
    }

    return alertDialog
}

fun ManageDriverFragment.getRemoveDriverAlertDialog(driver: Drivers?, title: String, descriptionList: List<String>, optionList: List<String>): AlertDialog? {
    val inflate = View.inflate(requireContext(), R.layout.layout_remove_dialog, null)
    val alertDialog = AlertDialog.Builder(requireContext())
        .setView(inflate)
        .create()

    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertDialog.setCanceledOnTouchOutside(false)

    val tvDialogTitle = inflate.findViewById<TextView>(R.id.dialog_title)
    val tvDialogSubTitle = inflate.findViewById<TextView>(R.id.dialog_sub_title)
    val btnYes = inflate.findViewById<Button>(R.id.btn_yes)
    val btnNo = inflate.findViewById<TextView>(R.id.btn_no)

    val subTitleSb = SpannableStringBuilder()
    val bold = ResourcesCompat.getFont(requireContext(), R.font.nunito_sans_bold)
    // The span takes the bundled bold font's style when that font loads, and plain bold otherwise.
    // A StyleSpan sets only the style, not the typeface.
    val boldSpan = StyleSpan(bold?.style ?: Typeface.BOLD)

    // Example: title "Remove DRIVER_NAME?" with driverName "X" gives "Remove  X?" with two spaces,
    // because a space is inserted before the name. A null driver or name sets null, which blanks
    // the title.
    tvDialogTitle?.text = driver?.driverName?.let { title.replace("DRIVER_NAME", " $it") }

    // Example: ["Remove", "this", "driver?"] becomes "Remove this driver?" with only "driver?"
    // bold, followed by a blank line. The span covers the last entry alone because it is measured
    // back from the builder's end right after that entry is appended. An empty list adds nothing.
    descriptionList.forEachIndexed { index, s ->
        if (index < descriptionList.size - 1)
            subTitleSb.append(s).append(" ")
        else {
            subTitleSb.append(s)
            subTitleSb.setSpan(boldSpan, subTitleSb.length - s.length, subTitleSb.length, 0)
            subTitleSb.append("\n\n")
        }
    }

    optionList.forEach {
        // Each option becomes its own bullet line ending in a newline.
        subTitleSb.append("\u2022 ").append(it).append("\n")
    }

    tvDialogSubTitle?.text = subTitleSb

    btnYes?.setOnClickListener {
        // A null driver posts nothing, but the dialog still closes.
        driver?.let { postEvent(OnRemoveDriverEventHandler(it)) }
        alertDialog.cancel()
    }

    btnNo?.setOnClickListener { alertDialog.cancel() }

    return alertDialog
}

fun ManageLocationActivity.addLocationAlertDialog(): AlertDialog? {
    val inflate = View.inflate(this, R.layout.layout_add_location, null)
    val alertDialog = AlertDialog.Builder(this)
        .setView(inflate)
        .create()

    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertDialog.setCanceledOnTouchOutside(false)

    val edtName = inflate.findViewById<EditText>(R.id.edt_name)
    val edtAddress = inflate.findViewById<EditText>(R.id.edt_address)
    val btnYes = inflate.findViewById<Button>(R.id.btn_yes)
    val btnNo = inflate.findViewById<TextView>(R.id.btn_no)

    btnYes?.setOnClickListener {
        // Blank or whitespace-only fields keep the dialog open and show the fill_fields message.
        // The dialog closes only after addLocation has been called.
        if (edtName?.text.isNullOrBlank() || edtAddress?.text.isNullOrBlank())
            popMessage(getString(R.string.fill_fields))
        else {
            addLocation(edtName?.text.toString(), edtAddress?.text.toString())
            alertDialog.cancel()
        }
    }

    btnNo?.setOnClickListener { alertDialog.cancel() }

    return alertDialog
}

fun ManageLocationActivity.removeLocationAlertDialog(placeId: String?): AlertDialog? {
    val inflate = View.inflate(this, R.layout.layout_custom_dialog, null)
    val alertDialog = AlertDialog.Builder(this)
        .setView(inflate)
        .create()

    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertDialog.setCanceledOnTouchOutside(false)

    val tvDialogTitle = inflate.findViewById<TextView>(R.id.dialog_title)
    val tvDialogSubTitle = inflate.findViewById<TextView>(R.id.dialog_sub_title)
    val btnYes = inflate.findViewById<Button>(R.id.btn_yes)
    val btnNo = inflate.findViewById<TextView>(R.id.btn_no)

    tvDialogTitle?.text = getString(R.string.title_remove_a_location)
    tvDialogSubTitle?.text = getString(R.string.sub_title_remove_a_location)

    btnYes?.setOnClickListener {
        // A null placeId skips removeLocation, but the dialog still closes.
        placeId?.let { removeLocation(it) }
        alertDialog.cancel()
    }

    btnNo?.setOnClickListener { alertDialog.cancel() }

    return alertDialog
}

fun ManageLocationActivity.addFullLocationAlertDialog(): AlertDialog? {
    val inflate = View.inflate(this, R.layout.layout_add_full_location, null)
    val alertDialog = AlertDialog.Builder(this)
        .setView(inflate)
        .create()

    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertDialog.setCanceledOnTouchOutside(false)

    val edtAddress = inflate.findViewById<EditText>(R.id.edt_address)
    val edtCity = inflate.findViewById<EditText>(R.id.edt_city)
    val edtState = inflate.findViewById<EditText>(R.id.edt_state)
    val edtPostCode = inflate.findViewById<EditText>(R.id.edt_post_code)
    val btnYes = inflate.findViewById<Button>(R.id.btn_yes)
    val btnNo = inflate.findViewById<TextView>(R.id.btn_no)

    btnYes?.setOnClickListener {
        if (edtAddress?.text.isNullOrBlank() || edtCity?.text.isNullOrBlank() || edtState?.text.isNullOrBlank() || edtPostCode?.text.isNullOrBlank())
            popMessage(getString(R.string.fill_fields))
        else {
            // A post code that is not a plain integer, such as "12A", " 2000" or a value beyond
            // Int range, passes the blank check but reaches updateLocation as null. The dialog
            // still closes.
            updateLocation(
                null, null, edtAddress?.text.toString(), edtCity?.text.toString(),
                edtState?.text.toString(), edtPostCode?.text.toString().toIntOrNull(),
                null, null
            )
            alertDialog.cancel()
        }
    }

    btnNo?.setOnClickListener { alertDialog.cancel() }

    return alertDialog
}
