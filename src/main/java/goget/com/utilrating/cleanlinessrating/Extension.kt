/*
 * Extension helpers for a rating screen: three Fragment functions inflate a custom dialog layout,
 * give the window a transparent background, wire its buttons and return the created AlertDialog
 * without showing it, so the caller must call show(). Context helpers turn the localized labels a
 * user picked back into string-resource keys or resource ids, each building its lookup map on
 * every call. The remaining helpers convert dp to pixels and apply a borderless ripple.
 */
package goget.com.utilrating.cleanlinessrating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartCurrentBookingActivityEvent
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.utilrating.R

import goget.com.utilrating.cleanlinessrating.util.AlreadyRatedListener

object Extension{

    fun Fragment.showAlertDialog1(
        alreadyRatedListener: AlreadyRatedListener, ratingId: String, comment: String
    ): AlertDialog {
        val customAlertDialogView = View.inflate(activity, R.layout.custom_dialog_1, null)
        val alertDialog =
            AlertDialog.Builder(requireContext()).setView(customAlertDialogView).create()
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val close = customAlertDialogView.findViewById<ImageView>(R.id.btn_close)
        val tvDescTitle = customAlertDialogView.findViewById<TextView>(R.id.tvDescTitle)

        val btnSubmit = customAlertDialogView.findViewById<Button>(R.id.btnSubmit)

        val edtDesc = customAlertDialogView.findViewById<EditText>(R.id.edtDesc)
        // The text is set before the watcher is attached, so this prefill does not toggle
        // tvDescTitle; its visibility follows the layout until the first edit.
        edtDesc.setText(comment)


        btnSubmit?.setOnClickListener {
            // The listener only gets trimmed, non-empty text: an input of "  " sends nothing, but
            // the dialog is cancelled either way.
            if (!TextUtils.isEmpty(edtDesc.text.toString().trim())) {

                alreadyRatedListener.onAlreadyRatedListener(edtDesc.text.toString().trim(), ratingId)
            }
            alertDialog.cancel()
        }
        edtDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {


                // tvDescTitle acts like a hint: any character hides it, spaces included, because
                // unlike submit this check does not trim.
                if(edtDesc.text.toString().length > 0){
                    tvDescTitle.visibility= View.GONE
                }else{
                    tvDescTitle.visibility= View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        close?.setOnClickListener {
            alertDialog.cancel()
        }
        return alertDialog
    }

    fun Fragment.showAlreadyRated(
        alreadyRatedListener: AlreadyRatedListener,
        ratingId: String,
        comment: String
    ): AlertDialog? {
        // requireActivity and requireContext throw when the fragment is not attached, so this
        // guard returns null instead and callers must handle a null dialog.
        if (isAdded) {
            val customAlertDialogView =
                View.inflate(requireActivity(), R.layout.dialog_already_rated_vehicle, null)
            val alertDialog =
                AlertDialog.Builder(requireContext()).setView(customAlertDialogView).create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


            val close = customAlertDialogView.findViewById<ImageView>(R.id.btn_close)
            // This layout has two close controls, btn_close and crossIcon, and both only cancel
            // without notifying the listener.
            val crossIcon = customAlertDialogView.findViewById<ImageView>(R.id.crossIcon)

            val btnSubmit = customAlertDialogView.findViewById<Button>(R.id.btnSubmit)

            val edtDesc = customAlertDialogView.findViewById<EditText>(R.id.edtDesc)
            edtDesc.setText(comment)


            btnSubmit?.setOnClickListener {
                if (!TextUtils.isEmpty(edtDesc.text.toString().trim())) {

                    alreadyRatedListener.onAlreadyRatedListener(edtDesc.text.toString().trim(), ratingId)
                }
                alertDialog.cancel()
            }


            close?.setOnClickListener {
                alertDialog?.cancel()
            }
            crossIcon?.setOnClickListener {
                alertDialog?.cancel()
            }
            return alertDialog
        } else {
            return null
        }


    }

    fun Fragment.showAlertDialog2(booking: VehicleBooking): AlertDialog {
        val customAlertDialogView = View.inflate(requireActivity(), R.layout.custom_dialog_2, null)
        val alertDialog =
            AlertDialog.Builder(requireContext()).setView(customAlertDialogView).create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val crossIcon = customAlertDialogView.findViewById<ImageView>(R.id.crossIcon)
        val close = customAlertDialogView.findViewById<Button>(R.id.btn_close)

        val callGoget = customAlertDialogView.findViewById<Button>(R.id.btn_call_goget)

        // finish() only schedules the host activity's teardown, so fragment.activity is still
        // non-null when the event is built in the same click.
        close?.setOnClickListener {
            activity?.finish()
            // The cast throws ClassCastException if the receiver is not a BaseFragment, which is
            // needed for its eventPoster.
            val fragment = this@showAlertDialog2 as BaseFragment
            fragment.eventPoster.postEvent(
                StartCurrentBookingActivityEvent(
                    fragment.activity as Activity, booking, false
                )
            )
            alertDialog.cancel()
        }

        callGoget?.setOnClickListener {
            activity?.finish()
            // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
            // call permission is needed.
            val number = context?.resources?.getString(R.string.phone_goget)
            val uri = "tel:$number"
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(uri)
            startActivity(intent)
            alertDialog.cancel()

        }
        crossIcon?.setOnClickListener {
            activity?.finish()
            alertDialog.cancel()
        }
        return alertDialog
    }

    /**
     * For each displayed label, finds its key string by reverse lookup. Labels with no match yield
     * null at the same position, so the output is always as long as the input: two labels where
     * only the first matches give [its key, null].
     */
    fun Context.getDirtyLocationKeys(dirtyLocationValues: List<String>): List<String?> {
        val dirtyLocationMap = mapOf(
            getString(R.string.front_windscreen_key) to getString(R.string.front_windscreen),
            getString(R.string.passenger_side_front_key) to getString(R.string.passenger_side_front),
            getString(R.string.center_console_key) to getString(R.string.center_console),
            getString(R.string.driver_side_front_key) to getString(R.string.driver_side_front),
            getString(R.string.passenger_side_rear_key) to getString(R.string.passenger_side_rear),
            getString(R.string.driver_side_rear_key) to getString(R.string.driver_side_rear),
            getString(R.string.cargo_area_key) to getString(R.string.cargo_area),
            getString(R.string.rear_windscreen_boot_key) to getString(R.string.rear_windscreen_boot)
        )

        val dirtyLocationKeys = mutableListOf<String?>()

        for (value in dirtyLocationValues) {
            // filterValues scans all eight entries for each value; if two keys shared the same
            // label, the first in mapOf's insertion order would win.
            val key = dirtyLocationMap.filterValues { it == value }.keys.elementAtOrNull(0)
            dirtyLocationKeys.add(key)
        }

        return dirtyLocationKeys.toList()
    }


    /**
     * Returns the resource id of the label equal to value, or 0 when none matches; 0 is never a
     * valid resource id, so callers can test for it.
     */
    fun Context.getKeyBasedOnValue(value: String): Int {
        val dirtyLocationMap = mapOf(
            R.string.front_windscreen to getString(R.string.front_windscreen),
            R.string.passenger_side_front to getString(R.string.passenger_side_front),
            R.string.center_console to getString(R.string.center_console),
            R.string.driver_side_front to getString(R.string.driver_side_front),
            R.string.passenger_side_rear to getString(R.string.passenger_side_rear),
            R.string.driver_side_rear to getString(R.string.driver_side_rear),
            R.string.cargo_area to getString(R.string.cargo_area),
            R.string.rear_windscreen_boot to getString(R.string.rear_windscreen_boot)
        )

        for (entry in dirtyLocationMap) {
            if (entry.value == value) {
                val filteredKeys =
                    dirtyLocationMap.filterValues { it == entry.value }.keys.elementAtOrNull(0)
                return filteredKeys ?: 0
            }
        }
        return 0
    }

    /**
     * Uses the same reverse lookup as getDirtyLocationKeys over the issue labels; unknown labels
     * become null and the list order is kept.
     */
    fun Context.getIssueKeys(issueValues: List<String>): List<String?> {
        val issueMap = mapOf(
            getString(R.string.pet_hair_key) to getString(R.string.pet_hair),
            getString(R.string.rubbish_key) to getString(R.string.rubbish),
            getString(R.string.cigarette_smoke_key) to getString(R.string.cigarette_smoke),
            getString(R.string.dirty_wind_screen_key) to getString(R.string.dirty_wind_screen),
            getString(R.string.spill_key) to getString(R.string.spill),
            getString(R.string.sand_key) to getString(R.string.sand),
            getString(R.string.dirt_key) to getString(R.string.dirt),
            getString(R.string.other_key) to getString(R.string.other)
        )

        val issueKeys = mutableListOf<String?>()

        for (value in issueValues) {
            val key = issueMap.filterValues { it == value }.keys.elementAtOrNull(0)
            issueKeys.add(key)
        }

        return issueKeys.toList()
    }

    fun Context.dpToPx(dpValue: Float): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before toInt's truncation rounds positive results to the nearest pixel: 3dp
        // at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px instead of 4.
        return (dpValue * density + 0.5f).toInt()
    }

    fun View.addCircleRipple() {
        val outValue = TypedValue()
        // Passing true resolves theme references, so resourceId names the ripple drawable itself
        // rather than another attribute.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            outValue,
            true
        )
        // The borderless ripple draws a circle that can spread past the view's bounds, and it
        // replaces any background the view already had.
        setBackgroundResource(outValue.resourceId)
    }
}
