/*
 * Exposes a PlanAPIService to the dependency graph by having Retrofit generate it over the seed
 * endpoint, decoding bodies with the named Moshi instance.
 */
package com.solrimex.layerdagger.module.seedmodule.apimodule

import com.solrimex.layernetwork.plan.PlanAPIService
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
object SeedPlanAPIModule {

    /**
     * JvmStatic lets Dagger call this as a static method on the object rather than through its
     * INSTANCE field, so no module instance is needed.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideSeedPlanAPIService(
        @Named("WITH_AUTO_RETRY_INTERCEPTOR") okHttpClient: OkHttpClient,
        @Named("SEED_BASE_URL") baseUrl: String,
        @Named("MOSHI_RETROFIT_ADAPTER") moshiAdapter: Moshi
    ): PlanAPIService {

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
            .build()
            .create(PlanAPIService::class.java)

    }

}
