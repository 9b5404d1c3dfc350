/*
 * Provides one SessionAPIService per component, built by Retrofit from the same three named
 * bindings as the access-token service: client, base URL and Moshi.
 */
package com.solrimex.layerdagger.module.seedmodule.apimodule.autoretryinterceptor

import com.solrimex.layernetwork.session.SessionAPIService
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
object SeedSessionAPIModule {
    @JvmStatic
    @Provides
    @Singleton
    fun provideSeedSessionAPIService(
            @Named("WITHOUT_AUTO_RETRY_INTERCEPTOR") okHttpClient: OkHttpClient,
            @Named("SEED_BASE_URL") baseUrl: String,
            @Named("MOSHI_RETROFIT_ADAPTER") moshiAdapter: Moshi
    ): SessionAPIService {
        return Retrofit.Builder().client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
                .build().create(SessionAPIService::class.java)
    }
}
