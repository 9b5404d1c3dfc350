/*
 * Builds the single AccessTokenAPIService as a Retrofit proxy. It uses the OkHttpClient named
 * "WITHOUT_AUTO_RETRY_INTERCEPTOR", the "SEED_BASE_URL" root and a Moshi JSON converter, and
 * Dagger supplies each input by those exact names.
 */
package com.solrimex.layerdagger.module.seedmodule.apimodule.autoretryinterceptor

import com.solrimex.layernetwork.token.access.AccessTokenAPIService
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object SeedAccessTokenAPIModule {
    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedAccessTokenAPIService(
            @Named("WITHOUT_AUTO_RETRY_INTERCEPTOR") okHttpClient: OkHttpClient,
            @Named("SEED_BASE_URL") baseUrl: String,
            @Named("MOSHI_RETROFIT_ADAPTER") moshiAdapter: Moshi
    ): AccessTokenAPIService {
        // Retrofit rejects a base URL whose path does not end in "/", so the named string must
        // keep its trailing slash.
        return Retrofit.Builder().client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
                .build().create(AccessTokenAPIService::class.java)
    }
}
