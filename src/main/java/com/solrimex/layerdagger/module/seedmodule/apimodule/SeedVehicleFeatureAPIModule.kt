/*
 * Gives Dagger a singleton VehicleFeatureAPIService whose implementation Retrofit generates from
 * the interface, sending requests through the shared client to the seed base URL.
 */
package com.solrimex.layerdagger.module.seedmodule.apimodule

import com.solrimex.layernetwork.feature.vehicle.VehicleFeatureAPIService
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
object SeedVehicleFeatureAPIModule {

    /**
     * Changing a Named value here without changing its provider leaves Dagger with a missing
     * binding and stops the build.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideSeedVehicleFeatureAPIService(
        @Named("WITH_AUTO_RETRY_INTERCEPTOR") okHttpClient: OkHttpClient,
        @Named("SEED_BASE_URL") baseUrl: String,
        @Named("MOSHI_RETROFIT_ADAPTER") moshiAdapter: Moshi
    ): VehicleFeatureAPIService {

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
            .build()
            .create(VehicleFeatureAPIService::class.java)

    }

}
