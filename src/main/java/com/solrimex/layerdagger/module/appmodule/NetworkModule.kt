/*
 * Builds the app's HTTP stack for Dagger: a logging interceptor, a disk cache, a user-agent
 * string, the auto-retry interceptor, and two OkHttpClient singletons. The two clients are told
 * apart by @Named qualifiers: one has that interceptor and one does not. Values flow from small
 * providers into larger ones. The user-agent builder feeds provideAgent, whose string feeds the
 * interceptor, which the retrying client installs. Every provider is @JvmStatic on an object, so
 * Dagger calls it statically and keeps no module instance. Most bindings are @Singleton and built
 * once per component; the two URL strings are unscoped and re-read on each injection.
 */
package com.solrimex.layerdagger.module.appmodule

import android.content.Context
import android.content.SharedPreferences

import com.solrimex.layerdagger.module.appmodule.apimodule.ACLAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.AccountLocationAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.AccountPlanAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.AddressVerificationAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.AddressVerificationAccessAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.BookingTypeAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.CleanlinessAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.ContentAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.DamageAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.DriverAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.DriverLicenseAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.FilterApiModule
import com.solrimex.layerdagger.module.appmodule.apimodule.FuelAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.HistoryAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.InsuranceAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.IntercomAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.InvitationAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.InvoiceAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.LinkedLoginAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.LocationAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.MemberAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.MembershipTypeAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.OAuth2APIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.OAuth2SessionAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.PlanAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.PodAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.ProfileAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.PushNotificationAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.SmartCardAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.SurchargeAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.TimezoneAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.VehicleAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.VehicleBookingAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.VehicleBookingPreviewAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.VehicleFeatureAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.VehicleTypeAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.autoretryinterceptor.AccessTokenAPIModule
import com.solrimex.layerdagger.module.appmodule.apimodule.autoretryinterceptor.SessionAPIModule
import com.solrimex.layerentity.data.Session
import com.solrimex.layernetwork.AutoRetryInterceptor
import com.solrimex.layernetwork.TLS12SocketFactory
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
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Listing these modules means a component that installs NetworkModule gets all their bindings too,
 * without naming each one itself.
 */
@Module(
    includes = [VehicleBookingPreviewAPIModule::class, VehicleBookingAPIModule::class, ContentAPIModule::class,
        VehicleFeatureAPIModule::class, DamageAPIModule::class, InsuranceAPIModule::class, InvoiceAPIModule::class,
        LinkedLoginAPIModule::class, LocationAPIModule::class, ACLAPIModule::class, MemberAPIModule::class,
        MembershipTypeAPIModule::class, OAuth2APIModule::class, OAuth2SessionAPIModule::class, PlanAPIModule::class,
        PodAPIModule::class, FilterApiModule::class, SessionAPIModule::class, SurchargeAPIModule::class,
        AccessTokenAPIModule::class, BookingTypeAPIModule::class, VehicleTypeAPIModule::class, VehicleAPIModule::class,
        PushNotificationAPIModule::class, ProfileAPIModule::class, DriverAPIModule::class, FuelAPIModule::class,
        AccountPlanAPIModule::class, HistoryAPIModule::class, AccountLocationAPIModule::class,
        AddressVerificationAPIModule::class, AddressVerificationAccessAPIModule::class, TimezoneAPIModule::class,
        SmartCardAPIModule::class, IntercomAPIModule::class, CleanlinessAPIModule::class, InvitationAPIModule::class,
        DriverLicenseAPIModule::class])
object NetworkModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // Level NONE makes this interceptor write no log lines for any request or response,
        // whatever client it is added to.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    @Provides
    @Named("AUTO_RETRY_INTERCEPTOR")
    @Singleton
    @JvmStatic
    fun provideAutoRetryInterceptor(context: Context,
                                    @Named("USER_AGENT") userAgent: String,
                                    @Named("DEFAULT_SHARED_PREFERENCE") sharedPreferences: SharedPreferences,
                                    @Named("MOSHI_SESSION_ADAPTER") moshiSessionAdapter: JsonAdapter<Session?>,
                                    @Named("SESSION_SECURE_PREFERENCE") securePreferences: SecurePreferences,
                                    @Named("SESSION_SECURE_PREFERENCE_KEY_FILE") securePreferenceKeyAndFile: String,
                                    accessTokenAPIService: AccessTokenAPIService,
                                    accessTokenRequestBody: AccessTokenRequestBody,
                                    sessionAPIService: SessionAPIService): AutoRetryInterceptor {
        return AutoRetryInterceptor(context, userAgent, sharedPreferences, moshiSessionAdapter, securePreferences,
            securePreferenceKeyAndFile, accessTokenAPIService, accessTokenRequestBody, sessionAPIService)
    }

    /**
     * Callers get this client by asking for OkHttpClient with the WITH_AUTO_RETRY_INTERCEPTOR
     * qualifier; this module binds no unqualified OkHttpClient, so each injection site must name
     * one of the two qualifiers.
     */
    @Provides
    @Named("WITH_AUTO_RETRY_INTERCEPTOR")
    @Singleton
    @JvmStatic
    fun provideOkHttpClientWithAutoRetry(loggingInterceptor: HttpLoggingInterceptor,
                                         autoRetryInterceptor: AutoRetryInterceptor,
                                         cache: Cache): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Connect, write and read each allow five minutes, so a stalled call can wait that long in
        // each phase before OkHttp fails it with a timeout.
        builder.connectTimeout(5L, TimeUnit.MINUTES)
        builder.writeTimeout(5L, TimeUnit.MINUTES)
        builder.readTimeout(5L, TimeUnit.MINUTES)
        // addInterceptor registers it as an application interceptor, which OkHttp runs once per
        // call, outside redirects and connection handling, unlike a network interceptor.
        builder.addInterceptor(autoRetryInterceptor)
        // enableTls12 returns the builder the chain continues on; connectionSpecs then replaces
        // OkHttp's default spec list with the one from TLSUtil, so only those specs are offered
        // when connecting.
        return TLS12SocketFactory.enableTls12(builder)
            .connectionSpecs(TLSUtil.tlsConnectionSpecification())
            .build()
    }

    /**
     * Same timeouts and TLS set-up as the client above but without AutoRetryInterceptor, so
     * responses reach the caller without passing through it.
     */
    @Provides
    @Named("WITHOUT_AUTO_RETRY_INTERCEPTOR")
    @Singleton
    @JvmStatic
    fun provideOkHttpClientWithoutAutoRetry(loggingInterceptor: HttpLoggingInterceptor,
                                            cache: Cache): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(5L, TimeUnit.MINUTES)
        builder.writeTimeout(5L, TimeUnit.MINUTES)
        builder.readTimeout(5L, TimeUnit.MINUTES)
        return TLS12SocketFactory.enableTls12(builder)
            .connectionSpecs(TLSUtil.tlsConnectionSpecification())
            .build()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideCache(context: Context): Cache {
        // context.cacheDir is the app-private cache directory, which Android may clear when
        // storage runs low, so cached responses can disappear between runs.
        val cacheDir: File = context.cacheDir
        // 10 MiB HTTP cache
        return Cache(cacheDir, 10485760)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideAccessTokenRequestBody(): AccessTokenRequestBody {
        // Both arguments are fixed strings and the result is @Singleton, so every consumer
        // receives the same body object.
        return AccessTokenRequestBody("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
    }

    @Provides
    @Named("USER_AGENT")
    @Singleton
    @JvmStatic
    fun provideAgent(context: Context,
                     @Named("USER_AGENT_STRING_BUILDER") userAgentStringBuilder: StringBuilder): String {
        userAgentStringBuilder.append(context.getVersionName())
        userAgentStringBuilder.append(" (")
        userAgentStringBuilder.append(getDeviceManufacturer())
        userAgentStringBuilder.append("; ")
        userAgentStringBuilder.append(getDeviceModel())
        userAgentStringBuilder.append("; ")
        userAgentStringBuilder.append(getAndroidVersion())
        userAgentStringBuilder.append(')')
        return userAgentStringBuilder.toString()
    }

    @Provides
    @Named("USER_AGENT_STRING_BUILDER")
    @Singleton
    @JvmStatic
    fun provideUserAgentStringBuilder(): StringBuilder {
        // A StringBuilder is mutable, so as a shared singleton the appends made in provideAgent
        // are visible to anything else that injects USER_AGENT_STRING_BUILDER.
        return StringBuilder("CarShareApp/")
    }

    /**
     * Unscoped, so each injection reads the system property again; System.getProperty returns its
     * second argument when the property is unset.
     */
    @Provides
    @Named("GOGET_ROOT_URL")
    @JvmStatic
    fun provideRootUrlString(): String {
        return System.getProperty("goget.backend.url", "https://api.carshare.example")
    }

    @Provides
    @Named("GOGET_WEB_URL")
    @JvmStatic
    fun provideWebUrlString(): String {
        // Reads the same goget.backend.url property as the root URL, so when it is set both
        // providers return that one string; only when it is unset do they differ, each falling
        // back to its own default.
        return System.getProperty("goget.backend.url", "https://app.carshare.example")
    }
}
