/*
 * Builds the networking graph: two OkHttp clients and the AutoRetryInterceptor, plus a user-agent
 * string, a date format and a backend URL. Both clients share 5-second connect and read timeouts
 * and the same TLS setup; they differ only in whether the interceptor is attached. The interceptor
 * is built from token and session services, default and secure preferences, a session JSON adapter
 * and the user agent. That agent comes from appending app and device details to a shared
 * StringBuilder that starts with a fixed prefix.
 */
package com.solrimex.layerdagger.module.seedmodule

import android.content.Context
import android.content.SharedPreferences

import com.solrimex.layerdagger.module.seedmodule.apimodule.SeedBookingTypeAPIModule
import com.solrimex.layerdagger.module.seedmodule.apimodule.SeedInsuranceAPIModule
import com.solrimex.layerdagger.module.seedmodule.apimodule.SeedPlanAPIModule
import com.solrimex.layerdagger.module.seedmodule.apimodule.SeedPodAPIModule
import com.solrimex.layerdagger.module.seedmodule.apimodule.SeedVehicleAPIModule
import com.solrimex.layerdagger.module.seedmodule.apimodule.SeedVehicleFeatureAPIModule
import com.solrimex.layerdagger.module.seedmodule.apimodule.SeedVehicleTypeAPIModule
import com.solrimex.layerdagger.module.seedmodule.apimodule.autoretryinterceptor.SeedAccessTokenAPIModule
import com.solrimex.layerdagger.module.seedmodule.apimodule.autoretryinterceptor.SeedSessionAPIModule
import com.solrimex.layerentity.data.Session
import com.solrimex.layernetwork.AutoRetryInterceptor
import com.solrimex.layernetwork.TLS12SocketFactory.Companion.enableTls12
import com.solrimex.layernetwork.TLSUtil
import com.solrimex.layernetwork.session.SessionAPIService
import com.solrimex.layernetwork.token.access.AccessTokenAPIService
import com.solrimex.layernetwork.token.access.AccessTokenRequestBody
import com.solrimex.utildeviceinfo.getAndroidVersion
import com.solrimex.utildeviceinfo.getDeviceManufacturer
import com.solrimex.utildeviceinfo.getDeviceModel
import com.solrimex.utilpackageinfo.getVersionName
import com.securepreferences.SecurePreferences
import com.squareup.moshi.JsonAdapter

import dagger.Module
import dagger.Provides

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module(
    includes = [
        SeedAccessTokenAPIModule::class,
        SeedSessionAPIModule::class,
        SeedVehicleFeatureAPIModule::class,
        SeedInsuranceAPIModule::class,
        SeedPlanAPIModule::class,
        SeedPodAPIModule::class,
        SeedBookingTypeAPIModule::class,
        SeedVehicleTypeAPIModule::class,
        SeedVehicleAPIModule::class
    ]
)
object SeedNetworkModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes the interceptor pass every request and response through without writing
        // any log lines.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE //set interceptor level to none
        return loggingInterceptor
    }

    /**
     * Arguments are passed straight through, so their order must match AutoRetryInterceptor's
     * constructor. userAgent and securePreferenceKeyAndFile are both Strings, so swapping them
     * would still compile.
     */
    @JvmStatic
    @Provides
    @Named("AUTO_RETRY_INTERCEPTOR")
    @Singleton
    fun provideAutoRetryInterceptor(
        context: Context,
        @Named("USER_AGENT")
        userAgent: String,
        @Named("DEFAULT_SHARED_PREFERENCE")
        sharedPreferences: SharedPreferences,
        @Named("MOSHI_SESSION_ADAPTER")
        moshiSessionAdapter: JsonAdapter<Session?>,
        @Named("SESSION_SECURE_PREFERENCE")
        securePreferences: SecurePreferences,
        @Named("SESSION_SECURE_PREFERENCE_KEY_FILE")
        securePreferenceKeyAndFile: String,
        accessTokenAPIService: AccessTokenAPIService,
        accessTokenRequestBody: AccessTokenRequestBody,
        sessionAPIService: SessionAPIService
    ): AutoRetryInterceptor {
        return AutoRetryInterceptor(
            context,
            userAgent,
            sharedPreferences,
            moshiSessionAdapter,
            securePreferences,
            securePreferenceKeyAndFile,
            accessTokenAPIService,
            accessTokenRequestBody,
            sessionAPIService
        )
    }

    @JvmStatic
    @Provides
    @Named("WITH_AUTO_RETRY_INTERCEPTOR")
    @Singleton
    fun provideOkHttpClientWithAutoRetry(
        loggingInterceptor: HttpLoggingInterceptor,
        autoRetryInterceptor: AutoRetryInterceptor
    ): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        // Connect and read timeouts are separate limits; the read limit applies between reads, not
        // to a whole response.
        builder.connectTimeout(5, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        // addInterceptor registers an application interceptor, which sees each call once, before
        // OkHttp's own redirects and retries.
        builder.addInterceptor(autoRetryInterceptor)

        // connectionSpecs limits the TLS versions and cipher suites OkHttp will negotiate to those
        // from TLSUtil. A server that offers none of them fails the handshake.
        return builder
            .enableTls12()
            .connectionSpecs(
                TLSUtil.tlsConnectionSpecification()
            )
            .build()
    }

    /**
     * Same settings as the retrying client, minus the interceptor. Services that
     * AutoRetryInterceptor needs must use this client so that the interceptor never appears in its
     * own dependency chain.
     */
    @JvmStatic
    @Provides
    @Named("WITHOUT_AUTO_RETRY_INTERCEPTOR")
    @Singleton
    fun provideOkHttpClientWithoutAutoRetry(
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.connectTimeout(5, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)

        return builder
            .enableTls12()
            .connectionSpecs(
                TLSUtil.tlsConnectionSpecification()
            )
            .build()
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideCache(context: Context): Cache {
        // 5 * 1024 * 1024 = 5,242,880 bytes; OkHttp evicts least recently used entries once the
        // stored total exceeds it.
        val cacheSize: Long = 5 * 1024 * 1024 // 5 MB
        // The cache files go straight into the app cache directory, which Android may clear when
        // storage runs low.
        val cacheDirectory: File = context.cacheDir
        return Cache(cacheDirectory, cacheSize)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideAccessTokenRequestBody(): AccessTokenRequestBody {
        return AccessTokenRequestBody(
            "YOUR_APP_ID",
            "YOUR_APP_SECRET"
        )
    }

    /**
     * As a singleton String, this is built once per component. With version name 2.3, manufacturer
     * M, model X and Android version 11, it yields the builder's prefix followed by "2.3 (M; X;
     * 11)".
     */
    @JvmStatic
    @Provides
    @Named("USER_AGENT")
    @Singleton
    fun provideAgent(
        context: Context,
        @Named("USER_AGENT_STRING_BUILDER")
        userAgentStringBuilder: StringBuilder
    ): String {
        // let returns its last expression, the builder that append hands back, and toString then
        // copies out the full text.
        return userAgentStringBuilder.let {
            it.append(context.getVersionName())
            it.append(" (")
            it.append(getDeviceManufacturer())
            it.append("; ")
            it.append(getDeviceModel())
            it.append("; ")
            it.append(getAndroidVersion())
            it.append(')')
        }.toString()
    }

    @JvmStatic
    @Provides
    @Named("USER_AGENT_STRING_BUILDER")
    @Singleton
    fun provideUserAgentStringBuilder(): StringBuilder {
        // This builder is a singleton mutated in place by provideAgent. Anything that injects it
        // after that sees the whole agent text, not just this prefix.
        return StringBuilder("CarShare/")
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideSimpleDateFormat(): SimpleDateFormat {
        // The pattern has no time zone and no fractions of a second, and HH runs 0 to 23.
        // Locale.ENGLISH keeps the output from depending on the device locale.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    }

    /**
     * Unscoped, so the system property is read again on each injection. When goget.backend.url is
     * unset, the built-in default is returned.
     */
    @JvmStatic
    @Provides
    @Named("SEED_BASE_URL")
    fun provideSeedUrlString(): String {
        return System.getProperty("goget.backend.url", "https://api.carshare.example")
    }
}
