/*
 * Shared preference key names used by other code.
 */
package com.solrimex.layerrepository.util

object PrefConstants {
    const val PREF_FILTER_SETTINGS_KEY = "PREF_FILTER_SETTINGS_KEY"
    const val PREF_FAV_VEHICLE_KEY = "PREF_FAV_VEHICLE_KEY"
}
