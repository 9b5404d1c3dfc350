package com.solrimex.layerrepository

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The two preference keys are injected rather than fixed, so a flag keeps its value only while the
 * same key strings are supplied.
 */
@Singleton
class PermissionRepository @Inject constructor(
    private val preferences: SharedPreferences,
    private val notificationKey: String,
    private val calendarKey: String
) {
    /**
     * The flag is only ever set to true here, never cleared, so once shown it stays shown until
     * preferences are wiped.
     */
    fun setNotificationPermissionShown() {
        preferences.edit().putBoolean(notificationKey, true).apply()
    }

    fun isNotificationPermissionShown(): Boolean {
        return preferences.getBoolean(notificationKey, false)
    }

    fun setCalendarPermissionShown() {
        preferences.edit().putBoolean(calendarKey, true).apply()
    }

    fun isCalendarPermissionShown(): Boolean {
        return preferences.getBoolean(calendarKey, false)
    }
}
