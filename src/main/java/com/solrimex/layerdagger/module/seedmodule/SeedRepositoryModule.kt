/*
 * Provides the repositories that sit over the remote services and stored preferences. The access
 * token and session repositories share the default SharedPreferences; the session one also takes
 * secure preferences and Moshi adapters for a Session and for a list of strings. The date
 * repository uses its own named preferences and key. Each is a singleton, so every consumer shares
 * one instance and its state.
 */
package com.solrimex.layerdagger.module.seedmodule

import android.content.SharedPreferences

import com.solrimex.layerentity.data.Session
import com.solrimex.layernetwork.session.SessionRemoteService
import com.solrimex.layernetwork.token.access.AccessTokenRemoteService
import com.solrimex.layerrepository.AccessTokenRepository
import com.solrimex.layerrepository.DateSharedPreferenceRepository
import com.solrimex.layerrepository.SessionRepository
import com.securepreferences.SecurePreferences
import com.squareup.moshi.JsonAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object SeedRepositoryModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedAccessTokenRepository(
        accessTokenRemoteService: AccessTokenRemoteService,
        @Named("DEFAULT_SHARED_PREFERENCE")
        sharedPreferences: SharedPreferences
    ): AccessTokenRepository {
        return AccessTokenRepository(accessTokenRemoteService, sharedPreferences)
    }

    /**
     * Arguments follow SessionRepository's constructor, which takes the key-file String before the
     * secure preferences. AutoRetryInterceptor takes them the other way round, so copy order from
     * the constructor, not from the other provider.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedSessionRepository(
        sessionRemoteService: SessionRemoteService,
        @Named("DEFAULT_SHARED_PREFERENCE")
        sharedPreferences: SharedPreferences,
        @Named("SESSION_SECURE_PREFERENCE_KEY_FILE")
        securePreferenceKeyAndFile: String,
        @Named("SESSION_SECURE_PREFERENCE")
        securePreferences: SecurePreferences,
        @Named("MOSHI_SESSION_ADAPTER")
        moshiSessionAdapter: JsonAdapter<Session>,
        @Named("MOSHI_ACL_ADAPTER")
        moshiAclAdapter: JsonAdapter<List<String>>
    ): SessionRepository {
        return SessionRepository(
            sessionRemoteService,
            sharedPreferences,
            securePreferenceKeyAndFile,
            securePreferences,
            moshiSessionAdapter,
            moshiAclAdapter
        )
    }

    /**
     * DATE_SHARED_PREFERENCE and DATE_SHARED_PREFERENCE_KEY are named bindings separate from
     * DEFAULT_SHARED_PREFERENCE, so they can point at a different preference file.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideDateSharedPreferenceRepository(
        @Named("DATE_SHARED_PREFERENCE")
        sharedPreferences: SharedPreferences,
        @Named("DATE_SHARED_PREFERENCE_KEY")
        dateKey: String
    ): DateSharedPreferenceRepository {
        return DateSharedPreferenceRepository(sharedPreferences, dateKey)
    }
}
