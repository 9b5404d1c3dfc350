/*
 * Wires a VehicleTypeAPIService for injection, letting Retrofit build it over the seed base URL
 * with the named OkHttp client and Moshi converter.
 */
package com.solrimex.layerdagger.module.seedmodule.apimodule

import com.solrimex.layernetwork.type.vehicle.VehicleTypeAPIService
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
object SeedVehicleTypeAPIModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideSeedVehicleTypeAPIService(
        @Named("WITH_AUTO_RETRY_INTERCEPTOR") okHttpClient: OkHttpClient,
        @Named("SEED_BASE_URL") baseUrl: String,
        @Named("MOSHI_RETROFIT_ADAPTER") moshiAdapter: Moshi
    ): VehicleTypeAPIService {

        // create throws if the type is not an interface, and endpoint paths resolve against the
        // base URL, so a leading slash in an endpoint drops any base path segments.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
            .build()
            .create(VehicleTypeAPIService::class.java)

    }

}
