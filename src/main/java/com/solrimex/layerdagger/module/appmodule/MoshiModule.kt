/*
 * Sets up the JSON adapters the app injects by name. A reflective base Moshi, named MOSHI_CLIENT,
 * is the root. The Retrofit Moshi and the Session adapter pass it to their custom adapters, and
 * each other named provider takes a typed JsonAdapter straight from it. Consumers must use the
 * matching @Named qualifier, because several bindings share the Moshi or JsonAdapter type.
 */
package com.solrimex.layerdagger.module.appmodule

import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.FavoriteVehicle
import com.solrimex.layerentity.data.LoginInfo
import com.solrimex.layerentity.data.Session
import com.solrimex.layerentity.filter.FilterSettings
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layernetwork.customadapter.CustomAddressAdapter
import com.solrimex.layernetwork.customadapter.CustomDateAdapter
import com.solrimex.layernetwork.customadapter.DefaultSearchFilterJsonAdapter
import com.solrimex.layernetwork.customadapter.FilterResponseJsonAdapter
import com.solrimex.layernetwork.customadapter.RedirectInfoJsonAdapter
import com.solrimex.layernetwork.customadapter.VehicleLocationJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
object MoshiModule{

    @Provides
    @Singleton
    @JvmStatic
    @Named("MOSHI_CLIENT")
    fun provideMoshiClient(): Moshi{
        // KotlinJsonAdapterFactory maps Kotlin classes through kotlin-reflect, so constructor
        // default values and non-null property types are honoured.
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    @JvmStatic
    @Named("MOSHI_RETROFIT_ADAPTER")
    fun provideMoshiRetrofitAdapter(
        @Named("MOSHI_CLIENT") moshi: Moshi
    ): Moshi{
        // Moshi asks adapters in the order they were added. The date, redirect, filter,
        // search-filter, location and address adapters therefore win for their types, and the
        // reflective factory, added last, handles only the rest. The custom adapters are built
        // with the base client, not with the Moshi being built here.
        return Moshi.Builder()
            .add(CustomDateAdapter().dateAdapter)
            .add(RedirectInfoJsonAdapter(moshi))
            .add(FilterResponseJsonAdapter(moshi))
            .add(DefaultSearchFilterJsonAdapter(moshi))
            .add(VehicleLocationJsonAdapter(moshi))
            .add(CustomAddressAdapter().addressAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    @JvmStatic
    @Named("MOSHI_SESSION_ADAPTER")
    fun provideMoshiSessionAdapter(
        @Named("MOSHI_CLIENT") moshi: Moshi
    ): JsonAdapter<Session>{
        // This builder has no KotlinJsonAdapterFactory, so Session is resolved only through the
        // date and redirect adapters plus Moshi's built-in lookups.
        return Moshi.Builder()
            .add(CustomDateAdapter().dateAdapter)
            .add(RedirectInfoJsonAdapter(moshi))
            .build()
            .adapter(Session::class.java)
    }

    @Provides
    @Singleton
    @JvmStatic
    @Named("MOSHI_ACL_ADAPTER")
    fun provideMoshiACLAdapter(
        @Named("MOSHI_CLIENT") moshi: Moshi
    ): JsonAdapter<List<String>>{
        // Types.newParameterizedType rebuilds the List<String> type that erasure drops from
        // List::class, so the adapter reads and writes a JSON array of strings.
        return moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    }

    @Provides
    @Singleton
    @JvmStatic
    @Named("MOSHI_AUTO_LOGIN_ADAPTER")
    fun provideMoshiAutoLoginAdapter(
        @Named("MOSHI_CLIENT") moshi: Moshi
    ): JsonAdapter<List<LoginInfo>>{
        return moshi.adapter(Types.newParameterizedType(List::class.java, LoginInfo::class.java))
    }

    @Provides
    @Singleton
    @JvmStatic
    @Named("MOSHI_SETTING_ADAPTER")
    fun provideMoshiSettingAdapter(
        @Named("MOSHI_CLIENT") moshi: Moshi
    ): JsonAdapter<Map<SettingEnum, Setting>>{
        // In this map, keys are written as JSON object names and parsed back into SettingEnum
        // values, and each value goes through the Setting adapter.
        return moshi.adapter(Types.newParameterizedType(Map::class.java, SettingEnum::class.java, Setting::class.java))
    }

    @Provides
    @Singleton
    @JvmStatic
    @Named("MOSHI_FILTER_SETTING_ADAPTER")
    fun provideMoshiFilterSettingAdapter(
        @Named("MOSHI_CLIENT") moshi: Moshi
    ): JsonAdapter<FilterSettings>{
        return moshi.adapter(FilterSettings::class.java)
    }

    @Provides
    @Singleton
    @JvmStatic
    @Named("MOSHI_FAVORITE_VEHICLE_ADAPTER")
    fun provideMoshiFavoriteVehicleAdapter(
        @Named("MOSHI_CLIENT") moshi: Moshi
    ): JsonAdapter<List<FavoriteVehicle>>{
        return moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteVehicle::class.java))
    }

    @Provides
    @Singleton
    @JvmStatic
    @Named("MOSHI_ERROR_MESSAGE_ADAPTER")
    fun provideMoshiErrorMessageAdapter(
        @Named("MOSHI_CLIENT") moshi: Moshi
    ): JsonAdapter<ErrorMessage>{
        return moshi.adapter(ErrorMessage::class.java)
    }
}
