/*
 * Opens a location in the Google Maps app through ACTION_VIEW intents limited to that app's
 * package. One function opens directions to a point, one starts navigation with a mode such as
 * MODE_DRIVING or MODE_WALKING, and one shows a labelled pin. If no activity can take the intent,
 * startActivity throws, the exception is swallowed and nothing happens.
 */
package com.solrimex.modulesearch.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.android.gms.maps.model.LatLng

import java.util.Locale

const val MODE_DRIVING = "d"
const val MODE_WALKING = "w"

private const val MAP_PACKAGE_NAME = "com.google.android.apps.maps"
private const val DIRECTION_URL = "http://maps.google.com/maps?f=d&daddr=%f,%f"
private const val NAVIGATION_URL = "google.navigation:q="
private const val MAP_URL = "http://maps.google.com/maps?q=loc:%f,%f (%s)"

fun Context.openInDirection(destination: LatLng) {
    // Locale.ENGLISH keeps a dot as the decimal separator, so -33.8688 becomes -33.868800 and not
    // -33,868800 in other locales.
    val url = String.format(Locale.ENGLISH, DIRECTION_URL, destination.latitude, destination.longitude)
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        setPackage(MAP_PACKAGE_NAME)
    }
    try {
        startActivity(intent)
    } catch (ignored: Exception) {
    }
}

fun Context.openInNavigation(destination: LatLng, mode: String) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("$NAVIGATION_URL${destination.latitude},${destination.longitude}&mode=$mode"))
        .apply {
            setPackage(MAP_PACKAGE_NAME)
        }
    try {
        startActivity(intent)
    } catch (ignored: Exception) {
    }
}

/**
 * The JvmName gives Java callers a plain static function taking the context first.
 */
@JvmName("openInNavigationOf") fun openInNavigation(context: Context, destination: LatLng, mode: String) = context.openInNavigation(destination, mode)

fun Context.openInMap(latLng: LatLng, title: String?) {
    val url = String.format(Locale.ENGLISH, MAP_URL, latLng.latitude, latLng.longitude, title)
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        setPackage(MAP_PACKAGE_NAME)
    }
    try {
        startActivity(intent)
    } catch (ignored: Exception) {
    }
}
