/*
 * Saves and loads a list of favorite vehicles as one JSON string under the injected key, with the
 * Moshi adapter converting in both directions.
 */
package com.solrimex.layerrepository.favorite

import android.content.SharedPreferences

import com.solrimex.layerentity.data.FavoriteVehicle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavoriteVehicleRepository @Inject constructor(
    private val preferences: SharedPreferences,
    private var key: String,
    private val moshiAdapter: JsonAdapter<List<FavoriteVehicle>>
) {
    fun write(items: List<FavoriteVehicle>): Boolean {
        // commit() writes synchronously, and the returned Boolean reports whether the write
        // succeeded.
        return preferences.edit().putString(key, moshiAdapter.toJson(items)).commit()
    }

    fun read(): MutableList<FavoriteVehicle> {
        // An absent key is read as an empty JSON array, which gives an empty list.
        val json = preferences.getString(key, "[]") ?: "[]"
        return try {
            moshiAdapter.fromJson(json)?.toMutableList() ?: mutableListOf()
        } catch (e: JsonDataException) {
            mutableListOf()
        }
    }
}
