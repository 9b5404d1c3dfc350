package com.solrimex.layerdagger.module.appmodule

import android.content.SharedPreferences

import com.solrimex.layerentity.dao.PushNotificationDao
import com.solrimex.layerentity.data.FavoriteVehicle
import com.solrimex.layerentity.data.LoginInfo
import com.solrimex.layerentity.data.Session
import com.solrimex.layerentity.filter.FilterSettings
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layernetwork.acl.ACLRemoteService
import com.solrimex.layernetwork.pushnotification.PushNotificationRemoteService
import com.solrimex.layernetwork.session.SessionRemoteService
import com.solrimex.layernetwork.token.access.AccessTokenRemoteService
import com.solrimex.layerrepository.ACLRepository
import com.solrimex.layerrepository.AccessTokenRepository
import com.solrimex.layerrepository.AutoLoginRepository
import com.solrimex.layerrepository.DateSharedPreferenceRepository
import com.solrimex.layerrepository.PermissionRepository
import com.solrimex.layerrepository.PushNotificationRepository
import com.solrimex.layerrepository.RemoteConfigRepository
import com.solrimex.layerrepository.SessionRepository
import com.solrimex.layerrepository.SettingRepository
import com.solrimex.layerrepository.favorite.FavoriteVehicleRepository
import com.solrimex.layerrepository.filter.FilterSettingsRepository
import com.securepreferences.SecurePreferences
import com.squareup.moshi.JsonAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

/**
 * Each repository here is a singleton, so every consumer in the component shares one instance and
 * its in-memory state.
 */
@Module
object RepositoryModule {

    @Singleton
    @Provides
    @JvmStatic
    fun provideKey() = ""

    /**
     * This repository and provideAccessTokenRepository both receive DEFAULT_SHARED_PREFERENCE, so
     * they read and write the same preference file. Key names used in one must not collide with
     * those in the other.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideSessionRepository(sessionRemoteService: SessionRemoteService,
                                      @Named("DEFAULT_SHARED_PREFERENCE") sharedPreferences: SharedPreferences,
                                      @Named("SESSION_SECURE_PREFERENCE_KEY_FILE") securePreferenceKeyAndFile: String,
                                      @Named("SESSION_SECURE_PREFERENCE") securePreferences: SecurePreferences,
                                      @Named("MOSHI_SESSION_ADAPTER") moshiSessionAdapter: JsonAdapter<Session>,
                                      @Named("MOSHI_ACL_ADAPTER") moshiACLAdapter: JsonAdapter<MutableList<String>>) : SessionRepository{
        return SessionRepository(sessionRemoteService,
            sharedPreferences,
            securePreferenceKeyAndFile,
            securePreferences,
            moshiSessionAdapter,
            moshiACLAdapter)
    }

    /**
     * Each preference-backed repository gets its own named SharedPreferences and key, so the
     * stored JSON values do not overwrite one another.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideDateSharedPreferenceRepository(@Named("DATE_SHARED_PREFERENCE") sharedPreferences: SharedPreferences,
                                              @Named("DATE_SHARED_PREFERENCE_KEY") dateKey: String): DateSharedPreferenceRepository {
        return DateSharedPreferenceRepository(sharedPreferences, dateKey)
    }

    @Singleton
    @Provides
    @JvmStatic
    fun providePermissionRepository(@Named("PERMISSION_PREFERENCE") sharedPreferences: SharedPreferences,
                                    @Named("PERMISSION_NOTIFICATION_KEY") notificationKey: String,
                                    @Named("PERMISSION_CALENDAR_KEY") calendarKey: String): PermissionRepository{
        return PermissionRepository(sharedPreferences, notificationKey, calendarKey)
    }

    /**
     * Settings are stored as a single JSON map under one key, keyed by SettingEnum. Changing
     * SettingEnum names can therefore affect how previously saved JSON is parsed.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideSettingRepository(@Named("SETTING_SHARED_PREFERENCE") sharedPreferences: SharedPreferences,
                                 @Named("SETTINGS_SHARED_PREFERENCE_KEY") key: String,
                                 @Named("MOSHI_SETTING_ADAPTER") moshiSettingAdapter: JsonAdapter<MutableMap<SettingEnum, Setting>>): SettingRepository{
        return SettingRepository(sharedPreferences, key, moshiSettingAdapter)
    }

    /**
     * Session, push-notification, ACL and remote-config data all share the
     * SESSION_SECURE_PREFERENCE store. Clearing that store affects all four repositories.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun providePushNotificationRepository(pushNotificationRemoteService: PushNotificationRemoteService,
                                          pushNotificationDao: PushNotificationDao,
                                          @Named("SESSION_SECURE_PREFERENCE") securePreferences: SecurePreferences): PushNotificationRepository{
        return PushNotificationRepository(pushNotificationRemoteService,pushNotificationDao,securePreferences)
    }

    @Singleton
    @Provides
    @JvmStatic
    fun provideAutoLoginRepository(@Named("AUTO_LOGIN_SECURE_PREFERENCE") securePreferences: SecurePreferences,
                                   @Named("AUTO_LOGIN_SECURE_PREFERENCE_KEY_FILE") securePreferenceKeyAndFile: String,
                                   @Named("MOSHI_AUTO_LOGIN_ADAPTER") moshiAutoLoginAdapter: JsonAdapter<MutableList<LoginInfo>>
    ): AutoLoginRepository{
        return AutoLoginRepository(securePreferences, securePreferenceKeyAndFile, moshiAutoLoginAdapter)
    }

    @Singleton
    @Provides
    @JvmStatic
    fun provideACLRepository(aclRemoteService: ACLRemoteService,
                             @Named("SESSION_SECURE_PREFERENCE") securePreferences: SecurePreferences,
                             @Named("MOSHI_ACL_ADAPTER") moshiACLAdapter: JsonAdapter<List<String>>): ACLRepository
    {
        return ACLRepository(aclRemoteService, securePreferences, moshiACLAdapter)
    }

    @Singleton
    @Provides
    @JvmStatic
    fun provideRemoteConfigRepository(@Named("SESSION_SECURE_PREFERENCE") securePreferences: SecurePreferences
        ): RemoteConfigRepository{
        return RemoteConfigRepository(securePreferences)
    }


    @Singleton
    @Provides
    @JvmStatic
    fun provideFavoriteVehicleRepository(@Named("FAVORITE_VEHICLE_SHARED_PREFERENCE") sharedPreferences: SharedPreferences,
                                         @Named("FAVORITE_VEHICLE_SHARED_PREFERENCE_KEY") key: String,
                                         @Named("MOSHI_FAVORITE_VEHICLE_ADAPTER") moshiAdapter: JsonAdapter<MutableList<FavoriteVehicle>>)
            : FavoriteVehicleRepository{
        return FavoriteVehicleRepository(sharedPreferences, key, moshiAdapter)
    }

    @Singleton
    @Provides
    @JvmStatic
    fun provideAccessTokenRepository(accessTokenRemoteService: AccessTokenRemoteService,
                                     @Named("DEFAULT_SHARED_PREFERENCE") sharedPreferences: SharedPreferences)
    : AccessTokenRepository{
        return AccessTokenRepository(accessTokenRemoteService, sharedPreferences)
    }

    @Singleton
    @Provides
    @JvmStatic
    fun provideFilterSettingsRepository(@Named("FILTER_SETTING_SHARED_PREFERENCE") sharedPreferences: SharedPreferences,
                                        @Named("FILTER_SETTING_SHARED_PREFERENCE_KEY") key: String,
                                        @Named("MOSHI_FILTER_SETTING_ADAPTER") moshiAdapter: JsonAdapter<FilterSettings>): FilterSettingsRepository{
        return FilterSettingsRepository(sharedPreferences, key, moshiAdapter)
    }
}
