package com.solrimex.modulebase.util.extensions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.solrimex.modulebase.R

fun hasCallPhonePermission(activity: Activity): Boolean =
    ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED

/**
 * Opens the dialer with the support number filled in; no call is placed.
 */
fun Activity.callGoGet() {
    dial(getString(R.string.phone_goget))
}

@JvmName("callGoGetFrom")
fun callGoGet(activity: Activity) = activity.callGoGet()

fun Activity.callGeneralEnquiries() {
    dial(getString(R.string.phone_general_enquiries))
}

private fun Activity.dial(number: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}
