/*
 * Supplies the app's SharedPreferences and SecurePreferences stores to Dagger, each under its own
 * @Named qualifier. Small unscoped providers return the name strings, which are injected by
 * qualifier into the store providers. Those providers call the two generic builders directly as
 * plain functions, so the passed key alone picks the file, and Dagger's qualifiers and scope on
 * the generic builders play no part in that path. Every store provider is @Singleton, so a
 * component hands out one instance per qualifier.
 */
package com.solrimex.layerdagger.module.appmodule

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.solrimex.layerrepository.util.AndroidIdReader
import com.securepreferences.SecurePreferences

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object SharedPreferencesModule {

    @JvmStatic
    @Provides
    @Singleton
    @Named("SHARED_PREFERENCE")
    fun provideSharedPreferences(
        context: Context,
        key: String
    ): SharedPreferences =
        context.getSharedPreferences(key, Context.MODE_PRIVATE)

    /**
     * Wraps the SecurePreferences library, whose second argument is its password and third its
     * preferences file name. Two stores that share the ID but differ in file, as the session and
     * auto-login stores do, keep separate data.
     */
    @JvmStatic
    @Provides
    @Singleton
    @Named("SECURE_PREFERENCE")
    fun provideSecurePreferences(
        context: Context,
        securePreferenceID: String,
        securePreferenceKeyAndFile: String
    ): SecurePreferences =
        SecurePreferences(context, securePreferenceID, securePreferenceKeyAndFile)

    /**
     * Uses the androidx default file derived from the package name, so it does not depend on any
     * key string in this module.
     */
    @JvmStatic
    @Provides
    @Singleton
    @Named("DEFAULT_SHARED_PREFERENCE")
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The injected name, SettingRepository here, is also the file name on disk. Changing that
     * string points the app at a new, empty file and leaves the old values behind; the same holds
     * for every name string below.
     */
    @JvmStatic
    @Provides
    @Singleton
    @Named("SETTING_SHARED_PREFERENCE")
    fun provideSettingSharedPreferences(
        context: Context,
        @Named("SETTINGS_SHARED_PREFERENCE_KEY")
        settingSharedPreferenceKey: String
    ): SharedPreferences =
        provideSharedPreferences(context, settingSharedPreferenceKey)

    @JvmStatic
    @Provides
    @Singleton
    @Named("DATE_SHARED_PREFERENCE")
    fun provideDateSharedPreferences(
        context: Context,
        @Named("DATE_SHARED_PREFERENCE_KEY")
        dateSharedPreferenceKey: String
    ): SharedPreferences =
        provideSharedPreferences(context, dateSharedPreferenceKey)

    /**
     * The file name is the concatenated notification key: PermissionRepository followed by
     * PERMISSION_NOTIFICATION_KEY gives PermissionRepositoryPERMISSION_NOTIFICATION_KEY.
     */
    @JvmStatic
    @Provides
    @Singleton
    @Named("PERMISSION_PREFERENCE")
    fun providePermissionPreferences(
        context: Context,
        @Named("PERMISSION_NOTIFICATION_KEY")
        permissionPreferenceKey: String
    ): SharedPreferences =
        provideSharedPreferences(context, permissionPreferenceKey)

    @JvmStatic
    @Provides
    @Singleton
    @Named("FILTER_SETTING_SHARED_PREFERENCE")
    fun provideFilterSettingSharedPreferences(
        context: Context,
        @Named("FILTER_SETTING_SHARED_PREFERENCE_KEY")
        filterSettingSharedPreferenceKey: String
    ): SharedPreferences =
        provideSharedPreferences(context, filterSettingSharedPreferenceKey)

    @JvmStatic
    @Provides
    @Singleton
    @Named("FAVORITE_VEHICLE_SHARED_PREFERENCE")
    fun provideFavoriteVehicleSharedPreferences(
        context: Context,
        @Named("FAVORITE_VEHICLE_SHARED_PREFERENCE_KEY")
        favoriteVehicleSharedPreferenceKey: String
    ): SharedPreferences =
        provideSharedPreferences(context, favoriteVehicleSharedPreferenceKey)

    /**
     * The session and auto-login stores share the SESSION_SECURE_PREFERENCE_ID password but use
     * different files, SessionRepository and AutoLoginRepository.
     */
    @JvmStatic
    @Provides
    @Singleton
    @Named("SESSION_SECURE_PREFERENCE")
    fun provideSessionSecurePreferences(
        context: Context,
        @Named("SESSION_SECURE_PREFERENCE_ID")
        securePreferenceID: String,
        @Named("SESSION_SECURE_PREFERENCE_KEY_FILE")
        securePreferenceKeyAndFile: String
    ): SecurePreferences =
        provideSecurePreferences(context, securePreferenceID, securePreferenceKeyAndFile)

    @JvmStatic
    @Provides
    @Singleton
    @Named("AUTO_LOGIN_SECURE_PREFERENCE")
    fun provideAutoLoginSecurePreferences(
        context: Context,
        @Named("SESSION_SECURE_PREFERENCE_ID")
        securePreferenceID: String,
        @Named("AUTO_LOGIN_SECURE_PREFERENCE_KEY_FILE")
        securePreferenceKeyAndFile: String
    ): SecurePreferences =
        provideSecurePreferences(context, securePreferenceID, securePreferenceKeyAndFile)

    @JvmStatic
    @Provides
    @Named("SESSION_SECURE_PREFERENCE_ID")
    fun provideSecurePreferenceID(context: Context): String =
        AndroidIdReader.getSession(context)

    @JvmStatic
    @Provides
    @Named("SESSION_SECURE_PREFERENCE_KEY_FILE")
    fun provideSessionSecurePreferenceKeyAndFile(): String =
        "SessionRepository"

    @JvmStatic
    @Provides
    @Named("AUTO_LOGIN_SECURE_PREFERENCE_KEY_FILE")
    fun provideAutoLoginSecurePreferenceKeyAndFile(): String =
        "AutoLoginRepository"

    @JvmStatic
    @Provides
    @Named("SETTINGS_SHARED_PREFERENCE_KEY")
    fun provideSettingSharedPreferenceKey(): String =
        "SettingRepository"

    @JvmStatic
    @Provides
    @Named("DATE_SHARED_PREFERENCE_KEY")
    fun provideDateSharedPreferenceKey(): String =
        "DateSharedPreferenceRepository"

    /**
     * The concatenation always yields the same string, and the calendar key below follows the same
     * prefix scheme.
     */
    @JvmStatic
    @Provides
    @Named("PERMISSION_NOTIFICATION_KEY")
    fun provideNotificationKey(): String =
        "PermissionRepository" + "PERMISSION_NOTIFICATION_KEY"


    @JvmStatic
    @Provides
    @Named("PERMISSION_CALENDAR_KEY")
    fun provideCalendarKey(): String =
        "PermissionRepository" + "PERMISSION_CALENDAR_KEY"

    @JvmStatic
    @Provides
    @Named("FILTER_SETTING_SHARED_PREFERENCE_KEY")
    fun provideFilterSettingSharedPreferenceKey(): String =
        "FilterSettingsRepository"

    @JvmStatic
    @Provides
    @Named("FAVORITE_VEHICLE_SHARED_PREFERENCE_KEY")
    fun provideFavoriteVehicleSharedPreferenceKey(): String =
        "FavoriteVehicleRepository"

}
