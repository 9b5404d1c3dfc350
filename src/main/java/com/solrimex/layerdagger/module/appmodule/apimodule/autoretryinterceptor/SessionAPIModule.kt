/*
 * Creates the SessionAPIService singleton through Retrofit, on the client without auto-retry, with
 * the GOGET_ROOT_URL base and the named Moshi converter.
 */
package com.solrimex.layerdagger.module.appmodule.apimodule.autoretryinterceptor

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
object SessionAPIModule {
    @JvmStatic
    @Provides
    @Singleton
    fun provideSessionAPIService(
        @Named("WITHOUT_AUTO_RETRY_INTERCEPTOR")
        okHttpClient: OkHttpClient,
        @Named("GOGET_ROOT_URL")
        baseUrl: String,
        @Named("MOSHI_RETROFIT_ADAPTER")
        moshiAdapter: Moshi
    ): SessionAPIService {
        // Retrofit's baseUrl throws IllegalArgumentException for a URL whose path does not end in
        // '/', so a bad GOGET_ROOT_URL fails here. The non-retrying client keeps this service,
        // which AutoRetryInterceptor takes, from depending on that interceptor.
        val retrofit: Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
            .build()
        return retrofit.create(SessionAPIService::class.java)
    }
}
