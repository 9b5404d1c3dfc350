/*
 * Creates the AccessTokenAPIService singleton through Retrofit, on the OkHttp client without
 * auto-retry, with the GOGET_ROOT_URL base and the named Moshi instance converting JSON bodies.
 */
package com.solrimex.layerdagger.module.appmodule.apimodule.autoretryinterceptor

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
object AccessTokenAPIModule {
    @JvmStatic
    @Provides
    @Singleton
    fun provideAccessTokenAPIService(
        @Named("WITHOUT_AUTO_RETRY_INTERCEPTOR")
        okHttpClient: OkHttpClient,
        @Named("GOGET_ROOT_URL")
        baseUrl: String,
        @Named("MOSHI_RETROFIT_ADAPTER")
        moshiAdapter: Moshi
    ): AccessTokenAPIService {
        // The plain client matters here: AutoRetryInterceptor itself takes an
        // AccessTokenAPIService, so building this service on the retrying client would make the
        // interceptor depend on itself.
        val retrofit: Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
            .build()
        return retrofit.create(AccessTokenAPIService::class.java)
    }
}
