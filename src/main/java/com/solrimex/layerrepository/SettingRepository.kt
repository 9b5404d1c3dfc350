/*
 * Keeps the app settings as a map keyed by SettingEnum. The map is cached in memory and persisted
 * as one JSON string under sKey in SharedPreferences through the Moshi adapter. The cache is
 * loaded once, at construction. Reads are served from the cache, and every save rewrites the whole
 * map to storage.
 */
package com.solrimex.layerrepository

import android.content.SharedPreferences
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.squareup.moshi.JsonAdapter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingRepository @Inject constructor(
    private val preferences: SharedPreferences,
    key: String,
    moshiAdapter: JsonAdapter<Map<SettingEnum, Setting?>>
) {

    /**
     * These fields are declared above settingMap on purpose. Property initializers run in order,
     * and readMap reads sKey and sMoshiAdapter, so moving them below settingMap would leave them
     * unset during the first load.
     */
    private var sKey: String = key
    private var sMoshiAdapter: JsonAdapter<Map<SettingEnum, Setting?>>? = moshiAdapter

    private var settingMap: MutableMap<SettingEnum, Setting?> =
        readMap(preferences)

    fun getAll(): HashMap<SettingEnum, Setting?> {
        // Returns a copy, so callers can change it without touching the cache.
        return HashMap(settingMap)
    }

    /**
     * A missing key yields Setting.NULL, but a key stored with a null value yields null.
     */
    fun getByEnum(settingEnum: SettingEnum): Setting? {
        return if(settingMap.containsKey(settingEnum)) {
            settingMap[settingEnum]
        }else {
            Setting.NULL
        }
    }

    /**
     * A null collection clears storage instead. Otherwise the cached map is replaced outright, not
     * merged with what was there.
     */
    fun saveAll(items: Collection<Setting?>?): Boolean? {
        if (items == null) {
            return clear()
        }
        settingMap = getMapFromCollection(items)
        writeMap(preferences, settingMap)
        return true
    }

    fun save(item: Setting?): Boolean? {
        settingMap[item?.id ?: SettingEnum.NULL] = item
        writeMap(preferences, settingMap)
        return true
    }

    fun clear(): Boolean {
        // Removes every key in this preferences instance, not only sKey. commit writes
        // synchronously and returns whether the write succeeded.
        return preferences.edit().clear().commit()
    }

    private fun getMapFromCollection(settings: Collection<Setting?>): MutableMap<SettingEnum, Setting?> {
        val settingMap: MutableMap<SettingEnum, Setting?> = HashMap()
        for (setting in settings) {
            // Null items land under SettingEnum.NULL, and when two items share an id the later one
            // wins.
            settingMap[setting?.id ?: SettingEnum.NULL] = setting
        }
        return settingMap
    }

    // Falls back to the default settings when nothing (or an empty map) is stored
    private fun readMap(preferences: SharedPreferences): MutableMap<SettingEnum, Setting?> {
        val json = preferences.getString(sKey, sMoshiAdapter?.toJson(getDefault()))
        val map = (sMoshiAdapter?.fromJson(json ?: sMoshiAdapter?.toJson(getDefault()) ?: "") ?: emptyMap()).toMutableMap()
        return if (map.isEmpty()) getDefault() else map
    }

    private fun writeMap(
        preferences: SharedPreferences,
        map: Map<SettingEnum, Setting?>
    ) {
        // apply persists in the background, so the true returned by save and saveAll reflects the
        // in-memory update rather than a finished disk write.
        preferences.edit().putString(sKey, sMoshiAdapter?.toJson(map)).apply()
    }

    private fun getDefault(): MutableMap<SettingEnum, Setting?> {
        val settingMap: MutableMap<SettingEnum, Setting?> = HashMap()
        // The defaults are three settings, all enabled.
        settingMap[SettingEnum.REMEMBER_LOGIN] = Setting(SettingEnum.REMEMBER_LOGIN, true)
        settingMap[SettingEnum.SHOW_TUTORIAL] = Setting(SettingEnum.SHOW_TUTORIAL, true)
        settingMap[SettingEnum.ADD_TO_CALENDAR] = Setting(SettingEnum.ADD_TO_CALENDAR, true)
        return settingMap
    }

}
