/*
 * Creates a PodAPIService through Retrofit on top of the client, seed base URL and Moshi bound
 * under their Named qualifiers, for Dagger to inject.
 */
package com.solrimex.layerdagger.module.seedmodule.apimodule

import com.solrimex.layernetwork.pod.PodAPIService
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
object SeedPodAPIModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideSeedPodAPIService(
        @Named("WITH_AUTO_RETRY_INTERCEPTOR") okHttpClient: OkHttpClient,
        @Named("SEED_BASE_URL") baseUrl: String,
        @Named("MOSHI_RETROFIT_ADAPTER") moshiAdapter: Moshi
    ): PodAPIService {

        // Each call builds its own Retrofit, but Singleton scope means this runs once per
        // component, so every PodAPIService consumer shares one proxy.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
            .build()
            .create(PodAPIService::class.java)

    }

}
