/*
 * Tracks the installed seed database version by comparing the timestamp bundled with the APK
 * against the one last saved in a private preferences file named after this class. Both values are
 * read once, at construction, so isDifferent does not see later writes.
 */
package com.solrimex.layerviewmodel.seed

import android.content.Context
import android.content.SharedPreferences

import com.solrimex.layerrepository.DateSharedPreferenceRepository
import com.solrimex.layerviewmodel.util.asset.LastSuccessUpdateTimeStampReader

import java.util.Date

import javax.inject.Inject

class SeedDatabaseVersionHelper @Inject constructor(private val context: Context,
                                                    private val dateSharedPreferenceRepository: DateSharedPreferenceRepository) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(this::class.java.simpleName, Context.MODE_PRIVATE)
    private val apkSeedDBVersion: Long = readAPKSeedDBVersion()
    private val localSeedDBVersion: Long = readLocal()

    private fun readAPKSeedDBVersion(): Long = LastSuccessUpdateTimeStampReader.read(context)

    private fun readLocal(): Long = sharedPreferences.getLong(SEED_DB_VERSION, 0)

    @JvmOverloads
    fun writeLocal(seedDatabaseVersion: Long = apkSeedDBVersion) {
        sharedPreferences.edit().putLong(SEED_DB_VERSION, seedDatabaseVersion).apply()
        // The version is treated as seconds and multiplied by 1000 for Date's milliseconds:
        // 1700000000 becomes 1700000000000 ms.
        dateSharedPreferenceRepository.setLastSuccessUpdate(Date(seedDatabaseVersion * 1000))
    }

    fun isDifferent(): Boolean = apkSeedDBVersion != localSeedDBVersion

    companion object {
        private const val SEED_DB_VERSION = "seedDBVersion"
    }
}
