/*
 * Provides VehicleAPIService to Dagger, generating its implementation with Retrofit over the seed
 * base URL, the shared OkHttp client and Moshi JSON conversion.
 */
package com.solrimex.layerdagger.module.seedmodule.apimodule

import com.solrimex.layernetwork.vehicle.VehicleAPIService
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
object SeedVehicleAPIModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideSeedVehicleAPIService(
        @Named("WITH_AUTO_RETRY_INTERCEPTOR") okHttpClient: OkHttpClient,
        @Named("SEED_BASE_URL") baseUrl: String,
        @Named("MOSHI_RETROFIT_ADAPTER") moshiAdapter: Moshi
    ): VehicleAPIService {
        // MoshiConverterFactory converts request and response bodies with the injected Moshi, so
        // adapters registered on that instance apply to this service's models.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
            .build()
            .create(VehicleAPIService::class.java)
    }

}
