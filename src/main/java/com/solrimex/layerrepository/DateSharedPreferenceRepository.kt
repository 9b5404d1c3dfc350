/*
 * Persists and caches a last-success timestamp in SharedPreferences under keys built from the
 * injected dateKey. The bare dateKey entry serves as the fallback default for the suffixed
 * LAST_SUCCESS_UPDATE entry. Both values are read lazily on first access and then served from
 * their backing fields, and writes update the cache and the stored entry together.
 */
package com.solrimex.layerrepository

import android.content.SharedPreferences
import com.solrimex.layernetwork.pod.PodResponse
import com.solrimex.utildatetime.RFC1123DateTimeFormatter
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class DateSharedPreferenceRepository @Inject constructor(
    private val preferences: SharedPreferences,
    private val dateKey: String
) {

    /**
     * Epoch millis from the bare dateKey entry, or 0 when it is absent. It is cached after the
     * first read and never written back.
     */
    var defaultLastSuccessUpdate: Long? = null
        get() {
            if (field == null) {
                field = read().time
            }
            return field
        }
        private set

    /**
     * Falls back to the bare-key value, then 0, when no LAST_SUCCESS_UPDATE entry exists. The
     * setter refreshes the cached field as well as the stored entry.
     */
    var lastSuccessUpdate: Date? = null
        get() {
            if (field == null) {
                field = read(DateEnum.LAST_SUCCESS_UPDATE, defaultLastSuccessUpdate ?: 0)
            }
            return field
        }
        /**
         * Renames the JVM setter so it does not clash with setLastSuccessUpdate below, which has
         * the same JVM signature.
         */
        @JvmName("putLastSuccessUpdate")
        set(value) {
            // A null assignment records the current time rather than clearing the value.
            val date = value ?: Date()
            field = date
            write(DateEnum.LAST_SUCCESS_UPDATE, date)
        }

    fun setLastSuccessUpdate(date: Date?) {
        lastSuccessUpdate = date
    }

    private enum class DateEnum(private val text: String) {
        LAST_SUCCESS_UPDATE("LAST_SUCCESS_UPDATE");

        override fun toString(): String {
            return text
        }
    }

    private fun write(dateEnum: DateEnum, dateLong: Date) {
        // With dateKey "X" the entry key is "XLAST_SUCCESS_UPDATE". apply() updates memory at once
        // and writes to disk asynchronously.
        preferences.edit().putLong(dateKey + dateEnum.toString(), dateLong.time).apply()
    }

    private fun read(dateEnum: DateEnum, dateLong: Long = 0): Date {
        val date: Date = preferences.run {
            Date(getLong(dateKey + dateEnum.toString(), dateLong))
        }

        return date
    }

    private fun read(): Date {
        val date: Date = preferences.run {
            Date(getLong(dateKey, 0))
        }

        return date
    }

    fun getDateLastSuccessUpdateFromHeader(response: Response<PodResponse>?): Date {
        val formatter = RFC1123DateTimeFormatter.getInstance()
        // Parses Last-Modified with the RFC 1123 formatter, and a null response or missing header
        // yields the current time. The result is not stored here.
        val date = response?.headers()?.get("Last-Modified")?.let { formatter.parse(it) } ?: Date()
        return date
    }
}
