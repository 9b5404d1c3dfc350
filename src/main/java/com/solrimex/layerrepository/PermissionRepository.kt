/*
 * Records in injected preferences whether the notification and calendar permission prompts have
 * been shown, under key names supplied by injection. Each flag only moves from false to true here:
 * reads default to false and nothing in this class resets them.
 */
package com.solrimex.layerrepository

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class PermissionRepository @Inject constructor(
    @Named("PERMISSION_PREFERENCE") private val preferences: SharedPreferences,
    @Named("PERMISSION_NOTIFICATION_KEY") private val notificationKey: String,
    @Named("PERMISSION_CALENDAR_KEY") private val calendarKey: String
) {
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
