/*
 * Supplies Dagger with an InsuranceAPIService that Retrofit generates from the seed base URL, the
 * shared OkHttp client and a Moshi converter.
 */
package com.solrimex.layerdagger.module.seedmodule.apimodule

import com.solrimex.layernetwork.insurance.InsuranceAPIService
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
object SeedInsuranceAPIModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideSeedInsuranceAPIService(
        @Named("WITH_AUTO_RETRY_INTERCEPTOR") okHttpClient: OkHttpClient,
        @Named("SEED_BASE_URL") baseUrl: String,
        @Named("MOSHI_RETROFIT_ADAPTER") moshiAdapter: Moshi
    ): InsuranceAPIService {

        // Retrofit throws if a base URL with a path lacks a trailing slash, so a bad SEED_BASE_URL
        // shows up here on first injection.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
            .build()
            .create(InsuranceAPIService::class.java)

    }

}
