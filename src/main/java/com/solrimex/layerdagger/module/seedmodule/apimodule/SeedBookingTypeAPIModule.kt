/*
 * Builds a Retrofit-backed BookingTypeAPIService for Dagger to inject, combining the shared
 * client, the seed base URL and the Moshi instance bound elsewhere in the graph.
 */
package com.solrimex.layerdagger.module.seedmodule.apimodule

import com.solrimex.layernetwork.type.booking.BookingTypeAPIService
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
object SeedBookingTypeAPIModule {

    /**
     * Singleton keeps one proxy per component, and the three Named qualifiers must match their
     * providers' strings exactly or Dagger fails to compile.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideSeedBookingTypeAPIService(
        @Named("WITH_AUTO_RETRY_INTERCEPTOR") okHttpClient: OkHttpClient,
        @Named("SEED_BASE_URL") baseUrl: String,
        @Named("MOSHI_RETROFIT_ADAPTER") moshiAdapter: Moshi
    ): BookingTypeAPIService {

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
            .build()
            .create(BookingTypeAPIService::class.java)

    }

}
