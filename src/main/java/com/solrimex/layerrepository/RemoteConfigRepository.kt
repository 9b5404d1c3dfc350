/*
 * Stores three feature switches in SharedPreferences, written together and read one at a time,
 * each reading false until set.
 */
package com.solrimex.layerrepository

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteConfigRepository @Inject constructor(private val preferences: SharedPreferences) {

    /**
     * Every call writes all three keys, so an argument left out resets that switch to false rather
     * than keeping its old value.
     */
    fun setRemoteConfigKeys(isCustomerIO: Boolean = false, isIntercomChat: Boolean = false, isSegmentEnable: Boolean = false) {
        preferences.edit()?.let {
            it.putBoolean("CUSTOMER_IO_ENABLED", isCustomerIO)
            it.putBoolean("INTERCOM_CHAT_ENABLED", isIntercomChat)
            it.putBoolean("SEGMENT_ENABLED", isSegmentEnable)
            it.apply()
        }
    }

    fun isCustomerIOEnabled() = preferences.getBoolean("CUSTOMER_IO_ENABLED", false)

    fun isIntercomChatEnabled() = preferences.getBoolean("INTERCOM_CHAT_ENABLED", false)

    fun isSegmentEnabled() = preferences.getBoolean("SEGMENT_ENABLED", false)

}
