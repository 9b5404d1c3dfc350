/*
 * Binds DefaultSearchFilterApiService into the Dagger graph. A Retrofit assembled from the named
 * retrying OkHttpClient, the root URL and the named Moshi adapter generates the service, which is
 * kept once per component.
 */
package com.solrimex.layerdagger.module.appmodule.apimodule

import com.solrimex.layernetwork.search.DefaultSearchFilterApiService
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
object FilterApiModule {
    @JvmStatic
    @Provides
    @Singleton
    fun provideDefaultSearchFilterApiService(
        @Named("WITH_AUTO_RETRY_INTERCEPTOR")
        okHttpClient: OkHttpClient,
        @Named("GOGET_ROOT_URL")
        baseUrl: String,
        @Named("MOSHI_RETROFIT_ADAPTER")
        moshiAdapter: Moshi
    ): DefaultSearchFilterApiService {
        val retrofit: Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshiAdapter))
            .build()
        // Relative paths declared on DefaultSearchFilterApiService resolve against the base URL
        // given above; paths starting with a slash replace the base URL's path.
        return retrofit.create(DefaultSearchFilterApiService::class.java)
    }
}
