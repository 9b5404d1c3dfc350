/*
 * Persists one nullable FilterSettings object as JSON under the injected key, and writing null
 * deletes the key.
 */
package com.solrimex.layerrepository.filter

import android.content.SharedPreferences

import com.solrimex.layerentity.filter.FilterSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilterSettingsRepository @Inject constructor (
    private val preferences: SharedPreferences,
    private var key: String,
    private val moshiAdapter: JsonAdapter<FilterSettings?>
){

    fun write(item: FilterSettings?): Boolean {
        // Both branches use commit(), so the Boolean reports whether the change was written.
        return if (item != null) preferences.edit().putString(key, moshiAdapter.toJson(item)).commit()
        else preferences.edit().remove(key).commit()
    }

    fun read(): FilterSettings? {
        val json = preferences.getString(key, "{}") ?: "{}"
        // A JsonDataException yields a default FilterSettings instead of null, and an absent key
        // is parsed from an empty JSON object.
        return try { moshiAdapter.fromJson(json) } catch (e: JsonDataException) { FilterSettings() }
    }
}
