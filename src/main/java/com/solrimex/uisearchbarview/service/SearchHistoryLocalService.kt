package com.solrimex.uisearchbarview.service

import android.content.Context
import android.content.SharedPreferences
import com.solrimex.uisearchbarview.list.suggestion.item.LocationItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Store a collection of recent search using locations by user in preference
 */
class SearchHistoryLocalService private constructor(
    context: Context,
    private val maxHistoryCount: Int
) {

    companion object {
        private const val MAX_HISTORY_COUNT = 2
        private const val PREF_SEARCH_HISTORY_KEY = ""
    }

    /***
     * Keep a collection of history from app launching
     */
    private var history: MutableList<LocationItem>? = null

    /**
     * Work with json file
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val listMyData = Types.newParameterizedType(
        List::class.java,
        LocationItem::class.java
    )
    private val jsonAdapter = moshi.adapter<List<LocationItem>>(listMyData)

    /**
     * Local storage to store histories
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_SEARCH_HISTORY_KEY, Context.MODE_PRIVATE)

    /**
     * Uses the default limit of MAX_HISTORY_COUNT entries.
     */
    constructor(context: Context) : this(context, MAX_HISTORY_COUNT)

    /**
     * Add newly history to local storage and update in memory collection
     */
    fun add(item: LocationItem?) {
        // Loads lazily so the first add keeps earlier stored entries instead of overwriting them.
        if (history == null) {
            history = load()
        }

        // A null item still leads to a save, which rewrites the current list unchanged.
        if (item != null && history != null) {
            history?.add(item)
        }

        // Only one entry is dropped per call, so the list stays at maxHistoryCount only if each
        // call adds at most one item. With the default of 2, adding a third drops the oldest.
        if ((history?.size ?: 0) > maxHistoryCount) {
            // Index 0 is the oldest entry, because new items are appended at the end.
            history?.removeAt(0)
        }

        save(history)
    }

    private fun save(histories: MutableList<LocationItem>?) {
        preferences.edit()
            .putString(PREF_SEARCH_HISTORY_KEY, jsonAdapter.toJson(histories))
            .apply()
    }

    private fun load(): MutableList<LocationItem> {
        // A missing key yields "[]", so first use starts with an empty list.
        val json = preferences.getString(PREF_SEARCH_HISTORY_KEY, "[]")

        val histories = try {
            jsonAdapter.fromJson(json ?: "[]")?.toMutableList()
                ?: mutableListOf<LocationItem>()
        } catch (e: JsonDataException) {
            mutableListOf<LocationItem>()
        }

        return histories
    }

    fun getHistory(): MutableCollection<LocationItem> {
        /**
         * Only load from local if memory collection is null
         */
        if (history == null) {
            history = load()
        }
        // Newest entries first, without changing the stored order
        return history?.asReversed() ?: mutableListOf()
    }
}
